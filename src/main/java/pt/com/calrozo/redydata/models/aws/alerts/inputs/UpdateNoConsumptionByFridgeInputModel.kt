package pt.com.calrozo.redydata.models.aws.alerts.inputs

/**
 * Change of an existing "fridge without consumption" alert.
 */
class UpdateNoConsumptionByFridgeInputModel : NewNoConsumptionByFridgeInputModel() {

    var alertId: String = ""
}
