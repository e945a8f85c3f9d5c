/*
 * Shows a producer dashboard with two power readings, one for production and one for total
 * consumption, plus an animated flow drawable for each whose speed follows its reading.
 * onCreateView inflates the layout, keeps the views and builds the drawables. onViewCreated then
 * attaches those views to the base class loading/warning/retry helpers, so it depends on the
 * fields set earlier. It seeds values from the push service when that is connected and falls back
 * to loading indicators otherwise. Later readings arrive through updateBatteryData, and hiding the
 * data views with GONE stops both animations.
 */
package pt.edp.redy.view.dashboard.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.fragment.base.BaseFlowDashboardFragment
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.ui.views.MicroConsumptionFlowAnimationDrawable
import pt.edp.redy.ui.views.MicroProductionFlowAnimationDrawable
import pt.edp.redy.view.utils.PowerFormatter

class ProducerFlowDashboardFragment : BaseFlowDashboardFragment() {

    /**
     * Stays null until onCreateView runs; setConsumedPower does nothing while it is null.
     */
    private var mSmartMeterProductionTextView: TextView? = null

    private var mSmartMeterProductionLabelTextView: TextView? = null

    /**
     * setProducedPower writes here, and it skips all work while this is null.
     */
    private var mSmartMeterConsumptionTextView: TextView? = null

    private var mImageMicroProduction: ImageView? = null
    private var mImageSolar: ImageView? = null
    /**
     * A new drawable is built on each view creation and set on mImageMicroProduction;
     * setProductionFlow changes its frame delay and starts or stops it.
     */
    private var mMicroProductionAnim: MicroProductionFlowAnimationDrawable? = null

    private var mImageMicroConsumption: ImageView? = null
    /**
     * Same arrangement as the production drawable, driven by setConsumptionFlow.
     */
    private var mMicroConsumptionAnim: MicroConsumptionFlowAnimationDrawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here, since the fragment manager attaches it; the cast lets the
        // root be kept as a ViewGroup.
        val fragmentRootView = inflater.inflate(R.layout.fragment_flow_dashboard_producer, container, false) as ViewGroup

        mSmartMeterProductionTextView = fragmentRootView.findViewById(R.id.producing_value)
        mSmartMeterProductionLabelTextView = fragmentRootView.findViewById(R.id.producing_label)
        mImageSolar = fragmentRootView.findViewById(R.id.ic_solar)

        mSmartMeterConsumptionTextView = fragmentRootView.findViewById(R.id.consuming_value)

        // The drawables take the container's context, so a null container ends in a
        // NullPointerException from the !!.
        mMicroProductionAnim = MicroProductionFlowAnimationDrawable(container!!.context)
        mImageMicroProduction = fragmentRootView.findViewById(R.id.micro_generation)
        mImageMicroProduction?.setImageDrawable(mMicroProductionAnim)

        mMicroConsumptionAnim = MicroConsumptionFlowAnimationDrawable(container!!.context)
        mImageMicroConsumption = fragmentRootView.findViewById(R.id.micro_consumption)
        mImageMicroConsumption?.setImageDrawable(mMicroConsumptionAnim)

        // The image with the producing-value retry id goes into mRetryConsumptionButton, which is
        // later bound to the production helper, and the reverse holds for the other button.
        mRetryConsumptionButton = fragmentRootView.findViewById(R.id.img_retry_producing_value)
        mRetryProductionButton = fragmentRootView.findViewById(R.id.img_retry_consuming_value)
        fragmentView = fragmentRootView

        return fragmentRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helpers receive the fields captured in onCreateView, which is why this binding waits
        // until the view exists.
        textPlusWarningLoadingProduction.bindToTextView(mSmartMeterProductionTextView)
        textPlusWarningLoadingProduction.bindToProgressBar(view.findViewById(R.id.progress_producing_value))
        textPlusWarningLoadingProduction.bindToImageView(view.findViewById(R.id.img_warning_producing_value))

        // The fragment is the click listener, so taps on the warning icon reach the base class
        // onClick.
        textPlusWarningLoadingProduction.getWarningImageView()?.isFocusable = true
        textPlusWarningLoadingProduction.getWarningImageView()?.isClickable = true
        textPlusWarningLoadingProduction.getWarningImageView()?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.bindToTextView(mSmartMeterConsumptionTextView)
        textPlusWarningLoadingConsumption.bindToProgressBar(view.findViewById(R.id.progress_consuming_value))
        textPlusWarningLoadingConsumption.bindToImageView(view.findViewById(R.id.img_warning_consuming_value))

        textPlusWarningLoadingConsumption.getWarningImageView()?.isFocusable = true
        textPlusWarningLoadingConsumption.getWarningImageView()?.isClickable = true
        textPlusWarningLoadingConsumption.getWarningImageView()?.setOnClickListener(this)


        textPlusWarningLoadingProduction.bindToRetryImageView(mRetryConsumptionButton)
        textPlusWarningLoadingConsumption.bindToRetryImageView(mRetryProductionButton)

        textPlusWarningLoadingProduction.getRetryImageView()?.isClickable = true
        textPlusWarningLoadingProduction.getRetryImageView()?.isFocusable = true
        textPlusWarningLoadingProduction.getRetryImageView()?.setOnClickListener(this)

        textPlusWarningLoadingConsumption.getRetryImageView()?.isClickable = true
        textPlusWarningLoadingConsumption.getRetryImageView()?.isFocusable = true
        textPlusWarningLoadingConsumption.getRetryImageView()?.setOnClickListener(this)

        // Cached push-service values fill the screen at once when the service is connected and the
        // consumption meter is online; otherwise both helpers show loading until updateBatteryData
        // arrives.
        if (EdpRedyApplication.getPushService().isConnected() && EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline()) {

            val smartMeterProductionWatts = EdpRedyApplication.getPushService().getProductionPowerProduced()

            val smartMeterProducedWatts = EdpRedyApplication.getPushService().totalConsumption()

            val smartMeterConsumedWatts = EdpRedyApplication.getPushService().getGridConsumption()

            val selfConsumptionFlowWatts = EdpRedyApplication.getPushService().getSelfConsumption()

            // The production reading drives the production text and the production animation, and
            // total consumption drives the consumption text and the consumption animation, each
            // with its own meter's online flag.
            this.setConsumedPower(smartMeterProductionWatts, EdpRedyApplication.getPushService().isProductionSmartMeterOnline())
            this.setProducedPower(smartMeterProducedWatts, EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline())
            this.setConsumptionFlow(smartMeterProducedWatts, EdpRedyApplication.getPushService().isConsumptionSmartMeterOnline())
            this.setProductionFlow(smartMeterProductionWatts, EdpRedyApplication.getPushService().isProductionSmartMeterOnline())
        } else {
            textPlusWarningLoadingConsumption.showLoading()
            textPlusWarningLoadingProduction.showLoading()
        }
    }

    /**
     * Null data is ignored. Each half is refreshed only when the model reports its hardware, so a
     * half without a self-consumption meter or production modules keeps its previous display.
     */
    override fun updateBatteryData(data: DashboardDataModel?) {

        data?.let {

            val smartMeterProductionWatts = data.getProductionPowerProduced()

            val smartMeterProducedWatts = data.getTotalConsumption()

            if (data.hasSelfConsumptionSmartMeter()) {
                this.setProducedPower(smartMeterProducedWatts, data.isConsumptionSmartMeterOnline())
                this.setConsumptionFlow(smartMeterProducedWatts, data.isConsumptionSmartMeterOnline())
            }

            if (data.hasProductionModules()) {
                this.setConsumedPower(smartMeterProductionWatts, data.isProductionSmartMeterOnline())
                this.setProductionFlow(smartMeterProductionWatts, data.isProductionSmartMeterOnline())
            }
        }
    }

    /**
     * Writes to the production helper. An offline meter or a null value hides the text, any value
     * at or below zero shows "0 W" (for example, -5 gives "0 W"), and positive values go through
     * PowerFormatter.
     */
    private fun setConsumedPower(value: Float?, productionOnline: Boolean) {
        if (mSmartMeterProductionTextView != null) {
            if (productionOnline && value != null) {
                if (value <= 0.0f) { // non-positive readings are shown as zero
                    textPlusWarningLoadingProduction.showTextView("0 W")
                } else {
                    textPlusWarningLoadingProduction.showTextView(PowerFormatter.formatPower(value))
                }
            } else {
                textPlusWarningLoadingProduction.hideTextView()
            }
        }
    }


    /**
     * Follows the same rules as setConsumedPower but writes to the consumption helper and checks
     * the consumption text view.
     */
    private fun setProducedPower(value: Float?, consumptionOnline: Boolean) {
        if (mSmartMeterConsumptionTextView != null) {
            if (consumptionOnline && value != null) {
                if (value <= 0.0f) { // non-positive readings are shown as zero
                    textPlusWarningLoadingConsumption.showTextView("0 W")
                } else {
                    textPlusWarningLoadingConsumption.showTextView(PowerFormatter.formatPower(value))
                }
            } else {
                textPlusWarningLoadingConsumption.hideTextView()
            }
        }
    }


    override fun updateViews(data: DashboardDataModel?) {
    }

    /**
     * A null value, an offline meter or exactly zero stops the animation. Above 1 uses frame delay
     * 90, and anything else, including negatives, uses 180 and runs. For example, 2.5 gives 90 and
     * 0.5 gives 180. The delay is written only when it changes, and start is called only when the
     * animation is not running.
     */
    private fun setConsumptionFlow(value: Float?, onlineStatus: Boolean) {
        if (this.mMicroConsumptionAnim == null) return
        if (value != null && onlineStatus) {
            if (value == 0.0f) {
                mMicroConsumptionAnim!!.stop()
            } else {
                if (value > 1) {
                    if (mMicroConsumptionAnim!!.frameDelay != 90) {
                        mMicroConsumptionAnim!!.frameDelay = 90
                    }
                } else {
                    if (mMicroConsumptionAnim!!.frameDelay != 180) {
                        mMicroConsumptionAnim!!.frameDelay = 180
                    }
                }
                if (!mMicroConsumptionAnim!!.isRunning)
                    mMicroConsumptionAnim!!.start()
            }
        } else {
            mMicroConsumptionAnim!!.stop()
        }
    }

    /**
     * Three speed bands: below 1.15 gives 180, below 3.0 gives 135, and 3.0 or more gives 90. For
     * example, 2.0 gives 135. Zero, null or an offline meter stops the animation, while negative
     * values fall into the 180 band and keep it running.
     */
    private fun setProductionFlow(value: Float?, onlineStatus: Boolean) {
        if (this.mMicroProductionAnim == null) return
        if (value != null && onlineStatus) {
            if (value == 0.0f) {
                mMicroProductionAnim!!.stop()
            } else {
                if (value < 1.15f) {
                    if (mMicroProductionAnim!!.frameDelay != 180) {
                        mMicroProductionAnim!!.frameDelay = 180
                    }
                } else if (value < 3.0f) {
                    if (mMicroProductionAnim!!.frameDelay != 135) {
                        mMicroProductionAnim!!.frameDelay = 135
                    }
                } else {
                    if (mMicroProductionAnim!!.frameDelay != 90) {
                        mMicroProductionAnim!!.frameDelay = 90
                    }
                }
                if (!mMicroProductionAnim!!.isRunning)
                    mMicroProductionAnim!!.start()
            }
        } else {
            mMicroProductionAnim!!.stop()
        }
    }

    /**
     * Only GONE stops the animations before delegating to the base class; INVISIBLE leaves them
     * running.
     */
    override fun SetDataViewsVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            mMicroConsumptionAnim?.stop()
            mMicroProductionAnim?.stop()
        }
        super.SetDataViewsVisibility(visibility)
    }

}
