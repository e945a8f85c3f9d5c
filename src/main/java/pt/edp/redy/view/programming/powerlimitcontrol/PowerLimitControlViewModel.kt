/*
 * Backs the power-limit control screen. It loads the country's power-control rules, then the
 * switchable non-production modules, and orders those modules by the first rule's
 * disconnect-priority IDs, reporting each stage to the navigator. Every use case is lateinit, so
 * each must be injected through its setter before any action that uses it. initRules continues
 * into initModules, which means the rule state is set before modules are ordered, while
 * updateRules refreshes only the rules. Saving either posts a PowerLimitRequest or deletes the
 * rule, and the navigator is told three seconds after the response arrives.
 */
package pt.edp.redy.view.programming.powerlimitcontrol

import android.os.Handler
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.powerlimit.PowerLimitRequest
import pt.com.calrozo.redydata.d.a.l.powerlimit.PriorityModules
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand as RulePowerLimitControl
import pt.com.calrozo.redydata.d.a.l.rules.RuleId
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseDeletePowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetPowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule
import pt.edp.redy.view.base.BaseViewModel

class PowerLimitControlViewModel : BaseViewModel<PowerLimitControlNavigator>() {

    private lateinit var useCaseGetPowerControlRule: UseCaseGetPowerControlRule
    private lateinit var useCasePostPowerControlRule: UseCasePostPowerControlRule
    private lateinit var useCaseDeletePowerControlRule: UseCaseDeletePowerControlRule
    private lateinit var useCaseGetFilteredModules: UseCaseGetFilteredModules
    private lateinit var useCasePutRetryRule: UseCasePutRetryRule
    /**
     * Holds the first rule from the last non-empty load. An empty reload leaves the previous value
     * in place.
     */
    private var mRulePowerLimitControl: RulePowerLimitControl? = null
    /**
     * Modules in the rule's disconnect-priority order, filled by onModulesLoaded or emptied by
     * initEmptyRules. Reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModules: MutableList<Module>
    /**
     * Every loaded module that has no production meter and can switch. getAllModules returns an
     * empty list until this is set.
     */
    private lateinit var mAllModules: MutableList<Module>
    private lateinit var mRules: List<RulePowerLimitControl>
    /**
     * The last loaded module that is both a smart energy meter and a consumption meter. It stays
     * unset if none qualifies, and getConsumptionMeter then returns null.
     */
    private lateinit var mConsumptionSmartMeter: Module

    fun setUseCaseGetPowerControlRule(useCase: UseCaseGetPowerControlRule) {
        this.useCaseGetPowerControlRule = useCase
    }

    fun setUseCasePostPowerControlRule(useCase: UseCasePostPowerControlRule) {
        this.useCasePostPowerControlRule = useCase
    }

    fun setUseCaseDeletePowerControlRule(useCase: UseCaseDeletePowerControlRule) {
        this.useCaseDeletePowerControlRule = useCase
    }

    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) {
        this.useCaseGetFilteredModules = useCase
    }

    fun setUseCasePutRetryRule(useCase: UseCasePutRetryRule) {
        this.useCasePutRetryRule = useCase
    }

    /**
     * Looks up rules for the account's country. The callback continues into initModules, so the
     * module list is built only once the rule is known.
     */
    fun initRules() {
        val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = accountManager.getCountry()

        execute(useCaseGetPowerControlRule, country, Consumer {
            onRulesLoaded(it)
        })
    }

    /**
     * With no rules, mRules becomes empty and the empty state shows, but modules still load.
     * Otherwise the first rule is the one used for ordering.
     */
    private fun onRulesLoaded(rules: List<RulePowerLimitControl>) {
        if(rules.isEmpty()) {
            mRules = ArrayList()
            navigator.showEmptyState()
        }
        else {
            mRulePowerLimitControl = rules.first()
            mRules = rules
        }

        initModules()
    }

    fun updateRules() {
        val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = accountManager.getCountry()

        execute(useCaseGetPowerControlRule, country, Consumer {
            onRulesUpdated(it)
        })
    }

    /**
     * Makes the same state update as onRulesLoaded, but switches between the rules and empty-rules
     * views instead of reloading modules.
     */
    private fun onRulesUpdated(rules: List<RulePowerLimitControl>) {
        if(rules.isEmpty()) {
            mRules = ArrayList()
            navigator.showEmptyRules()
        }
        else {
            mRulePowerLimitControl = rules.first()
            mRules = rules
            navigator.showRules()
        }
    }

    /**
     * When checked, posts a rule built from the given modules and limit. When unchecked, deletes
     * the country's rule instead. Both paths end in onSuccess.
     */
    fun setEnabled(checked: Boolean, modules: List<Module>, powerLimit: Number) {
        val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = accountManager.getCountry()

        with(navigator) {
            setLoading(true)
        }

        if(checked) {
            // The module IDs keep the order of the given list.
            val priorityModules = PriorityModules(ArrayList(modules.map { it.moduleId }))
            val request = PowerLimitRequest(checked, powerLimit, priorityModules)

            execute(useCasePostPowerControlRule, Pair(request.toJsonObject(), country), Consumer {
                onSuccess(it)
            })
        }
        else {
            execute(useCaseDeletePowerControlRule, country, Consumer {
                onSuccess(it)
            })
        }
    }

    /**
     * Waits 3000 ms on a Handler before telling the navigator the rule was saved.
     */
    private fun onSuccess(result: RuleId) {
        Handler().postDelayed({
            navigator.onRuleSaved()
        }, 3000L)
    }

    /**
     * Re-posts the rule with a new module order. setSaving(true) is cleared only inside the
     * delayed callback, so it stays on for three seconds after the response.
     */
    fun updateOrder(checked: Boolean, modules: List<Module>, powerLimit: Number) {
        val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = accountManager.getCountry()

        navigator.setSaving(true)

        val priorityModules = PriorityModules(ArrayList(modules.map { it.moduleId }))
        val request = PowerLimitRequest(checked, powerLimit, priorityModules)

        execute(useCasePostPowerControlRule, Pair(request.toJsonObject(), country), Consumer {
            Handler().postDelayed({
                navigator.onRuleSaved()
                navigator.setSaving(false)
            }, 3000L)
        })
    }

    fun getModules(): MutableList<Module> {
        return mModules
    }

    fun getPowerLimitRule(): RulePowerLimitControl? {
        return mRulePowerLimitControl
    }

    fun getRules(): List<RulePowerLimitControl> {
        return mRules
    }

    private fun initModules() {
        val accountManager = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = accountManager.getCountry()

        execute(useCaseGetFilteredModules, Pair(country, ""), Consumer { t ->
            onModulesLoaded(t)
        })
    }

    private fun onModulesLoaded(modules: List<Module>) {

        val filteredModules = ArrayList<Module>()
        modules.forEach {
            // Filters modules, e.g. of three modules where one has a production meter and one
            // cannot switch, only one remains.
            if(it.hasProductionMeter() == false && it.hasSwitchCapability()){
                filteredModules.add(it)
            }
        }

        mAllModules = filteredModules.toMutableList()

        // Maps moduleId to module so stored IDs can be turned back into modules. With duplicate
        // IDs, the last module wins.
        val allModulesMap = mAllModules.map { it.moduleId to it }.toMap()
        mModules = ArrayList()

        mRulePowerLimitControl?.let {

            // Disconnect priority comes from the desired rule, falling back to the reported one
            val priorityDisconnectModuleIds = if(mRulePowerLimitControl!!.rules.desired.rules != null) {
                mRulePowerLimitControl!!.rules.desired.rules[0].moduleIds.priorityDisconnect
            }
            else if(mRulePowerLimitControl!!.rules.reported.rules != null){
                mRulePowerLimitControl!!.rules.reported.rules[0].moduleIds.priorityDisconnect
            }
            else {
                null
            }

            // IDs not among the filtered modules are skipped, e.g. IDs [7, 3, 9] with only 3 and 7
            // filtered yield [7, 3].
            priorityDisconnectModuleIds?.forEach {
                if(allModulesMap[it] != null) {
                    mModules.add(allModulesMap.getValue(it))
                }
            }
        }

        // Scans the unfiltered list, and when several modules qualify, the last one is kept.
        modules.forEach {
            if(it.isSmartEnergyMeter() && it.isConsumptionMeter()) {
                mConsumptionSmartMeter = it
            }
        }

        // Loading is turned off only here, after modules are processed.
        with(navigator) {
            showDeviceList()
            setLoading(false)
            showModules()
        }
    }

    /**
     * Clears the ordered list without loading modules, for use when there is no rule to order by.
     */
    fun initEmptyRules() {
        mModules = ArrayList()
        navigator.showModules()
    }

    fun getConsumptionMeter(): Module? {
        return if(::mConsumptionSmartMeter.isInitialized) mConsumptionSmartMeter else null
    }

    fun getAllModules(): MutableList<Module> {
        return if(::mAllModules.isInitialized) mAllModules else ArrayList()
    }
}
