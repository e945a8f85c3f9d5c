package pt.edp.redy.view.equipments.detail.thermostat

import pt.edp.redy.view.equipments.detail.BaseDetailNavigator

/** Host of ThermostatControlViewModel; it only receives the schedule callbacks. */
interface ThermostatControlNavigator : BaseDetailNavigator
