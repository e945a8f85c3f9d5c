/*
 * Drives the metering device detail screen on top of BaseDetailViewModel, which holds mModule and
 * the rule, IoT and relay helpers called here. setView must run before setDevice, because
 * setDevice and the chart and update callbacks all call the navigator directly. The module starts
 * as parsed JSON. It can then be replaced by a fresh server copy, by updateDevice, or by live
 * updates for the same local id. Chart loads read its moduleId and the chosen chart variable.
 */
package pt.edp.redy.view.equipments.detail.onoff

import io.reactivex.functions.Consumer
import java.util.Calendar
import pt.com.calrozo.redyaws.iot.RedyRealTimeManager
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase
import pt.edp.redy.utils.DateRange
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.utils.extensions.createModel
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.utils.extensions.hasPowerMeter
import pt.edp.redy.utils.extensions.hasSwitch
import pt.edp.redy.view.equipments.detail.BaseDetailViewModel

/**
 * Metering device detail: the device (live through IoT), its energy chart by period and its
 * schedules; the relay switch goes out through the IoT manager.
 */
class DeviceDetailViewModel : BaseDetailViewModel<DeviceDetailView>() {

    /**
     * Must be set before any chart load, or the lateinit read throws.
     */
    private lateinit var chartUseCase: GetEnergyPowerChartUseCase
    /**
     * Sent as the request's period name. It stays empty until setChartVariable runs, so set it
     * before loading a chart.
     */
    private var chartVariable = ""

    fun setActivity(activity: DeviceDetailActivity) = observeLifecycle(activity)

    fun setView(view: DeviceDetailView) = setNavigator(view)

    fun setChartUseCase(useCase: GetEnergyPowerChartUseCase) {
        chartUseCase = useCase
    }

    fun setChartVariable(variable: String) {
        chartVariable = variable
    }

    /**
     * Shows the parsed JSON at once, then fetches the module by house id and moduleId. Only a
     * reply with a non-null name replaces the module, updates the push service's copy and redraws;
     * an incomplete reply leaves the JSON version on screen.
     */
    fun setDevice(json: String) {
        mModule = json.createModule()
        navigator.showDevice(mModule)
        executeSilently(getCaseGetModule(), Pair(EdpRedyApplication.getSettingsRepository().houseId, mModule.moduleId), Consumer {
            if (it.name != null) {
                mModule = it
                EdpRedyApplication.getPushService().updateModule(mModule)
                navigator.showDevice(mModule)
            }
        })
    }

    /**
     * Replaces the module but redraws only the header: name, description and lock.
     */
    fun updateDevice(json: String) {
        mModule = json.createModule()
        navigator.showDeviceHeader(mModule.name, mModule.description, mModule.isLocked)
    }

    fun getDevice(): Module = mModule

    fun getDeviceJson(): String = mModule.createModel()

    fun loadProgrammings() = loadRules()

    fun registerPushService(manager: RedyRealTimeManager) = initIoT(manager)

    fun isProduction(): Boolean = mModule.hasProductionMeter()

    fun hasPower(): Boolean = mModule.hasPowerMeter()

    fun isSwitchable(): Boolean = mModule.hasSwitch()

    /**
     * A device counts as on only when activePowerAPlus is above zero; zero reads as off.
     */
    fun isDeviceOn(device: Module): Boolean = device.activePowerAPlus > 0

    /**
     * The coachmark shows only for a switchable device, and only while the stored display flag for
     * the current user id is unset.
     */
    fun shouldShowScheduleCoachmark(): Boolean =
        !EdpRedyApplication.getStorageManagerInstance().isDisplayFlagSet(EdpRedyApplication.getStorageManagerInstance().userId) && isSwitchable()

    /**
     * The relay is addressed by moduleLocalId, the same id live updates are matched on.
     */
    fun switchDevice(isChecked: Boolean) = updateRelayState(mModule.moduleLocalId, isChecked)

    fun setRuleActive(rule: Rule, active: Boolean) = enableSchedule(rule, active)

    fun retryRule(correlationId: String) = retry(correlationId)

    fun loadChartForTab(range: DateRange, tabIndex: Int) = loadChart(range)

    fun loadDayChart(range: DateRange) = loadChart(range)

    fun loadWeekChart(range: DateRange) = loadChart(range)

    fun loadMonthChart(range: DateRange) = loadChart(range)

    fun loadYearChart(range: DateRange) = loadChart(range)

    /**
     * The end is start plus one unit of the range's Calendar field. A year gives monthly points, a
     * month or week daily points, and anything else hourly points; for example, a week from a
     * Monday ends the next Monday with resolution "D". Failures go to showChartError and leave the
     * device view as it is.
     */
    private fun loadChart(range: DateRange) {
        val request = EnergyPowerChartRequestModel().apply {
            houseId = EdpRedyApplication.getSettingsRepository().houseId
            moduleId = mModule.moduleId
            periodName = chartVariable
            start = FormatUtils.isoUtcFormat().format(range.start)
            end = FormatUtils.isoUtcFormat().format(Calendar.getInstance().apply {
                time = range.start
                add(range.length, 1)
            }.time)
            resolution = when (range.length) {
                Calendar.YEAR -> "M"
                Calendar.MONTH, Calendar.WEEK_OF_YEAR -> "D"
                else -> "H"
            }
        }
        executeSilentlyWithError(chartUseCase, request, Consumer<EnergyChartResponse> { navigator.loadLineData(it) },
            Consumer { navigator.showChartError() })
    }

    /**
     * Live updates for other modules are ignored; a match replaces the held module and notifies
     * the screen.
     */
    override fun moduleUpdated(module: Module) {
        if (module.moduleLocalId == mModule.moduleLocalId) {
            mModule = module
            navigator.onDeviceUpdated(module)
        }
    }

    /**
     * A failed module change request shows the general error, not the chart error.
     */
    override fun errorOnChangeModuleRequest(error: Exception) {
        navigator.showError()
    }
}
