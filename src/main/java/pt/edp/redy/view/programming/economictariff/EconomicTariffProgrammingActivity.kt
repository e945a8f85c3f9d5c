/*
 * Shows the devices with economic-tariff programming in two lists. One list is built from the view
 * model's reported modules and rules. The other holds its desired, pending modules and is hidden,
 * together with its label, when empty. Loading runs on every resume and on swipe-to-refresh. The
 * navigator callbacks initModules, updateSchedule and showProgress fill the lists and drive the
 * refresh spinner. A tap sends the device and its rules as JSON to the edit screen, with reported
 * rules taking precedence over desired ones.
 */
package pt.edp.redy.view.programming.economictariff

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.EconomicProgrammingBinding
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.programming.baseprogramming.BaseRecyclerViewAdapter
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingActivity

/**
 * Devices that can run in the cheap tariff hours, with their economic-tariff programming; pending
 * ones are listed apart. A tap opens the device's economic-tariff form.
 */
class EconomicTariffProgrammingActivity : BaseMVVMActivity<EconomicProgrammingBinding, ProgrammingEconomicTariffViewModel>(),
        EconomicTariffProgrammingNavigator, BaseRecyclerViewAdapter.DeviceInteractionListener {

    /**
     * Set by AndroidInjection.inject in onCreate; getViewModel throws if it is read while still
     * null.
     */
    @JvmField
    @Inject
    var viewModel: ProgrammingEconomicTariffViewModel? = null

    /**
     * Both adapters take this activity as listener, so a tap in either list lands in
     * onDeviceInteraction.
     */
    private val activeAdapter by lazy { BaseRecyclerViewAdapter(this) }
    private val pendingAdapter by lazy { BaseRecyclerViewAdapter(this) }

    override fun getViewModel(): ProgrammingEconomicTariffViewModel = viewModel!!

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_economic_programming

    override fun getAnalyticsScreenName(): String = "Programações - Económico"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModel is set before anything can call getViewModel,
        // which would throw on null.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        with(viewDataBinding) {
            activityName.setText(R.string.economic_schedules_label)
            closeButton.setOnClickListener { finish() }
            recyclerView.layoutManager = LinearLayoutManager(this@EconomicTariffProgrammingActivity)
            recyclerView.adapter = activeAdapter
            programmingInactiveRecyclerview.layoutManager = LinearLayoutManager(this@EconomicTariffProgrammingActivity)
            programmingInactiveRecyclerview.adapter = pendingAdapter
            swipeRefresh.setOnRefreshListener { getViewModel().loadModules() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, including after the edit screen closes, so saved
        // changes appear.
        getViewModel().loadModules()
    }

    override fun initModules() {
        activeAdapter.addAll(getViewModel().getReportedModules())
        activeAdapter.updateProgramming(getViewModel().getRulesMap())
        val pending = getViewModel().getDesiredModules()
        pendingAdapter.addAll(pending)
        // The desired map holds one rule per module. Each rule is wrapped in a one-item list to
        // match the list-per-module shape that updateProgramming gets from the reported map.
        pendingAdapter.updateProgramming(HashMap(getViewModel().getDesiredRulesMap().mapValues { listOf(it.value) }))
        // The pending label and its list always share one visibility, both gone when there are no
        // desired modules.
        viewDataBinding.programingInactiveLabel.visibility = if (pending.isEmpty()) View.GONE else View.VISIBLE
        viewDataBinding.programmingInactiveRecyclerview.visibility = viewDataBinding.programingInactiveLabel.visibility
    }

    override fun setRules() {
    }

    override fun showProgress(flag: Boolean) {
        viewDataBinding.swipeRefresh.isRefreshing = flag
    }

    override fun updateSchedule(moduleId: String, rule: Rule) {
        val position = activeAdapter.getModulePos(moduleId)
        // getModulePos gives -1 for a module not yet in the active list, which is then appended
        // with the rule. Otherwise the row at that position is replaced.
        if (position == -1) activeAdapter.addModule(getViewModel().getModule(moduleId), rule)
        else activeAdapter.replaceModule(getViewModel().getModule(moduleId), rule, position)
    }

    override fun tryAgain(correlationId: String) {
        getViewModel().loadModules()
    }

    override fun onDeviceInteraction(module: Module) {
        val gson = EdpRedyApplication.getInstance().gson
        // Reported rules win. Only when a module has none is its single desired rule used, wrapped
        // in a list. The result is null when the module has neither.
        val rules = getViewModel().getRulesMap()[module.moduleId] ?: getViewModel().getDesiredRulesMap()[module.moduleId]?.let { mutableListOf(it) }
        val intent = Intent(this, EditDeviceEconomicTariffProgrammingActivity::class.java)
        intent.putExtra("DEVICE_PARAM", gson.toJson(module))
        // With no rules an empty list is sent, so this extra never holds the JSON literal null.
        intent.putExtra("RULE_LIST_PARAM", gson.toJson(rules ?: ArrayList<Rule>()))
        // Only when rules exist: the first one is passed as the rule to edit, and
        // SAVE_ON_EXIT_PARAM is set.
        if (!rules.isNullOrEmpty()) {
            intent.putExtra("RULE_PARAM", gson.toJson(rules.first()))
            intent.putExtra("SAVE_ON_EXIT_PARAM", true)
        }
        startActivityForResult(intent, BaseEditProgrammingActivity.requestCode)
    }
}
