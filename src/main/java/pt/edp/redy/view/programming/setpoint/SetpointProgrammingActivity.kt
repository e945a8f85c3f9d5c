/*
 * Shows the setpoint scheduling screen on top of BaseProgrammingActivity, supplying the injected
 * view model, title and analytics name. Tapping a device serializes it to JSON with the
 * application's Gson and opens DetailSetpointProgrammingActivity.
 */
package pt.edp.redy.view.programming.setpoint

import android.content.Intent
import javax.inject.Inject
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityBaseProgrammingBinding
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingViewModel
import pt.edp.redy.view.programming.setpoint.detailsetpointschedule.DetailSetpointProgrammingActivity

class SetpointProgrammingActivity : BaseProgrammingActivity() {

    @Inject
    internal lateinit var mSetpointProgrammingViewModel: SetpointProgrammingViewModel

    // Data binding variable id of the layout's view model
    override fun getBindingVariable(): Int = 10

    override fun getViewModel(): BaseProgrammingViewModel = mSetpointProgrammingViewModel

    override fun getAnalyticsScreenName() = "Programações - Setpoint"

    override fun onDeviceInteraction(module: Module) {
        // The device travels as a JSON string under "DEVICE_PARAM", so the detail screen must read
        // that key and parse it with a matching model.
        val intent = Intent(this, DetailSetpointProgrammingActivity::class.java)
        intent.putExtra(
            "DEVICE_PARAM",
            EdpRedyApplication.getInstance().gson.toJson(module)
        )
        startActivity(intent)
    }

    /**
     * Casts the base binding, which works only while this screen's layout is
     * ActivityBaseProgrammingBinding.
     */
    override fun setTitle() {
        (mViewDataBinding as ActivityBaseProgrammingBinding).activityName.text =
            getString(R.string.setpoint_schedules_label)
    }
}
