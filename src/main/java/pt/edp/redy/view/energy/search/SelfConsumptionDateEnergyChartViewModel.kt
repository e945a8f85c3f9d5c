/*
 * Loads three energy series (ActiveEnergyConsumed, ActiveEnergyInjected, ActiveEnergySelfconsumed)
 * for a date range, pads them and hands them to the navigator. loadSearchChart picks a display
 * resolution and a request builder from the dates and the integration period. The request then
 * goes through a chain of three calls, and each result is stored in its own field before the next
 * call starts. fillTheGaps pads the stored series according to the resolution and reports either
 * loadData or noData. The fields keep their values afterwards, so reloadChart can resend them.
 * setUseCaseGetEnergyPowerChart must run before any load, since the use case is lateinit.
 */
package pt.edp.redy.view.energy.search

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.com.calrozo.redydata.alerts2.EnergyChartUtils
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase as UseCaseGetEnergyPowerChart
import pt.edp.redy.view.base.BaseViewModel

class SelfConsumptionDateEnergyChartViewModel : BaseViewModel<SelfConsumptionDateEnergyChartListener>() {
    /**
     * Set only through setUseCaseGetEnergyPowerChart; a load before that fails with
     * UninitializedPropertyAccessException when the field is read to pass to execute.
     */
    private lateinit var useCaseGetEnergyPowerChart: UseCaseGetEnergyPowerChart

    /**
     * Last stored result for each series. It is replaced by each response, then by the padded copy
     * from fillTheGaps, and reloadChart reads it.
     */
    private var injected = EnergyPowerChart()
    private var gridConsumption = EnergyPowerChart()
    private var selfConsumption = EnergyPowerChart()
    private var energyChartUtils = EnergyChartUtils()

    /**
     * Display resolution chosen by loadSearchChart and read by fillTheGaps. It can differ from the
     * resolution sent in the request: "Y" is requested with "M".
     */
    var resolution = "H"

    fun setUseCaseGetEnergyPowerChart(useCaseGetEnergyPowerChart: UseCaseGetEnergyPowerChart) {
        this.useCaseGetEnergyPowerChart = useCaseGetEnergyPowerChart
    }

    /**
     * Equal start and end dates win over any period value, so a single-day search always uses the
     * "H" builder, even with 3600. A period of 900 reports noData without a request. A period not
     * listed matches no branch, so neither a request nor a navigator call happens.
     */
    fun loadSearchChart(startDate: String, endDate: String, mIntegrationPeriod: Int) {
        timber.log.Timber.e("loadSearchChart: start %s | end %s", startDate, endDate)
        when {
            startDate == endDate -> {
                resolution = "H"
                requestForSameDay(startDate)
            }
            mIntegrationPeriod == 3600 || mIntegrationPeriod == 86400 -> {
                resolution = "D"
                requestForDays(startDate, endDate)
            }
            mIntegrationPeriod == 1 -> {
                resolution = "M"
                requestForMonths(startDate, endDate)
            }
            mIntegrationPeriod == 900 -> {
                requireNavigator().noData()
            }
            // Sends the same "M" request as the month branch. Only the display resolution differs,
            // and that makes fillTheGaps also trim the padded series to the range.
            mIntegrationPeriod == 12 -> {
                resolution = "Y"
                requestForMonths(startDate, endDate)
            }
        }
    }

    private fun requestForSameDay(date: String) {
        loadChartDataForActiveEnergyConsumed(
                buildRequestModelForDay(
                        date,
                        date,
                        ""))
    }

    private fun requestForDays(startDate: String, endDate: String) {
        loadChartDataForActiveEnergyConsumed(
                buildRequestModelForMonth(
                        startDate,
                        endDate,
                        ""))
    }

    private fun requestForMonths(startDate: String, endDate: String) {
        loadChartDataForActiveEnergyConsumed(
                buildRequestModelForYear(
                        startDate,
                        endDate,
                        ""))
    }

    /**
     * Resends the stored series without a new request when at least one has totals. Otherwise it
     * does nothing, not even noData.
     */
    fun reloadChart() {
        if (injected.totals != null
                || gridConsumption.totals != null
                || selfConsumption.totals != null) {
            requireNavigator().loadData(injected, gridConsumption, selfConsumption)
        }
    }

    // The three series are requested one after another with the same request model;
    // the last response fills the gaps and shows the chart.
    private fun loadChartDataForActiveEnergyConsumed(periodDetail: EnergyPowerChartRequestModel) {
        // One model object is reused for all three requests, so the name must be set here,
        // replacing the empty name from the builder; each later step overwrites it again.
        periodDetail.periodName = "ActiveEnergyConsumed"
        execute(
                useCaseGetEnergyPowerChart,
                periodDetail,
                io.reactivex.functions.Consumer<EnergyPowerChart> { result ->
                    gridConsumption = result
                    // The chain continues only from this success consumer. If it never runs, the
                    // later requests and fillTheGaps are skipped and the navigator gets no call.
                    loadChartDataForActiveEnergyInjected(periodDetail)
                })
    }

    private fun loadChartDataForActiveEnergyInjected(periodDetail: EnergyPowerChartRequestModel) {
        periodDetail.periodName = "ActiveEnergyInjected"
        execute(
                useCaseGetEnergyPowerChart,
                periodDetail,
                io.reactivex.functions.Consumer<EnergyPowerChart> { result ->
                    injected = result
                    loadChartDataForActiveSelfEnergyConsumed(periodDetail)
                })
    }

    private fun loadChartDataForActiveSelfEnergyConsumed(periodDetail: EnergyPowerChartRequestModel) {
        periodDetail.periodName = "ActiveEnergySelfconsumed"
        execute(
                useCaseGetEnergyPowerChart,
                periodDetail,
                io.reactivex.functions.Consumer<EnergyPowerChart> { result ->
                    selfConsumption = result
                    fillTheGaps(periodDetail)
                })
    }

    /**
     * Pads all three series with the same start and count so they line up, then chooses between
     * noData and loadData. A resolution outside the four cases leaves the series unpadded but
     * still reports.
     */
    private fun fillTheGaps(periodDetail: EnergyPowerChartRequestModel) {
        when (resolution) {
            "H" -> {
                injected = energyChartUtils.fillHours(injected, periodDetail.start)
                gridConsumption = energyChartUtils.fillHours(gridConsumption, periodDetail.start)
                selfConsumption = energyChartUtils.fillHours(selfConsumption, periodDetail.start)
            }
            "D" -> {
                val startCal = energyChartUtils.parseDate(periodDetail.start)
                val endCal = energyChartUtils.parseDate(periodDetail.end)
                if (startCal != null && endCal != null) {
                    // The + 1 counts both ends. For example, if the helper returns 6 for the 1st
                    // to the 7th, seven days are filled.
                    val daysBetween = energyChartUtils.daysBetween(startCal, endCal) + 1

                    // After the + 1, this is zero only when daysBetween returned -1. In that case,
                    // as with an unparsable date, the series stay unpadded.
                    if (daysBetween != 0) {
                        injected = energyChartUtils.fillDays(injected, periodDetail.start, daysBetween)
                        gridConsumption = energyChartUtils.fillDays(gridConsumption, periodDetail.start, daysBetween)
                        selfConsumption = energyChartUtils.fillDays(selfConsumption, periodDetail.start, daysBetween)
                    }
                }
            }
            "M" -> {
                val startCal = energyChartUtils.parseDate(periodDetail.start)
                val endCal = energyChartUtils.parseDate(periodDetail.end)
                if (startCal != null && endCal != null) {
                    // Same inclusive count as the day case, in months.
                    val monthsBetween = energyChartUtils.monthsBetween(startCal, endCal) + 1
                    if (monthsBetween != 0) {
                        injected = energyChartUtils.fillMonths(injected, periodDetail.start, monthsBetween)
                        gridConsumption = energyChartUtils.fillMonths(gridConsumption, periodDetail.start, monthsBetween)
                        selfConsumption = energyChartUtils.fillMonths(selfConsumption, periodDetail.start, monthsBetween)
                    }
                }
            }

            "Y" -> {
                val startCal = energyChartUtils.parseDate(periodDetail.start)
                val endCal = energyChartUtils.parseDate(periodDetail.end)
                if (startCal != null && endCal != null) {
                    val monthsBetween = energyChartUtils.monthsBetween(startCal, endCal) + 1
                    if (monthsBetween != 0) {
                        injected = energyChartUtils.fillMonths(injected, periodDetail.start, monthsBetween)
                        gridConsumption = energyChartUtils.fillMonths(gridConsumption, periodDetail.start, monthsBetween)
                        selfConsumption = energyChartUtils.fillMonths(selfConsumption, periodDetail.start, monthsBetween)

                        // Only "Y" trims after padding, using the parsed start and end calendars.
                        injected = energyChartUtils.trimToRange(injected, startCal, endCal)
                        gridConsumption = energyChartUtils.trimToRange(gridConsumption, startCal, endCal)
                        selfConsumption = energyChartUtils.trimToRange(selfConsumption, startCal, endCal)
                    }
                }
            }
        }

        // noData is sent only when all three totals are null. One non-null total is enough to send
        // all three series, including empty ones.
        if (injected.totals == null
                && gridConsumption.totals == null
                && selfConsumption.totals == null) {
            requireNavigator().noData()
        } else {
            requireNavigator().loadData(injected, gridConsumption, selfConsumption)
        }
    }

    /**
     * The three builders differ only in the request resolution ("H", "D", "M"). House, device and
     * user all come from the storage manager.
     */
    private fun buildRequestModelForDay(startDate: String, endDate: String, period: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        // The safe call leaves deviceId null when getAlert returns null for the nickname.
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
                .getAlert(EdpRedyApplication.getStorageManagerInstance().getNickname())?.deviceId
        periodDetail.userId = EdpRedyApplication.getStorageManagerInstance().getNickname()
        // The load chain overwrites this before any request, so the empty string passed in is
        // never sent.
        periodDetail.periodName = period
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.resolution = "H"

        return periodDetail
    }

    /**
     * Serves the multi-day branch of loadSearchChart; the request resolution is "D".
     */
    private fun buildRequestModelForMonth(startDate: String, endDate: String, period: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
                .getAlert(EdpRedyApplication.getStorageManagerInstance().getNickname())?.deviceId
        periodDetail.userId = EdpRedyApplication.getStorageManagerInstance().getNickname()
        periodDetail.periodName = period
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.resolution = "D"

        return periodDetail
    }

    /**
     * Serves both the "M" and "Y" branches, and both send resolution "M".
     */
    private fun buildRequestModelForYear(startDate: String, endDate: String, period: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
                .getAlert(EdpRedyApplication.getStorageManagerInstance().getNickname())?.deviceId
        periodDetail.userId = EdpRedyApplication.getStorageManagerInstance().getNickname()
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.periodName = period
        periodDetail.resolution = "M"

        return periodDetail
    }
}
