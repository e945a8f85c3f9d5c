/*
 * Shows the power-limit rule: a switch for its on/off state, the limit in kVA, and the devices in
 * cut-off order numbered from 1. initRules loads it on start, on retry and after the devices
 * screen returns OK. The navigator callbacks (showRules, showEmptyState, showEmptyRules,
 * showModules) set the switch, limit text and list. Toggling the switch sends the new state with
 * the current device order and limit. The edit button opens the devices screen with a rule to save
 * over, built here when the switch is off.
 */
package pt.edp.redy.view.programming.powerlimitcontrol

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.com.calrozo.redydata.d.a.l.powerlimit.ControlRules
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceState
import pt.com.calrozo.redydata.d.a.l.powerlimit.ModuleRule
import pt.com.calrozo.redydata.d.a.l.powerlimit.PriorityModules
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityPowerControlBinding
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice.EditPowerControlDevicesActivity

/**
 * Power-limit control: when on, the house's switchable devices are cut in the listed order to stay
 * under the power limit of the current rule.
 */
class PowerLimitControlActivity : BaseMVVMActivity<ActivityPowerControlBinding, PowerLimitControlViewModel>(), PowerLimitControlNavigator {

    @JvmField
    @Inject
    var powerLimitControlViewModel: PowerLimitControlViewModel? = null

    var loadingAnim: ObjectAnimator? = null

    /**
     * Throws if injection has not run yet, so onCreate injects before anything else.
     */
    override fun getViewModel(): PowerLimitControlViewModel = powerLimitControlViewModel!!

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_power_control

    override fun getAnalyticsScreenName(): String = "Programações - Controlo de potência"

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        with(viewDataBinding) {
            name.setText(R.string.limit_power_control)
            closeButton.setOnClickListener { finish() }
            recyclerView.layoutManager = LinearLayoutManager(this@PowerLimitControlActivity)
            powerSwitch.setOnClickListener {
                // Sends the switch's new checked state together with the current module order and
                // the limit, so switching on reuses both.
                getViewModel().setEnabled(powerSwitch.isChecked, getViewModel().getModules(), powerLimit())
            }
            retryButton.setOnClickListener { getViewModel().initRules() }
            editButton.setOnClickListener { editDevices() }
        }
        getViewModel().initRules()
    }

    private fun editDevices() {
        val gson = EdpRedyApplication.getInstance().gson
        val intent = Intent(this, EditPowerControlDevicesActivity::class.java)
        // The devices screen saves over the rule it is given, keeping its on/off state. Switched off there is no rule
        // in force (a switch-off deletes it): it gets an off rule with the order and limit shown, to set them again.
        val rule = getViewModel().getPowerLimitRule()?.takeIf { viewDataBinding.powerSwitch.isChecked } ?: offRule()
        intent.putExtra("RULE_PARAM", gson.toJson(rule))
        getViewModel().getConsumptionMeter()?.let { intent.putExtra("CONSUMPTION_MODULE_PARAM", gson.toJson(it)) }
        intent.putExtra("DEVICE_LIST_PARAM", gson.toJson(getViewModel().getAllModules()))
        startActivityForResult(intent, EditPowerControlDevicesActivity.REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only on an OK result from the devices screen; a cancel leaves the screen as it
        // is.
        if (requestCode == EditPowerControlDevicesActivity.REQUEST_CODE && resultCode == RESULT_OK) getViewModel().initRules()
    }

    /** The limit in kVA, as the view model and the devices screen read it: desired first, then reported. */
    private fun powerLimit(): Number {
        // No rule at all gives 0. A rule whose chosen side has an empty or missing entry list also
        // gives 0.
        val rule = getViewModel().getPowerLimitRule()?.rules ?: return 0
        return (rule.desired?.rules ?: rule.reported?.rules)?.firstOrNull()?.powerLimit ?: 0
    }

    private fun offRule(): DeviceCommand {
        val entry = ModuleRule()
        // The priority order is the current module list, copied into a new ArrayList of ids.
        entry.moduleIds = PriorityModules(ArrayList(getViewModel().getModules().map { it.moduleId }))
        entry.powerLimit = powerLimit().toFloat()
        val off = ControlRules()
        off.enabled = false
        off.rules = arrayOf(entry)
        val state = DeviceState()
        // Desired is an empty ControlRules and the off state, order and limit all go into
        // reported.
        state.desired = ControlRules()
        state.reported = off
        return DeviceCommand().apply { rules = state }
    }

    override fun setLoading(loading: Boolean) {
        viewDataBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setSaving(saving: Boolean) {
        viewDataBinding.powerSwitchProgress.visibility = if (saving) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        viewDataBinding.powerSwitch.isChecked = false
        // With no limit set (no rule) there is nothing to switch on: the devices screen sets one first.
        viewDataBinding.powerSwitch.isEnabled = powerLimit().toFloat() > 0
        viewDataBinding.notConfiguredIcon.visibility = View.VISIBLE
    }

    override fun showEmptyRules() {
        showEmptyState()
        showModules()
    }

    override fun showRules() {
        val rule = getViewModel().getPowerLimitRule()?.rules
        viewDataBinding.notConfiguredIcon.visibility = View.GONE
        // Checked only when the reported state is enabled, so a rule that is desired but not yet
        // reported shows as off.
        viewDataBinding.powerSwitch.isChecked = rule?.reported?.enabled == true
        viewDataBinding.powerSwitch.isEnabled = true
        // The text is the first entry's limit formatted to two decimals, or 0 when there is no
        // entry, followed by " kVA".
        viewDataBinding.powerLimitValue.text = FormatUtils.formatTwoDecimals(powerLimit().toFloat()) + " kVA"
        showModules()
    }

    override fun showDeviceList() {
        // Does nothing without a rule; the empty-state callbacks cover that case.
        if (getViewModel().getPowerLimitRule() != null) showRules()
    }

    override fun showModules() {
        // Uses the rule's ordered modules. When that list is empty it falls back to all modules,
        // so the list is not blank.
        val modules = getViewModel().getModules().ifEmpty { getViewModel().getAllModules() }
        viewDataBinding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The holder carries no fields; the two text views are looked up again on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_power_control, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.module_name).text = modules[position].name
                // The rank shown is 1-based: the first listed device, first in the cut-off order,
                // shows 1.
                holder.itemView.findViewById<TextView>(R.id.number).text = (position + 1).toString()
            }

            override fun getItemCount(): Int = modules.size
        }
    }

    override fun onRuleSaved() {
        // Clears the loading spinner, then asks the view model to refresh the rules.
        setLoading(false)
        getViewModel().updateRules()
    }
}
