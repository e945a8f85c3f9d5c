/*
 * Fetches switch modules for the session's country, then the low-cost tariff rules, and sorts each
 * module into a reported or a desired map depending on whether its rule command has pending
 * desired rules. loadModules fills the reported map and chains into loadRules, which rebuilds the
 * rule maps and then tells the navigator to set rules, init modules and hide progress. retry
 * requests a rule retry, and on a false result updateRule fetches the rule and moves the module
 * back to reported. Every use-case setter must run before loading, because the fields are
 * lateinit.
 */
package pt.edp.redy.view.programming.economictariff

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseGetLowCostTariffRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule
import pt.edp.redy.view.base.BaseViewModel

class ProgrammingEconomicTariffViewModel : BaseViewModel<EconomicTariffProgrammingNavigator>(){

    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) {
        this.useCaseGetFilteredModules = useCase
    }

    private fun getUseCaseGetFilteredModules(): UseCaseGetFilteredModules {
        return useCaseGetFilteredModules
    }

    private lateinit var useCaseGetLowCostTariffRule: UseCaseGetLowCostTariffRule

    private lateinit var useCaseGetFilteredModules: UseCaseGetFilteredModules

    private lateinit var useCasePutRetryRule: UseCasePutRetryRule

    private lateinit var useCaseGetRuleById: UseCaseGetRuleById

    /**
     * Modules are keyed by moduleId. loadRules and updateRule move entries between this map and
     * mDesiredModules, so an id sits in at most one of them.
     */
    private lateinit var mReportedModules: MutableMap<String,Module>

    private lateinit var mDesiredModules: MutableMap<String,Module>

    /**
     * Reported rule commands are grouped per module in arrival order. mDesiredRulesMap instead
     * keeps one pending command per module, and the last one seen wins.
     */
    private lateinit var mRulesMap: MutableMap<String, MutableList<Rule>>

    private lateinit var mDesiredRulesMap: MutableMap<String,Rule>

    fun getRulesMap(): MutableMap<String, MutableList<Rule>> = mRulesMap

    fun getDesiredRulesMap() = mDesiredRulesMap

    /**
     * Copies the values into a new list, so changing the list leaves the map untouched. Reading it
     * before loadModules delivers throws UninitializedPropertyAccessException.
     */
    fun getReportedModules(): ArrayList<Module> = ArrayList(mReportedModules.values)

    fun getDesiredModules(): ArrayList<Module> = ArrayList(mDesiredModules.values)

    fun setUseCaseGetLowCostTariffRule(useCase: UseCaseGetLowCostTariffRule) {
        this.useCaseGetLowCostTariffRule = useCase
    }

    fun setUseCaseGetRuleById(useCase: UseCaseGetRuleById) {
        this.useCaseGetRuleById = useCase
    }

    fun setUseCasePutRetryRule(useCase: UseCasePutRetryRule) {
        this.useCasePutRetryRule = useCase
    }

    fun loadModules(){
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        navigator.showProgress(true)
        // Modules with a production meter are dropped, and for duplicate moduleIds toMap keeps the
        // last one. Progress is switched off only at the end of loadRules.
        executeSilently(getUseCaseGetFilteredModules(), Pair(country,"[\"SWITCH\"]"), Consumer<List<Module>> { modules ->
            mReportedModules = if (modules.isEmpty()) HashMap() else modules.filter{!it.hasProductionMeter()}.map {
                it.moduleId to it
            }.toMap().toMutableMap()
            // loadRules runs only after the modules arrive, because it looks modules up in
            // mReportedModules.
            loadRules()
        })

    }

    fun loadRules(){
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        executeSilently(useCaseGetLowCostTariffRule, country, Consumer<List<Rule>> { rules ->
            mRulesMap = HashMap()
            mDesiredRulesMap = HashMap()
            mDesiredModules = HashMap()
            // Modules with a pending (desired) rule move to the desired map; reported rules are grouped per module
            rules.forEach {ruleCommand->
                val rulesState = ruleCommand.getRules()
                // Desired rules win when both are set. Order matters: a desired command for module
                // A moves it to mDesiredModules, and a later reported-only command for A moves it
                // back.
                if (rulesState.getDesired().getRules() != null){
                    // Rules for modules in neither map (filtered out) are skipped.
                    val module = mReportedModules[ruleCommand.getModuleId()] ?: mDesiredModules[ruleCommand.getModuleId()]
                    if (module != null) {
                        mDesiredModules[ruleCommand.getModuleId()] = module
                        mReportedModules.remove(ruleCommand.getModuleId())
                        mDesiredRulesMap[ruleCommand.getModuleId()] = ruleCommand
                    }
                }else if (rulesState.getReported().getRules() != null){
                    if (mDesiredModules.containsKey(ruleCommand.getModuleId())) {
                        mReportedModules[ruleCommand.getModuleId()] =
                                mDesiredModules[ruleCommand.getModuleId()]!!
                        mDesiredModules.remove(ruleCommand.getModuleId())
                    }
                    if (mRulesMap[ruleCommand.getModuleId()] != null) {
                        mRulesMap[ruleCommand.getModuleId()]!!.add(ruleCommand)
                    }else{
                        mRulesMap[ruleCommand.getModuleId()] = ArrayList()
                        mRulesMap[ruleCommand.getModuleId()]!!.add(ruleCommand)
                    }
                }
            }
            navigator.setRules()
            navigator.initModules()
            navigator.showProgress(false)
        })

    }

    /**
     * Appends the fetched rule to the module's list and moves the module back from mDesiredModules
     * if it was waiting there. The !! throws if the id is in neither map.
     */
    private fun updateRule(moduleId: String,correlationId: String){
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        executeSilently(useCaseGetRuleById, Pair(country, correlationId), Consumer<RuleWrapper> {
            if (mRulesMap[moduleId] != null) {
                mRulesMap[moduleId]!!.add(it.getRule())
            }else{
                mRulesMap[moduleId] = ArrayList()
                mRulesMap[moduleId]!!.add(it.getRule())
            }
            if (!mReportedModules.containsKey(moduleId)) {
                mReportedModules[moduleId] =
                        mDesiredModules[moduleId]!!
                mDesiredModules.remove(moduleId)
            }
            navigator.updateSchedule(moduleId, it.getRule())
        })

    }

    fun retry(moduleId: String, correlationId: String){
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.getCountry()
        executeSilently(useCasePutRetryRule, Pair(country,correlationId), Consumer<Boolean> {
            // A false result fetches the rule by correlationId, while true passes the
            // correlationId to the navigator.
            if (!it) {
                updateRule(moduleId,correlationId)
            }else{
                navigator.tryAgain(correlationId)
            }
        })
    }

    /**
     * Looks in the reported map first, then the desired one. An id in neither map throws
     * NullPointerException.
     */
    fun getModule(moduleId: String): Module {
        return if (mReportedModules.containsKey(moduleId))
            mReportedModules[moduleId]!!
        else
            mDesiredModules[moduleId]!!
    }

}
