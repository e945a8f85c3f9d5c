/*
 * Shows a dashboard cell with two power readouts, each driven through its own inherited wrapper:
 * textPlusWarningLoadingConsumption writes to producing_value and textPlusWarningLoadingProduction
 * writes to consuming_value. onViewCreated binds both wrappers and seeds them once from the push
 * service. After that, updateLabels pushes DashboardDataModel values into them through
 * setConsumedPower and setProducedPower, which share one clear/zero/format rule. updateViews and
 * viewVisibility decide whether the cell and its two data containers are visible, and both setters
 * depend on onViewCreated having bound the value views first.
 */
package pt.edp.redy.view.dashboard.cell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.view.dashboard.base.BaseCellLabelsFragment
import pt.edp.redy.view.utils.PowerFormatter

@Suppress("TooManyFunctions")
class ProducerCellFragment : BaseCellLabelsFragment() {

    /**
     * Bound in onViewCreated. producingValueView guards setConsumedPower and consumingValueView
     * guards setProducedPower, so each setter does nothing before binding.
     */
    private var producingValueView: TextView? = null
    private var consumingValueView: TextView? = null
    /**
     * Data containers that setDataViewsVisibility toggles together.
     */
    private var dataView1: View? = null
    private var dataView2: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_cell_dashboard_producer, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        producingValueView = view.findViewById(R.id.producing_value)
        consumingValueView = view.findViewById(R.id.consuming_value)

        dataView1 = view.findViewById(R.id.dashboard_data_1)
        dataView2 = view.findViewById(R.id.dashboard_data_2)

        // The consumption wrapper gets the producing-side value, warning and progress views, and
        // the production wrapper gets the consuming-side ones. The view ids, not the wrapper
        // names, decide where each value appears.
        mRetryConsumptionButton = view.findViewById(R.id.img_retry_producing_value)
        mRetryProductionButton = view.findViewById(R.id.img_retry_consuming_value)

        textPlusWarningLoadingConsumption.valueView = producingValueView
        textPlusWarningLoadingConsumption.warningView = view.findViewById(R.id.img_warning_producing_value)
        textPlusWarningLoadingConsumption.progressView = view.findViewById(R.id.progress_producing_value)
        textPlusWarningLoadingConsumption.retryButton?.isFocusable = true
        textPlusWarningLoadingConsumption.retryButton?.isClickable = true
        textPlusWarningLoadingConsumption.retryButton?.setOnClickListener(this)

        textPlusWarningLoadingProduction.valueView = consumingValueView
        textPlusWarningLoadingProduction.warningView = view.findViewById(R.id.img_warning_consuming_value)

        textPlusWarningLoadingProduction.progressView = view.findViewById(R.id.progress_consuming_value)

        textPlusWarningLoadingProduction.retryButton?.isFocusable = true
        textPlusWarningLoadingProduction.retryButton?.isClickable = true
        textPlusWarningLoadingProduction.retryButton?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.setRetryView(mRetryConsumptionButton)
        textPlusWarningLoadingProduction.setRetryView(mRetryProductionButton)
        textPlusWarningLoadingConsumption.warningContainer?.isClickable = true
        textPlusWarningLoadingConsumption.warningContainer?.isFocusable = true
        textPlusWarningLoadingConsumption.warningContainer?.setOnClickListener(this)
        textPlusWarningLoadingProduction.warningContainer?.isClickable = true
        textPlusWarningLoadingProduction.warningContainer?.isFocusable = true
        textPlusWarningLoadingProduction.warningContainer?.setOnClickListener(this)


        // Push-service snapshot read once for the initial display. The grid consumption reading
        // goes to setProducedPower, gated by hasProductionSmartMeter. The self-consumption reading
        // goes to setConsumedPower, gated by whether a production module is present.
        val producedPowerSmartMeter = EdpRedyApplication.getPushService().hasProductionSmartMeter()
        val producedPower = EdpRedyApplication.getPushService().getProductionModule()
        val producedOnline = EdpRedyApplication.getPushService().getGridConsumption()
        val consumedOnline = EdpRedyApplication.getPushService().getSelfConsumption()

        // Both readouts show loading unless the push service is connected and the consumption
        // smart meter is online.
        if (EdpRedyApplication.getPushService().isConnected()) {
            if (!EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()) {
                textPlusWarningLoadingProduction.showLoading()
                textPlusWarningLoadingConsumption.showLoading()
            } else {
                setProducedPower(producedOnline, producedPowerSmartMeter)
                setConsumedPower(consumedOnline, producedPower != null)
            }
        } else {
            textPlusWarningLoadingProduction.showLoading()
            textPlusWarningLoadingConsumption.showLoading()
        }
    }

    /**
     * Left empty, so battery data never changes this cell.
     */
    override fun updateBatteryData(dataModel: DashboardDataModel?) {
    }

    /**
     * Null models are ignored. Each readout is updated only when its equipment flag is set, so a
     * model with neither flag leaves both readouts unchanged.
     */
    override fun updateLabels(dataModel: DashboardDataModel?) {

        if (dataModel == null) return

        val usedPower: Float? = dataModel.getTotalConsumption()
        val producedPower: Float? = dataModel.getProductionPowerProduced()

        //if producing is available, set power value
        if (dataModel.hasSelfConsumptionSmartMeter()) {
            // totalConsumption is gated by the consumption smart meter's online flag.
            setProducedPower(usedPower, dataModel.isConsumptionSmartMeterOnline())
        }
        //if consuming is available, set power value
        if (dataModel.hasProductionModules()) {
            // Production power feeds setConsumedPower, which writes to producing_value, gated by
            // the production meter's online flag. Example: with production modules but the meter
            // offline, producing_value is cleared.
            setConsumedPower(producedPower, dataModel.isProductionSmartMeterOnline())
        }
    }

    /**
     * Null models are ignored. In this cell the no-box state changes only visibility and leaves
     * both readouts as they are.
     */
    override fun updateViews(dataModel: DashboardDataModel?) {
        super.updateViews(dataModel)

        if (dataModel == null) return
        if (!dataModel.hasDevice()) {
            viewVisibility(View.GONE)
        } else if (dataModel.shouldShowNoBox()) {
            //show the no box state
            viewVisibility(View.VISIBLE)
        } else {
            //show the box default layout
            viewVisibility(View.VISIBLE)
        }
    }

    /**
     * Applies the state to the inherited cell views first, then to both local data containers.
     */
    override fun viewVisibility(viewState: Int) {
        super.viewVisibility(viewState)
        setDataViewsVisibility(viewState)
    }

    /**
     * Offline or null power clears the value. Zero or negative power shows the literal "0 W", so
     * -5f gives "0 W". Only positive power goes through PowerFormatter. This is a no-op until
     * producingValueView is set.
     */
    private fun setConsumedPower(powerFormatted: Float?, isOnline: Boolean) {

        if (producingValueView != null) {
            if (isOnline && powerFormatted != null) {
                if (powerFormatted <= 0.0f) {
                    textPlusWarningLoadingConsumption.setValueText("0 W")
                } else {

                    val mainPower: String = PowerFormatter.formatPower(powerFormatted)
                    textPlusWarningLoadingConsumption.setValueText(mainPower)
                }
            } else {
                textPlusWarningLoadingConsumption.clearValue()
            }
        }
    }

    /**
     * Same rule as setConsumedPower, but applied to the production wrapper and guarded by
     * consumingValueView. Example: online 0.5f is formatted, online 0f or -3f shows "0 W", and
     * offline or null clears the value.
     */
    private fun setProducedPower(powerFormatted: Float?, isOnline: Boolean) {

        if (consumingValueView != null) {
            if (isOnline && powerFormatted != null) {
                if (powerFormatted <= 0.0f) {
                    textPlusWarningLoadingProduction.setValueText("0 W")
                } else {

                    val mainPower: String = PowerFormatter.formatPower(powerFormatted)
                    textPlusWarningLoadingProduction.setValueText(mainPower)
                }
            } else {
                textPlusWarningLoadingProduction.clearValue()
            }
        }
    }

    /**
     * Changes nothing unless both containers were bound; if one is missing, the other is left
     * unchanged too.
     */
    private fun setDataViewsVisibility(viewState: Int) {
        if (dataView1 != null && dataView2 != null) {
            dataView1!!.visibility = viewState
            dataView2!!.visibility = viewState
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
