/*
 * Shows the setpoint programming list for one module and opens the matching edit screen for a new
 * or existing schedule. The module held by the injected view model picks the screen: HVAC modules
 * go to the AC screen, thermostats go to the thermostat screen, and any other module opens
 * nothing. The module and the rule list travel as JSON extras made by the application's Gson
 * instance, along with a save flag. The edit screen is started for a result under
 * BaseEditProgrammingActivity.requestCode.
 */
package pt.edp.redy.view.programming.setpoint.detailsetpointschedule

import android.content.Intent
import android.view.View
import javax.inject.Inject
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingActivity
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity
import pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity

class DetailSetpointProgrammingActivity : BaseDetailProgrammingActivity() {

    /**
     * getViewModel and both launch methods read this field, so it must be injected before any of
     * them runs, or the lateinit read throws.
     */
    @Inject
    internal lateinit var detailSetpointProgrammingViewModel: DetailSetpointProgrammingViewModel


    override fun getViewModel(): DetailSetpointProgrammingViewModel {
        return detailSetpointProgrammingViewModel
    }

    override fun getAnalyticsScreenName(): String {
        return "Programa\u00e7\u00f5es - Setpoint - Detalhe"
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun setLabel() {
        mViewDataBinding.run {
            programmingLabelText.text = getString(R.string.setpoint_schedules_label)
        }
    }

    override fun showNewPrograming(view: View) {
        var intent: Intent? = null
        // isHvac is checked first, so a module flagged as both HVAC and thermostat opens the AC
        // screen.
        if (detailSetpointProgrammingViewModel.getModule().isHvac) {
            intent = Intent(baseContext, ACProgrammingActivity::class.java)
        } else {
            if (detailSetpointProgrammingViewModel.getModule().isThermostat) {
                intent = Intent(baseContext, EditThermostatProgrammingActivity::class.java)
            }
        }

        // The intent stays null for a module that is neither HVAC nor thermostat, so nothing is
        // launched and no message is shown.
        intent?.let {
            intent.putExtra(
                    "SAVE_ON_EXIT_PARAM",
                    true
            )
            // The module is turned into a JSON string here because the extra carries text rather
            // than the module object.
            intent.putExtra(
                    "DEVICE_PARAM",
                    EdpRedyApplication.getInstance().gson.toJson(
                            detailSetpointProgrammingViewModel.getModule()
                    )
            )
            intent.putExtra(
                    "RULE_LIST_PARAM",
                    EdpRedyApplication.getInstance().gson.toJson(
                            detailSetpointProgrammingViewModel.getRules()
                    )
            )
            startActivityForResult(intent, BaseEditProgrammingActivity.requestCode)
        }
    }

    /**
     * Every enable-rule error gets the same fixed title and the 404 programming message.
     */
    override fun errorOnEnableRule() {
        showErrorDialog(R.string.error_has_ocurred, R.string.error_programming_404)
    }

    /**
     * Chooses the screen the same way as showNewPrograming, but the extras also carry the chosen
     * rule as JSON and its index under EDIT_MACRO_INDEX_PARAM.
     */
    override fun showEditPrograming(index: Int, rule: Rule) {
        var intent: Intent? = null

        if (detailSetpointProgrammingViewModel.getModule().isHvac) {
            intent = Intent(baseContext, ACProgrammingActivity::class.java)
        } else {
            if (detailSetpointProgrammingViewModel.getModule().isThermostat) {
                intent = Intent(baseContext, EditThermostatProgrammingActivity::class.java)
            }
        }
        intent?.let {
            intent.putExtra(
                    "DEVICE_PARAM",
                    EdpRedyApplication.getInstance().gson.toJson(
                            detailSetpointProgrammingViewModel.getModule()
                    )
            )
            intent.putExtra(
                    "RULE_LIST_PARAM",
                    EdpRedyApplication.getInstance().gson.toJson(
                            detailSetpointProgrammingViewModel.getRules()
                    )
            )
            intent.putExtra(
                    "RULE_PARAM",
                    EdpRedyApplication.getInstance().gson.toJson(
                            rule
                    )
            )
            intent.putExtra(
                    "EDIT_MACRO_INDEX_PARAM",
                    index
            )
            intent.putExtra(
                    "SAVE_ON_EXIT_PARAM",
                    true
            )
            startActivityForResult(intent, BaseEditProgrammingActivity.requestCode)
        }
    }
}
