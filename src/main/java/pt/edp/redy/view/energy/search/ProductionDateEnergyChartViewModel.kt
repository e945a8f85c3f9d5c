/*
 * Loads an energy production chart for a date range and hands it to a listener. loadSearchChart
 * picks a resolution from whether the two dates match and from the integration period. One of the
 * request methods then parses the dates, builds an EnergyPowerChartRequestModel through a builder
 * with a fixed resolution, and runs the inherited use case. Each response callback turns the
 * totals into a chart with buildChart, caches it in production and calls loadChart, or calls
 * noData when totals are missing. The listener must be set before loading, since every callback
 * dereferences it with !!.
 */
package pt.edp.redy.view.energy.search

import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse as EnergyPowerChart
import pt.com.calrozo.redydata.models.aws.energypower.EnergyPowerChartRequestModel
import pt.com.calrozo.redydata.alerts2.EnergyChartUtils
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.base.ObservableUseCase
import pt.edp.redy.utils.extensions.notNull

class ProductionDateEnergyChartViewModel : BaseSearchChartViewModel() {
    
    /**
     * Dereferenced with !! in every callback and in the 900 branch, so reaching the listener
     * before setListener has been called throws.
     */
    private var listener: ProductionDateEnergyChartListener? = null
    /**
     * Last chart sent to the listener. reLoadChart re-sends it, and the day-resolution path
     * re-sends it unchanged when the day count is zero.
     */
    private var production = EnergyPowerChart()
    /**
     * Read from the storage manager once, when the view model is built, and replaced by
     * setModuleId. It goes into every request's moduleId.
     */
    private var moduleId = EdpRedyApplication.getStorageManagerInstance().nickname
    /**
     * Sent as periodName in every request. setHistoricVar replaces it.
     */
    private var historicVar = "ActiveEnergyProduced"
    private val energyChartUtils = EnergyChartUtils()
    /**
     * Set by loadSearchChart before the request is built, so it changes even when date parsing
     * later fails and no chart arrives.
     */
    var resolution = "D"
    
    fun setModuleId(id: String) {
        moduleId = id
    }
    
    fun setHistoricVar(value: String) {
        historicVar = value
    }
    
    fun setListener(listener: ProductionDateEnergyChartListener) {
        this.listener = listener
    }
    
    fun loadSearchChart(startDate: String, endDate: String, mIntegrationPeriod: Int) {
        // Equal start and end strings mean a single day, which is charted hourly whatever
        // mIntegrationPeriod is.
        if (startDate == endDate) {
            resolution = "H"
            buildModelRequestForSameDayResolution(startDate)
        } else {
            // The integration period selects the chart resolution; other values load nothing
            when (mIntegrationPeriod) {
                86400 -> {
                    resolution = "D"
                    buildModelRequestForDResolution(startDate, endDate)
                }
                1 -> {
                    resolution = "M"
                    buildModelRequestForMResolution(startDate, endDate)
                }
                // The years path requests monthly (M) data and then merges it with mergeChart.
                12 -> {
                    resolution = "Y"
                    buildModelRequestForYears(startDate, endDate)
                }
                3600 -> {
                    resolution = "D"
                    buildModelRequestForDResolution(startDate, endDate)
                }
                900 -> listener!!.noData()
            }
        }
    }
    
    fun reLoadChart() {
        // Re-sends the cached chart only when it has totals. Otherwise nothing is sent, not even
        // noData.
        if (production.totals != null) {
            listener!!.loadChart(production)
        }
    }
    
    private fun buildModelRequestForYears(startDate: String, endDate: String) {
        val startDateValue = energyChartUtils.parseDate(startDate)
        // If either date fails to parse, or the request model is null, the method returns without
        // calling the listener.
        startDateValue.notNull {
            val endDateValue = energyChartUtils.parseDate(endDate)
            endDateValue.notNull {
                val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                val periodDetail = buildRequestModelForYearSearch(startDate, endDate)
                periodDetail.notNull {
                    execute(useCase,
                        periodDetail,
                        Consumer<EnergyPowerChart> {
                            it as EnergyPowerChart
                            it.totals?.apply {
                                // The +1 counts the start month too, so a countMonths result of 2
                                // gives 3 monthly slots.
                                val months = energyChartUtils.countMonths(startDateValue!!, endDateValue!!) + 1
                                val dateString = date.format(startDateValue)
                                
                                // The qualified receiver is needed because inside apply, this is
                                // the totals object.
                                production = this@ProductionDateEnergyChartViewModel
                                    .buildChart(periodDetail.resolution, it, dateString, months)
                                // Unlike the monthly path, the built chart is passed through
                                // mergeChart with both parsed dates before it is cached and sent.
                                production = energyChartUtils.mergeChart(production, startDateValue, endDateValue)
                                listener!!.loadChart(production)
                            } ?: listener!!.noData()
                        })
                }
            }
        }
    }
    
    private fun buildModelRequestForSameDayResolution(startDate: String) {
        // Uses the inherited parseDate, not energyChartUtils. The !! throws if the date cannot be
        // parsed.
        val date = parseDate(startDate)!!
          
        val dateToRequest = date.formatDate()
        // Start and end are the same formatted day, and buildChart gets no slot count on this
        // path.
        val periodDetail = buildRequestModelForDaySearch(
            dateToRequest,
            dateToRequest
        )
        execute(useCase, periodDetail, Consumer<EnergyPowerChart> {
            it as EnergyPowerChart
            it.totals?.apply {
                production = buildChart(periodDetail.resolution, it, periodDetail.start)
                listener!!.loadChart(production)
            } ?: listener!!.noData()
        })
    }
    
    private fun buildModelRequestForDResolution(startDate: String, endDate: String) {
        val startDateValue = energyChartUtils.parseDate(startDate)
        
        val endDateValue = energyChartUtils.parseDate(endDate)
        // Unlike the monthly and yearly paths, a failed parse here reports noData instead of
        // returning silently.
        if (startDateValue != null && endDateValue != null) {
            val periodDetail = buildRequestModelForMonthSearch(startDate, endDate)
            execute(useCase, periodDetail, Consumer<EnergyPowerChart> {
                it as EnergyPowerChart
                
                it.totals?.apply {
                    // Inclusive day count: a countDays result of 6 gives 7 daily slots.
                    val days = energyChartUtils.countDays(startDateValue, endDateValue) + 1
                    // days is zero only when countDays returns -1. In that case the previous chart
                    // in production is sent again.
                    if (days != 0) {
                        production = buildChart(periodDetail.resolution, it, periodDetail.start, days)
                        listener!!.loadChart(production)
                    } else {
                        listener!!.loadChart(production)
                    }
                    
                } ?: listener!!.noData()
            })
        } else {
            listener!!.noData()
        }
    }
    
    private fun buildModelRequestForMResolution(startDate: String, endDate: String) {
        val startDateValue = energyChartUtils.parseDate(startDate)
        startDateValue.notNull {
            // The end date goes through the inherited parseDate, while the start date uses
            // energyChartUtils.
            val endDateValue = parseDate(endDate)
            endDateValue.notNull {
                val periodDetail = buildRequestModelForYearSearch(startDate, endDate)
                periodDetail.notNull {
                    execute(useCase,
                        periodDetail,
                        Consumer<EnergyPowerChart> {
                            it as EnergyPowerChart
                            it.totals?.apply {
                                
                                val months = energyChartUtils.countMonths(startDateValue!!, endDateValue!!) + 1
                                val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                                val dateString = date.format(startDateValue)
                                
                                // The chart starts at the yyyy-MM of the start date and has one
                                // slot per month, with no mergeChart step.
                                production = this@ProductionDateEnergyChartViewModel.buildChart(periodDetail.resolution, it, dateString, months)
                                listener!!.loadChart(production)
                                
                            } ?: listener!!.noData()
                        })
                }
            }
        }
    }
    

    /**
     * The three builders differ only in resolution: H here, D for month searches and M for year
     * searches.
     */
    private fun buildRequestModelForDaySearch(startDate: String, endDate: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        
        // The device comes from the alert stored under the storage nickname, not from moduleId, so
        // setModuleId does not change it. It is null when no alert is found.
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
            .getAlert(EdpRedyApplication.getStorageManagerInstance().nickname)?.deviceId
        periodDetail.moduleId = moduleId
        periodDetail.periodName = historicVar
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.resolution = "H"
        return periodDetail
    }
    
    private fun buildRequestModelForMonthSearch(startDate: String, endDate: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
            .getAlert(EdpRedyApplication.getStorageManagerInstance().nickname)?.deviceId
        
        periodDetail.moduleId = moduleId
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.periodName = historicVar
        periodDetail.resolution = "D"
        return periodDetail
    }
    
    private fun buildRequestModelForYearSearch(startDate: String, endDate: String): EnergyPowerChartRequestModel {
        val periodDetail = EnergyPowerChartRequestModel()
        periodDetail.houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        
        periodDetail.deviceId = EdpRedyApplication.getStorageManagerInstance()
            .getAlert(EdpRedyApplication.getStorageManagerInstance().nickname)?.deviceId
        
        periodDetail.moduleId = moduleId
        periodDetail.start = startDate
        periodDetail.end = endDate
        periodDetail.periodName = historicVar
        // Monthly buckets, used by both the M and Y paths of loadSearchChart.
        periodDetail.resolution = "M"
        
        return periodDetail
    }
    
}
