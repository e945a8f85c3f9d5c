/*
 * Screen callbacks for a thermostat weekly schedule: toggle loading, show a rule list that may be
 * null, or update it with a non-null one.
 */
package pt.edp.redy.view.programming.setpoint.thermostat

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.view.base.Navigator

interface ThermostatWeeklyScheduleNavigator : Navigator {
    fun showLoading(loading: Boolean)
    fun showSchedules(data: List<Rule>?)
    fun updateSchedules(data: List<Rule>)
}
