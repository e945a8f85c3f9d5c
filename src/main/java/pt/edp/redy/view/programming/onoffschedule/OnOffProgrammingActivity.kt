/*
 * Configures the shared programming screen for on/off schedules: it hands over the injected view
 * model, its binding id, the title and the analytics name, and opens the detail activity when a
 * device is chosen.
 */
package pt.edp.redy.view.programming.onoffschedule

import android.content.Intent
import javax.inject.Inject
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingActivity
import pt.edp.redy.view.programming.onoffschedule.detailonoffschedule.DetailOnOffProgrammingActivity

class OnOffProgrammingActivity : BaseProgrammingActivity() {

    @Inject
    internal lateinit var mOnOffProgrammingViewModel: OnOffProgrammingViewModel

    override fun getViewModel(): OnOffProgrammingViewModel {
        return mOnOffProgrammingViewModel
    }

    override fun getBindingVariable(): Int {
        // data binding variable id of the view model
        return 10
    }

    override fun setTitle() {
        mViewDataBinding.activityName.text = getString(R.string.on_off_schedules_label)
    }

    override fun onDeviceInteraction(module: Module) {
        val intent = Intent(this@OnOffProgrammingActivity, DetailOnOffProgrammingActivity::class.java)
        // Both extras are JSON strings made with the application's Gson, so the detail activity
        // has to parse them back; the full rules map is passed, not just this device's rules.
        intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(module))
        intent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().gson.toJson(mViewModel.rulesMap))
        startActivity(intent)
    }

    override fun getAnalyticsScreenName(): String {
        return "Programações - OnOff"
    }
}
