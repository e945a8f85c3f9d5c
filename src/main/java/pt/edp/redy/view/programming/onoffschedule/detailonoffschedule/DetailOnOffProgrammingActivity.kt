/*
 * Shows the detail screen for the on/off schedules of one module, backed by an injected view
 * model. Adding and editing both open EditOnOffProgrammingActivity, passing the module and the
 * current rule list as Gson JSON strings in intent extras. Both start it for a result under
 * BaseEditProgrammingActivity's request code.
 */
package pt.edp.redy.view.programming.onoffschedule.detailonoffschedule

import android.content.Intent
import android.view.View
import javax.inject.Inject
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityBaseDetailProgrammingBinding
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingViewModel
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingActivity

class DetailOnOffProgrammingActivity : BaseDetailProgrammingActivity() {

  @Inject
  internal lateinit var detailProgrammingViewModel: DetailOnOffProgrammingViewModel

  /**
   * Returns the Dagger-injected field, so calling it before injection has run throws an
   * uninitialized lateinit error.
   */
  public override fun getViewModel(): DetailOnOffProgrammingViewModel {
    return detailProgrammingViewModel
  }

  override fun setLabel() {
    (mViewDataBinding as ActivityBaseDetailProgrammingBinding).programmingLabelText
        .setText(getString(R.string.on_off_schedules_label))
  }

  override fun getAnalyticsScreenName(): String {
    return "Programações - OnOff - Detalhe"
  }

  override fun getBindingVariable(): Int {
    return 10
  }

  override fun showNewPrograming(view: View) {
    val intent = Intent(baseContext, EditOnOffProgrammingActivity::class.java)
    // Both the add and edit paths set this flag to true.
    intent.putExtra("SAVE_ON_EXIT_PARAM", true)
    intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(mViewModel.getModule()))
    // The whole rule list for the module is sent along with the module itself, not just the rule
    // being worked on.
    intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().gson.toJson((mViewModel as BaseDetailProgrammingViewModel).getRules()))
    startActivityForResult(intent, BaseEditProgrammingActivity.requestCode)
  }

  /**
   * Builds the same extras as showNewPrograming, plus the chosen rule as JSON and its position in
   * the list.
   */
  override fun showEditPrograming(index: Int, rule: Rule) {
    val intent = Intent(baseContext, EditOnOffProgrammingActivity::class.java)

    intent.putExtra("DEVICE_PARAM", EdpRedyApplication.getInstance().gson.toJson(mViewModel.getModule()))
    intent.putExtra("RULE_LIST_PARAM", EdpRedyApplication.getInstance().gson.toJson((mViewModel as BaseDetailProgrammingViewModel).getRules()))
    intent.putExtra("RULE_PARAM", EdpRedyApplication.getInstance().gson.toJson(rule))
    intent.putExtra("EDIT_MACRO_INDEX_PARAM", index)
    intent.putExtra("SAVE_ON_EXIT_PARAM", true)


    startActivityForResult(intent, BaseEditProgrammingActivity.requestCode)
  }

  override fun errorOnEnableRule() {
    // A failure to enable a rule is reported with a generic error title and a programming-specific
    // message.
    showErrorDialog(R.string.error_has_ocurred, R.string.error_programming_404)
  }
}
