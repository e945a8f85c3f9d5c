/*
 * Extensions on HouseAlerts filter its supported alert names into house-level or device-level
 * groups against fixed lists, and serialize it with Gson.
 */
package pt.com.calrozo.redydata.alerts2

import com.google.gson.Gson
import pt.com.calrozo.redydata.alerts.HouseAlerts

fun HouseAlerts.houseAlerts(): List<String> {
    val houseAlerts = listOf("deviceDisconnection", "noProduction", "unusualWeekHourConsumption", "equipmentLeftOnTooLong", "budgetControl")
    // Keeps the order and any duplicates of supported; names in neither list are left out of both
    // groups.
    return supported.filter { houseAlerts.contains(it) }
}

fun HouseAlerts.deviceAlerts(): List<String> {
    val deviceAlerts = listOf("consumptionOutsideEconomicPeriod", "noConsumptionByFridge", "significantConsumptionIncrease")
    return supported.filter { deviceAlerts.contains(it) }
}

fun HouseAlerts.toJson(): String = Gson().toJson(this)
