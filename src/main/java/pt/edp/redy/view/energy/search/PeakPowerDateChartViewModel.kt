/*
 * Builds a power request for a searched range, choosing the resolution and a label pattern from
 * the dates and the interval, and passes the result to the listener set by setListener. resolution
 * is public and keeps the last choice, while the label pattern travels with the data to
 * onDataInfo.
 */
package pt.edp.redy.view.energy.search

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.power.ChartLegend
import pt.com.calrozo.redydata.model.power.PowerChart
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetPowerPeekUseCase
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.energy.base.EnergyChartNavigator

/**
 * Power samples of a searched date range; the resolution follows the integration period like the
 * other searches, and each sample's date is read with the resolution's date format.
 */
class PeakPowerDateChartViewModel : BaseViewModel<EnergyChartNavigator>() {

    /**
     * Must be set through setUseCase before loadSearchChart, or the lateinit read throws.
     */
    private lateinit var useCase: GetPowerPeekUseCase
    private var listener: EnergyChartNavigator? = null
    var resolution = "H"

    fun setActivity(activity: PeakPowerDateChartActivity) = observeLifecycle(activity)

    fun setListener(listener: EnergyChartNavigator) {
        this.listener = listener
    }

    fun setUseCase(useCase: GetPowerPeekUseCase) {
        this.useCase = useCase
    }

    /**
     * Each resolution reads sample dates with the same server pattern.
     */
    fun getHourDate() = SERVER_FORMAT

    fun getDayDate() = SERVER_FORMAT

    fun getMonthDate() = SERVER_FORMAT

    fun getYearDate() = SERVER_FORMAT

    fun loadSearchChart(startDate: String, endDate: String, intervalSeconds: Int) {
        val output: String
        // Equal start and end dates force hourly samples whatever the interval, and intervals of
        // 3600 or 900 seconds are hourly too. For example, a search with the same start and end
        // and interval 86400 still gets "H" and hour labels.
        if (startDate == endDate || intervalSeconds == 3600 || intervalSeconds == 900) {
            resolution = "H"
            output = "HH'h'"
        } else if (intervalSeconds == 86400) {
            resolution = "D"
            output = "dd MMM"
        } else if (intervalSeconds == 1) {
            resolution = "M"
            output = "MMM"
        } else {
            // Any interval not matched above lands here, with year labels.
            resolution = "Y"
            output = "yyyy"
        }
        // The request reuses ChartLegend's fields: title carries the house id, first and second
        // the dates, third the resolution.
        val request = ChartLegend().apply {
            title = EdpRedyApplication.getStorageManagerInstance().houseId
            first = startDate
            second = endDate
            third = resolution
        }
        execute(useCase, request, Consumer<PowerChart> {
            // A null or empty sample list reports no data; with no listener set, nothing is told.
            if (it.powerChart.isNullOrEmpty()) listener?.onDataUnavailable() else listener?.onDataInfo(it, output)
        })
    }

    companion object {
        private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
