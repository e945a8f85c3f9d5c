/*
 * Shows the consumer's grid consumption as text and as an animated flow icon on a dashboard card.
 * onCreateView inflates the layout, finds the value and retry views and creates the animation
 * drawable; onViewCreated then wires those views into the inherited
 * textPlusWarningLoadingConsumption helper and seeds the display from the push service. After
 * that, each model passed to updateBatteryData is sent through the same pair of helpers:
 * setConsumedPower updates the text and setConsumptionFlow sets the animation's speed and running
 * state.
 */
package pt.edp.redy.view.dashboard.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.fragment.base.BaseFlowDashboardFragment
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.ui.views.MicroConsumptionFlowAnimationDrawable
import pt.edp.redy.view.utils.PowerFormatter

class ConsumerFlowDashboardFragment : BaseFlowDashboardFragment() {

    var mSmartMeterConsumptionTextView: TextView? = null

    var mImageMicroConsumption: ImageView? = null

    var mMicroConsumptionAnim: MicroConsumptionFlowAnimationDrawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_flow_dashboard_consumer, container, false) as ViewGroup

        mSmartMeterConsumptionTextView = root.findViewById<TextView>(R.id.consuming_value)
        if (container != null) {
            // The drawable is only created when a container is supplied; otherwise the field keeps
            // its previous value (null on first creation), and setConsumptionFlow then does
            // nothing.
            mMicroConsumptionAnim = MicroConsumptionFlowAnimationDrawable(container.context)
        }
        mImageMicroConsumption = root.findViewById<ImageView>(R.id.micro_consumption)
        mImageMicroConsumption?.setImageDrawable(mMicroConsumptionAnim)
        mRetryProductionButton = root.findViewById<View>(R.id.img_retry_consuming_value)

        fragmentView = root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        textPlusWarningLoadingConsumption.setConsumingValueView(mSmartMeterConsumptionTextView)
        textPlusWarningLoadingConsumption.progressView = view.findViewById<ProgressBar>(R.id.progress_consuming_value)
        textPlusWarningLoadingConsumption.warningView = view.findViewById<ImageView>(R.id.img_warning_consuming_value)

        // Taps on the warning icon and the retry view are both handled by this fragment's own
        // click handler.
        textPlusWarningLoadingConsumption.warningView?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.setActionView(mRetryProductionButton)
        textPlusWarningLoadingConsumption.actionView?.isClickable = true
        textPlusWarningLoadingConsumption.actionView?.isFocusable = true
        textPlusWarningLoadingConsumption.actionView?.setOnClickListener(this)

        // Both checks must pass before any value is shown; a disconnected service or an offline
        // meter shows the no-data state instead of a zero reading.
        if (EdpRedyApplication.getPushService().isConnected() &&
                EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()) {
            val gridConsumption = EdpRedyApplication.getPushService().getGridConsumption()
            val isOnline = EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()
            setConsumedPower(gridConsumption, isOnline)
            setConsumptionFlow(gridConsumption, isOnline)
        } else {
            textPlusWarningLoadingConsumption.showNoData()
        }
    }

    /**
     * Battery Data Update Override
     */
    override fun updateBatteryData(data: DashboardDataModel?) {
        if (data == null) {
            return
        }
        val production = data.getTotalConsumption()

        // Models without a self-consumption smart meter are ignored, so the last reading and
        // animation state remain on screen.
        if (data.hasSelfConsumptionSmartMeter()) {
            setConsumedPower(production, data.isConsumptionSmartMeterOnline())
            setConsumptionFlow(production, data.isConsumptionSmartMeterOnline())
        }
    }

    private fun setConsumedPower(powerFormatted: Float?, isOnline: Boolean) {
        if (mSmartMeterConsumptionTextView != null) {
            if (isOnline && powerFormatted != null) {
                // Zero or negative readings show as "0 W" (for example, -50 shows "0 W"); positive
                // readings go through PowerFormatter.
                if (powerFormatted <= 0f) {
                    textPlusWarningLoadingConsumption.setValueText("0 W")
                } else {
                    textPlusWarningLoadingConsumption.setValueText(PowerFormatter.formatPower(powerFormatted))
                }
            } else {
                // A null reading or an offline meter hides the value.
                textPlusWarningLoadingConsumption.hideValue()
            }
        }
    }

    private fun setConsumptionFlow(consumedPower: Float?, isOnline: Boolean) {
        if (mMicroConsumptionAnim == null) return
        if (consumedPower != null && isOnline) {
            // Only an exact zero stops the animation. A negative nonzero reading such as -0.5
            // falls through to the 180 branch and keeps it running.
            if (consumedPower == 0f) {
                mMicroConsumptionAnim!!.stop()
            } else {
                // The threshold is 1 in the reading's own units: 2.5 gives a frame delay of 90
                // (faster) and 0.8 gives 180.
                if (consumedPower > 1) { //more consumption more speed
                    if (mMicroConsumptionAnim!!.frameDelay != 90) {
                        mMicroConsumptionAnim!!.frameDelay = 90
                    }
                } else {
                    if (mMicroConsumptionAnim!!.frameDelay != 180) {
                        mMicroConsumptionAnim!!.frameDelay = 180
                    }
                }
                // The animation is started only when it is not already running, so repeated
                // updates do not restart it.
                if (!mMicroConsumptionAnim!!.isRunning) {
                    mMicroConsumptionAnim!!.start()
                }
            }
        } else {
            mMicroConsumptionAnim!!.stop()
        }
    }

    /**
     * Intentionally empty; readings arrive through updateBatteryData instead.
     */
    override fun updateViews(data: DashboardDataModel?) {

    }

    override fun SetDataViewsVisibility(visibility: Int) {
        // Only GONE stops the animation. Showing the views again does not restart it; the next
        // flow update with a nonzero online reading does.
        if (visibility == View.GONE) {
            mMicroConsumptionAnim?.stop()
        }
        super.SetDataViewsVisibility(visibility)
    }
}
