/*
 * Adds two callbacks to the base programming navigator: applying a rule to a module's schedule,
 * and retrying by correlation id.
 */
package pt.edp.redy.view.programming.economictariff

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingNavigator

interface EconomicTariffProgrammingNavigator : BaseProgrammingNavigator{

    fun updateSchedule(moduleId : String , rule: Rule)

    fun tryAgain(correlationId: String)
}
