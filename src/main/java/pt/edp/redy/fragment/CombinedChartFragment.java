/*
 * Fragment that draws energy bars in a combined chart and can lay a per-hour cost line over them
 * on the right-hand axis. The parser created in onCreate turns responses into per-tariff or single
 * bar sets, colored by label. setChartData replaces the chart data with bar-only CombinedData,
 * highlights the tallest bar found by findHighestEntry and clears the per-hour formatter, so any
 * cost line must be added again through setPerHourData afterwards. The legend view found in
 * onCreateView toggles that line: turning it off removes the line, and turning it on asks a
 * PerHourListener to supply it. setPerHourData plots only while the legend is activated and the
 * chart is showing data.
 */
package pt.edp.redy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Objects;

import pt.com.calrozo.redydata.model.cost.PerKwhCostReport;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.utils.formatters.EuroPerKwhAxisFormatter;
import pt.edp.redy.view.energy.base.EnergyPowerParser;

public class CombinedChartFragment extends BaseBarLineChartFragment {
    /**
     * Parser created in onCreate and used by every parsing method here.
     */
    private EnergyPowerParser chartHelper;
    /**
     * Per-hour price legend looked up in onCreateView; its activated state is the on/off switch
     * for the cost line.
     */
    View legendView;

    /**
     * Entry index of the bar to highlight, or -1 when findHighestEntry found none; it is passed as
     * the highlight's x value.
     */
    private int highlightX = 0;
    private int highlightDataIndex = 0;
    private boolean highlightStacked = false;
    /**
     * Formatter for per-hour cost values, created in initFormatters and handed to the marker when
     * a cost line is plotted.
     */
    IAxisValueFormatter hourFormatter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chartHelper = new EnergyPowerParser();
    }

    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  super.onCreateView(inflater, container, savedInstanceState);

        // requireNonNull fails at once if the base class returned no root view.
        legendView = Objects.requireNonNull(root).findViewById(R.id.price_per_period_legend);

        // Only for qualifying subscribers does the legend start visible, activated and clickable;
        // otherwise its visibility stays as the layout set it, and clicks do nothing.
        if(initColors()){
            legendView.setVisibility(View.VISIBLE);
            legendView.setActivated(true);
            legendView.setOnClickListener(view -> onLegendClick(view));
        }


        return root;
    }

    private void onLegendClick(View view) {
        // Nothing happens unless the chart info callback implements PerHourListener.
        if(chartInfoCallback instanceof PerHourListener){
            // Activated means the cost line is showing, so a click removes it through
            // setPerHourData's removal branch. Otherwise the legend is activated before
            // onPerHourToggle is called, because setPerHourData plots nothing while the legend is
            // inactive.
            if(view.isActivated()){
                //it was active turn to disable
                setPerHourData((LineData) null);

                // The legend's first child acts as the on/off indicator and is hidden while the
                // line is off.
                View legendRb = ((ViewGroup) view).getChildAt(0);
                legendRb.setVisibility(View.INVISIBLE);
                legendView.setActivated(false);

            }else{
                //it was disabled, we should enable
                legendView.setActivated(true);

                ((PerHourListener) chartInfoCallback).onPerHourToggle();

                // Shown again to match the now-activated legend.
                View legendRb = ((ViewGroup) view).getChildAt(0);
                legendRb.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void initFormatters() {
        super.initFormatters();
        // Keeps the base formatters and adds the one used for per-hour cost values.
        hourFormatter = new EuroPerKwhAxisFormatter();
    }

    public LineDataSet createPerHourSet(PerKwhCostReport report){
        LineDataSet result = chartHelper.parseLineData(report);
        // requireNonNull makes this fail when the fragment has no context; the line always gets
        // the single per-hour color.
        result.setColors(new int[]{ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.chart_color_perhour)});

        return result;
    }

    public ArrayList<IBarDataSet> createSingleSet(EnergyChartResponse response) {
        // The single set uses the year-format per-tariff parser.
        ArrayList<BarDataSet> sets = chartHelper.parseRawDataForYearFormatDataSetFromTariffs(response);
        return wrapSets(sets, response);
    }

    /**
     * Each period method picks a different per-tariff parsing format and colors the result through
     * wrapSets.
     */
    public ArrayList<IBarDataSet> getDailySets(EnergyChartResponse response) {
        return wrapSets(chartHelper.parseRawDataForDateFormatDataSetFromTariffs(response), response);
    }

    public ArrayList<IBarDataSet> getWeeklySets(EnergyChartResponse response) {
        return wrapSets(chartHelper.parseRawDataForDateLandScapeFormatDataSetFromTariffs(response), response);
    }

    public ArrayList<IBarDataSet> getMonthlySets(EnergyChartResponse response) {
        return wrapSets(chartHelper.parseRawDataForDayFormatDataSetFromTariffs(response), response);
    }

    public ArrayList<IBarDataSet> getYearlySets(EnergyChartResponse response) {
        return wrapSets(chartHelper.parseRawDataForMonthFormatDataSetFromTariffs(response), response);
    }

    private ArrayList<IBarDataSet> wrapSets(ArrayList<BarDataSet> sets, EnergyChartResponse response) {
        // Labels come from the response's tariff keys, and sets are matched to them by position:
        // set i gets color i.
        String[] labels = getTariffKeys(response);
        ArrayList<IBarDataSet> list = new ArrayList<>();
        int[] colors = getColorsForLabels(labels, -1);
        // The loop runs over the labels, so there must be at least as many sets as labels; any
        // sets beyond the label count are left out of the result.
        for (int i = 0; i < labels.length; i++) {
            int color = colors[i];
            BarDataSet set = sets.get(i);
            set.setColor(color);
            list.add(set);
        }

        return list;
    }

    public BarDataSet getInjectionSeries(EnergyChartResponse response) {
        BarDataSet set = chartHelper.parseRawDataForDateFormatDataSet(response);
        String label = getString(R.string.injection_label);
        // The color comes from the same label-to-color mapping as the tariffs, keyed by the
        // injection label string.
        int[] labelColor = getColorsForLabels(new String[] {label} , -1);
        set.setColors(labelColor);
        return set;
    }

    /**
     * The numbered series getters return parsed sets with no colors applied.
     */
    public BarDataSet getSeriesTwo(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDateLandScapeFormatDataSet(response);
    }

    public BarDataSet getSeriesThree(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDayFormatDataSet(response);
    }

    public BarDataSet getSeriesFour(EnergyChartResponse response) {
        return chartHelper.parseRawDataForMonthFormatDataSet(response);
    }

    public BarDataSet getSeriesFive(EnergyChartResponse response) {
        return chartHelper.parseRawDataForYearFormatDataSet(response);
    }

    public BarDataSet getSelfConsumptionSeries(EnergyChartResponse response) {


        BarDataSet set = chartHelper.parseRawDataForDateFormatDataSet(response);

        String label = getString(R.string.selfconsumption_label);
        // Colored through the label mapping, using the self-consumption label.
        int[] colors = getColorsForLabels(new String[] {label} , -1);
        set.setColors(colors);
        return set;
    }

    public BarDataSet getSeriesSeven(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDateLandScapeFormatDataSet(response);
    }

    public BarDataSet getSeriesEight(EnergyChartResponse response) {
        return chartHelper.parseRawDataForDayFormatDataSet(response);
    }

    public BarDataSet getSeriesNine(EnergyChartResponse response) {
        return chartHelper.parseRawDataForMonthFormatDataSet(response);
    }

    public BarDataSet getSeriesTen(EnergyChartResponse response) {
        return chartHelper.parseRawDataForYearFormatDataSet(response);
    }

    /**
     * Builds one zero-height bar per label at x = 0, 1, 2 and so on, with no values drawn and an
     * empty set label.
     */
    public BarDataSet createEmptySet(ArrayList<String> labels) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            entries.add(new BarEntry(i, 0));
        }
        BarDataSet barSet = new BarDataSet(entries, "");
        // Highlighting stays enabled but with alpha 0, so a selected bar gets no visible highlight
        // overlay.
        barSet.setHighlightEnabled(true);
        barSet.setDrawValues(false);
        barSet.setHighLightAlpha(0);

        return barSet;
    }

    public BarDataSet createCombinedSet(ArrayList<String> labels, ArrayList<IBarDataSet> dataSets){
        // The parser merges the given sets over the labels.
        return chartHelper.mergeDataSets(labels, dataSets);
    }

    public void setLegendVisible(boolean visible){
        // Needs onCreateView to have run, since legendView is assigned there.
        legendView.setVisibility(visible?View.VISIBLE:View.GONE);
    }


    @Deprecated
    public void refreshColors() {
        // Assumes the chart holds CombinedData whose bar data has at least one set.
        BarData set = ((CombinedData) chart.getData()).getBarData();
        BarDataSet barSet = (BarDataSet) set.getDataSets().get(0);
        int[] colors = getColorsForSeries(set.getColors().length, selectedSeries);
        barSet.setColors(colors);
        chart.invalidate();
    }

    @Override
    public int[] getSeriesColors(String[] labels) {
        // Recolors the first bar set for the current selectedSeries. It passes the same colors,
        // series and labels to the marker, so the marker's label colors match the bars.
        BarData barChartData = ((CombinedChart) chart).getData().getBarData();
        BarDataSet barSet = (BarDataSet) barChartData.getDataSetByIndex(0);
        int[] colors = getColorsForLabels(labels, selectedSeries);
        barSet.setColors(colors);
        chart.invalidate();
        markerView.setChartLabelColor(colors, selectedSeries, labels);
        return colors;
    }

    @Override
    public void setChartData(ChartDataSource data) {
        // Needs the chart info callback, which also supplies the formatter index.
        if (chartInfoCallback == null) return;
        int index = chartInfoCallback.getFormatterIndex();

        setChartData(data, index);
    }

    /**
     * Plots data as a cost line only when the chart has data, the legend is activated, the no-data
     * view is gone and the first line set has entries. In every other case it removes any line
     * from the existing combined data, so passing null clears the line.
     */
    public void setPerHourData(LineData data) {
        //plot line chart with costs per hour

        if(chart.getData() != null && legendView.isActivated() && noChartDataView.getVisibility() == View.GONE && data != null && data.getDataSets() != null && data.getDataSets().size() > 0 && data.getDataSets().get(0).getEntryCount() > 0){
            // The marker gets the per-hour formatter so that it can show cost values.
            markerView.setPerHourFormatter(hourFormatter);

            //set axis right maximum
            float maxY = data.getYMax(YAxis.AxisDependency.RIGHT);

            YAxis costPerHourYAxis = chart.getAxisRight();
            // The right axis gets 30 percent headroom above the highest cost, with a floor of 0.7:
            // a maximum of 1.0 gives 1.3, while 0.4 gives 0.7.
            if(maxY > 0.7f){
                costPerHourYAxis.setAxisMaximum(maxY + (maxY * 0.3f));
            }else{
                costPerHourYAxis.setAxisMaximum(0.7f);
            }

            //set data
            CombinedData combinedData = (CombinedData) chart.getData();
            // The line is added to the current combined data, which keeps its bars, and the chart
            // is given that same object again.
            combinedData.setData(data);
            chart.setData(combinedData);

            XAxis xAxis = chart.getXAxis();
            // Pads the x axis by half a bar width on each side, so the bars at the first and last
            // x values are not cut off at the edges.
            xAxis.setSpaceMin(((CombinedChart) chart).getBarData().getBarWidth()/2.0f);
            xAxis.setSpaceMax(((CombinedChart) chart).getBarData().getBarWidth()/2.0f);

            chart.invalidate();

            // Any existing highlight is reapplied with data index 1, because the combined data
            // lists line data ahead of bar data, so with a line present the bars move to index 1.
            if(chart.getHighlighted() != null && chart.getHighlighted().length > 0){
                Highlight[] highlights = chart.getHighlighted();
                Highlight highlight = highlights[0];
                highlight.setDataIndex(1);

                chart.highlightValues(null);
                chart.highlightValue(highlight);
            }

        }else{
            // With no chart data there is nothing to clear.
            CombinedData data1 = (CombinedData) chart.getData();
            if(data1 == null)
                return;

            // Removes the line and sets the data again; the bars are then back at data index 0, so
            // any kept highlight is pointed there.
            data1.setData((LineData) null);
            chart.setData(data1);

            if(chart.getHighlighted() != null && chart.getHighlighted().length > 0){
                Highlight[] highlights = chart.getHighlighted();
                Highlight highlight = highlights[0];
                highlight.setDataIndex(0);

                chart.highlightValues(null);
                chart.highlightValue(highlight);
            }
            //empty per hour
        }

    }

    public void setChartData(ChartDataSource data, int index) {
        if (chartInfoCallback == null) return;
        // Clears the old highlight and binds the marker to this chart. The per-hour formatter is
        // dropped until setPerHourData sets it again.
        chart.highlightValues(null);
        markerView.setChartView(chart);
        markerView.setPerHourFormatter(null);

        if (data != null && data.getChartData() != null) {
            YAxis yAxis = chart.getAxisLeft();

            // index must lie within formatters; the axis and the marker share the same formatter.
            yAxis.setValueFormatter(formatters[index]);
            markerView.setFormatter(formatters[index]);

            // A custom maximum takes priority, a total of exactly zero gets a fixed maximum of 10,
            // and otherwise the chart fits the axis to the data.
            if (hasCustomMaxValue) {
                yAxis.setAxisMaximum(customMaxValue);
            } else if (data.getTotalValue() == 0) {
                yAxis.setAxisMaximum(10f);
            } else {
                yAxis.resetAxisMaximum();
            }

            chart.animateY(2000);

            data.getChartData().setHighlightEnabled(true);
            chart.getXAxis().setValueFormatter(null);
            // A new CombinedData holds only the bar data, so any earlier cost line is gone and
            // setPerHourData must run again to show it; the cast requires the chart data to be
            // BarData.
            com.github.mikephil.charting.data.CombinedData chartData = new com.github.mikephil.charting.data.CombinedData();
            chartData.setData((BarData) data.getChartData());
            chart.setData(chartData);
            XAxis xAxis = chart.getXAxis();

            // Same half-bar padding as in setPerHourData, so the edge bars are not cut off.
            xAxis.setSpaceMin(((CombinedChart) chart).getBarData().getBarWidth()/2.0f);
            xAxis.setSpaceMax(((CombinedChart) chart).getBarData().getBarWidth()/2.0f);

            chart.setData(chart.getData());

            if (data.getLabels() != null) {
                chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    // Labels are copied once. x values are truncated to an index, and values at or
                    // past the label count give an empty string: with 24 labels, 23.0 gives
                    // labels[23] and 24.0 gives "".
                    final String[] labels = data.getLabels().toArray(new String[data.getLabels().size()]);

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return value < labels.length ? labels[(int) value] : "";
                    }
                });
            }

            // The legend is refreshed only while its layout is visible.
            if (legendLayout.getVisibility() == View.VISIBLE) {
                setLegend(data.getLegendData());
            }

            // Must run before the highlight block below, which reads the indices this call sets.
            findHighestEntry(data);

            // Puts the Y axis label at index 1 into the max value label.
            maxValueLabel.setText(yAxis.getFormattedLabel(1));

            chart.invalidate();
            // Only an empty chart shows the no-data view here; a zero total still draws, on the
            // fixed scale of 10.
            if (chart.isEmpty()) {
                noChartDataView.setVisibility(View.VISIBLE);
                chartLabel.setVisibility(View.INVISIBLE);
                chartTopView.setVisibility(View.INVISIBLE);
            } else {
                // Both branches build the same highlight, on stack slot 0 and data index 0, which
                // is where the bar data sits because no line data has been added yet.
                if (highlightX != -1 && highlightDataIndex != -1) {
                    if (highlightStacked) {
                        Highlight highlight = new Highlight(highlightX, highlightDataIndex, 0);
                        highlight.setDataIndex(0);
                        chart.highlightValue(highlight);
                    } else {
                        Highlight highlight = new Highlight(highlightX, highlightDataIndex, 0);
                        highlight.setDataIndex(0);
                        chart.highlightValue(highlight);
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


    // Remembers the entry with the largest value (or the selected stack value) so it can be highlighted
    private void findHighestEntry(ChartDataSource data) {
        // Reset to -1 so that a scan without a positive value leaves nothing to highlight;
        // highlightStacked keeps its old value but is not read in that case.
        highlightX = -1;
        highlightDataIndex = -1;
        // A strict greater-than starting from 0 means only positive values count, and the first of
        // several equal maxima wins: bars 2, 7, 7 give index 1.
        float highestY = 0;
        if (data != null && data.getChartData() != null) {
            for (int i = 0; i < data.getChartData().getDataSetCount(); i++) {
                for (int j = 0; j < data.getChartData().getDataSetByIndex(i).getEntryCount(); j++) {
                    // Each data set must hold BarEntry objects for this cast to succeed.
                    BarEntry yEntry = (BarEntry) data.getChartData().getDataSetByIndex(i).getEntryForIndex(j);
                    if (yEntry.isStacked() && yEntry.getYVals() != null) {
                        // With no series selected, a stacked bar competes by its positive sum.
                        // Otherwise it competes by its value in the selected stack slot, which
                        // must be a valid index.
                        if (selectedSeries == -1) {
                            if (yEntry.getPositiveSum() > highestY) {
                                highestY = yEntry.getPositiveSum();
                                highlightX = j;
                                highlightDataIndex = i;
                                highlightStacked = true;
                            }
                        } else if (yEntry.getYVals()[selectedSeries] > highestY) {
                            highestY = yEntry.getYVals()[selectedSeries];
                            highlightX = j;
                            highlightDataIndex = i;
                            highlightStacked = true;
                        }
                    } else {
                        // Plain bars compete by their Y value.
                        if (yEntry.getY() > highestY) {
                            highestY = yEntry.getY();
                            highlightX = j;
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

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_combinedchart;
    }


    // The per-hour price legend is shown for "ES" subscribers or in the demo build
    private boolean initColors(){
        // The subscriber comes from the application's user repository.
        SubscriberDTO subscriberDTO = EdpRedyApplication.getUserRepository().getSubscriber();
        boolean isDemo = getResources().getBoolean(R.bool.is_demo);

        // If the subscriber or its portal code is null, the demo flag alone decides; the portal
        // code match ignores case, so "es" also qualifies.
        return (subscriberDTO != null && subscriberDTO.getPortalCodeName() != null &&
                subscriberDTO.getPortalCodeName().toUpperCase().equals("ES".toUpperCase())) || isDemo;
    }

    public interface PerHourListener extends ChartInfoCallback{
        /**
         * Called by onLegendClick after the legend is switched back on; the line itself is drawn
         * only through setPerHourData.
         */
        void onPerHourToggle();
    }
}
