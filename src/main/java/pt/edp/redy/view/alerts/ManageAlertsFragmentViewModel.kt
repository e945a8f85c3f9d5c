/*
 * Turns a HouseAlerts snapshot into the rows of the alert management list, and turns row switch
 * changes into create, delete or budget-control requests. buildList picks either the house alert
 * keys or the device alert keys, maps each known key to one row builder, collects the rows in
 * mItems and hands them to the navigator's showAlerts. switchAction and actionOnBudgetItem route a
 * row to the use case for its type. Each request goes through executeSilently with a callback that
 * writes the returned id and enabled state back onto the same row object and passes it to
 * onAlertUpdated.
 */
package pt.edp.redy.view.alerts

import android.text.TextUtils
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alerts2.deviceAlerts as deviceAlertKeys
import pt.com.calrozo.redydata.alerts2.houseAlerts as houseAlertKeys
import pt.com.calrozo.redydata.alerts.AlertNotification as BaseAlert
import pt.com.calrozo.redydata.alerts.BudgetAlerts as BudgetControl
import pt.com.calrozo.redydata.alerts.HouseAlerts
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BaseHouseAlertTypeInput
import pt.com.calrozo.redydata.models.aws.alerts.inputs.BudgetControlInputModel as BudgetControlInput
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.alerts.UseCaseConfigureBudgetControl
import pt.edp.redy.domain.alerts.UseCaseCreateEquipmentLeftTooLongAlert
import pt.edp.redy.domain.alerts.UseCaseCreatePossiblePowerFailureAlert
import pt.edp.redy.domain.alerts.UseCaseCreateProductionFailureAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateUnusualConsumptionAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteEquipmentLeftTooLongAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeletePossiblePowerFailureAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteProductionFailureAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteUnusualConsumptionAlert
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor
import pt.edp.redy.utils.AlertMessageType
import pt.edp.redy.view.base.BaseViewModel

class ManageAlertsFragmentViewModel : BaseViewModel<ManageAlertsNavigator>() {

    /**
     * The nine use-case fields are public lateinit and are assigned from outside; reading one
     * before assignment throws UninitializedPropertyAccessException, so they must be set before
     * switchAction or actionOnBudgetItem is called.
     */
    lateinit var useCaseCreatePossiblePowerFailureAlert: UseCaseCreatePossiblePowerFailureAlert

    lateinit var useCaseDeletePossiblePowerFailureAlert: UseCaseDeletePossiblePowerFailureAlert

    lateinit var useCaseCreateEquipmentLeftTooLongAlert: UseCaseCreateEquipmentLeftTooLongAlert

    lateinit var useCaseDeleteEquipmentLeftTooLongAlert: UseCaseDeleteEquipmentLeftTooLongAlert

    lateinit var useCaseCreateUnusualConsumptionAlert: UseCaseCreateUnusualConsumptionAlert

    lateinit var useCaseDeleteUnusualConsumptionAlert: UseCaseDeleteUnusualConsumptionAlert

    lateinit var useCaseCreateProductionFailureAlert: UseCaseCreateProductionFailureAlert

    lateinit var useCaseDeleteProductionFailureAlert: UseCaseDeleteProductionFailureAlert

    lateinit var useCaseConfigureBudgetControl: UseCaseConfigureBudgetControl

    private lateinit var houseAlerts: HouseAlerts

    /**
     * Backing list for the rows. It is cleared at the start of each buildList, and the same
     * instance is handed to showAlerts each time, so later builds refill the list the navigator
     * already holds.
     */
    private val mItems = mutableListOf<ManageAlertListItem>()

    /**
     * The create use cases answer with the new alert id. A non-empty id turns the row on and keeps
     * the id for a later delete, while an empty string leaves the row off with an empty id, so the
     * switch springs back.
     */
    private fun manageCreateResponse(item: ManageAlertListItem, response: String) {
        item.alertId = response
        item.enabled = response.isNotEmpty()
        navigator.onAlertUpdated(item)
    }

    /**
     * A true result clears the id and shows the row off. A false result keeps the old id and sets
     * enabled back to true, so a failed delete leaves the switch on.
     */
    private fun manageDeleteResponse(item: ManageAlertListItem, response: Boolean) {
        if (response) {
            item.alertId = ""
        }

        item.enabled = !response
        navigator.onAlertUpdated(item)
    }

    /**
     * The pair is ordered house id first, then alert id, matching the delete use cases'
     * Pair<String, String> input.
     */
    private fun buildHouseDeleteModel(alertId: String): Pair<String, String> {
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId

        return Pair(houseId, alertId)
    }

    /**
     * Rows for an existing house alert take their switch state from the alert's enabled parameter,
     * not from whether an alert exists, and a missing alertId becomes an empty string. viewType 2
     * marks house rows; device rows use 1.
     */
    private fun buildHouseItem(baseAlert: BaseAlert, type: AlertMessageType) {
        val value = baseAlert.alertParameters.enabled
        val alertId = baseAlert.alertId ?: ""

        val item = ManageAlertListItem(type)
        item.enabled = value
        item.alertId = alertId
        item.viewType = 2
        mItems.add(item)
    }

    /**
     * Used when the house has no alert of this type yet, so the row keeps ManageAlertListItem's
     * own defaults for enabled and alertId.
     */
    private fun addHouseAlertItem(type: AlertMessageType) {
        val item = ManageAlertListItem(type)
        item.viewType = 2
        mItems.add(item)
    }

    private fun addHouseAlertItem(type: AlertMessageType, subTitle: String) {
        val item = ManageAlertListItem(type)
        item.subTitle = subTitle
        item.viewType = 2
        mItems.add(item)
    }

    /**
     * Device rows carry a count as their subtitle instead of a switch state.
     */
    private fun addDeviceAlertItem(type: AlertMessageType, subTitle: String) {
        val item = ManageAlertListItem(type)
        item.subTitle = subTitle
        item.viewType = 1
        mItems.add(item)
    }

    /**
     * Rows appear in the order the chosen key list gives them. Keys not matched by the when are
     * ignored and add no row.
     */
    fun buildList(alerts: HouseAlerts, showHouseAlerts: Boolean) {
        mItems.clear()

        if (showHouseAlerts) {
            alerts.houseAlertKeys().forEach {
                when (it) {
                    "unusualWeekHourConsumption" -> manageUnusualConsumption(alerts)

                    "equipmentLeftOnTooLong" -> manageEquipmentLeftOnForTooLong(alerts)

                    "deviceDisconnection" -> manageDeviceDisconnectionItem(alerts)

                    "noProduction" -> manageProductionFailure(alerts)

                    "budgetControl" -> manageBudgetControlItem(alerts)
                }
            }
        } else {
            alerts.deviceAlertKeys().forEach {
                when(it) {
                    "consumptionOutsideEconomicPeriod" -> manageConsumptionOutsideEconomicPeriod(alerts)

                    "noConsumptionByFridge" -> manageConsumptionByFridgeItem(alerts)

                    "significantConsumptionIncrease" -> manageSignificantConsumptionIncreaseItem(alerts)
                }
            }
        }

        houseAlerts = alerts

        navigator.showAlerts(mItems)
    }

    /**
     * Accepts only amounts from 1 to 1000 inclusive after comma-to-dot conversion. For example,
     * "0,5" gives 0.5 and fails, "1000" passes, "1000,01" fails, and text that does not parse
     * becomes 0.0 and fails.
     */
    fun validateValue(value: String): Boolean {
        val doubleValue = convertToDouble(value)
        return if (doubleValue == 0.0) false
        else if (doubleValue < 1.0) false
        else !(doubleValue > 1000)
    }

    /**
     * A budget row with no amount in its subtitle is dropped from the list through removeItem
     * rather than sent on. Otherwise the budget request is sent with the given status.
     */
    fun actionOnBudgetItem(flag: Boolean, item: ManageAlertListItem) {
        if (TextUtils.isEmpty(item.subTitle)) {
            navigator.removeItem(item)
        } else {
            actionBudgetControl(item, flag)
        }
    }

    fun switchAction(item: ManageAlertListItem, flag: Boolean) {
        // House alert types toggle by creating or deleting an alert, while budget control is
        // configured in place. Turning it on first asks for an amount through
        // showBudgetControlDialog, and turning it off resends the current amount with alertStatus
        // false.
        when (item.type) {
            AlertMessageType.PowerOutage -> {
                actionPossiblePowerFailure(item, flag)
            }

            AlertMessageType.EquipmentLeftOnTooLong -> {
                actionEquipmentLeftOnForTooLong(item, flag)
            }

            AlertMessageType.UnusualConsumption -> {
                actionUnusualConsumption(item, flag)
            }

            AlertMessageType.ProductionOutage -> {
                actionProductionFailure(item, flag)
            }

            AlertMessageType.BudgetControl -> {
                if (flag) navigator.showBudgetControlDialog(item) else actionBudgetControl(item, flag)
            }

            // Device alerts have no switch: their rows open ManageAlertActivity.
            AlertMessageType.FridgeOff, AlertMessageType.OutOfEconomic, AlertMessageType.HighConsumption -> {}
        }
    }

    /**
     * The subtitle is the number of configured alerts as text, so three alerts give "3"; a null
     * group and an empty list both give "0".
     */
    private fun manageSignificantConsumptionIncreaseItem(alerts: HouseAlerts) {
        val action = alerts.significantConsumptionIncrease

        if (action != null && action.alerts.isNotEmpty()) {
            addDeviceAlertItem(AlertMessageType.HighConsumption, "${action.alerts.size}")
        } else addDeviceAlertItem(AlertMessageType.HighConsumption, "0")
    }

    /**
     * Follows the same counting rule as the increase row: a null or empty group gives "0".
     */
    private fun manageConsumptionByFridgeItem(alerts: HouseAlerts) {
        val action = alerts.noConsumptionByFridge

        if (action != null && action.alerts.isNotEmpty()) {
            addDeviceAlertItem(AlertMessageType.FridgeOff, "${action.alerts.size}")
        } else addDeviceAlertItem(AlertMessageType.FridgeOff, "0")
    }

    private fun manageConsumptionOutsideEconomicPeriod(alerts: HouseAlerts) {
        val action = alerts.consumptionOutsideEconomicPeriod

        if (action != null && action.alerts.isNotEmpty()) {
            addDeviceAlertItem(AlertMessageType.OutOfEconomic, "${action.alerts.size}")
        } else addDeviceAlertItem(AlertMessageType.OutOfEconomic, "0")
    }

    /**
     * A missing budgetControl group still yields a budget row, with an empty subtitle, so
     * actionOnBudgetItem would remove it.
     */
    private fun manageBudgetControlItem(alerts: HouseAlerts) {
        val parent = alerts.budgetControl

        if (parent != null) {
            buildBudgetControlItem(parent, parent.alertStatus)
        } else addHouseAlertItem(AlertMessageType.BudgetControl, "")
    }

    /**
     * The amount is read back from the row's subtitle, falling back to 1.0 when it is empty. An
     * unparsable subtitle reaches the request as 0.0 through convertToDouble.
     */
    private fun actionBudgetControl(item: ManageAlertListItem, flag: Boolean) {
        val create = BudgetControlInput()
        create.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        create.currency = EdpRedyApplication.getStorageManagerInstance().currency
        create.alertStatus = flag

        item.subTitle.run {
            if (isNotEmpty()) create.value = convertToDouble(this)
            else create.value = 1.0
        }

        // The callback sets enabled to the requested flag whatever id comes back, unlike
        // manageCreateResponse, and stores the returned string as the alert id.
        executeSilently(useCaseConfigureBudgetControl, create, Consumer<String> {
            item.alertId = it
            item.enabled = flag
            navigator.onAlertUpdated(item)
        })
    }

    // Accepts a comma as decimal separator; unparsable input yields 0.0
    private fun convertToDouble(value: String): Double {
        var convert = 0.0

        if (value.isEmpty()) return convert

        // Every comma is replaced, so "12,5" parses as 12.5. "1,234.5" becomes "1.234.5", which
        // fails to parse; the exception is swallowed and 0.0 is returned.
        return if (value.contains(",")) {
            val formatString = value.replace(",", ".")
            try {
                convert = formatString.toDouble()
            } catch (e: Exception) { }

            convert
        } else {
            try {
                convert = value.toDouble()
            } catch (e: Exception) { }

            convert
        }
    }

    /**
     * Only the first alert in the group is shown, and further alerts of the same type get no row.
     * The deviceDisconnection group maps to the PowerOutage row type.
     */
    private fun manageDeviceDisconnectionItem(alerts: HouseAlerts) {
        val action = alerts.deviceDisconnection

        if (action != null && action.alerts.isNotEmpty()) {
            buildHouseItem(action.alerts.first(), AlertMessageType.PowerOutage)
        } else addHouseAlertItem(AlertMessageType.PowerOutage)
    }

    /**
     * Switching on creates an alert and switching off deletes the row's current alert. The other
     * house types below follow the same split.
     */
    private fun actionPossiblePowerFailure(item: ManageAlertListItem, flag: Boolean) {
        if (flag) {
            manageCreateUserCaseForHouseTypes(useCaseCreatePossiblePowerFailureAlert, item)
        } else {
            manageDeleteUserCaseForHouseTypes(useCaseDeletePossiblePowerFailureAlert, item)
        }
    }

    private fun manageEquipmentLeftOnForTooLong(alerts: HouseAlerts) {
        val action = alerts.equipmentLeftOnTooLong

        if (action != null && action.alerts.isNotEmpty()) {
            buildHouseItem(action.alerts.first(), AlertMessageType.EquipmentLeftOnTooLong)
        } else addHouseAlertItem(AlertMessageType.EquipmentLeftOnTooLong)
    }

    private fun actionEquipmentLeftOnForTooLong(item: ManageAlertListItem, flag: Boolean) {
        if (flag) {
            manageCreateUserCaseForHouseTypes(useCaseCreateEquipmentLeftTooLongAlert, item)
        } else {
            manageDeleteUserCaseForHouseTypes(useCaseDeleteEquipmentLeftTooLongAlert, item)
        }
    }

    private fun manageUnusualConsumption(alerts: HouseAlerts) {
        val action = alerts.unusualWeekHourConsumption

        if (action != null && action.alerts.isNotEmpty()) {
            buildHouseItem(action.alerts.first(), AlertMessageType.UnusualConsumption)
        } else addHouseAlertItem(AlertMessageType.UnusualConsumption)
    }

    private fun actionUnusualConsumption(item: ManageAlertListItem, flag: Boolean) {
        if (flag) {
            manageCreateUserCaseForHouseTypes(useCaseCreateUnusualConsumptionAlert, item)
        } else {
            manageDeleteUserCaseForHouseTypes(useCaseDeleteUnusualConsumptionAlert, item)
        }
    }

    /**
     * noProduction feeds the ProductionOutage row, using the same first-alert rule as the other
     * house groups.
     */
    private fun manageProductionFailure(alerts: HouseAlerts) {
        val action = alerts.noProduction

        if (action != null && action.alerts.isNotEmpty()) {
            buildHouseItem(action.alerts.first(), AlertMessageType.ProductionOutage)
        } else addHouseAlertItem(AlertMessageType.ProductionOutage)
    }

    private fun actionProductionFailure(item: ManageAlertListItem, flag: Boolean) {
        if (flag) {
            manageCreateUserCaseForHouseTypes(useCaseCreateProductionFailureAlert, item)
        } else {
            manageDeleteUserCaseForHouseTypes(useCaseDeleteProductionFailureAlert, item)
        }
    }

    /**
     * Every house create request is built the same way, and which alert type is created depends
     * only on the use case passed in.
     */
    private fun manageCreateUserCaseForHouseTypes(useCase: BaseObservableInteractor<String, BaseHouseAlertTypeInput>, item: ManageAlertListItem) {
        executeSilently(useCase, buildCreateHouseTypeAlertModel(), Consumer<String> {
            manageCreateResponse(item, it)
        })
    }

    private fun manageDeleteUserCaseForHouseTypes(useCase: BaseObservableInteractor<Boolean, Pair<String, String>>, item: ManageAlertListItem) {
        // When alertId is null, no delete is sent and onAlertUpdated is called with the row
        // unchanged, so the view can redraw it in its previous state.
        item.alertId?.run {
            executeSilently(useCase, buildHouseDeleteModel(this), Consumer<Boolean> {
                manageDeleteResponse(item, it)
            })
        } ?: run { navigator.onAlertUpdated(item) }
    }

    /**
     * alertStatus is fixed to true because this model is only used for creates. House id and
     * currency are read from the storage manager at call time.
     */
    private fun buildCreateHouseTypeAlertModel() = BaseHouseAlertTypeInput().apply {
        alertStatus = true
        houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        currency = EdpRedyApplication.getStorageManagerInstance().currency
    }

    private fun buildBudgetControlItem(baseAlert: BudgetControl, isOn: Boolean) {
        var id = ""
        var value = ""

        // The id and amount are read only when the group's status is on and it holds at least one
        // alert; otherwise the row gets an empty id and subtitle.
        if (isOn && baseAlert.alerts != null && baseAlert.alerts.isNotEmpty()) {
            id = baseAlert.alerts.first().alertId ?: ""
            val parameters = baseAlert.alerts.first().alertParameters

            parameters.conditions.monthlyConsumptionPrediction.run {
                // A zero prediction leaves the subtitle empty, so actionOnBudgetItem removes the
                // row. A prediction of 150.0 becomes the subtitle "150.0", which
                // actionBudgetControl later parses back into the request value.
                if (this != 0.0) {
                    value = this.toString()
                }
            }
        }

        val item = ManageAlertListItem(AlertMessageType.BudgetControl)
        // enabled follows the group's alertStatus even when no alert supplied an id.
        item.enabled = isOn
        item.alertId = id
        item.subTitle = value
        item.viewType = 2

        mItems.add(item)
    }
}
