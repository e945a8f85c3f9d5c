/*
 * Fragment that fills a bar chart from energy chart responses and highlights its tallest bar. The
 * parser created in onCreate turns each response into a BarDataSet for a given period format, and
 * tariff keys taken from the response pick the bar colors. setChartData sets the Y axis formatter
 * and range, installs the data and x labels, and refreshes the legend. It then calls
 * findHighestEntry, which stores the indices the same call uses to highlight a bar, or it shows
 * the no-data view instead. refreshColors and getSeriesColors cast the chart data to BarData and
 * recolor its first data set.
 */
package pt.edp.redy.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.view.energy.base.EnergyPowerParser;

public class BarChartFragment extends BaseBarLineChartFragment  {
    /**
     * Parser created in onCreate; every parsing method here calls it, so those methods fail before
     * onCreate has run.
     */
    private EnergyPowerParser chartHelper;
    /**
     * Entry index of the bar to highlight, set by findHighestEntry; -1 means no entry was found
     * and nothing is highlighted.
     */
    private int highlightIndex = 0;
    /**
     * Data set index of that bar, with the same -1 meaning.
     */
    private int highlightDataIndex = 0;
    /**
     * Whether the remembered bar is stacked, which decides whether the highlight targets the
     * selected stack slot.
     */
    private boolean highlightStacked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chartHelper = new EnergyPowerParser();
    }

    public ArrayList<IBarDataSet> createSingleDataSet(EnergyChartResponse response) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet barSet = chartHelper.parseRawDataForDateFormat(response);
        // -1 is passed where getSeriesColors passes selectedSeries; it is the value
        // findHighestEntry reads as no series selected.
        int[] colors = getColorsForLabels(getTariffKeys(response), -1);
        barSet.setColors(colors);
        dataSets.add(barSet);
        return dataSets;
    }

    /**
     * Each period method parses the response with a different parser format and colors the result
     * through wrapInList.
     */
    public ArrayList<IBarDataSet> getDailySets(EnergyChartResponse response) {
        return wrapInList(chartHelper.parseRawDataForDateLandScapeFormat(response), response);
    }

    public ArrayList<IBarDataSet> getWeeklySets(EnergyChartResponse response) {
        return wrapInList(chartHelper.parseRawDataForDayFormat(response), response);
    }

    public ArrayList<IBarDataSet> getMonthlySets(EnergyChartResponse response) {
        return wrapInList(chartHelper.parseRawDataForMonthFormat(response), response);
    }

    public ArrayList<IBarDataSet> getYearlySets(EnergyChartResponse response) {
        return wrapInList(chartHelper.parseRawDataForYearFormat(response), response);
    }


    /**
     * Applies the tariff label colors to the set in place and returns a new list holding only that
     * set.
     */
    private ArrayList<IBarDataSet> wrapInList(BarDataSet set, EnergyChartResponse response) {
        ArrayList<IBarDataSet> list = new ArrayList<>();
        int[] colors = getColorsForLabels(getTariffKeys(response), -1);
        set.setColors(colors);
        list.add(set);
        return list;
    }

    /**
     * The series getters return the parsed set as it comes, with no colors applied.
     */
    public BarDataSet getFirstSeries(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDateFormatDataSet(response);
    }

    public BarDataSet getSecondSeries(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDateLandScapeFormatDataSet(response);
    }

    public BarDataSet getThirdSeries(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDayFormatDataSet(response);
    }

    public BarDataSet getFourthSeries(EnergyChartResponse response) {
        return chartHelper.parseRawDataForMonthFormatDataSet(response);
    }

    public BarDataSet getFifthSeries(EnergyChartResponse response) {
        return chartHelper.parseRawDataForYearFormatDataSet(response);
    }

    public void refreshColors() {
        // Assumes the chart already holds BarData with at least one data set; otherwise the cast
        // or get(0) throws.
        BarData set = (BarData) chart.getData();
        BarDataSet barSet = (BarDataSet) set.getDataSets().get(0);
        // The color count comes from the colors the data currently has.
        int[] colors = getColorsForSeries(set.getColors().length, selectedSeries);
        barSet.setColors(colors);
        chart.invalidate();
    }

    @Override
    public int[] getSeriesColors(String[] labels) {
        BarData set = (BarData) chart.getData();
        BarDataSet barSet = (BarDataSet) set.getDataSets().get(0);
        // Unlike the list builders, these colors depend on selectedSeries. They are applied to the
        // first data set, the chart redraws, and the same array is returned.
        int[] colors = getColorsForLabels(labels, selectedSeries);
        barSet.setColors(colors);
        chart.invalidate();
        return colors;
    }

    @Override
    public void setChartData(ChartDataSource data) {
        // Without a chart info callback nothing is drawn; that callback also supplies the
        // formatter index.
        if (chartInfoCallback == null) return;
        int index = chartInfoCallback.getFormatterIndex();
        setChartData(data, index);
    }

    public void setChartData(ChartDataSource data, int index) {
        Timber.e("setChartData");
        if (chartInfoCallback == null) return;
        // Clears any earlier highlight before the data changes, so an old highlight does not point
        // into the new data.
        chart.highlightValues(null);

        if (data != null && data.getChartData() != null) {
            YAxis yAxis = chart.getAxisLeft();

            // index must lie within formatters; the axis and the marker share the formatter, so
            // both show values the same way.
            yAxis.setValueFormatter(formatters[index]);
            markerView.setFormatter(formatters[index]);

            // A custom maximum takes priority. A total of exactly zero gets a fixed maximum of 10,
            // so the empty axis still has a scale. Otherwise the chart fits the maximum to the
            // data.
            if (hasCustomMaxValue) {
                yAxis.setAxisMaximum(customMaxValue);
            } else if (data.getTotalValue() == 0) {
                yAxis.setAxisMaximum(10f);
            } else {
                yAxis.resetAxisMaximum();
            }

            chart.animateY(2000);
            data.getChartData().setHighlightEnabled(true);
            // The x formatter is cleared before the data is set and is replaced only when labels
            // exist, so without labels the axis keeps the chart's default numbering.
            chart.getXAxis().setValueFormatter(null);
            chart.getXAxis().setTextSize(8f);
            chart.setData(data.getChartData());

            if (data.getLabels() != null) {
                chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    // The labels are copied into an array once, when the formatter is built.
                    final String[] labels = data.getLabels().toArray(new String[data.getLabels().size()]);

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Maps an x value to a label by truncating it to an int; with three
                        // labels, 2.0 gives labels[2] and 3.0 gives an empty string.
                        return value < labels.length ? labels[(int) value] : "";
                    }

                });
            }

            // The legend is refreshed only when its layout is visible.
            if (legendLayout.getVisibility() == View.VISIBLE) {
                setLegend(data.getLegendData());
            }

            // Must run before the highlight block below, which reads the indices this call sets.
            findHighestEntry(data);

            // Puts the Y axis label at index 1 into the max value label.
            maxValueLabel.setText(yAxis.getFormattedLabel(1));

            chart.invalidate();
            // An empty chart or a total of zero shows the no-data view instead of the chart
            // labels, even though the data has already been set.
            if (chart.isEmpty() || isZeroValue(data)) {
                noChartDataView.setVisibility(View.VISIBLE);
                chartLabel.setVisibility(View.INVISIBLE);
                chartTopView.setVisibility(View.INVISIBLE);
            } else {
                // Skipped when findHighestEntry found no positive value. A stacked bar highlights
                // the selected stack slot, or slot 0 when no series is selected.
                if (highlightIndex != -1 && highlightDataIndex != -1) {
                    if (highlightStacked) {
                        chart.highlightValue(new Highlight(highlightIndex, highlightDataIndex,
                                selectedSeries == -1 ? 0 : selectedSeries));
                    } else {
                        chart.highlightValue(new Highlight(highlightIndex, highlightDataIndex, 0));
                    }
                }
                chartLabel.setVisibility(View.VISIBLE);
                chartTopView.setVisibility(View.VISIBLE);
                noChartDataView.setVisibility(View.GONE);
            }
        } else {
            // Null data or null chart data goes straight to showNoChartData.
            showNoChartData();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_barchart;
    }

    private boolean isZeroValue(ChartDataSource data) {
        // Uses an exact comparison, so any nonzero total, however small, counts as data.
        return (data.getTotalValue() == 0);
    }

    // Remembers the entry with the largest value (or the selected stack value) so it can be highlighted
    private void findHighestEntry(ChartDataSource data) {
        // Reset to -1 so that a scan which finds nothing disables the highlight; highlightStacked
        // keeps its last value but is not read in that case.
        highlightIndex = -1;
        highlightDataIndex = -1;
        // Starting at 0 with a strict greater-than means only positive values qualify, and the
        // first of several equal maxima wins: for bars 3, 5, 5 the index is 1.
        float highestY = 0;
        if (data != null && data.getChartData() != null) {
            for (int i = 0; i < data.getChartData().getDataSetCount(); i++) {
                for (int j = 0; j < data.getChartData().getDataSetByIndex(i).getEntryCount(); j++) {
                    // The cast assumes every data set holds BarEntry objects.
                    BarEntry yEntry = (BarEntry) data.getChartData().getDataSetByIndex(i).getEntryForIndex(j);
                    if (yEntry.isStacked() && yEntry.getYVals() != null) {
                        // With no series selected, a stacked bar competes by its positive sum.
                        // Otherwise it competes by its value in the selected stack slot, which
                        // must be a valid index into the stack's values.
                        if (selectedSeries == -1) {
                            if (yEntry.getPositiveSum() > highestY) {
                                highestY = yEntry.getPositiveSum();
                                highlightIndex = j;
                                highlightDataIndex = i;
                                highlightStacked = true;
                            }
                        } else if (yEntry.getYVals()[selectedSeries] > highestY) {
                            highestY = yEntry.getYVals()[selectedSeries];
                            highlightIndex = j;
                            highlightDataIndex = i;
                            highlightStacked = true;
                        }
                    } else {
                        // Plain bars compete by their Y value.
                        if (yEntry.getY() > highestY) {
                            highestY = yEntry.getY();
                            highlightIndex = j;
                            highlightDataIndex = i;
                            highlightStacked = false;
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the parser created in onCreate, or null before that.
     */
    public EnergyPowerParser getChartHelper() {
        return chartHelper;
    }
}
