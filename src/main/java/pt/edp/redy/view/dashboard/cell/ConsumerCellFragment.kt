/*
 * Shows one dashboard cell with the current consumption power, fed from two sources: a
 * push-service snapshot read once when the view is created, and DashboardDataModel updates
 * delivered through updateLabels and updateViews. The displayed text goes through the inherited
 * textPlusWarningLoadingProduction wrapper, which this fragment wires to its layout's value,
 * warning, progress and retry views. setActivePower chooses between clearing the value and showing
 * a PowerFormatter string. Visibility changes go through viewVisibility so the inherited cell
 * views and the local dashboard_data container stay in step, and nothing can be shown until
 * onViewCreated has bound the views.
 */
package pt.edp.redy.view.dashboard.cell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.blissapplications.android.views.TextViewPlus
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.view.dashboard.base.BaseCellLabelsFragment
import pt.edp.redy.view.utils.PowerFormatter

@Suppress("TooManyFunctions")
class ConsumerCellFragment : BaseCellLabelsFragment() {

    /**
     * Stays null until onViewCreated binds it; setActivePower does nothing while it is null, so
     * updates that arrive before the view exists are dropped.
     */
    private var activePowerView: TextViewPlus? = null
    /**
     * Container of the power readout, shown or hidden together with the cell through
     * viewVisibility.
     */
    private var dataView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_cell_consumer, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar: ProgressBar? = view.findViewById(R.id.progress_dashboard_data)
        val warningView: ImageView? = view.findViewById(R.id.img_warning)
        activePowerView = view.findViewById(R.id.active_power)
        mRetryProductionButton = view.findViewById(R.id.img_retry_consuming_value)
        // Binds the inherited value wrapper to this layout's views. Passing this to
        // setOnClickListener requires the class, through its base, to be a View.OnClickListener,
        // so the fragment handles taps on both the retry button and the warning container.
        textPlusWarningLoadingProduction.valueView = activePowerView
        textPlusWarningLoadingProduction.warningView = warningView
        textPlusWarningLoadingProduction.progressView = bar
        textPlusWarningLoadingProduction.retryButton?.isClickable = true
        textPlusWarningLoadingProduction.retryButton?.isFocusable = true
        textPlusWarningLoadingProduction.retryButton?.setOnClickListener(this)
        dataView = view.findViewById(R.id.dashboard_data)
        textPlusWarningLoadingProduction.setRetryView(mRetryProductionButton)
        textPlusWarningLoadingProduction.warningContainer?.isClickable = true
        textPlusWarningLoadingProduction.warningContainer?.isFocusable = true
        textPlusWarningLoadingProduction.warningContainer?.setOnClickListener(this)

        // Initial state: loading stays up unless the push service is connected and reports the
        // consumption meter online. Only then is the grid consumption shown, and since the online
        // flag is true at that point, a null reading shows as zero.
        if (EdpRedyApplication.getPushService().isConnected()) {
            if (!EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()) {
                textPlusWarningLoadingProduction.showLoading()
            } else {
                setActivePower(EdpRedyApplication.getPushService().getGridConsumption(), EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline())
            }
        } else {
            textPlusWarningLoadingProduction.showLoading()
        }
    }

    /**
     * Left empty, so battery data never changes this cell.
     */
    override fun updateBatteryData(dataModel: DashboardDataModel?) {
    }


    /**
     * Ignored when the model is null or the fragment has no activity. The power is updated only
     * when the model has a self-consumption smart meter, but updateViews runs either way. Because
     * updateViews calls runOnUiThread again from the UI thread, its inner block runs at once
     * instead of being queued.
     */
    override fun updateLabels(dataModel: DashboardDataModel?) {
        val activityReference: FragmentActivity? = activity
        if (dataModel != null && activityReference != null) {
            activityReference.runOnUiThread {
                if (dataModel.hasSelfConsumptionSmartMeter()) {
                    val usedPower: Float? = dataModel.getTotalConsumption()
                    setActivePower(usedPower, dataModel.isConsumptionSmartMeterOnline())
                }
                updateViews(dataModel)
            }
        }
    }

    override fun updateViews(dataModel: DashboardDataModel?) {
        super.updateViews(dataModel)

        val activityReference: FragmentActivity? = activity
        if (dataModel != null && activityReference != null) {
            activityReference.runOnUiThread {

                // No device hides the whole cell. The no-box state keeps the cell visible but
                // clears the reading by passing offline to setActivePower.
                if (!dataModel.hasDevice()) {
                    viewVisibility(View.GONE)
                } else if (dataModel.shouldShowNoBox()) {
                    //show the no box state
                    viewVisibility(View.VISIBLE)
                    setActivePower(null, false)
                } else {
                    //show the box default layout
                    viewVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun viewVisibility(viewState: Int) {
        super.viewVisibility(viewState)
        setDataViewsVisibility(viewState)
    }

    /**
     * Offline clears the value whatever the power is. Online with null shows formatPower(0.0f),
     * and online with a number formats it as is, so negative values also reach PowerFormatter.
     * Example: (null, true) shows the zero string, while (1200f, false) clears the value.
     */
    private fun setActivePower(formattedPower: Float?, onlineAux: Boolean) {
        if (activePowerView != null) {
            if (!onlineAux) {
                textPlusWarningLoadingProduction.clearValue()
            } else if (formattedPower != null) {

                val mainPower: String = PowerFormatter.formatPower(formattedPower)
                textPlusWarningLoadingProduction.setValueText(mainPower)
            } else {
                val mainPower = PowerFormatter.formatPower(0.0f)
                textPlusWarningLoadingProduction.setValueText(mainPower)
            }
        }
    }

    private fun setDataViewsVisibility(viewState: Int) {
        if (dataView != null) {
            dataView!!.visibility = viewState
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
