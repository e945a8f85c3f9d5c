package pt.com.calrozo.redydata.models.aws.alerts.inputs

import com.google.gson.JsonObject
import pt.com.calrozo.redydata.model.base.BaseAlertsInputs

/**
 * New "significant consumption increase" alert on one module; consumptionIncrease is in percent.
 */
open class NewSignificantConsumptionIncrease : BaseAlertsInputs() {

    var moduleId: String = ""
    var consumptionIncrease: Int = 0

    val body: JsonObject
        get() = buildBodyWithConditions(Pair("moduleId", moduleId),
                listOf(Pair("consumptionIncrease", consumptionIncrease.toString())))
}
