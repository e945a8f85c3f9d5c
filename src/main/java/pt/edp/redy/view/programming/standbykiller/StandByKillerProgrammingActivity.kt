/*
 * Binds the standby-killer view model and title to the shared programming screen. When a module is
 * chosen, it opens the detail screen and passes that module and the current rules to it as JSON.
 */
package pt.edp.redy.view.programming.standbykiller

import android.content.Intent
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingActivity
import pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule.DetailStandByKillerProgrammingActivity
import javax.inject.Inject

class StandByKillerProgrammingActivity : BaseProgrammingActivity() {

    @Inject
    internal lateinit var mStandByKillerProgrammingViewModel: StandByKillerProgrammingViewModel

    override fun getViewModel(): StandByKillerProgrammingViewModel = mStandByKillerProgrammingViewModel

    override fun getBindingVariable(): Int = 10

    override fun getAnalyticsScreenName(): String = "Programações - StandByKiller"

    /**
     * Both extras are JSON strings from the application's Gson, so the detail screen must read
     * them under the same keys, DEVICE_PARAM and RULE_PARAM, and deserialize them to matching
     * types.
     */
    override fun onDeviceInteraction(module: Module) {
        val intent = Intent(this, DetailStandByKillerProgrammingActivity::class.java)

        val application = EdpRedyApplication.getInstance()
        intent.putExtra("DEVICE_PARAM", application.gson.toJson(module))

        // The whole rules map is sent, holding the loaded rules of every module, not only this
        // module's.
        intent.putExtra("RULE_PARAM", application.gson.toJson(mViewModel.rulesMap))

        startActivity(intent)
    }

    override fun setTitle() {
        mViewDataBinding.activityName.text = getString(R.string.standbykiller_schedules_label)
    }
}
