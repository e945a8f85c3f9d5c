/*
 * Turns an EnergyChartResponse of dated records into MPAndroidChart bar entries and data sets, and
 * a PerKwhCostReport into a line data set. Each bar parser walks the records in order, uses the
 * record index as the x position, builds one x-axis label per record, sums a total and raises the
 * running maximum. The tariff parsers first build one data set per tariff that the response totals
 * report. The merging parsers then pass those sets and the labels to mergeDataSets, which stacks
 * them into one bar per x. The unit field chooses between cost (0) and value (1) fields. xVal,
 * total and the maximum belong to the instance and are overwritten or raised on each call, so
 * getXVal and total describe the most recent parse.
 */
package pt.edp.redy.view.energy.base

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import pt.com.calrozo.redydata.constants.AppConstants
import pt.com.calrozo.redydata.model.cost.PerKwhCostReport
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse
import pt.com.calrozo.redydata.model.energy.EnergyRecord
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.view.utils.RedyLocate
import java.text.SimpleDateFormat

/**
 * Class that takes responsibility to parse graph data received from back-end
 */
class EnergyPowerParser {

    /**
     * Largest chart total seen by any parse on this instance. Each parser compares its own total
     * against it and only ever raises it, so a smaller later chart keeps the earlier maximum; no
     * shown method lowers or resets it.
     */
    private var mMaximumValue: Float = 0f
    /**
     * Labels for the x axis, one per record, with index i labelling the bar at x = i. Each bar
     * parser replaces it with a new list, while parseLineData and mergeDataSets leave it alone; it
     * stays null until the first bar parse.
     */
    private var xVal: ArrayList<String>? = null
    /**
     * Sum for the last parsed chart, and the field summed depends on the method. The tariff
     * parsers and the plain bar parsers add value.normal, and mergeDataSets then
     * overwrites it with the sum of the stacked bar heights. An empty chart leaves it at zero.
     */
    var total: Float = 0f
    //The prop bellow will represent current unit
    var unit: Int = 0

    //Creates date format to 24 hour
    private val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", RedyLocate.locale)

    /**
     * Output pattern for hourly labels: a record at 14:00 becomes "14h".
     */
    private val landscapeHourFormat = SimpleDateFormat("HH'h'", RedyLocate.locale)

    /**
     * Same input pattern as serverDateTimeFormat, but a separate instance used only by the
     * landscape parsers.
     */
    private val serverDateTimeLandScapeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", RedyLocate.locale)
    /**
     * Digits are not pattern letters, so the zeros are copied literally: a record at 14:00 becomes
     * "14h00".
     */
    private val landscapeHourMinuteFormat = SimpleDateFormat("HH'h'00", RedyLocate.locale)

    //Creates date format to day
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", RedyLocate.locale)
    /**
     * Day labels such as "05 Mar"; the month name follows RedyLocate.locale.
     */
    private val xAxisDayFormat = SimpleDateFormat("dd MMM", RedyLocate.locale)

    //Creates date format to month
    private val serverMonthFormat = SimpleDateFormat("yyyy-MM", RedyLocate.locale)
    /**
     * Month labels show only the abbreviated month name, so records from two years in the same
     * month share a label.
     */
    private val xAxisMonthFormat = SimpleDateFormat("MMM", RedyLocate.locale)

    //Creates date format to year
    private val serverMonthFormatAlt = SimpleDateFormat("yyyy-MM", RedyLocate.locale)
    /**
     * Year charts read "yyyy-MM" dates through serverMonthFormatAlt and keep only the year, so
     * "2020-01" becomes "2020".
     */
    private val serverYearFormat = SimpleDateFormat("yyyy", RedyLocate.locale)

    /**
     * Returns the instance-wide maximum, not the largest single bar of the last chart.
     */
    fun getMaxValue(): Float = mMaximumValue

    //Returns the x-axis labels of the last parsed chart
    fun getXVal(): ArrayList<String>? {
        // Returns the live list, so a later parse replaces what earlier callers may still hold;
        // null before any bar parse.
        return xVal
    }

    /*--------------------------------DEVICE DETAIL CHART-----------------------------------------*/

    fun parseRawDataForDeviceDetail(energyPowerChart: EnergyChartResponse): BarLineScatterCandleBubbleData<*> {
        // Plain single-value bars for one device: each record gives one red bar at its index,
        // labelled by hour, and the result is already wrapped in BarData rather than returned as a
        // bare set.
        val barEntries = mutableListOf<BarEntry>()
        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {

            // Takes value.normal whatever unit is set to, so this chart never shows cost.
            val normalTotal = it.value.getNormal().toFloat()
            generalTotal += normalTotal

            val entry = BarEntry(ix.toFloat(), normalTotal)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeFormat, landscapeHourFormat)
            xVal!!.add(label)
            // Each entry carries the record count as its data object, so whatever later reads
            // Entry.data can know how many bars the chart has.
            entry.data = size

            barEntries.add(entry)
            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            // The maximum compares the chart's summed total, not a single bar; for bars 2, 3 and 4
            // it checks 9.
            mMaximumValue = generalTotal
        }

        // The empty label gives the set no legend text.
        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.color = Color.RED
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        // Highlighting stays on so taps still select a bar, while alpha 0 makes the highlight
        // overlay invisible.
        barDataSet.highLightAlpha = 0

        val dataSets = mutableListOf<IBarDataSet>()
        dataSets.add(barDataSet)

        // Wrapped as BarData with one set, unlike the other bar parsers that return data sets.
        return BarData(dataSets)
    }

    /*--------------------------------COMMON FOR ALL CHARTS------------------------------------*/
    /*----------------------------------with tariffs------------------------------------------------*/

    private fun buildEntryForTariff(posOnSet : Int, graphSize : Int, data : EnergyRecord): BarEntry {
        // Builds one stacked entry holding all three tariff amounts for a record. unit 0 reads the
        // cost fields, 1 reads the value fields, and any other unit gives three zeros.
        val normal : Float
        val economic : Float
        val superEconomic  : Float
        val array = arrayListOf<Float>()

        when (unit) {
            0 -> {
                normal = data.cost.getNormal().toFloat()
                economic = data.cost.getEconomic().toFloat()
                superEconomic = data.cost.getSuperEconomic().toFloat()

            }
            1 -> {
                normal = data.value.getNormal().toFloat()
                economic = data.value.getEconomic().toFloat()
                superEconomic = data.value.getSuperEconomic().toFloat()
            }
            else -> {
                normal = 0f
                economic = 0f
                superEconomic  = 0f
            }
        }

        // Stack order is normal, economic, super economic, the same order getLabelsFromGridData
        // uses for its labels.
        array.add(normal)
        array.add(economic)
        array.add(superEconomic)

        // The float array makes this a stacked entry, and graphSize is stored as its data object.
        return BarEntry(
                posOnSet.toFloat(),
                array.toFloatArray(),
                graphSize
        )
    }

    /**
     * Builds a one-segment stacked entry with the normal tariff amount. It reads cost when unit is
     * 0 and value when unit is 1, and gives zero for any other unit. The float array form, rather
     * than a single y, keeps these entries stackable by mergeDataSets.
     */
    private fun buildEntryForNormalTariff(posOnSet: Int, graphSize : Int, data: EnergyRecord): BarEntry {
        val normal : Float
        val array = arrayListOf<Float>()
        when (unit) {
            0 -> {
                normal = data.cost.getNormal().toFloat()

            }
            1 -> {
                normal = data.value.getNormal().toFloat()
            }
            else -> {
                normal = 0f
            }
        }
        array.add(normal)

        return BarEntry(
                posOnSet.toFloat(),
                array.toFloatArray(),
                graphSize
        )
    }

    /**
     * Same as the normal tariff builder but for the economic amount; a one-element array, record
     * count in data.
     */
    private fun buildEntryForEcoTariff(posOnSet: Int, graphSize : Int, data: EnergyRecord): BarEntry {
        val economic : Float
        when (unit) {
            0 -> {
                economic = data.cost.getEconomic().toFloat()

            }
            1 -> {
                economic = data.value.getEconomic().toFloat()
            }
            else -> {
                economic = 0f
            }
        }
        val array = arrayListOf<Float>()
        array.add(economic)
        return BarEntry(
                        posOnSet.toFloat(),
                        array.toFloatArray(),
                        graphSize
                )
    }

    /**
     * Same as the other single-tariff builders but for the super economic amount.
     */
    private fun buildEntryForSuperEcoTariff(posOnSet: Int, graphSize : Int, data: EnergyRecord): BarEntry {
        val superEconomic : Float
        when (unit) {
            0 -> {
                superEconomic = data.cost.getSuperEconomic().toFloat()

            }
            1 -> {
                superEconomic = data.value.getSuperEconomic().toFloat()
            }
            else -> {
                superEconomic = 0f
            }
        }
        val array = arrayListOf<Float>()
        array.add(superEconomic)
        return   BarEntry(
                               posOnSet.toFloat(),
                                array.toFloatArray(),
                                graphSize
                        )
    }

    /**
     * Hourly stacked chart; all the work happens in buildMergedDataSet.
     */
    fun parseRawDataForDateFormat(energyPowerChart: EnergyChartResponse): BarDataSet {
        return buildMergedDataSet(energyPowerChart)
    }

    /**
     * Builds one list of entries per tariff the totals report, labels each record by hour, then
     * stacks the lists into one set through mergeDataSets. The total computed here from
     * value.normal is replaced by mergeDataSets with the sum of the stacked heights.
     */
    private fun buildMergedDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        // Tariff presence comes from totals.value even when unit 0 reads cost fields. If a flag is
        // true, every record gets an entry for that tariff.
        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0


        energyPowerChart.energyChart.forEach {

            // Sums value.normal only, not economic or super economic, and not cost.
            val normalTotal = it.value.getNormal().toFloat()
            generalTotal += normalTotal

            // Each present tariff gets an entry at the same x for every record, so all included
            // sets line up index by index.
            if(hasNormalTariff)
            normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
            ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
            superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeFormat, landscapeHourFormat)
            // The label is added at the same index as the entries, keeping xVal.size equal to the
            // record count, which mergeDataSets relies on.
            xVal!!.add(label)

            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        // All three sets are built, but only non-empty ones are passed on below.
        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0

        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<IBarDataSet>()

        // Sets are added in normal, economic, super economic order, which becomes the
        // bottom-to-top order of each stack. A tariff missing from the totals leaves its list
        // empty and drops out of the stack.
        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        // xVal is passed as the axis, so the number of merged bars equals the number of labels.
        return mergeDataSets(xVal!!, dataSets)
    }



    /**
     * Hourly chart left unmerged: returns one data set per tariff that the totals report, in
     * normal, economic, super economic order. Unlike the merging variant, total keeps the
     * value.normal sum because mergeDataSets is not called. If the totals report no tariff, the
     * list is empty.
     */
    fun parseRawDataForDateFormatDataSetFromTariffs(energyPowerChart: EnergyChartResponse): ArrayList<BarDataSet> {

        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0


        energyPowerChart.energyChart.forEach {

            val normalTotal = it.value.getNormal().toFloat()
            generalTotal += normalTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeFormat, landscapeHourFormat)
            xVal!!.add(label)

            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0

        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<BarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        // Up to three sets; the caller draws or groups them itself.
        return dataSets
    }

    /**
     * Landscape hourly stacked chart; the same flow as buildMergedDataSet, but labels read like
     * "14h00" instead of "14h".
     */
    fun parseRawDataForDateLandScapeFormat(energyPowerChart: EnergyChartResponse): BarDataSet {

        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0


        energyPowerChart.energyChart.forEach {

            val normalTotal = it.value.getNormal().toFloat()
            generalTotal += normalTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeLandScapeFormat, landscapeHourMinuteFormat)
            // Labels come from the landscape pattern pair, so only the label text differs from the
            // portrait hourly chart.
            xVal!!.add(label)

            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0

        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<IBarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return mergeDataSets(xVal!!, dataSets)
    }



    /**
     * Landscape hourly chart returned as separate per-tariff sets, with total left as the
     * value.normal sum.
     */
    fun parseRawDataForDateLandScapeFormatDataSetFromTariffs(energyPowerChart: EnergyChartResponse): ArrayList<BarDataSet> {

        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0


        energyPowerChart.energyChart.forEach {

            val normalTotal = it.value.getNormal().toFloat()
            generalTotal += normalTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeLandScapeFormat, landscapeHourMinuteFormat)
            xVal!!.add(label)

            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0

        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<BarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return dataSets
    }


    /**
     * Daily stacked chart: per-tariff entries for each record, labels like "05 Mar", merged into
     * one set whose total is the stacked sum.
     */
    fun parseRawDataForDayFormat(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)


        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {
            // Daily total uses value.normal whatever unit is set.
            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateFormat, xAxisDayFormat)
            // Dates are read with the "yyyy-MM-dd" pattern, so daily records are expected to carry
            // no time part.
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        // Reading the color has no effect on the set.
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<IBarDataSet>()

        // A tariff missing from the totals is left out, so stacks can hold one, two or three
        // segments.
        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return mergeDataSets(xVal!!, dataSets)
    }

    /**
     * Daily chart as separate per-tariff sets; total stays the value.normal sum and the maximum is
     * raised with it.
     */
    fun parseRawDataForDayFormatDataSetFromTariffs(energyPowerChart: EnergyChartResponse): ArrayList<BarDataSet> {
        //Creating a collection of pairs x,y
        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)


        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {
            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateFormat, xAxisDayFormat)
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<BarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return dataSets
    }


    /**
     * Monthly stacked chart: records are read as "yyyy-MM" and labelled by month name, then merged
     * through mergeDataSets. The tariff flags are computed after the counters here, but they
     * depend only on the totals, so the result is the same.
     */
    fun parseRawDataForMonthFormat(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        energyPowerChart.energyChart.forEach {
            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))


            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormat, xAxisMonthFormat)
            // Two records from the same month of different years get identical labels, but still
            // have distinct x positions.
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<IBarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return mergeDataSets(xVal!!, dataSets)
    }

    /**
     * Monthly chart as separate per-tariff sets, without merging; total stays the value.normal
     * sum.
     */
    fun parseRawDataForMonthFormatDataSetFromTariffs(energyPowerChart: EnergyChartResponse): ArrayList<BarDataSet> {
        //Creating a collection of pairs x,y
        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        energyPowerChart.energyChart.forEach {
            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))


            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormat, xAxisMonthFormat)
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<BarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return dataSets
    }

    /**
     * Yearly stacked chart: records dated "yyyy-MM" are labelled with the year only, then stacked
     * by tariff through mergeDataSets.
     */
    fun parseRawDataForYearFormat(energyPowerChart: EnergyChartResponse): BarDataSet {

        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0

        energyPowerChart.energyChart.forEach {

            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormatAlt, serverYearFormat)
            // Several records from one year would share the same year label at different x
            // positions.
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<IBarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return mergeDataSets(xVal!!, dataSets)
    }


    /**
     * Yearly chart as separate per-tariff sets, unmerged, with total left as the value.normal sum.
     */
    fun parseRawDataForYearFormatDataSetFromTariffs(energyPowerChart: EnergyChartResponse): ArrayList<BarDataSet> {

        val normalEntries = mutableListOf<BarEntry>()
        val ecoEntries = mutableListOf<BarEntry>()
        val superEcoEntries = mutableListOf<BarEntry>()

        val hasNormalTariff = hasNormalTariff(energyPowerChart)
        val hasEcoTariff = hasEcoTariff(energyPowerChart)
        val hasSuperEcoTariff = hasSuperEcoTariff(energyPowerChart)

        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0

        energyPowerChart.energyChart.forEach {

            val dayTotal = it.value.getNormal().toFloat()
            generalTotal += dayTotal

            if(hasNormalTariff)
                normalEntries.add(buildEntryForNormalTariff(ix, size, it))
            if(hasEcoTariff)
                ecoEntries.add(buildEntryForEcoTariff(ix, size, it))
            if(hasSuperEcoTariff)
                superEcoEntries.add(buildEntryForSuperEcoTariff(ix, size, it))

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormatAlt, serverYearFormat)
            xVal!!.add(label)

            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val normalEntriesDS = BarDataSet(normalEntries, "")
        normalEntriesDS.isHighlightEnabled = true
        normalEntriesDS.setDrawValues(false)
        normalEntriesDS.highLightAlpha = 0
        normalEntriesDS.color


        val ecoEntriesDS = BarDataSet(ecoEntries, "")
        ecoEntriesDS.isHighlightEnabled = true
        ecoEntriesDS.setDrawValues(false)
        ecoEntriesDS.highLightAlpha = 0

        val superEcoEntriesDS = BarDataSet(superEcoEntries, "")
        superEcoEntriesDS.isHighlightEnabled = true
        superEcoEntriesDS.setDrawValues(false)
        superEcoEntriesDS.highLightAlpha = 0

        val dataSets = arrayListOf<BarDataSet>()

        if(normalEntries.isNotEmpty()) dataSets.add(normalEntriesDS)
        if(ecoEntries.isNotEmpty()) dataSets.add(ecoEntriesDS)
        if(superEcoEntries.isNotEmpty()) dataSets.add(superEcoEntriesDS)

        return dataSets
    }

    /*--------------------------------COMMON FOR ALL CHARTS------------------------------------*/
    /*-------------------------------without tariffs----------------------------------------------*/

    /*---------------------------------D Representation----------------------------------------*/
    /*Creates a simple object (x,y)                                                            */
    private fun buildEntryForD(posOnSet : Int, graphSize : Int, data : EnergyRecord): BarEntry {
        // Plain, non-stacked bar from the D field (noTariff). unit 0 takes cost, 1 takes value, and any
        // other unit gives zero. The record count goes in the data object.
        val total : Float
        when (unit) {
            0 -> {
                total = data.cost.noTariff.toFloat()

            }
            1 -> {
                total = data.value.noTariff.toFloat()
            }
            else -> total = 0f
        }

        // A single y value, so these bars are never stacked.
        return  BarEntry(posOnSet.toFloat(), total).apply { this.data = graphSize }
    }


    /*----------------------------------EVERY BARCHART-----------------------------------------*/

    fun parseRawDataForMonthFormatDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // Monthly chart without tariffs: one plain bar per record from the noTariff field,
        // returned as a single set with no merging.
        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {

            // The total reads value.noTariff even when unit 0 makes the bars show cost, so total
            // and bar heights can differ in unit.
            val dayTotal = it.value.noTariff.toFloat()
            generalTotal += dayTotal

            val entry = buildEntryForD(ix, size, it)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormat, xAxisMonthFormat)
            xVal!!.add(label)

            // The entry is added after its label, so entries and xVal stay the same length.
            entries.add(entry)
            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }


    fun parseRawDataForDayFormatDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // Daily chart without tariffs, labels like "05 Mar"; total is the sum of value.noTariff.
        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {
            val dayTotal = it.value.noTariff.toFloat()
            generalTotal += dayTotal

            val entry = buildEntryForD(ix, size, it)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateFormat, xAxisDayFormat)
            xVal!!.add(label)

            entries.add(entry)
            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }


        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }



    fun parseRawDataForDateFormatDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // Hourly chart without tariffs, labels like "14h"; one plain bar per record.
        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0
        energyPowerChart.energyChart.forEach {

            val dayTotal = it.value.noTariff.toFloat()
            generalTotal += dayTotal

            val entry = buildEntryForD(ix, size, it)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeFormat, landscapeHourFormat)
            xVal!!.add(label)

            entries.add(entry)
            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }



    fun parseRawDataForDateLandScapeFormatDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // Landscape hourly chart without tariffs, labels like "14h00"; otherwise the same as the
        // portrait hourly variant.
        this.xVal = arrayListOf()

        var generalTotal = 0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0


        energyPowerChart.energyChart.forEach {

            val dayTotal = it.value.noTariff.toFloat()
            generalTotal += dayTotal

            val entry = buildEntryForD(ix, size, it)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverDateTimeLandScapeFormat, landscapeHourMinuteFormat)
            xVal!!.add(label)

            entries.add(entry)

            ix++
        }
        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }


    fun parseRawDataForYearFormatDataSet(energyPowerChart: EnergyChartResponse): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // Yearly chart without tariffs: records dated "yyyy-MM", labels show only the year.
        this.xVal = arrayListOf()

        var generalTotal = 0.0f
        this.total = 0f
        val size = energyPowerChart.energyChart.size
        var ix = 0

        energyPowerChart.energyChart.forEach {

            val dayTotal = it.value.noTariff.toFloat()
            generalTotal += dayTotal

            val entry = buildEntryForD(ix, size, it)

            //Reformat time to abbreviated patterns
            val label = FormatUtils.reformat(it.date, serverMonthFormatAlt, serverYearFormat)
            xVal!!.add(label)

            entries.add(entry)
            ix++
        }

        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            mMaximumValue = generalTotal
        }

        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }



    fun parseLineData(chartData: PerKwhCostReport): LineDataSet {
        // Cost per kWh as a line, one point per entry of costPerKwhChart at its index. It leaves
        // xVal, total and the maximum untouched, so it can be drawn over a bar chart parsed before
        // it.
        val entries = mutableListOf<Entry>()
        val size = chartData.costPerKwhChart.size
        var ix = 0
        chartData.costPerKwhChart.forEach {
            // As with the bars, each point carries the point count as its data object.
            entries.add(Entry(
                    ix.toFloat(),
                    it.cost.toFloat()).apply { data = size }
            )
            ix++
        }

        val lineDataSet = LineDataSet(entries, "")
        // Highlighting is off here, so taps on a combined chart select bars rather than this line.
        lineDataSet.isHighlightEnabled = false
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.lineWidth = 1.2f
        // Plotted against the right axis, so its scale is kept apart from the bar values on the
        // left.
        lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT

        return lineDataSet
    }


    /*----------------------------SPECIFIC OF MIXED CHARTS-------------------------------------*/

    //Merges the given data sets into one
    //One entry per x
    fun mergeDataSets(axis : ArrayList<String>, dataSets: ArrayList<IBarDataSet>): BarDataSet {
        //Creating a collection of pairs x,y
        val entries = mutableListOf<BarEntry>()

        // For each axis index, gathers the y values that each set holds at that x and turns them
        // into one stacked entry. For example, a normal set with 3 at x=0 and an economic set with
        // 2 at x=0 give one entry at x=0 with stack [3, 2], adding 5 to the total. It overwrites
        // total with the sum of all stacks and raises the maximum. With an empty axis it returns
        // an empty set and total becomes zero.
        val collection = mutableListOf<Float>()
        var generalTotal = 0f
        this.total = 0f
        val size = axis.size
        var ix = 0

        // The loop count comes from the axis, not from the sets, so bars with no matching entries
        // come out as empty stacks, and entries beyond the last label are ignored.
        for ((it, itemAxis) in axis.withIndex()) {
            ix = it

            // Sets are read in list order, so the stack keeps the normal, economic, super economic
            // order of the caller. A set with no entry at this x adds nothing, so the stack only
            // gets shorter and has no zero slot.
            dataSets.map { set ->
                set.getEntriesForXValue(ix.toFloat()).map { it.y }
                        .let { coordinates ->
                            collection.addAll(coordinates)
                        }
            }
            // The height of one bar: the sum of its segments, zero for an empty stack.
            val normalTotal = sumTotals(collection.toFloatArray())
            generalTotal += normalTotal

            // A new array is copied from the list before the list is cleared below, so each entry
            // keeps its own values.
            BarEntry(ix.toFloat(), collection.toFloatArray()).apply { data = size }
                    .also { entries.add(it) }
            // Without this clear, each bar would also hold every segment of the bars before it.
            collection.clear()
        }


        //Stores the total
        this.total = generalTotal

        //Updates local maximum value
        if (generalTotal > mMaximumValue) {
            // The maximum is raised with the merged total, after the caller may already have
            // raised it with its own value.normal sum.
            mMaximumValue = generalTotal
        }


        val barDataSet = BarDataSet(entries, "")
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0

        return barDataSet
    }

    /**
     * Sum of the array; an empty array gives 0.
     */
    fun sumTotals(array: FloatArray): Float {
        return array.sum()
    }


    /*------------------------------------TARIFF LABELS----------------------------------------*/
    fun getLabelsFromGridData(energyPowerChart: EnergyChartResponse) : Array<String> {
        // Returns labels for the tariffs the totals report, in the same normal, economic, super
        // economic order the parsers stack their sets. So label i names segment i as long as every
        // set has an entry at each x. If no tariff is reported, the array is empty.
        val tariffs = arrayListOf<String>()

        val totals = energyPowerChart.totals

        // Presence is judged on totals.value, the same test the hasTariff helpers use, so labels
        // and built sets agree.
        if(totals.value.normal != null)
            tariffs.add(AppConstants.TARIFF_NORMAL)

        if(totals.value.economic  != null)
            tariffs.add(AppConstants.TARIFF_ECONOMIC)

        if(totals.value.superEconomic != null)
            tariffs.add(AppConstants.TARIFF_SUPER_ECONOMIC)


        return tariffs.toTypedArray()
    }


    /**
     * True when totals.value.normal is set. The parsers use this flag to decide whether the normal
     * data set is built at all.
     */
    private fun hasNormalTariff(energyPowerChart: EnergyChartResponse): Boolean{
        return (energyPowerChart.totals.value.normal != null)
    }

    /**
     * True when totals.value.economic is set; decides whether the economic set is built.
     */
    private fun hasEcoTariff(energyPowerChart: EnergyChartResponse): Boolean{
        return (energyPowerChart.totals.value.economic != null)
    }

    /**
     * True when totals.value.superEconomic is set; decides whether the super economic set is
     * built.
     */
    private fun hasSuperEcoTariff(energyPowerChart: EnergyChartResponse): Boolean{
        return (energyPowerChart.totals.value.superEconomic != null)
    }

}
