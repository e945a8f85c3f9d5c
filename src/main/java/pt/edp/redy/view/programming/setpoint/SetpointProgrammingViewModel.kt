/*
 * Loads the devices eligible for setpoint schedules and then the schedule rules, grouping the
 * rules by device before telling the navigator to show the modules. Both loads use the account's
 * country, and loadModules chains into loadRules, so the spinner it shows stays on until the rules
 * arrive.
 */
package pt.edp.redy.view.programming.setpoint

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingViewModel

class SetpointProgrammingViewModel : BaseProgrammingViewModel() {
    /**
     * Set by SetpointProgrammingModule before any load runs.
     */
    private lateinit var useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule

    fun setUseCaseGetScheduleRule(useCase: UseCaseGetOnOffScheduleRule) {
        this.useCaseGetScheduleRule = useCase
    }

    override fun loadModules() {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country: String = userSession.country
        navigator.showProgress(true)

        // The filter pairs the country with a JSON array string of two device types; an empty
        // result becomes a fresh mutable list.
        executeSilently(
            getUseCaseGetFilteredModules(),
            Pair(country, "[\"HVAC\",\"THERMOSTAT\"]"),
            object : Consumer<List<Module>> {
                override fun accept(modules: List<Module>) {
                    mModules =
                        if (modules.isEmpty()) mutableListOf() else modules as MutableList<Module>
                    navigator.setRules()
                    loadRules()
                }
            }
        )
    }

    override fun loadRules() {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country: String = userSession.country
        navigator.showProgress(true)
        executeSilently(useCaseGetScheduleRule, country, object : Consumer<List<RuleCommand>> {
            override fun accept(rules: List<RuleCommand>) {
                // An empty result leaves mRules and the map empty, and the modules are still shown.
                mRules = rules as MutableList<RuleCommand>
                // The map is rebuilt on every load; rules whose moduleIds are A, B, A end up as A
                // with two rules and B with one.
                mRulesMap = HashMap()
                if (!rules.isEmpty()) {
                    for (rule in mRules) {
                        if (mRulesMap.get(rule.moduleId) != null) {
                            mRulesMap.get(rule.moduleId)!!.add(rule)
                        } else {
                            mRulesMap.put(rule.moduleId, ArrayList<RuleCommand>())
                            mRulesMap.get(rule.moduleId)!!.add(rule)
                        }
                    }
                }
                // Progress is hidden only here, after both loads have finished.
                navigator.initModules()
                navigator.showProgress(false)
            }
        })
    }
}
