/*
 * Shows a live energy-flow dashboard: production, consumption, grid injection, the solar/grid
 * split of consumption, three flow animations and a battery gauge. onViewCreated binds the views
 * and creates the animation drawables. If the push service is connected and has a self-consumption
 * smart meter, it fills the screen from that service; otherwise it shows loading indicators. After
 * that, updateViews and updateBatteryData push each new DashboardDataModel through the same
 * private setters, so both sources render identically. The three drawables are shared state:
 * setGridFlow and setConsumptionFlows start them, change their frameDelay or stop them, and
 * onPause and SetDataViewsVisibility stop them.
 */
package pt.edp.redy.view.dashboard.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import java.util.Locale
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.fragment.base.BaseFlowDashboardFragment
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.ui.views.GridConsumptionFlowAnimationDrawable
import pt.edp.redy.ui.views.GridInjectionFlowAnimationDrawable
import pt.edp.redy.ui.views.SelfProductionFlowAnimationDrawable
import pt.edp.redy.view.utils.PowerFormatter

/**
 * Inherits the textPlusWarningLoading helpers, fragmentView and the retry button fields from
 * BaseFlowDashboardFragment, and registers itself as the click listener for warning icons and
 * retry buttons.
 */
class SelfConsumerFlowDashboardFragment: BaseFlowDashboardFragment(){

    var mTotalProduction: TextView? = null
    var mTotalConsumption: TextView? = null

    var mSolarEnergyConsumption: TextView? = null
    var mGridEnergyConsumption: TextView? = null

    var mGridInjection: TextView? = null

    var mImageGeneration: ImageView? = null
    /**
     * Created in onViewCreated and set as the drawable of mImageGeneration, so starting or
     * stopping this object animates that ImageView; onPause dereferences it with !!, so it must
     * exist before then.
     */
    var mGenerationAnim: SelfProductionFlowAnimationDrawable? = null

    var mImageGridInjection: ImageView? = null
    var mGridInjectionAnim: GridInjectionFlowAnimationDrawable? = null

    var mImageGridConsumption: ImageView? = null
    var mGridConsumptionAnim: GridConsumptionFlowAnimationDrawable? = null

    /**
     * Its width is a percentage of its PercentRelativeLayout parent and is set from the state of
     * charge in setBatteryData.
     */
    var mbatteryCapacity: ImageView? = null
    var mbatteryState: ImageView? = null
    var mbatteryChargePercentageTx: TextView? = null

    /**
     * Wrapper whose visibility updateViews toggles together with selfConsumptionBatterylabel from
     * hasBattery().
     */
    var batteryData: View? = null
    var selfConsumptionBatterylabel: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_flow_dashboard_self_consumer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTotalProduction = view.findViewById(R.id.producing_value)
        mGridInjection = view.findViewById(R.id.grid_injection_value)

        mTotalConsumption = view.findViewById(R.id.consuming_value)
        mSolarEnergyConsumption = view.findViewById(R.id.solar_value)
        mGridEnergyConsumption = view.findViewById(R.id.grid_value)

        selfConsumptionBatterylabel = view.findViewById(R.id.self_consumption_battery_label)

        // Each drawable is built with the fragment's context and installed in its ImageView here,
        // before any setter below can start it.
        mGridInjectionAnim =  GridInjectionFlowAnimationDrawable(requireContext())
        mImageGridInjection = view.findViewById(R.id.ic_grid_injection_flow)
        mImageGridInjection?.setImageDrawable(mGridInjectionAnim)

        mGridConsumptionAnim = GridConsumptionFlowAnimationDrawable(requireContext())
        mImageGridConsumption = view.findViewById(R.id.ic_grid_consumption_flow)
        mImageGridConsumption?.setImageDrawable(mGridConsumptionAnim)

        mGenerationAnim = SelfProductionFlowAnimationDrawable(requireContext())
        mImageGeneration = view.findViewById(R.id.ic_production_flow)
        mImageGeneration?.setImageDrawable(mGenerationAnim)

        mbatteryCapacity = view.findViewById(R.id.battery_capacity)
        mbatteryState = view.findViewById(R.id.battery_state)
        mbatteryChargePercentageTx = view.findViewById(R.id.battery_percentage_value)
        batteryData = view.findViewById(R.id.battery_wrapper)

        fragmentView = view

        mRetryConsumptionButton = view.findViewById(R.id.img_retry_producing_value)
        mRetryProductionButton = view.findViewById(R.id.img_retry_consuming_value)

        // Hands the production value, spinner and warning icon to the base helper, which switches
        // between value, loading and no-data states (showLoading, showNoData, valueText).
        textPlusWarningLoadingProduction.valueView = mTotalProduction
        textPlusWarningLoadingProduction.progressBar = view.findViewById(R.id.progress_producing_value)
        textPlusWarningLoadingProduction.warningIcon = view.findViewById(R.id.img_warning_producing_value)
        textPlusWarningLoadingProduction.warningIcon?.isClickable = true
        textPlusWarningLoadingProduction.warningIcon?.isFocusable = true
        textPlusWarningLoadingProduction.warningIcon?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.valueView = mTotalConsumption
        textPlusWarningLoadingConsumption.progressBar = view.findViewById(R.id.progress_consuming_value)
        textPlusWarningLoadingConsumption.warningIcon = view.findViewById(R.id.img_warning_consuming_value)
        textPlusWarningLoadingConsumption.warningIcon?.isClickable = true
        textPlusWarningLoadingConsumption.warningIcon?.isFocusable = true
        textPlusWarningLoadingConsumption.warningIcon?.setOnClickListener(this)

        // The retry buttons are also attached to the helpers and get this fragment as their click
        // listener, like the warning icons.
        textPlusWarningLoadingProduction.retryButton = mRetryConsumptionButton
        textPlusWarningLoadingConsumption.retryButton = mRetryProductionButton
        textPlusWarningLoadingProduction.retryButton?.isClickable = true
        textPlusWarningLoadingProduction.retryButton?.isFocusable = true
        textPlusWarningLoadingProduction.retryButton?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.retryButton?.isClickable = true
        textPlusWarningLoadingConsumption.retryButton?.isFocusable = true
        textPlusWarningLoadingConsumption.retryButton?.setOnClickListener(this)



        // Takes a snapshot from the push service so the screen shows data before the first
        // updateViews call. Both conditions must hold, otherwise both totals show a loading state.
        if(EdpRedyApplication.getPushService().isConnected() && EdpRedyApplication.getPushService().hasSelfConsumptionSmartMeter()){

            val selfConsumption = EdpRedyApplication.getPushService().getSelfConsumption()
            val gridInjection = EdpRedyApplication.getPushService().getGridInjection()
            val gridConsumption = EdpRedyApplication.getPushService().getGridConsumption()
            val totalProduction = EdpRedyApplication.getPushService().getProductionPowerProduced()
            val totalConsumption = EdpRedyApplication.getPushService().totalConsumption()
            val hasConsumptionData = EdpRedyApplication.getPushService().isSelfConsumptionSmartMeterOnline()
            val hasProductionData = EdpRedyApplication.getPushService().isProductionAndInjectSmartMeterOnline()

            // Same call order as in updateViews; setConsumptionFlows runs after setGridFlow and
            // changes mGenerationAnim again, so its rules decide that animation's final state.
            setProducedPower(totalProduction, hasProductionData)
            setConsumedPower(totalConsumption, hasConsumptionData)
            setGridInjection(gridConsumption, hasConsumptionData)
            setGridFlow(totalProduction, gridConsumption)
            setSolarAndGridEnergyConsumption(selfConsumption, gridInjection, hasConsumptionData)
            setConsumptionFlows(selfConsumption, gridInjection, hasConsumptionData, hasProductionData)
        }else{
            textPlusWarningLoadingProduction.showLoading()
            textPlusWarningLoadingConsumption.showLoading()
        }

    }

    /**
     * Does nothing when the model is null or has no production smart meter, so the views keep
     * their last values.
     */
    override fun updateViews(dashboardDataModel: DashboardDataModel?) {

        if (dashboardDataModel != null && dashboardDataModel.hasProductionSmartMeter()) {

            val selfConsumption = dashboardDataModel.getSelfConsumption()
            val gridInjection = dashboardDataModel.getGridInjection()
            val gridConsumption = dashboardDataModel.getGridConsumption()
            val totalProduction = dashboardDataModel.getProductionPowerProduced()
            val totalConsumption = dashboardDataModel.getTotalConsumption()

            setProducedPower(totalProduction, dashboardDataModel.isProductionAndInjectSmartMeterOnline())
            setConsumedPower(totalConsumption, dashboardDataModel.isSelfConsumptionSmartMeterOnline())
            setGridInjection(gridConsumption, dashboardDataModel.isSelfConsumptionSmartMeterOnline())
            setGridFlow(totalProduction, gridConsumption)
            setSolarAndGridEnergyConsumption(selfConsumption, gridInjection, dashboardDataModel.isSelfConsumptionSmartMeterOnline())
            setConsumptionFlows(selfConsumption, gridInjection, dashboardDataModel.isSelfConsumptionSmartMeterOnline(), dashboardDataModel.isProductionAndInjectSmartMeterOnline())

            // Battery views are toggled only when both are bound; the gauge contents are filled
            // separately by updateBatteryData.
            if (batteryData != null && selfConsumptionBatterylabel != null) {
                if (dashboardDataModel.hasBattery()) {
                    batteryData!!.visibility = View.VISIBLE
                    selfConsumptionBatterylabel!!.visibility = View.VISIBLE
                } else {
                    batteryData!!.visibility = View.GONE
                    selfConsumptionBatterylabel!!.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Fills the battery gauge only when the model reports both hasBattery() and hasBatteryData()
     * and both battery views are bound; visibility is left to updateViews.
     */
    override fun updateBatteryData(dashboardDataModel: DashboardDataModel?) {
        if (dashboardDataModel != null && batteryData != null && selfConsumptionBatterylabel != null) {
            if (dashboardDataModel.hasBattery() && dashboardDataModel.hasBatteryData()) {
                setBatteryData(dashboardDataModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops all three flow animations so none keeps running while the fragment is paused; the
        // next update restarts them.
        mGridInjectionAnim!!.stop()
        mGenerationAnim!!.stop()
        mGridConsumptionAnim!!.stop()
    }

    override fun SetDataViewsVisibility(visibility: Int) {
        // Only GONE stops the animations; INVISIBLE and VISIBLE leave them as they are, and the
        // base class then applies the visibility.
        if (visibility == View.GONE) {
            mGridInjectionAnim!!.stop()
            mGenerationAnim!!.stop()
            mGridConsumptionAnim!!.stop()
        }
        super.SetDataViewsVisibility(visibility)
    }

    /**
     * Update text values for battery data
     * Values updated:
     * - Info If charging
     * - State of charge
     * - State of charge percentage value
     *
     * @param dashboardDataModel Should never be null, otherwise nothing happens
     */
    private fun setBatteryData(dashboardDataModel: DashboardDataModel?) {
        if (dashboardDataModel != null) {
            // Runs only when the state icon is bound; both icons are enabled while the battery is
            // charging, which lets their drawables show a charging state.
            mbatteryState?.let {
                it.isEnabled = dashboardDataModel.batteryData?.isCharging ?: false
                mbatteryCapacity!!.isEnabled = dashboardDataModel.batteryData!!.isCharging
                val params = mbatteryCapacity!!.layoutParams as PercentRelativeLayout.LayoutParams
                params.percentLayoutInfo
                    .apply {
                        // State of charge becomes the gauge's width fraction, for example USOC 45
                        // gives widthPercent 0.45. Zero or negative values clamp to 0.
                        widthPercent = if (dashboardDataModel.batteryData!!.getUSOC() > 0) {
                            dashboardDataModel.batteryData!!.getUSOC() / 100f
                        }else{
                            0f
                        }
                    }

                // Changing percentLayoutInfo in place does not trigger a layout pass by itself, so
                // the gauge is re-measured explicitly.
                mbatteryCapacity!!.requestLayout()

                mbatteryChargePercentageTx!!.text = getString(R.string.percent_value_format, dashboardDataModel.batteryData!!.getUSOC())
            }
        }
    }

    /**
     *  Sets Production power, unless the smartMeter associated with the production modules is off
     */
    private fun setProducedPower(power: Float?, isOnline: Boolean) {
        // Zero or negative production shows "0 W". Positive values go through PowerFormatter, not
        // the local formatPower. Offline or null data shows the helper's no-data state.
        if (isOnline && power != null) {
            if (power <= 0) {
                textPlusWarningLoadingProduction.valueText = "0 W"
            } else {
                val powerFormatted = PowerFormatter.formatPower(power)
                textPlusWarningLoadingProduction.valueText = powerFormatted
            }
        } else {
            textPlusWarningLoadingProduction.showNoData()
        }
    }

    /**
     *  Sets Consumption power, unless power equals null or mTotalConsumption is null
     */
    private fun setConsumedPower(powerFormatted: Float?, isOnline: Boolean) {
        // Same rules as setProducedPower, but skipped when the consumption text view is not bound.
        if (mTotalConsumption != null) {
            if (isOnline && powerFormatted != null) {
                if (powerFormatted <= 0) {
                    textPlusWarningLoadingConsumption.valueText = "0 W"
                } else {
                    val consumptionFormatted = PowerFormatter.formatPower(powerFormatted)
                    textPlusWarningLoadingConsumption.valueText = consumptionFormatted
                }
            } else {
                textPlusWarningLoadingConsumption.showNoData()
            }
        }
    }

    /**
     * Set grid injection power, unless power equals null or mGridInjection is null
     */
    private fun setGridInjection(power: Float?, isOnline: Boolean) {
        if (mGridInjection == null)
            return
        if (isOnline && power != null) {
            // Exactly 0 shows "0 W". Anything at or below 1, including negatives, shows
            // no_content, for example 0.5 or -3. Above 1 it is formatted, for example 450 gives
            // "450 W". Offline or null also shows no_content.
            if (power == 0f) {
                mGridInjection!!.text = "0 W"
            }else if(power <= 1) {
                mGridInjection!!.setText(R.string.no_content)
            } else {
                mGridInjection!!.text = formatPower(power)
            }
        } else {
            mGridInjection!!.setText(R.string.no_content)
        }
    }

    private fun setSolarAndGridEnergyConsumption(solarPower: Float?, gridPower: Float?, isOnline: Boolean) {

        if(mSolarEnergyConsumption == null || mGridEnergyConsumption == null)
            return

        // Both values are needed to show either one. If one is null or the meter is offline, both
        // fields show no_content. Non-positive values print as "0 W".
        if(isOnline && solarPower != null && gridPower != null) {
            if (solarPower <= 0) {
                mSolarEnergyConsumption!!.text = "0 W"
            } else {
                mSolarEnergyConsumption!!.text = formatPower(solarPower)
            }
            if (gridPower <= 0) {
                mGridEnergyConsumption!!.text = "0 W"
            } else {
                mGridEnergyConsumption!!.text = formatPower(gridPower)
            }
        } else {
            mSolarEnergyConsumption!!.setText(R.string.no_content)
            mGridEnergyConsumption!!.setText(R.string.no_content)
        }
    }

    /**
     * Format the power to one or more decimals digits
     * Select the unit in which to present the value
     *
     * @param value to be formatted
     * @return Returns the String with the power formatted and with units
     */
    private fun formatPower(value: Float): String {
        // The unit is chosen with the same 1000 threshold, so number and unit always agree. For
        // example 850.4 gives "850 W" and 1234 gives "1.23 kW", with the locale's decimal
        // separator.
        val unit = unitByValue(value)
        val minimum = 1000
        return if (value < minimum)
            String.format(Locale.getDefault(), "%.0f %s", value, unit)
        else
            String.format(Locale.getDefault(), "%.2f %s", value / minimum, unit)
    }

    /**
     * Defines the flow speed between the electric home devices and the grid
     * @param producedPower Power provided by the electric devices
     * @param gridInjectedPower Power injected in the grid
     */
    private fun setGridFlow(producedPower: Float?, gridInjectedPower: Float?) {
        if(mGenerationAnim == null)
            return
        // A null or exactly zero producedPower stops the generation animation; negative values
        // still start it here.
        if (producedPower == null
            || producedPower == 0f
        ) {
            mGenerationAnim!!.let {
                it.stop()
            }
        } else {
            mGenerationAnim!!.let {
                // Start is called only when the animation is not already running, so repeated
                // updates do not restart it.
                if(!it.isRunning)
                    it.start()
            }
        }

        if (gridInjectedPower == null
            || gridInjectedPower == 0f
        ) {
            mGridInjectionAnim!!.let {
                it.stop()
            }
        } else {
            mGridInjectionAnim!!.let {
                // The grid injection animation's frameDelay follows the level: above 300 it uses
                // 90, otherwise 180. For example 450 gives 90 and 250 gives 180. Each value is
                // assigned only when it differs from the current one.
                if(gridInjectedPower > 300) {
                    if(it.frameDelay != 90)
                        it.frameDelay = 90
                }else {
                    if(it.frameDelay != 180)
                        it.frameDelay = 180
                }
                if(!it.isRunning)
                it.start()
            }

        }
    }

    /**
     * Runs after setGridFlow and drives mGenerationAnim again, so this method's stop/start and
     * frameDelay choice overrides setGridFlow's result for that drawable.
     */
    private fun setConsumptionFlows(
        consumedPower: Float?,
        selfConsumedPower: Float?,
        selfConsumptionSmartMeterOnline: Boolean,
        allProductionModuleOnline: Boolean
    ) {
        if(mGenerationAnim == null)
            return

        // The generation animation stops when consumedPower is null, zero or negative, or when the
        // production meter is offline.
        if (consumedPower == null
            || !allProductionModuleOnline
            || consumedPower <= 0
        ) {
            mGenerationAnim!!.let {
                it.stop()
            }
        } else {
            mGenerationAnim!!.let {
                // frameDelay 90 needs both consumedPower at least 0.5 and selfConsumedPower at
                // least 0.3; otherwise it is 180. For example 0.6 with 0.2 gives 180.
                if ((consumedPower >= 0.5 && selfConsumedPower != null && selfConsumedPower >= 0.3)) {
                    if (it.frameDelay != 90)
                        it.frameDelay = 90
                } else {
                    if (it.frameDelay != 180)
                        it.frameDelay = 180
                }
                if (!it.isRunning)
                    it.start()
            }
        }

        // The grid consumption animation stops when selfConsumedPower is null, zero or negative,
        // or when the self-consumption meter is offline.
        if (selfConsumedPower == null
            || !selfConsumptionSmartMeterOnline
            || selfConsumedPower <= 0
        ) {
            mGridConsumptionAnim!!.let {
                it.stop()
            }
        } else {
            mGridConsumptionAnim!!.let {
                // Above 1 the frameDelay is 90; values in (0, 1] use 180, for example 0.8 gives
                // 180.
                if(selfConsumedPower > 1) {
                    if(it.frameDelay != 90)
                        it.frameDelay = 90
                }else {
                    if(it.frameDelay != 180)
                        it.frameDelay = 180
                }
                if(!it.isRunning)
                    it.start()
            }
        }
    }

    /**
     * Returns the unit to apply to the power value
     *
     * @param value power value in W
     * @return String - If the power value is less than 1000 W returns W, otherwise it returns kW
     */
    private fun unitByValue(value: Float): String {
        val minimum = 1000
        // Values below 1000, including negatives, are labelled W; 1000 and above are labelled kW,
        // and formatPower divides them by 1000 to match.
        return if (value < minimum)
            "W"
        else
            "kW"
    }
}
