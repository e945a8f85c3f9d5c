/*
 * Loads the devices and on/off schedule rules for the user's country and passes them to the screen
 * in two stages. loadModules keeps switch devices without a production meter, then calls the
 * navigator's setRules. loadRules groups the rules by module id, then calls initModules. The
 * progress indicator is turned on in loadModules and off only at the end of loadRules, so it stays
 * visible across both requests.
 */
package pt.edp.redy.view.programming.onoffschedule

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingViewModel

class OnOffProgrammingViewModel() : BaseProgrammingViewModel() {

    private lateinit var useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule

    fun setUseCaseGetScheduleRule(useCase: UseCaseGetOnOffScheduleRule) {
        useCaseGetScheduleRule = useCase
    }

    override fun loadModules() {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country

        navigator.showProgress(true)
        // The device-type filter is passed as a JSON-array string together with the country.
        executeSilently(getUseCaseGetFilteredModules(), Pair(country, "[\"SWITCH\"]"), Consumer<List<Module>> { modules ->
            this.mModules = if (modules.isEmpty()) {
                ArrayList<Module>()
            } else {
                // For example, devices A (with a production meter) and B become [B].
                modules.filter { !it.hasProductionMeter() }.toMutableList()
            }
            navigator.setRules()
        })
    }

    override fun loadRules() {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country

        executeSilently(useCaseGetScheduleRule, country, Consumer<List<RuleCommand>> { rules ->
            this.mRulesMap = HashMap()
            // With no rules, mRules and the map are left empty and the modules are still shown.
            this.mRules = rules.toMutableList()
            if (!rules.isEmpty()) {
                val mutableRulesMap = mRulesMap
                // group the rules by the module they belong to
                for (rule in mRules) {
                    val moduleId = rule.getModuleId()
                    // For example, rules r1 and r2 for m1 and r3 for m2 give {m1: [r1, r2], m2:
                    // [r3]}, and each list keeps the rule order.
                    if (mutableRulesMap[moduleId] != null) {
                        mutableRulesMap[moduleId]!!.add(rule)
                    } else {
                        mutableRulesMap[moduleId] = mutableListOf()
                        mutableRulesMap[moduleId]!!.add(rule)
                    }
                }
            }
            navigator.initModules()
            navigator.showProgress(false)
        })
    }


}
