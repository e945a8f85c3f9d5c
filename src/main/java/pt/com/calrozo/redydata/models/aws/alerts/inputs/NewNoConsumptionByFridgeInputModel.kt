package pt.com.calrozo.redydata.models.aws.alerts.inputs

import com.google.gson.JsonObject
import pt.com.calrozo.redydata.model.base.BaseAlertsInputs

/**
 * New "fridge without consumption" alert on one module; analysisPeriod is the period analysed.
 */
open class NewNoConsumptionByFridgeInputModel : BaseAlertsInputs() {

    var moduleId: String = ""
    var analysisPeriod: Int = 0

    val body: JsonObject
        get() = buildBodyWithConditions(Pair("moduleId", moduleId),
                listOf(Pair("analysisPeriod", analysisPeriod.toString())))
}
