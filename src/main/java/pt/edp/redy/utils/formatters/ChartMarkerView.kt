/*
 * Fills and positions the tooltip drawn over a highlighted point of a combined bar and line chart.
 * The tooltip has a left and a right copy of the same two text rows, and only one copy is shown,
 * depending on the point's x position. refreshContent picks the top value: one stacked segment,
 * the stack's positive sum, or the plain y. It then fills the bottom row from the line entry at
 * the same highlight when a per-hour formatter is set. Callers configure it beforehand through the
 * setters, and topDrawable is shared state: setChartLabelColor and setupDrawables replace it, and
 * updateImageDrawables applies it to the top texts.
 */
package pt.edp.redy.utils.formatters

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

import pt.edp.edpc.redy.R
import pt.edp.redy.utils.ResourceHelper
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt

/**
 * The layout must contain content_left, content_right, their top and bottom text views and a line
 * view, because the casts in these initializers run at construction and throw if a view is missing
 * or of another type.
 */
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * When null, values are shown with Float.toString, so 12.5 becomes "12.5".
     */
    private var formatter : IAxisValueFormatter? = null
    /**
     * When set, enables the bottom row, keeps the marker visible for a zero top value, and
     * requires chartView to be a CombinedChart.
     */
    private var perHourFormatter : IAxisValueFormatter? = null

    private val contentLeft: LinearLayout = findViewById<View>(R.id.content_left) as LinearLayout
    private val contentRight: LinearLayout = findViewById<View>(R.id.content_right) as LinearLayout

    /**
     * -1 shows the whole stack's positive sum; any other value indexes the stacked yVals and falls
     * back to 0 when out of range.
     */
    private var selectedSeries = -1

    private val contentLeftTextTop: TextView = contentLeft.findViewById<View>(R.id.content_left_text_top) as TextView
    private val contentRightTextTop: TextView = contentRight.findViewById<View>(R.id.content_right_text_top) as TextView

    private val contentLeftTextBottom: TextView = contentLeft.findViewById<View>(R.id.content_left_text_bottom) as TextView
    private val contentRightTextBottom: TextView = contentRight.findViewById<View>(R.id.content_right_text_bottom) as TextView

    private val line: View = findViewById<View>(R.id.line) as View

    private lateinit var colors: IntArray
    /**
     * Set only by setChartLabelColor; setupDrawables checks isInitialized and otherwise uses the
     * bar datasets' labels.
     */
    private lateinit var labels: Array<String>

    // Fallback chart width used when the entry carries no width in its data
    private val offsetPx = Utils.convertDpToPixel(2f).toInt()

    private val maxBarWidth = Utils.convertDpToPixel(130f)

    /**
     * Gates both the setupDrawables call in refreshContent and the icons applied by
     * updateImageDrawables.
     */
    private var showImageLabels = false

    /**
     * Icon left of the top text; replaced by setChartLabelColor or per entry by setupDrawables,
     * and defaulted to chart_img_1 when still null.
     */
    private var topDrawable: Drawable? = null

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        val value : Float

        // Only stacked bar entries with per-segment values take this branch; single bars and line
        // entries use entry.y below.
        if ((entry is BarEntry) && (entry as BarEntry?)?.isStacked == true && (entry as BarEntry).yVals != null) {

            val vals : FloatArray? = (entry as BarEntry).yVals

            // greater than 1 column
            value = if (selectedSeries == -1) {
                (entry as BarEntry).positiveSum
            } else {
                // For example, selectedSeries 3 on a two-segment stack throws, and with no
                // per-hour formatter the resulting 0 hides the content.
                try {
                    vals!![selectedSeries]
                } catch (ignore : ArrayIndexOutOfBoundsException) {
                    0F
                }

            }

            // Text
            if (formatter == null) {
                contentLeftTextTop.text = value.toString()
                contentRightTextTop.text = value.toString()
            } else {
                val formattedValue = formatter!!.getFormattedValue(value, null)
                contentLeftTextTop.text = formattedValue
                contentRightTextTop.text = formattedValue
            }
        } else {


            //Text
            value = entry!!.y
            // The bottom row is hidden first; the per-hour block below may show it again.
            contentLeftTextBottom.visibility = View.GONE
            contentRightTextBottom.visibility = View.GONE

            if (formatter == null) {
                contentLeftTextTop.text = value.toString()
                contentRightTextTop.text = value.toString()
            } else {
                val formattedValue = formatter!!.getFormattedValue(value, null)
                contentLeftTextTop.text = formattedValue
                contentRightTextTop.text = formattedValue
            }

        }
        // Records whether the bottom row is shown, so setupDrawables can decide on the separator
        // line.
        var hasLine = false
        if (perHourFormatter == null) {
            contentLeftTextBottom.visibility = View.GONE
            contentRightTextBottom.visibility = View.GONE
        } else {
            // findout if any lineDataset has value for position (to show or not show 2nd line)
            val c: CombinedChart = chartView as CombinedChart

            // A combined chart with no line data has nothing to put in the bottom row.
            if (c.lineData == null) {
                contentLeftTextBottom.visibility = View.GONE
                contentRightTextBottom.visibility = View.GONE
            } else {
                val lineDataSets : LineData = c.lineData
                // Looks up the line entry by the bar highlight's dataset index and x; a null
                // result hides the bottom row.
                val lineEntry = lineDataSets.getEntryForHighlight(highlight!!)

                if (lineEntry != null) {
                    val perHourText = perHourFormatter!!.getFormattedValue(lineEntry.y, null)

                    hasLine = true

                    contentLeftTextBottom.text = perHourText
                    contentRightTextBottom.text = perHourText

                    contentLeftTextBottom.visibility = View.VISIBLE
                    contentRightTextBottom.visibility = View.VISIBLE
                } else {
                    contentLeftTextBottom.visibility = View.GONE
                    contentRightTextBottom.visibility = View.GONE
                }
            }
        }

        // With no bottom row and a zero value there is nothing to show, so the first child view is
        // hidden; an empty stack segment gives 0 here.
        if (perHourFormatter == null && value == 0F) {
            getChildAt(0).visibility = View.GONE
        } else {
            getChildAt(0).visibility = View.VISIBLE
        }

        // entry.data is expected to hold a pixel width as an Int; a null or other type makes the
        // cast throw, the trace is printed and offsetPx remains.
        var maxBarViewWidth = offsetPx
        try {
            maxBarViewWidth = entry.data as Int
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // Compares x with half that width using integer division: width 21 gives a threshold of
        // 10, so x 12 shows the left box and x 8 the right. INVISIBLE keeps the hidden box's space
        // in the layout.
        if (entry.x > maxBarViewWidth / 2) {
            contentLeft.visibility = View.VISIBLE
            contentRight.visibility = View.INVISIBLE
        } else {
            contentLeft.visibility = View.INVISIBLE
            contentRight.visibility = View.VISIBLE
        }

        // setupDrawables casts the entry to BarEntry and reads yVals, so image labels expect
        // stacked bar entries.
        if (showImageLabels) {
            setupDrawables(entry, value, hasLine)
        }

        // The base call measures and lays out the marker after its texts change.
        super.refreshContent(entry, highlight)
    }

    fun setFormatter(formatter : IAxisValueFormatter) {
        this.formatter = formatter
    }

    fun setSelectedSeries(selectedSeries : Int) {
        this.selectedSeries = selectedSeries
    }

    /**
     * Centres the marker on the point and moves it up by posY, so its top edge is drawn at y 0.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF(-(width/2).toFloat(), -posY);
    }

    fun setPerHourFormatter(perHourFormatter: IAxisValueFormatter?) {
        this.perHourFormatter = perHourFormatter
    }

    /**
     * Applies the change to the icons at once rather than on the next refresh.
     */
    fun setShowImageLabels(show: Boolean) {
        showImageLabels = show
        updateImageDrawables()
    }

    /**
     * Finds the segment the shown value belongs to by its first equal entry in yVals, takes that
     * segment's title and picks a tariff icon. If the value matches no segment, nothing changes;
     * for example, the positive sum 7 of segments 3 and 4 is not in yVals.
     */
    private fun setupDrawables(dataSet: Entry?, value: Float, hasLineEntry : Boolean) {
        var hasLine = hasLineEntry
        if (showImageLabels) {
            val vals : FloatArray = (dataSet as BarEntry).yVals
            // Equal segments resolve to the first, so with yVals 2 and 2 and segment 1 selected,
            // index 0 is used.
            val c = vals.indexOfFirst { it == value }

            if (c == -1) {
                return
            }
            val title : String = if (::labels.isInitialized) {
                labels[c]
            } else {
                // The same index c selects the bar dataset label.
                val dataSets = (chartView as CombinedChart).data.barData.dataSetLabels
                dataSets[c]
            }

            // A zero value gets no icon, which hides both top texts below.
            topDrawable = if (value != 0F) {
                getTariffDrawable(title)
            } else null

            if (topDrawable != null) {
                // A top icon also calls for the separator line, not only a shown bottom row.
                hasLine = true
                contentLeftTextTop.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null)
                contentRightTextTop.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null)
                contentLeftTextTop.showIt()
                contentRightTextTop.showIt()
            } else {
                contentLeftTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                contentRightTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                contentRightTextTop.goneIt()
                contentLeftTextTop.goneIt()
            }

            val bottomDrawable = ContextCompat.getDrawable(context, R.drawable.chart_img_2)

            contentLeftTextBottom.setCompoundDrawablesWithIntrinsicBounds(bottomDrawable, null, null, null)
            contentRightTextBottom.setCompoundDrawablesWithIntrinsicBounds(bottomDrawable, null, null, null)

            if (hasLine) {
                line.showIt()
            } else {
                line.goneIt()
            }
        } else {
            contentLeftTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentRightTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentLeftTextBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentRightTextBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Same 3dp gap between icon and text as in updateImageDrawables.
        val value3Dp = ResourceHelper.convertDpToPx(context, 3f).toInt()

        contentLeftTextTop.compoundDrawablePadding = value3Dp
        contentRightTextTop.compoundDrawablePadding = value3Dp
        contentLeftTextBottom.compoundDrawablePadding = value3Dp
        contentRightTextBottom.compoundDrawablePadding = value3Dp

        contentLeftTextTop.invalidate()
        contentLeftTextBottom.invalidate()
        contentRightTextTop.invalidate()
        contentRightTextBottom.invalidate()
    }

    /**
     * Applies the current topDrawable and the bottom icon to both sides, or clears all four icons
     * when image labels are off. Unlike setupDrawables, it changes neither visibility nor the
     * line.
     */
    private fun updateImageDrawables() {
        if (showImageLabels) {
            if (topDrawable == null) {
                topDrawable = ContextCompat.getDrawable(context, R.drawable.chart_img_1)
            }
            val bottomDrawable = ContextCompat.getDrawable(context, R.drawable.chart_img_2)

            contentLeftTextTop.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null)
            contentRightTextTop.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null)

            contentLeftTextBottom.setCompoundDrawablesWithIntrinsicBounds(bottomDrawable, null, null, null)
            contentRightTextBottom.setCompoundDrawablesWithIntrinsicBounds(bottomDrawable, null, null, null)
        } else {
            contentLeftTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentRightTextTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentLeftTextBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentRightTextBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        val value3Dp = ResourceHelper.convertDpToPx(context, 3f).toInt()

        contentLeftTextTop.compoundDrawablePadding = value3Dp
        contentRightTextTop.compoundDrawablePadding = value3Dp
        contentLeftTextBottom.compoundDrawablePadding = value3Dp
        contentRightTextBottom.compoundDrawablePadding = value3Dp

        contentLeftTextTop.invalidate()
        contentLeftTextBottom.invalidate()
        contentRightTextTop.invalidate()
        contentRightTextBottom.invalidate()
    }

    /**
     * Index -1 with two or more colors builds a diagonal gradient; -1 with fewer uses colors[0],
     * which throws on an empty array; any other index fills the square with colors[index].
     */
    fun setChartLabelColor(@ColorInt colors: IntArray, index: Int, labels : Array<String>) {
        this.colors = colors
        this.labels = labels
        val gd: GradientDrawable = if (index == -1 && colors.size >= 2) {
            GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        } else if (index == -1 && colors.size < 2){
            GradientDrawable().apply {
                setColor(colors[0])
            }
        }else {
            GradientDrawable().apply {
                setColor(colors[index])
            }
        }

        gd.shape = GradientDrawable.RECTANGLE

        // no rounded corners
        gd.cornerRadius = 0F

        // 9dp x 9dp
        gd.setSize(ResourceHelper.convertDpToPx(context, 9F).toInt(),
                ResourceHelper.convertDpToPx(context, 9F).toInt())

        gd.bounds = Rect(0, 0, 10, 10)

        // Stored as topDrawable so updateImageDrawables shows it now; setupDrawables may replace
        // it on the next refresh.
        topDrawable = gd
        updateImageDrawables()
    }

    /**
     * Compares the title with the localized tariff names; the normal tariff and any unknown title
     * both get chart_img_1.
     */
    private fun getTariffDrawable(title: String): Drawable {
        return (if (title == context.getString(R.string.eco_tariff))
            ContextCompat.getDrawable(context, R.drawable.chart_img_1_eco)
        else if (title == context.getString(R.string.normal_tariff))
            ContextCompat.getDrawable(context, R.drawable.chart_img_1)
        else if (title == context.getString(R.string.super_eco_tariff)) {
            ContextCompat.getDrawable(context, R.drawable.chart_img_1_supereco)
        } else {
            ContextCompat.getDrawable(context, R.drawable.chart_img_1)
        })!!
    }
}
