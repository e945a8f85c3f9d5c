/*
 * Loads one kind of household alert and its device list for an editing screen, then turns the
 * user's edits into delete, update and create requests. loadAlert resets the state, builds the
 * pick options and footer on a background thread, then fetches the house's alerts of that kind. It
 * fills modulesIds with what is already stored and then loads the modules, turning each eligible
 * one into a form row. canSave and manageRequests both compare the rows against modulesIds to find
 * removed, changed and new devices. manageRequests then runs one request per device and reports a
 * single success or error to the navigator.
 */
package pt.edp.redy.view.alerts

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.alerts.AlertNotification as BaseAlert
import pt.com.calrozo.redydata.alerts.HouseAlerts
import pt.com.calrozo.redydata.constants.AppConstants
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewConsumptionOutsideEconomicPeriodInputModel
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewNoConsumptionByFridgeInputModel
import pt.com.calrozo.redydata.models.aws.alerts.inputs.NewSignificantConsumptionIncrease
import pt.com.calrozo.redydata.models.aws.alerts.inputs.UpdateNoConsumptionByFridgeInputModel
import pt.com.calrozo.redydata.models.aws.alerts.inputs.UpdateSignificantConsumptionIncrease
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.alerts.UseCaseCreateConsumptionOutsideEconomicPeriod
import pt.edp.redy.domain.alerts.UseCaseCreateNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteConsumptionOutsideEconomicPeriod
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules
import pt.edp.redy.utils.AlertMessageType
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.widget.form.DeviceHolderItem
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter
import pt.edp.redy.view.widget.list.SectionForm

/**
 * Every lateinit use case must be assigned before loadAlert or updateAlert runs, or the first
 * access throws.
 */
class ManageAlertActivityViewModel : BaseViewModel<ManageAlertNavigator>() {

    /**
     * Fetches the house's modules. loadModules calls it only after modulesIds holds the stored
     * alerts.
     */
    lateinit var useCaseGetModules: UseCaseGetModules

    // Alert use cases
    lateinit var useCaseGetAlert: UseCaseGetAlert

    // High consumption
    lateinit var useCaseCreateSignificantConsumptionIncreaseAlert: UseCaseCreateSignificantConsumptionIncreaseAlert
    /**
     * Used only for the HighConsumption type. The OutOfEconomic path has no update use case and
     * goes through the four-argument manageRequestsFor.
     */
    lateinit var useCaseUpdateSignificantConsumptionIncreaseAlert: UseCaseUpdateSignificantConsumptionIncreaseAlert
    lateinit var useCaseDeleteSignificantConsumptionIncreaseAlert: UseCaseDeleteSignificantConsumptionIncreaseAlert

    // Out of economic
    lateinit var useCaseCreateConsumptionOutsideEconomicPeriod: UseCaseCreateConsumptionOutsideEconomicPeriod
    lateinit var useCaseDeleteConsumptionOutsideEconomicPeriod: UseCaseDeleteConsumptionOutsideEconomicPeriod

    // Off fridge
    lateinit var useCaseCreateNoConsumptionByFridge: UseCaseCreateNoConsumptionByFridge
    /**
     * Used only when the alert type is neither HighConsumption nor OutOfEconomic, which after
     * loadAlert means FridgeOff.
     */
    lateinit var useCaseUpdateNoConsumptionByFridge: UseCaseUpdateNoConsumptionByFridge
    lateinit var useCaseDeleteNoConsumptionByFridge: UseCaseDeleteNoConsumptionByFridge

    // Alert
    lateinit var alert: ManageAlertListItem

    // Associated modules
    lateinit var modules: List<Module>
    /**
     * One Triple per stored alert: module id, alert id and the stored setting as text, without the
     * pick-list suffix. loadAlert resets it to empty. It stays empty when the house has no alerts
     * of the type, so every active row then counts as new.
     */
    private lateinit var modulesIds: MutableList<Triple<String, String, String>>

    // Pick list
    private lateinit var pickList: MutableList<String>
    /**
     * Rows for unavailable modules. They are shown in their own section and marked inactive.
     * Because canSave and manageRequests treat inactive rows as removed, a stored alert on an
     * unavailable module counts as a deletion.
     */
    private lateinit var inactiveList: MutableList<FormHolderItem>

    /**
     * Text resource for the footer info row that buildLastInfoItem appends to a section.
     */
    private var itemMessage: Int = 0
    /**
     * Set by buildDevices to the number of stored alerts, including alerts on unavailable modules,
     * and shown in the associated section title.
     */
    private var associatedCount: Int = 0
    /**
     * True when the fetched alert section exists and holds at least one alert. It is passed to
     * showAlertForm.
     */
    var isOn: Boolean = false

    /**
     * Matches the first run of digits in a pick value, e.g. "12" in "12h".
     */
    private val regex = Regex("[0-9]+")

    /**
     * Suffix appended to every pick option and to restored stored values. The comparisons in
     * getUpdatedItems rely on both sides using it.
     */
    private var pickListVerb = ""

    /**
     * Caller-set labels. The first follows the associated count in that section's title, and the
     * second titles the section of unavailable devices.
     */
    var associatedDeviceText = ""
    var inactiveDeviceText = ""

    /**
     * pickListVerb must be set before buildPickList runs inside the callable, or the options would
     * lack the suffix. The background part resets the state and builds the header data. Then the
     * main thread sets the subtitle and dispatches to the loader for the type.
     */
    fun loadAlert(typeValue: Int, verbOptions: String) {
        pickListVerb = verbOptions
        navigator.setLoading(true)
        addDisposable(Observable
                .fromCallable {
                    // A new list for each load, so stored alerts from an earlier type don't leak
                    // in when the fetch returns none.
                    modulesIds = ArrayList()
                    val notificationType = AlertMessageType.fromIndex(typeValue)
                    alert = ManageAlertListItem(notificationType)
                    buildPickList(notificationType)
                    // Adds the info row to the alert's footer section, separate from the footer
                    // rows added later in loadModules.
                    buildLastInfoItem(alert.footer)
                    notificationType
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { notificationType ->
                    buildSubTitle()
                    // Any type other than FridgeOff and OutOfEconomic is loaded as high
                    // consumption.
                    when (notificationType) {
                        AlertMessageType.FridgeOff -> loadFridgeAlert()
                        AlertMessageType.OutOfEconomic -> loadOutOfEconomic()
                        else -> loadHighConsumption()
                    }
                })
    }

    /**
     * Starts saving. The navigator hears onSaveSuccess or onSaveError only if at least one request
     * is built.
     */
    fun updateAlert(allItems: MutableList<DeviceHolderItem>) {
        manageRequests(allItems)
    }

    /**
     * Repeats manageRequests' classification without sending anything and enables saving when any
     * device is removed, changed or added. Example: stored ids {A, B}, with A now inactive and C
     * active and new, gives two changes, so saving is enabled.
     */
    fun canSave(allItems: MutableList<DeviceHolderItem>) {
        addDisposable(Observable
                .fromCallable {
                    // The same three sets are computed again in manageRequests. The two must stay
                    // in step, or the save button would disagree with what gets sent.
                    val oldStoredItemsIds = modulesIds.map { it.first }
                    val deletedItems = allItems.filter { !it.isActive }.map { it.id }
                    val updatedItems = allItems.filter { it.isActive }.map { it.id }

                    // Stored ids whose row is now inactive. Despite the name, these are the alerts
                    // to delete.
                    val existingNonDeletedItems = oldStoredItemsIds.filter { deletedItems.contains(it) }
                    val modifiedModules = getUpdatedItems(allItems)
                    // Active rows whose id has no stored alert yet. These become create requests.
                    val newItems = updatedItems.filter { !oldStoredItemsIds.contains(it) }

                    val updatedListItems = allItems.filter { modifiedModules.contains(it.id) }
                    val decreasedListItems = allItems.filter { existingNonDeletedItems.contains(it.id) }
                    val newListItems = allItems.filter { newItems.contains(it.id) }

                    updatedListItems.isNotEmpty() || decreasedListItems.isNotEmpty() || newListItems.isNotEmpty()
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { canSave ->
                    navigator.setSaveEnabled(canSave)
                })
    }

    /**
     * Returns ids of active, already stored rows whose picked option differs from the stored
     * value. Example: stored third "20" with pickListVerb "%" gives "20%". A row now showing "30%"
     * is listed, and one showing "20%" is not.
     */
    private fun getUpdatedItems(allItems: MutableList<DeviceHolderItem>): List<String> {
        val updatedItems = allItems.filter { it.isActive }
        val oldStoredItemsIds = modulesIds.map { it.first }

        val oldItems = updatedItems.filter { oldStoredItemsIds.contains(it.id) }
        val modifiedItems = arrayListOf<String>()

        oldItems.forEach {
            val deviceIndex = oldStoredItemsIds.indexOf(it.id)
            if (deviceIndex != -1) {
                // Both sides are trimmed, so extra spaces around the suffix don't count as a
                // change.
                val persistedPickOption = "${modulesIds[deviceIndex].third}$pickListVerb".trim()
                val currentPickListOptions = it.pickValue.trim()

                if (currentPickListOptions != persistedPickOption) {
                    // Stored rows always have an id because it matched a stored module id, so the
                    // non-null assertion holds here.
                    modifiedItems.add(it.id!!)
                }
            }
        }
        return modifiedItems
    }

    /**
     * Splits the rows into delete, update and create lists, then hands them to the overload for
     * the alert type, together with its use cases.
     */
    private fun manageRequests(allItems: MutableList<DeviceHolderItem>) {
        navigator.setSaving(true)
        val oldStoredItemsIds = modulesIds.map { it.first }

        val deletedItems = allItems.filter { !it.isActive }.map { it.id }
        val updatedItems = allItems.filter { it.isActive }.map { it.id }

        val existingNonDeletedItems = oldStoredItemsIds.filter { deletedItems.contains(it) }
        val modifiedModules = getUpdatedItems(allItems)
        val newItems = updatedItems.filter { !oldStoredItemsIds.contains(it) }

        val updatedListItems = allItems.filter { modifiedModules.contains(it.id) }
        val decreasedListItems = allItems.filter { existingNonDeletedItems.contains(it.id) }
        val newListItems = allItems.filter { newItems.contains(it.id) }

        // For OutOfEconomic, changed rows are never sent, since that type has no setting to update
        // and its stored value is an empty string.
        when (alert.type) {
            AlertMessageType.HighConsumption -> {
                val (updateAlarms, deleteAlarms, createAlarms) = Triple(
                        buildUpdateHighConsumptionAlert(updatedListItems),
                        buildDeleteInputsAlert(decreasedListItems),
                        buildCreateHighConsumptionAlert(newListItems)
                )
                manageRequestsFor(deleteAlarms,
                        updateAlarms,
                        createAlarms,
                        useCaseDeleteSignificantConsumptionIncreaseAlert,
                        useCaseUpdateSignificantConsumptionIncreaseAlert,
                        useCaseCreateSignificantConsumptionIncreaseAlert)
            }
            AlertMessageType.OutOfEconomic -> {
                val (deleteAlarms, createAlarms) = Pair(
                        buildDeleteInputsAlert(decreasedListItems),
                        buildCreateConsumptionOutsideEconomicPeriodAlert(newListItems)
                )
                manageRequestsFor(deleteAlarms,
                        createAlarms,
                        useCaseDeleteConsumptionOutsideEconomicPeriod,
                        useCaseCreateConsumptionOutsideEconomicPeriod)
            }
            else -> {
                val (updateAlarms, deleteAlarms, createAlarms) = Triple(
                        buildUpdateNoConsumptionByFridgeAlert(updatedListItems),
                        buildDeleteInputsAlert(decreasedListItems),
                        buildCreateNoConsumptionByFridgeAlert(newListItems)
                )
                manageRequestsFor(deleteAlarms,
                        updateAlarms,
                        createAlarms,
                        useCaseDeleteNoConsumptionByFridge,
                        useCaseUpdateNoConsumptionByFridge,
                        useCaseCreateNoConsumptionByFridge)
            }
        }

    }

    /**
     * Runs every delete, update and create request together and reports one outcome. The guard
     * keeps allRequests non-empty. With no sources, combineLatest would finish without emitting
     * and the success branch would never run. When all three lists are empty, nothing is sent and
     * no save callback follows.
     */
    private fun <T, P> manageRequestsFor(deleteAlarms: List<Pair<String, String>>,
                                         updateAlarms: List<T>,
                                         createAlarms: List<P>,
                                         deleteType: BaseObservableInteractor<Boolean, Pair<String, String>>,
                                         updateType: BaseObservableInteractor<Boolean, T>,
                                         createType: BaseObservableInteractor<Boolean, P>) {

        if (deleteAlarms.isNotEmpty() || createAlarms.isNotEmpty() || updateAlarms.isNotEmpty()) {

            val removeAlarms = deleteAlarms.map {
                deleteType.createInteractorObservable(it)
            }

            val updateListAlarms = updateAlarms.map {
                updateType.createInteractorObservable(it)
            }

            val observables = createAlarms.map {
                createType.createInteractorObservable(it)
            }

            // Requests are combined in delete, update, create order. That is only their order in
            // the result array, since combineLatest subscribes to all of them, not one after
            // another.
            val allRequests = arrayListOf<Observable<Boolean>>().apply {
                addAll(removeAlarms)
                addAll(updateListAlarms)
                addAll(observables)
            }

            // Collects every boolean that combineLatest delivers. The first element of each pair
            // is always null. Because the list keeps growing across emissions, one false result at
            // any time turns later emissions into errors too.
            val statuses = arrayListOf<Pair<P?, Boolean>>()
            // combineLatest emits only after every request has emitted at least once. Example: two
            // deletes and one create produce one array of three booleans, which adds three
            // statuses.
            addDisposable(Observable.combineLatest(allRequests, Function<Array<Any>, List<Unit>> { results ->
                // Collects the result of every request
                results.map { result ->
                    statuses.add(Pair(null, result as Boolean))
                    Unit
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // Reports success only when every collected status is true. A request that
                        // fails with an error goes to the second handler instead.
                        if (statuses.all { it.second })
                            navigator.onSaveSuccess()
                        else
                            navigator.onSaveError()
                    }, {
                        navigator.onSaveError()
                    }))
        }
    }

    /**
     * The same flow for types with no update request. Only deletes and creates are combined, and
     * the guard again keeps the source list non-empty.
     */
    private fun <P> manageRequestsFor(deleteAlarms: List<Pair<String, String>>,
                                      createAlarms: List<P>,
                                      deleteType: BaseObservableInteractor<Boolean, Pair<String, String>>,
                                      createType: BaseObservableInteractor<Boolean, P>) {
        if (deleteAlarms.isNotEmpty() || createAlarms.isNotEmpty()) {

            val removeAlarms = deleteAlarms.map {
                deleteType.createInteractorObservable(it)
            }

            val observables = createAlarms.map {
                createType.createInteractorObservable(it)
            }

            val allRequests = arrayListOf<Observable<Boolean>>().apply {
                addAll(removeAlarms)
                addAll(observables)
            }

            val statuses = arrayListOf<Pair<P?, Boolean>>()
            addDisposable(Observable.combineLatest(allRequests, Function<Array<Any>, List<Unit>> { results ->
                // Collects the result of every request
                results.map { result ->
                    statuses.add(Pair(null, result as Boolean))
                    Unit
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        if (statuses.all { it.second })
                            navigator.onSaveSuccess()
                        else
                            navigator.onSaveError()
                    })
        }
    }

    /**
     * Maps each changed row to an update for the current house, keeping the row's alert id so the
     * existing alert is changed.
     */
    private fun buildUpdateHighConsumptionAlert(listItems: List<DeviceHolderItem>): List<UpdateSignificantConsumptionIncrease> {
        val currentHouseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map {
            UpdateSignificantConsumptionIncrease().apply {
                houseId = currentHouseId
                moduleId = it.id!!
                // Reads the number before the first "%". Example: "30%" gives 30. The pick value
                // must contain "%", since indexOf returns -1 otherwise and substring throws.
                consumptionIncrease = it.pickValue.substring(0, it.pickValue.indexOf("%")).toInt()
                alertId = it.alertId
            }
        }
    }

    /**
     * The same parsing as the update builder, but without an alert id, because these modules have
     * no stored alert yet.
     */
    private fun buildCreateHighConsumptionAlert(listItems: List<DeviceHolderItem>): List<NewSignificantConsumptionIncrease> {
        val currentHouseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map {
            NewSignificantConsumptionIncrease().apply {
                houseId = currentHouseId
                moduleId = it.id!!
                consumptionIncrease = it.pickValue.substring(0, it.pickValue.indexOf("%")).toInt()
            }
        }
    }

    /**
     * Each delete is identified by the current house id and the row's alert id, which buildDevices
     * copied from modulesIds for stored rows.
     */
    private fun buildDeleteInputsAlert(listItems: List<DeviceHolderItem>): List<Pair<String, String>> {
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map { Pair(houseId, it.alertId) }
    }

    /**
     * This alert type carries no setting, so only the house and module are sent.
     */
    private fun buildCreateConsumptionOutsideEconomicPeriodAlert(listItems: List<DeviceHolderItem>): List<NewConsumptionOutsideEconomicPeriodInputModel> {
        val currentHouseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map {
            NewConsumptionOutsideEconomicPeriodInputModel().apply {
                houseId = currentHouseId
                moduleId = it.id!!
            }
        }
    }

    /**
     * Converts the picked option into an analysis period in seconds for each new fridge alert.
     */
    private fun buildCreateNoConsumptionByFridgeAlert(listItems: List<DeviceHolderItem>): List<NewNoConsumptionByFridgeInputModel> {
        val currentHouseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map {
            NewNoConsumptionByFridgeInputModel().apply {
                houseId = currentHouseId
                moduleId = it.id!!
                analysisPeriod = manageItemForNoConsumptionByFridgeOption(it.pickValue)
            }
        }
    }

    /**
     * Like the create builder, but it also carries the stored alert id so the existing alert is
     * updated.
     */
    private fun buildUpdateNoConsumptionByFridgeAlert(listItems: List<DeviceHolderItem>): List<UpdateNoConsumptionByFridgeInputModel> {
        val currentHouseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return listItems.map {
            UpdateNoConsumptionByFridgeInputModel().apply {
                houseId = currentHouseId
                moduleId = it.id!!
                alertId = it.alertId
                analysisPeriod = manageItemForNoConsumptionByFridgeOption(it.pickValue)
            }
        }
    }

    /**
     * Keeps modules that are consumption meters, are not smart energy meters and have no
     * production meter.
     */
    private fun filterList(modules: List<Module>): List<Module> {
        // All consumption meter devices except the assemble
        // with production meter
        return modules
                .filter {
                    it.isConsumptionMeter && !it.isSmartEnergyMeter && !it.hasProductionMeter()
                }
    }

    /**
     * Builds one row per module and restores its stored state from modulesIds. It returns only the
     * available rows and puts unavailable ones into inactiveList, which it reinitializes.
     */
    private fun buildDevices(devices: List<Module>): MutableList<FormHolderItem> {
        val list = arrayListOf<FormHolderItem>()
        inactiveList = arrayListOf()

        devices
                .forEach {
                    val deviceItem = DeviceHolderItem().apply {
                        description = it.description
                        name = it.name
                        id = it.moduleId

                        val deviceData = modulesIds.find { item ->
                            item.first == it.moduleId
                        }

                        // A row starts selected only when an alert already exists for its module.
                        isSelected = deviceData != null

                        // Every row shares the same pick-option list instance.
                        pickList = this@ManageAlertActivityViewModel.pickList
                        if (deviceData != null) {
                            // Restores the stored value with the same suffix the options use, so
                            // getUpdatedItems finds no change until the user picks another option.
                            pickValue = "${deviceData.third}$pickListVerb"
                            alertId = deviceData.second
                        } else pickValue = ""
                    }

                    if (it.isUnavailable) {
                        deviceItem.isActive = false
                        inactiveList.add(deviceItem)
                    } else {
                        deviceItem.isActive = true
                        list.add(deviceItem)
                    }
                }

        // Counts stored alerts rather than returned rows, so alerts on unavailable modules are
        // included.
        associatedCount = modulesIds.size
        return list
    }


    /**
     * Appends an info-text row, using itemMessage as its text, to the end of the given section.
     */
    private fun buildLastInfoItem(sectionForm: SectionForm) {
        val footerItem = FormHolderItem().apply {
            titleRes = itemMessage
            viewType = ItemRecyclerViewAdapter.VIEW_INFO_TEXT_TYPE
        }
        sectionForm.items.add(footerItem)
    }

    /**
     * HighConsumption offers 10, 20, 30, 40 and 50, and FridgeOff offers 6, 12 and 24, each
     * followed by pickListVerb. Other types get an empty list.
     */
    private fun buildPickList(notificationType: AlertMessageType) {
        pickList = arrayListOf()
        when (notificationType) {
            AlertMessageType.HighConsumption -> {
                for (i in 1..5) {
                    pickList.add("${i * 10}$pickListVerb")
                }
            }
            AlertMessageType.FridgeOff -> {
                pickList.add("6$pickListVerb")
                pickList.add("12$pickListVerb")
                pickList.add("24$pickListVerb")
            }
            else -> {
            }
        }
    }

    /**
     * Key passed to useCaseGetAlert: the current house id and the alert type name.
     */
    private fun buildPair(alertType: String): Pair<String, String> {
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        return Pair(houseId, alertType)
    }

    /**
     * Shows a house name only when there is more than one contract. The name is taken from the
     * first contract whose houseId matches the current one. If none matches, an empty name is
     * shown.
     */
    private fun buildSubTitle() {
        val contracts = EdpRedyApplication.getStorageManagerInstance().contractList
        if (contracts.size > 1) {
            var name = ""
            run loop@{
                contracts.forEach {
                    val houseId = EdpRedyApplication.getStorageManagerInstance().houseId
                    if (houseId == it.houseId) {
                        name = it.name
                        // Leaves the run block, ending the forEach at the first match.
                        return@loop
                    }
                }
            }
            navigator.setHouseName(name)
        }
    }

    /**
     * Turns a pick value into seconds. Example: "12h" matches "12", which gives 12 ×
     * SECONDS_PER_HOUR. An empty value, a value with no digits, or digits too large for Int all
     * give 0.
     */
    private fun manageItemForNoConsumptionByFridgeOption(optionValue: String): Int {
        if (optionValue.isEmpty()) return 0

        var hourIndex = 0
        val match = regex.find(optionValue)
        if (match != null) {
            val hours = match.value.toIntOrNull()
                    ?.let {
                        if (it == 0) 0
                        else it * AppConstants.SECONDS_PER_HOUR // Hours to seconds
                    } ?: 0
            return hours
        }
        return hourIndex
    }

    /**
     * Fetches the house's significant-increase alerts and records which modules have one and with
     * what increase. modulesIds must be filled before loadModules, because buildDevices reads it.
     */
    private fun loadHighConsumption() {
        executeSilently(useCaseGetAlert,
                buildPair("significantConsumptionIncrease"),
                Consumer<HouseAlerts> {
                    isOn = it.significantConsumptionIncrease != null && it.significantConsumptionIncrease.alerts.isNotEmpty()
                    getAssociatedForConsumptionIncreaseDevices(it.significantConsumptionIncrease?.alerts)

                    loadModules()
                })
    }

    /**
     * The same sequence for the outside-economic-period alert section.
     */
    private fun loadOutOfEconomic() {
        executeSilently(useCaseGetAlert,
                buildPair("consumptionOutsideEconomicPeriod"),
                Consumer<HouseAlerts> {
                    isOn = it.consumptionOutsideEconomicPeriod != null && it.consumptionOutsideEconomicPeriod.alerts.isNotEmpty()
                    getAssociatedForOutOfEconomicDevices(it.consumptionOutsideEconomicPeriod?.alerts)

                    loadModules()
                })
    }

    /**
     * The same sequence for the fridge alert section. The stored analysis period is converted back
     * to hours when read.
     */
    private fun loadFridgeAlert() {
        executeSilently(useCaseGetAlert,
                buildPair("noConsumptionByFridge"),
                Consumer<HouseAlerts> {
                    isOn = it.noConsumptionByFridge != null && it.noConsumptionByFridge.alerts.isNotEmpty()
                    getAssociatedAnalysisPeriodDevices(it.noConsumptionByFridge?.alerts)

                    loadModules()
                })
    }

    /**
     * Replaces modulesIds only when alerts exist. Otherwise the empty list from loadAlert stays,
     * and every row is treated as new.
     */
    private fun getAssociatedForConsumptionIncreaseDevices(alerts: List<BaseAlert>?) {
        if (!alerts.isNullOrEmpty()) {
            modulesIds = alerts.map {
                val moduleId = it.alertParameters.moduleId
                val alertId = it.alertId
                val consumptionIncrease = it.alertParameters.conditions.consumptionIncrease

                Triple(moduleId, alertId, consumptionIncrease.toString())
            }.toMutableList()
        }
    }

    /**
     * Stores an empty setting for each module. getUpdatedItems then compares rows against
     * pickListVerb alone.
     */
    private fun getAssociatedForOutOfEconomicDevices(alerts: List<BaseAlert>?) {

        if (!alerts.isNullOrEmpty()) {
            modulesIds = alerts.map {
                val moduleId = it.alertParameters.moduleId
                val alertId = it.alertId

                Triple(moduleId, alertId, "")
            }.toMutableList()
        }
    }

    /**
     * Integer division drops any remainder. A stored period that is not a whole number of hours
     * would therefore read as fewer hours.
     */
    private fun getAssociatedAnalysisPeriodDevices(alerts: List<BaseAlert>?) {

        if (!alerts.isNullOrEmpty()) {
            modulesIds = alerts.map {
                val moduleId = it.alertParameters.moduleId
                val alertId = it.alertId
                val analysisPeriod = it.alertParameters.conditions.analysisPeriod

                // The stored analysis period is in seconds. It is kept as text in hours, and
                // getUpdatedItems compares it with the picked value.
                Triple(moduleId, alertId, (analysisPeriod / AppConstants.SECONDS_PER_HOUR).toString())
            }.toMutableList()
        }
    }

    /**
     * Loads the house's modules and builds the form sections: the associated rows, an optional
     * section for unavailable rows, and a footer row on the last section shown.
     */
    private fun loadModules() {
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        executeSilently(useCaseGetModules,
                houseId,
                Consumer { devices ->
                    val items = arrayListOf<FormHolderItem>()

                    val associatedItems: MutableList<FormHolderItem>
                    val devicesList = filterList(devices)
                    // For fridge alerts, only filtered modules whose "category" state variable
                    // contains "REFRIGERATION" are offered.
                    if (alert.type == AlertMessageType.FridgeOff) {
                        val fridges = devicesList.filter {
                            it.getStateVariables()["category"]?.contains("REFRIGERATION") == true
                        }
                        if (fridges.isEmpty()) {
                            // buildDevices is skipped on this path, so inactiveList is initialized
                            // here before any later access.
                            inactiveList = arrayListOf()
                            val footerItem = FormHolderItem().apply {
                                titleRes = R.string.m_no_refrigeration_category_device
                                viewType = ItemRecyclerViewAdapter.VIEW_INFO_NO_REFRIGERATION_TYPE
                            }
                            items.add(footerItem)
                            val section = SectionForm("", items)
                            buildLastInfoItem(section)
                            // Shows the no-refrigeration message with the switch off and returns
                            // early, so none of the associated-section code below runs.
                            navigator.showAlertForm(alert, listOf(section), false)
                            return@Consumer
                        } else {
                            associatedItems = buildDevices(fridges)
                        }
                    } else {
                        associatedItems = buildDevices(devicesList)
                    }

                    // Example: an associatedCount of 2 with associatedDeviceText "devices" gives
                    // "2 devices".
                    val sectionTitle = String.format("%d %s", associatedCount, associatedDeviceText)
                    val associatedSection = SectionForm(sectionTitle, associatedItems)
                    // The footer row goes on whichever section is shown last, the unavailable
                    // section when it has rows.
                    if (inactiveList.isNotEmpty()) {
                        val inactiveSection = SectionForm(inactiveDeviceText, inactiveList)
                        buildLastInfoItem(inactiveSection)
                        navigator.showAlertForm(alert, listOf(associatedSection, inactiveSection), isOn)
                    } else {
                        buildLastInfoItem(associatedSection)
                        navigator.showAlertForm(alert, listOf(associatedSection), isOn)
                    }
                })
    }
}
