/*
 * Loads modules, then standby-killer rules, for the account's country. loadModules keeps only
 * modules without a production meter and calls navigator.setRules. loadRules groups the rules by
 * module id, then asks the navigator to build the list. The progress indicator is turned on in
 * loadModules and turned off only after the rules arrive.
 */
package pt.edp.redy.view.programming.standbykiller

import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModulesAnd
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingViewModel

class StandByKillerProgrammingViewModel : BaseProgrammingViewModel() {

    private lateinit var useCaseGetStandByKillerRule: UseCaseGetStandByKillerRule

    private lateinit var useCaseGetFilteredModulesAnd: UseCaseGetFilteredModulesAnd

    fun setUseCaseGetFilteredModulesAnd(useCase: UseCaseGetFilteredModulesAnd) {
        this.useCaseGetFilteredModulesAnd = useCase
    }

    fun setUseCaseGetStandByKillerRule(useCase: UseCaseGetStandByKillerRule) {
        this.useCaseGetStandByKillerRule = useCase
    }

    override fun loadRules() {
        executeSilently(useCaseGetStandByKillerRule, EdpRedyApplication.getRedyAccountManagerInstance().getCountry(), Consumer { rules ->
            mRulesMap = hashMapOf()
            mRules = rules.toMutableList()
            if (rules.isNotEmpty()) {
                mRules.forEach {
                    if (mRulesMap.get(it.moduleId) != null) {
                        mRulesMap.get(it.moduleId)!!.add(it)
                    } else {
                        mRulesMap.set(it.moduleId, mutableListOf())
                        mRulesMap.get(it.moduleId)!!.add(it)
                    }
                }
            }
            // Runs even when no rules came back, so the list is still built and the progress
            // indicator still clears.
            navigator.initModules()
            navigator.showProgress(false)
        })
    }

    override fun loadModules() {
        val country: String = EdpRedyApplication.getRedyAccountManagerInstance().getCountry()

        navigator.showProgress(true)
        // The type filter is a JSON array string of module types, sent together with the country.
        executeSilently(useCaseGetFilteredModulesAnd, Pair(country, "[\"SWITCH\",\"CONSUMPTION_METER\"]"), Consumer { modules ->
            mModules = if (modules.isEmpty()) {
                ArrayList()
            } else {
                modules.filter { device -> !device.hasProductionMeter() }.toMutableList()
            }
            navigator.setRules()
        })
    }
}
