package pt.com.calrozo.redydata.models.aws.alerts.inputs

/**
 * Change of an existing "significant consumption increase" alert.
 */
class UpdateSignificantConsumptionIncrease : NewSignificantConsumptionIncrease() {

    var alertId: String = ""
}
