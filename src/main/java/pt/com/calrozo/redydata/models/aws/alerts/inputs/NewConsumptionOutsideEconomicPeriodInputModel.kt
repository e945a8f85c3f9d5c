/*
 * Holds a module id and turns it into an alert request body, rebuilt on every read of body.
 */
package pt.com.calrozo.redydata.models.aws.alerts.inputs

import com.google.gson.JsonObject
import pt.com.calrozo.redydata.model.base.BaseAlertsInputs

class NewConsumptionOutsideEconomicPeriodInputModel : BaseAlertsInputs() {

    var moduleId: String = ""

    val body: JsonObject
        get() = buildAlertsParams(Pair("moduleId", moduleId))
}
