/*
 * Shows the stand-by-killer schedule detail screen and sends add and edit actions to
 * EditStandByKillerProgrammingActivity. Both actions turn the module and the current rule list
 * into JSON with the application's Gson instance. Both start the edit screen for a result under
 * BaseEditProgrammingActivity.requestCode with save-on-exit set. The edit action also passes the
 * chosen rule and its list index. The injected view model is what getViewModel returns, and the
 * label and error dialog are this screen's own texts.
 */
package pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule

import android.content.Intent
import android.view.View
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingActivity
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule

class DetailStandByKillerProgrammingActivity : BaseDetailProgrammingActivity() {

    /**
     * Filled by Dagger injection, and being lateinit it throws if getViewModel reads it before
     * injection has run.
     */
    @Inject
    internal lateinit var detailStandByKillerProgrammingViewModel: DetailStandByKillerProgrammingViewModel

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 10

    /**
     * Fixed name under which this screen is reported to analytics.
     */
    override fun getAnalyticsScreenName(): String = "Programações - StandByKiller - Detalhe"

    override fun getViewModel(): DetailStandByKillerProgrammingViewModel = this.detailStandByKillerProgrammingViewModel

    override fun showNewPrograming(view: View) {
        val goToIntent = Intent(baseContext, EditStandByKillerProgrammingActivity::class.java)
        // A new schedule sends no rule or index, so the edit screen gets only the module and the
        // existing rules.
        goToIntent.putExtra("SAVE_ON_EXIT_PARAM", true)
        goToIntent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(mViewModel.getModule()))
        // The cast gives access to getRules, and the whole current list is sent, not only the
        // rules of one kind.
        goToIntent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().gson.toJson((mViewModel as BaseDetailProgrammingViewModel).getRules()))
        startActivityForResult(goToIntent, BaseEditProgrammingActivity.requestCode)
    }

    override fun showEditPrograming(index: Int, rule: Rule) {
        val goToIntent = Intent(baseContext, EditStandByKillerProgrammingActivity::class.java)
        goToIntent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(mViewModel.getModule()))
        goToIntent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().gson.toJson((mViewModel as BaseDetailProgrammingViewModel).getRules()))
        // The selected rule goes as JSON together with its position, so the edit screen knows
        // which entry it is changing.
        goToIntent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().gson.toJson(rule))
        goToIntent.putExtra("EDIT_MACRO_INDEX_PARAM", index)
        goToIntent.putExtra("SAVE_ON_EXIT_PARAM", true)
        startActivityForResult(goToIntent, BaseEditProgrammingActivity.requestCode)
    }

    override fun setLabel() {
        mViewDataBinding.programmingLabelText.text = getString(R.string.standbykiller_schedules_label)
    }

    override fun errorOnEnableRule() {
        // A failed enable shows the generic error title with the programming-specific message.
        showAlertDialog(R.string.error_has_ocurred, R.string.error_programming_404)
    }

}
