package pt.com.calrozo.redydata.models.aws.alerts.inputs

import com.google.gson.JsonObject

/**
 * Budget control alert: warns when the month's cost is expected to pass value.
 */
class BudgetControlInputModel : BaseHouseAlertTypeInput() {

    var value: Double = 0.0

    override val body: JsonObject
        get() = buildBody(listOf(Pair("alertStatus", alertStatus.toString()), Pair("currency", currency),
                Pair("monthlyConsumptionPrediction", value.toString())))
}
