/*
 * Switches the app to the given house and gathers its equipment. Building the observable first
 * copies the house details into the account manager's subscriber and into the settings. It then
 * requests contracted power, devices and modules for that house, and each request falls back to a
 * default when it fails. Devices and modules are zipped, and the zip step writes the gas, Redy
 * box, meter, battery and contract-type settings, clears the profile auth token and stores the
 * pair in `result`. That stream is combined with the power stream, which saves the contracted
 * power before the stored pair is emitted.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.Tariff as ContractedPower
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleList
import pt.edp.redy.EdpRedyApplication
import pt.com.calrozo.redydata.contract.RxUIAPIDataEquipmentClientContract
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.protocols.UserSession.ContractType
import pt.edp.redy.domain.scheduler.Scheduler
import pt.edp.redy.domain.usecase.base.BaseObservableInteractor
import pt.edp.redy.utils.extensions.accountType
import pt.edp.redy.utils.extensions.getGasMeter
import pt.edp.redy.utils.extensions.getRedyBox
import pt.edp.redy.utils.extensions.hasSmartMeter
import pt.edp.redy.view.utils.RedyLocate
import timber.log.Timber

class UseCaseChangeHouse(
    scheduler: Scheduler,
    dataManager: AccountManagerProtocol,
    service1: RxUIAPIDataEquipmentClientContract
) : BaseObservableInteractor<Pair<List<Device>?, List<Module>>, House>(
    scheduler,
    dataManager
) {

    /**
     * Source of the three per-house requests: contracted power, devices and modules.
     */
    private val equipmentClient = service1

    /**
     * Reduces a tariff to its contracted power value so that only the float reaches
     * `saveContractPower`.
     */
    private object ContractedPowerMapper : Function<ContractedPower, Float> {
        override fun apply(t: ContractedPower): Float {
            return extractPower(t)
        }

        private fun extractPower(t: ContractedPower): Float {
            return t.contractedPower
        }
    }

    /**
     * Turns the module list response into `Module` objects through `Module.fromList`.
     */
    private object ModuleListMapper : Function<ModuleList, List<Module>> {
        override fun apply(t: ModuleList): List<Module> {
            return extractModules(t)
        }

        private fun extractModules(t: ModuleList): List<Module> {
            return Module.fromList(t)
        }
    }

    /**
     * Shared state between the zip callback, which writes it, and both `map { result }` steps,
     * which read it. It is reset to a pair of empty lists on every build, so an emission carries
     * whatever the field holds at that moment.
     */
    private lateinit var result: Pair<List<Device>?, List<Module>>

    override fun buildUseCaseObservable(house: House): Observable<Pair<List<Device>?, List<Module>>>? {

       val houseId = house.houseId

        // Runs when the observable is built, not when it is subscribed, so the house id and
        // subscriber are updated even if the stream is never subscribed.
        this.updateHouseData(house)

        result = Pair(listOf(), listOf())

        val currentHouseId = houseId

        val powerObservable = equipmentClient
                .getContractedPower(currentHouseId)
                .map(ContractedPowerMapper)
                .onErrorResumeNext(Observable.just(0f))

        val deviceObservable = equipmentClient
                .getDevice(houseId)
                .onErrorResumeNext(Observable.just(listOf()))

        val moduleObservable = equipmentClient
                .getModules(houseId)
                .map(ModuleListMapper)
                .onErrorResumeNext(Observable.just(listOf()))



       // Zip waits until both the device list and the module list have arrived. The callback
       // returns nothing useful, so `map { result }` replaces its output with the pair it has just
       // stored.
       val equipmentObservable  =

                    Observable.zip(deviceObservable, moduleObservable, BiFunction { o:Any, o1:Any ->

                        val devices = o as List<Device>
                        val modules = o1 as List<Module>

                        Timber.e("UseCaseChangeHouse 1")


                        // Settings are written in a fixed order, and each helper overwrites its
                        // keys with "" or false when nothing matches.
                        this.mightFindGasDevice(devices)
                        this.validateHouseProfile(house, modules)
                        this.mightFindProductionMeter(modules)
                        this.mightFindBattery(modules)
                        this.cleanHouseReportToken()
                        val redyDevices = this.mightFindRedyDevice(devices)

                        result = Pair(redyDevices, modules)


                        Timber.e("UseCaseChangeHouse 2")

                    })
                    .map { result }
                    .onErrorResumeNext(Observable.just(Pair(null, listOf())))



        // Emits once both streams have emitted and again whenever either emits later. Each
        // emission saves the latest power value, and the log line reports whether the device list
        // was null.
        return  Observable.combineLatest(powerObservable, equipmentObservable,
                BiFunction { o:Any, o1:Any ->
                    Timber.e("IS OK? %s", (o1 as Pair<*, *>).first != null)
                    saveContractPower(o as Float)
        }).map { result }
                .onErrorResumeNext(Observable.just(Pair(null, listOf())))


    }

    private fun saveContractPower(o:Float){
        EdpRedyApplication.getSettingsRepository().setContractedPower(o)
    }

    /**
     * Marks the account as synced only when at least one module has the energy-storage capability.
     * Otherwise it resets the account to not synced.
     */
    private fun mightFindBattery(modules: List<Module>) {
        val batteries = modules.firstOrNull { m -> m.hasCapability(DeviceType.ENERGY_STORAGE.value) }

        if (batteries != null) {
            EdpRedyApplication.getRedyAccountManagerInstance().setSynced(true)
        } else {
            EdpRedyApplication.getRedyAccountManagerInstance().setSynced(false)
        }
    }

    /**
     * The gas meter's local id is stored under both the gas meter and the gas device local-id
     * keys. All three keys are cleared when the list is empty or holds no gas meter.
     */
    private fun mightFindGasDevice(devices: List<Device>) {

        if (devices.isNotEmpty()) {
            val redyBox = devices.getGasMeter()
            if (redyBox != null){
                EdpRedyApplication.getSettingsRepository().setGasMeterLocalId( redyBox.deviceLocalId)
                EdpRedyApplication.getSettingsRepository().setGasDeviceLocalId( redyBox.deviceLocalId)
                EdpRedyApplication.getSettingsRepository().setGasMeterDeviceId(redyBox.deviceId)
            }else{
                EdpRedyApplication.getSettingsRepository().setGasMeterLocalId("")
                EdpRedyApplication.getSettingsRepository().setGasDeviceLocalId("")
                EdpRedyApplication.getSettingsRepository().setGasMeterDeviceId("")
            }


        }else{
            EdpRedyApplication.getSettingsRepository().setGasMeterLocalId("")
            EdpRedyApplication.getSettingsRepository().setGasDeviceLocalId("")
            EdpRedyApplication.getSettingsRepository().setGasMeterDeviceId("")
        }

    }



    /**
     * Returns the input list unchanged. Its only effect is storing or clearing the Redy box ids.
     */
    private fun mightFindRedyDevice(devices: List<Device>): List<Device> {

        if (devices.isNotEmpty()) {
            val redyBox = devices.getRedyBox()
            if (redyBox != null) {
                EdpRedyApplication.getSettingsRepository().setRedyBoxLocalId( redyBox.deviceLocalId)
                EdpRedyApplication.getSettingsRepository().setRedyBoxDeviceId( redyBox.deviceId)
            } else {
                EdpRedyApplication.getSettingsRepository().setRedyBoxLocalId("")
                EdpRedyApplication.getSettingsRepository().setRedyBoxDeviceId("")
            }

        } else {
            EdpRedyApplication.getSettingsRepository().setRedyBoxLocalId("")
            EdpRedyApplication.getSettingsRepository().setRedyBoxDeviceId("")
        }


        return devices
    }

    /**
     * Only smart-energy-meter modules are considered. A module that is both a consumption and an
     * injection meter counts only as the consumption meter. For example, with A (consumption and
     * injection) and B (injection), A becomes the consumption meter and B the injection meter.
     */
    private fun mightFindProductionMeter(modules: List<Module>) {

        val meters = modules.filter {
            it.hasCapability(DeviceType.SMART_ENERGY_METER.value)
        }

        if (meters.isNotEmpty()) {
            val consumptionMeters = meters.firstOrNull {
                it.isConsumptionMeter
            }

            if (consumptionMeters != null) {
                EdpRedyApplication.getSettingsRepository().setConsumptionMeterId( consumptionMeters.moduleLocalId)
            } else {
                EdpRedyApplication.getSettingsRepository().setConsumptionMeterId("")
            }

            val injectionMeters = meters.firstOrNull {
                !it.isConsumptionMeter && it.isInjectionMeter
            }

            if (injectionMeters != null) {
                EdpRedyApplication.getSettingsRepository().setInjectionMeterId(injectionMeters.moduleLocalId)
            } else {
                EdpRedyApplication.getSettingsRepository().setInjectionMeterId("")
            }

        } else {
            EdpRedyApplication.getSettingsRepository().setConsumptionMeterId("")
            EdpRedyApplication.getSettingsRepository().setInjectionMeterId("")
        }

    }

    /**
     * Without a smart meter the contract type is ControlProfile. With a smart meter plus a battery
     * it is SelfConsumerBattery. With a smart meter and no battery it is the house's own account
     * type.
     */
    private fun validateHouseProfile(
        house: House,
        modules: List<Module>
    ) {
        if (modules.hasSmartMeter()) {
            if (hasBattery(modules)) {
                EdpRedyApplication.getRedyAccountManagerInstance().setContractType(ContractType.SelfConsumerBattery)
            } else {
                EdpRedyApplication.getRedyAccountManagerInstance().setContractType(
                    house.accountType()
                )
            }
        } else {
            EdpRedyApplication.getRedyAccountManagerInstance().setContractType(ContractType.ControlProfile)

        }
    }

    private fun hasBattery(modules: List<Module>): Boolean {
        return modules.firstOrNull { m -> m.hasCapability(DeviceType.ENERGY_STORAGE.value) } != null
    }

    /**
     * The subscriber is mutated in place with the house fields. The language tag comes from the
     * current app locale, not from the house. The house id is saved before the subscriber is
     * written back.
     */
    private fun updateHouseData(house: House) {
        val houseDetailDto = EdpRedyApplication.getRedyAccountManagerInstance().subscriber.apply {
            address = house.address
            city = house.city
            setCountryCode(house.country)
            setLanguageCode(RedyLocate.locale.toLanguageTag())
            district = house.district
            postalCode = house.postalCode
            alias = house.name
            timeZoneId = house.timezone
            setPortalCodeName(house.serviceProvider)
        }


        EdpRedyApplication.getSettingsRepository().setHouseId( house.houseId)
        EdpRedyApplication.getRedyAccountManagerInstance().setSubscriber(houseDetailDto)
    }



    /**
     * Blanks the auth token on the stored profile and saves the profile back.
     */
    private fun cleanHouseReportToken() {

        val report = EdpRedyApplication.getRedyAccountManagerInstance().profile
        report.setAuthToken("")

        EdpRedyApplication.getRedyAccountManagerInstance().setProfile(report)
    }
}
