/*
 * Fills a dashboard cell for a self-consumption installation: power produced and consumed, the
 * percentage shares of self-consumption, grid injection, and solar versus grid consumption, plus
 * an optional battery gauge. onViewCreated binds the views and wires two loading/warning helpers
 * inherited from BaseCellLabelsFragment, then seeds the values from the application's push
 * service. Later model updates arrive through updateLabels, updateViews and updateBatteryData,
 * which all go through the same private setters. Every setter checks that its views are bound, so
 * calls made before onViewCreated do nothing. An offline meter or a null reading shows a loading
 * state or the no-content string rather than a number.
 */
package pt.edp.redy.view.dashboard.cell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.percentlayout.widget.PercentRelativeLayout
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.view.dashboard.base.BaseCellLabelsFragment
import pt.edp.redy.view.utils.PowerFormatter

class SelfConsumerCellFragment : BaseCellLabelsFragment() {

    /**
     * All view references are nullable because they stay null until onViewCreated binds them; the
     * setters rely on this to skip work before then.
     */
    var mainStage: ConstraintLayout? = null
    var mTotalProduction: TextView? = null
    var mSelfConsumptionLabel: TextView? = null
    var mSelfConsumption: TextView? = null
    var mGridInjection: TextView? = null
    var mTotalConsumption: TextView? = null
    var mSolarEnergyConsumptionLabel: TextView? = null
    var mSolarEnergyConsumption: TextView? = null
    var mGridEnergyConsumption: TextView? = null
    /**
     * Image whose width percentage inside its PercentRelativeLayout parent is set from the battery
     * state of charge.
     */
    var mBatteryCapacity: ImageView? = null
    var mBatteryState: ImageView? = null
    var mBatteryChargePercentageTx: TextView? = null
    /**
     * Container views toggled by updateLabels: when a battery is present, batteryData is shown and
     * dataView1RightSide is hidden.
     */
    var dataView1: View? = null
    var dataView1RightSide: View? = null
    var dataView2: View? = null
    var batteryData: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cell_dashboard_self_consumer, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainStage = view.findViewById(R.id.cell_dashboard_self_consumed_main_stage)
        this.mTotalProduction = view.findViewById(R.id.producing_value)
        this.mSelfConsumptionLabel = view.findViewById(R.id.self_consumption_label)
        this.mSelfConsumption = view.findViewById(R.id.self_consumption_value)
        this.mGridInjection = view.findViewById(R.id.grid_injection_value)
        this.mTotalConsumption = view.findViewById(R.id.consuming_value)
        this.mSolarEnergyConsumptionLabel = view.findViewById(R.id.solar_value_label)
        this.mSolarEnergyConsumption = view.findViewById(R.id.solar_value)
        this.mGridEnergyConsumption = view.findViewById(R.id.grid_value)
        this.mBatteryCapacity = view.findViewById(R.id.battery_capacity)
        this.mBatteryState = view.findViewById(R.id.battery_state)
        this.mBatteryChargePercentageTx = view.findViewById(R.id.battery_percentage_value)
        this.dataView1 = view.findViewById(R.id.dashboard_data_1)
        this.dataView1RightSide = view.findViewById(R.id.data_1_right)
        this.dataView2 = view.findViewById(R.id.dashboard_data_2)
        this.batteryData = view.findViewById(R.id.battery_wrapper)

        // The retry button named for consumption is the one beside the producing value, and the
        // production one is beside the consuming value; the helpers below follow the same crossed
        // pairing.
        mRetryConsumptionButton = view.findViewById(R.id.img_retry_producing_value)
        mRetryProductionButton = view.findViewById(R.id.img_retry_consuming_value)

        // The helper named for consumption gets the producing progress bar, warning image and
        // value view (mTotalProduction), so setProducedPower drives it; the production helper
        // drives mTotalConsumption through setConsumedPower.
        this.textPlusWarningLoadingConsumption.progressBar = view.findViewById(R.id.progress_producing_value)
        this.textPlusWarningLoadingConsumption.warningImage = view.findViewById(R.id.img_warning_producing_value)
        // Warning images and retry buttons are made clickable and focusable, and this fragment is
        // set as their click listener.
        this.textPlusWarningLoadingConsumption.warningImage?.isClickable = true
        this.textPlusWarningLoadingConsumption.warningImage?.isFocusable = true
        this.textPlusWarningLoadingConsumption.warningImage?.setOnClickListener(this)
        this.textPlusWarningLoadingConsumption.setValueView(this.mTotalProduction)
        this.textPlusWarningLoadingProduction.progressBar = view.findViewById(R.id.progress_consuming_value)
        this.textPlusWarningLoadingProduction.warningImage = view.findViewById(R.id.img_warning_consuming_value)
        this.textPlusWarningLoadingProduction.warningImage?.isClickable = true
        this.textPlusWarningLoadingProduction.warningImage?.isFocusable = true
        this.textPlusWarningLoadingProduction.warningImage?.setOnClickListener(this)
        this.textPlusWarningLoadingProduction.setValueView(this.mTotalConsumption)
        this.textPlusWarningLoadingConsumption.retryButton = this.mRetryConsumptionButton
        this.textPlusWarningLoadingProduction.retryButton = this.mRetryProductionButton
        this.textPlusWarningLoadingConsumption.retryButton?.isClickable = true
        this.textPlusWarningLoadingConsumption.retryButton?.isFocusable = true
        this.textPlusWarningLoadingConsumption.retryButton?.setOnClickListener(this)
        this.textPlusWarningLoadingProduction.retryButton?.isClickable = true
        this.textPlusWarningLoadingProduction.retryButton?.isFocusable = true
        this.textPlusWarningLoadingProduction.retryButton?.setOnClickListener(this)

        // Reads the latest values held by the push service so the cell shows data as soon as its
        // view exists. Here the grid consumption is passed as the consumed power, whereas
        // updateLabels passes the model's total consumption.
        val consumptionFromSupplier = EdpRedyApplication.getPushService().getGridConsumption()
        val totalProduction = EdpRedyApplication.getPushService().getProductionPowerProduced()
        val selfConsumption = EdpRedyApplication.getPushService().getSelfConsumption()
        val consumptionToSupplier = EdpRedyApplication.getPushService().getGridInjection()
        val isSelfConsumptionSmartMeterOnline = EdpRedyApplication.getPushService().isSelfConsumptionSmartMeterOnline()
        val isProductionAndInjectSmartMeterOnline = EdpRedyApplication.getPushService().isProductionAndInjectSmartMeterOnline()
        // Values are filled only while the push service is connected and reports a
        // self-consumption meter; otherwise both helpers are reset instead.
        if (EdpRedyApplication.getPushService().isConnected() && EdpRedyApplication.getPushService().hasSelfConsumptionSmartMeter()) {
            this.setConsumedPower(
                    consumptionFromSupplier,
                    isSelfConsumptionSmartMeterOnline
            )

            this.setSelfConsumption(
                    totalProduction,
                    selfConsumption,
                    isSelfConsumptionSmartMeterOnline
            )

            this.setSolarAndGridEnergyConsumption(
                    consumptionFromSupplier,
                    selfConsumption,
                    isSelfConsumptionSmartMeterOnline
            )

            this.setProducedPower(
                    totalProduction,
                    isProductionAndInjectSmartMeterOnline
            )

            // Grid injection is gated on the self-consumption meter's online flag, not on the
            // production/injection meter flag used for the produced power.
            this.setGridInjection(
                    totalProduction,
                    consumptionToSupplier,
                    isSelfConsumptionSmartMeterOnline
            )

        } else {
            this.textPlusWarningLoadingConsumption.reset()
            this.textPlusWarningLoadingProduction.reset()
        }
    }

    override fun viewVisibility(visible: Int) {
        super.viewVisibility(visible)
        // mainStage is changed only while the fragment is visible and attached, so a call on a
        // hidden fragment leaves mainStage as it was.
        if (this.mainStage != null && this.isVisible && !this.isDetached) {
            this.mainStage!!.visibility = visible
        }
    }

    override fun updateLabels(data: DashboardDataModel?) {
        // A null model, or a fragment that is hidden or detached, leaves every label unchanged.
        if (data != null && this.isVisible && !this.isDetached) {

            val totalConsumption = data.getTotalConsumption()
            setConsumedPower(
                    totalConsumption,
                    data.isSelfConsumptionSmartMeterOnline()
            )

            val totalProduction = data.getProductionPowerProduced()
            setSelfConsumption(
                    totalProduction,
                    data.getSelfConsumption(),
                    data.isSelfConsumptionSmartMeterOnline()
            )

            setSolarAndGridEnergyConsumption(
                    totalConsumption,
                    data.getSelfConsumption(),
                    data.isSelfConsumptionSmartMeterOnline()
            )

            setProducedPower(
                    totalProduction,
                    data.isProductionAndInjectSmartMeterOnline()
            )

            setGridInjection(
                    totalProduction,
                    data.getGridInjection(),
                    data.isSelfConsumptionSmartMeterOnline()
            )

            // The battery layout switch needs all three views bound; if any is missing, the
            // current layout stays as it is.
            if (this.batteryData != null &&
                    this.mSolarEnergyConsumptionLabel != null &&
                    this.dataView1RightSide != null
            ) {
                // With a battery, the battery wrapper takes the place of the right side of the
                // first data row, and the solar label changes to the solar-plus-battery text.
                if (data.hasBattery()) {
                    this.batteryData!!.visibility = View.VISIBLE
                    this.dataView1RightSide!!.visibility = View.GONE
                    this.mSolarEnergyConsumptionLabel!!.setText(R.string.solar_battery_value_label)
                } else {
                    this.batteryData!!.visibility = View.GONE
                    this.dataView1RightSide!!.visibility = View.VISIBLE
                    this.mSolarEnergyConsumptionLabel!!.setText(R.string.selfconsumption_value_label)
                }
            }
        }
    }

    override fun updateViews(data: DashboardDataModel?) {
        super.updateViews(data)
        if (data != null) {
            // Only a model without a device hides the cell; the no-box case and the default case
            // both show it.
            if (!data.hasDevice()) {
                this.viewVisibility(View.GONE)
            } else if (data.shouldShowNoBox()) {
                this.viewVisibility(View.VISIBLE)
            } else {
                this.viewVisibility(View.VISIBLE)
            }
        }
    }

    public override fun updateBatteryData(data: DashboardDataModel?) {
        if (data != null && this.batteryData != null && this.mSolarEnergyConsumptionLabel != null) {
            // The gauge is updated only when the model reports both a battery and battery data;
            // otherwise the previous gauge stays on screen.
            if (data.hasBattery() && data.hasBatteryData()) {
                this.setBatteryData(data)
            }
        }
    }

    private fun setBatteryData(data: DashboardDataModel?) {
        if (this.mBatteryCapacity != null && data != null) {
            // The enabled flag of both the state image and the capacity image follows
            // isCharging(), so their enabled-state appearance reflects charging.
            if (data.batteryData != null) {
                this.mBatteryState!!.isEnabled = data.batteryData!!.isCharging()
            }
            if (data.batteryData != null) {
                this.mBatteryCapacity!!.isEnabled = data.batteryData!!.isCharging()
            }
            // The cast requires the capacity image to sit directly in a PercentRelativeLayout; its
            // percent info holds the width as a fraction of the parent.
            val batteryCapacityLP = this.mBatteryCapacity!!.getLayoutParams() as (PercentRelativeLayout.LayoutParams)
            val batteryCapacityInfo = batteryCapacityLP.getPercentLayoutInfo()
            // Battery fill follows the state of charge
            batteryCapacityInfo.widthPercent = if (data.batteryData!!.usoc!! > 0) data.batteryData!!.usoc!! / 100f else 0f
            // Changing the percent info does not lay the view out again by itself; requestLayout
            // makes the new width take effect. For example, a state of charge of 45 gives a
            // widthPercent of 0.45.
            this.mBatteryCapacity!!.requestLayout()

            this.mBatteryChargePercentageTx!!.setText(getString(R.string.percent_value_format, data.batteryData!!.usoc!!))
        }
    }


    /**
     * An offline meter or a null reading shows the loading state; a reading of zero or below shows
     * "0 W"; anything else goes through PowerFormatter.
     */
    private fun setProducedPower(power: Float?, isOnline: Boolean) {
        if (this.mTotalProduction != null) {
            if (!isOnline || power == null) {
                this.textPlusWarningLoadingConsumption.showLoading()
            } else {
                if (power <= 0) {
                    this.textPlusWarningLoadingConsumption.setValue("0 W")
                } else {
                    this.textPlusWarningLoadingConsumption.setValue(PowerFormatter.formatPower(power))
                }
            }
        }
    }

    /**
     * Shows the share of production used on site. For example, 1200 W self-consumed out of 1500 W
     * produced gives 1200 / 1500 * 100 = 80.
     */
    private fun setSelfConsumption(totalProduction: Float?, selfConsumedPower: Float?, isOnline: Boolean) {
        if (this.mSelfConsumption != null) {
            if (!isOnline || totalProduction == null || selfConsumedPower == null) {
                this.mSelfConsumption!!.setText(R.string.no_content)
            } else {
                // Non-positive production or self-consumption shows "0%", which also keeps the
                // divisor below positive.
                if (totalProduction <= 0 || selfConsumedPower <= 0) {
                    this.mSelfConsumption!!.setText("0%")
                } else {

                    try {
                        val percentage = selfConsumedPower / totalProduction * 100
                        // Self-consumption above production is not capped, so 1800 W out of 1500 W
                        // gives 120.
                        if (percentage < 0) {
                            this.mSelfConsumption!!.setText("0%")
                        } else {
                            this.mSelfConsumption!!.setText(getString(R.string.percent_value_format, percentage))
                        }
                    } catch (nfe: NumberFormatException) {
                        this.mSelfConsumption!!.setText("0%")
                    } catch (ae: ArithmeticException) {
                        this.mSelfConsumption!!.setText("0%")
                    }
                }
            }
        }
    }

    /**
     * Shows the share of production sent to the grid. For example, 300 W injected out of 1500 W
     * produced gives 20.
     */
    private fun setGridInjection(producedPower: Float?, gridInjectedPower: Float?, isOnline: Boolean) {
        if (this.mGridInjection != null) {
            if (!isOnline || producedPower == null || gridInjectedPower == null) {
                this.mGridInjection!!.setText(R.string.no_content)
            } else {
                // Only production is checked here; the injected power enters the division
                // unchecked, so a negative injection produces a negative percentage.
                if (producedPower <= 0) {
                    this.mGridInjection!!.setText("0%")
                } else {

                    try {
                        val percentage = gridInjectedPower / producedPower * 100
                        this.mGridInjection!!.setText(getString(R.string.percent_value_format, percentage))
                    } catch (nfe: NumberFormatException) {
                        this.mGridInjection!!.setText("0%")
                    } catch (ae: ArithmeticException) {
                        this.mGridInjection!!.setText("0%")
                    }
                }
            }
        }
    }

    /**
     * Splits consumption into a solar share and a grid share that add up to 100 whenever the
     * self-consumed power lies between zero and the consumed power.
     */
    private fun setSolarAndGridEnergyConsumption(consumedPower: Float?, selfConsumedPower: Float?, isOnline: Boolean) {
        if (this.mSolarEnergyConsumption != null && this.mGridEnergyConsumption != null) {
            if (!isOnline || consumedPower == null || selfConsumedPower == null) {
                this.mSolarEnergyConsumption!!.setText(R.string.no_content)
                this.mGridEnergyConsumption!!.setText(R.string.no_content)
            } else {
                // Only an exact zero is caught, which avoids the 0/0 case; a negative consumption
                // still reaches the division.
                if (consumedPower == 0f) {
                    this.mSolarEnergyConsumption!!.setText("0%")
                    this.mGridEnergyConsumption!!.setText("0%")
                } else {

                    try {
                        // For example, 2000 W consumed with 500 W self-consumed gives a solar
                        // share of 25 and a grid share of (2000 - 500) / 2000 * 100 = 75.
                        val solarShare = selfConsumedPower / consumedPower * 100
                        val gridShare = ((consumedPower - selfConsumedPower) / consumedPower * 100)
                        // Each share is clamped separately: 2500 W self-consumed against 2000 W
                        // consumed gives a solar share of 125 and a grid share of -25, which is
                        // shown as "0%".
                        if (gridShare <= 0) {
                            this.mGridEnergyConsumption!!.setText("0%")
                        } else {
                            this.mGridEnergyConsumption!!.setText(getString(R.string.percent_value_format, gridShare))
                        }
                        if (solarShare <= 0) {
                            this.mSolarEnergyConsumption!!.setText("0%")
                        } else {
                            this.mSolarEnergyConsumption!!.setText(getString(R.string.percent_value_format, solarShare))
                        }
                    } catch (nfe: NumberFormatException) {
                        this.mSolarEnergyConsumption!!.setText("0%")
                        this.mGridEnergyConsumption!!.setText("0%")
                    } catch (ae: ArithmeticException) {
                        this.mSolarEnergyConsumption!!.setText("0%")
                        this.mGridEnergyConsumption!!.setText("0%")
                    }

                }
            }
        }
    }

    /**
     * Drives the value view bound to mTotalConsumption through the helper named for production.
     * Offline or null shows loading, zero or below shows "0 W", and anything else is formatted by
     * PowerFormatter.
     */
    private fun setConsumedPower(powerFormatted: Float?, isOnline: Boolean) {
        if (this.mTotalConsumption != null) {
            if (!isOnline || powerFormatted == null) {
                this.textPlusWarningLoadingProduction.showLoading()
            } else {
                if (powerFormatted <= 0)
                    this.textPlusWarningLoadingProduction.setValue("0 W")
                else
                    this.textPlusWarningLoadingProduction.setValue(PowerFormatter.formatPower(powerFormatted))
            }
        }
    }

}
