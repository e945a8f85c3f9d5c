package pt.com.calrozo.redydata.models.aws.alerts.inputs

import com.google.gson.JsonObject
import pt.com.calrozo.redydata.model.base.BaseAlertsInputs

/**
 * Turns on or off one house alert (power failure, production failure, equipment left on,
 * unusual consumption).
 */
open class BaseHouseAlertTypeInput : BaseAlertsInputs() {

    var alertId: String = ""
    var alertStatus: Boolean = false
    var currency: String = ""

    open val body: JsonObject
        get() = buildBody(listOf(Pair("alertStatus", alertStatus.toString()), Pair("currency", currency)))
}
