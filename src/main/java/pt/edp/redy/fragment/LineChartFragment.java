/*
 * Plots power-demand samples as a filled white line and sets up the Y axis around an optional
 * contracted-power maximum. buildLineData turns a PowerChart into two data sets and refills the
 * shared labels list with one formatted date per sample, using the formats from setDateFormats.
 * setChartData then takes a LineDataSource, whose data may come from buildLineData. It sets the Y
 * maximum and limit line, attaches an X formatter over the source's labels, and toggles the
 * header, label and empty-state views.
 */
package pt.edp.redy.fragment;

import timber.log.Timber;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pt.com.calrozo.redydata.model.power.PowerChart;
import pt.com.calrozo.redydata.model.power.PowerSample;
import pt.edp.edpc.redy.R;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.utils.FormatUtils;

public class LineChartFragment extends BaseBarLineChartFragment {

    private Typeface typeface;
    private ArrayList<String> labels;
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat outputFormat;
    private int textColor;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_linechart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        labels = new ArrayList<>();
        // Resolved once at creation and reused for the contracted-power limit line. Throws if getActivity()
        // returns null.
        textColor = ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white_alpha_60);
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (chartTopView != null) {
            chartTopView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears labels first, so the labels list only ever holds the dates of the latest chart passed
     * in.
     */
    public LineData buildLineData(PowerChart chart) {
        labels.clear();

        Integer total = chart.getPowerChart().size();

        // buildEntries appends to labels as a side effect, so the companion loop below sees one
        // label per sample.
        ArrayList<Entry> entries = buildEntries(chart.getPowerChart());

        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setDrawFilled(true);
        set1.setFillDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.line_fill_gradient));
        set1.setDrawCircles(false);
        set1.setColor(Color.WHITE);
        set1.setDrawValues(false);
        set1.setDrawHighlightIndicators(false);

        // Transparent companion set with one zero entry per label
        ArrayList<Entry> heightReference = new ArrayList<Entry>();
        // The chart's axis range is computed over every data set, so these zero points keep zero
        // inside the automatic Y range.
        for (int i = 0; i < labels.size(); i++) {
            Entry entry = new Entry(i, 0);
            entry.setData(total);
            heightReference.add(entry);
        }
        LineDataSet heightReferenceSet = new LineDataSet(heightReference, "");
        heightReferenceSet.setDrawValues(false);
        heightReferenceSet.setDrawCircles(false);
        heightReferenceSet.setColor(Color.TRANSPARENT);
        heightReferenceSet.setHighlightEnabled(false);
        heightReferenceSet.setDrawHighlightIndicators(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(heightReferenceSet);

        return new LineData(dataSets);
    }

    @Override
    public int[] getSeriesColors(String[] series) {
        return new int[0];
    }

    @Override
    public void configureChart() {
        // Below API 24 the base configuration is skipped entirely, but the viewport offsets are
        // still applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.configureChart();
        }
        
        // Leaves 17dp at the left and right, nothing at the top and 30dp at the bottom, presumably
        // for the X labels.
        chart.setViewPortOffsets(Utils.convertDpToPixel(17), 0, Utils.convertDpToPixel(17), Utils.convertDpToPixel(30));
    }

    @Override
    public void setChartData(ChartDataSource dataSource) {
        LineDataSource ds = (LineDataSource) dataSource;

        // Clears any highlight left over from the previous data before it is replaced.
        chart.highlightValues(null);

        // A null source passes the cast above, since casting null never throws, and is caught
        // here.
        if (ds == null || ds.getChartData() == null) {
            showNoChartData();
            return;
        }

        YAxis yAxis = chart.getAxisLeft();

        yAxis.setValueFormatter(formatters[chartInfoCallback.getFormatterIndex()]);
        markerView.setFormatter(formatters[chartInfoCallback.getFormatterIndex()]);

        if (hasCustomMaxValue && customMaxValue > 0) {
            yAxis.resetAxisMaximum();
            yAxis.removeAllLimitLines();
            float value = ds.getValue();

            // Example: value 5000 with a contracted power of 3450 sets the axis maximum to 5000 +
            // 1500 = 6500. A limit line is drawn at 3450, and the header view is hidden because
            // the line now marks the limit.
            if (value > customMaxValue) {
                float spacing = value * 0.3f;
                yAxis.setAxisMaximum(value + spacing);

                LimitLine ll2 = new LimitLine(customMaxValue, getString(R.string.contracted_power_label));
                ll2.setLineColor(textColor);
                ll2.setXOffset(-4f);
                ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
                ll2.setTextSize(10f);
                ll2.setTypeface(typeface);
                ll2.setTextColor(textColor);
                ll2.setLineWidth(1f);

                yAxis.addLimitLine(ll2);

                chartTopView.setVisibility(View.INVISIBLE);
            }
            else {
                chartTopView.setVisibility(View.VISIBLE);
                yAxis.setAxisMaximum(customMaxValue);
            }

            chartTopView.invalidate();

            IAxisValueFormatter valueFormatter = yAxis.getValueFormatter();
            maxValueLabel.setText(valueFormatter.getFormattedValue(customMaxValue, null));
        }
        else {
            // An all-zero series gets a fixed maximum of 10, so the flat line sits at the bottom
            // of a usable axis.
            if (ds.getTotalValue() == 0) {
                yAxis.setAxisMaximum(10f);
            }
            else {
                yAxis.resetAxisMaximum();
            }

            if (customMaxValue == 0f) {
                maxValueLabel.setText(R.string.no_content);
            }
            else {
                // Shows the text of the Y axis label at index 1, not the custom maximum itself.
                maxValueLabel.setText(yAxis.getFormattedLabel(1));
            }
        }

        // The old formatter is removed before setData, so it is never asked for labels that belong
        // to the previous data.
        chart.getXAxis().setValueFormatter(null);

        chart.animateY(2000);
        chart.setData(ds.getChartData());

        if (ds.getLabels() != null) {
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                // Copies the labels once, so later changes to the source's list do not change what
                // this chart shows.
                final String[] labelArray = ds.getLabels().toArray(new String[ds.getLabels().size()]);

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        // Example: 2.7 shows labelArray[2]. Values from the length upward return
                        // "". A value such as -1.5 casts to -1, and the resulting index exception
                        // is caught and logged.
                        if (value < labelArray.length) {
                            return labelArray[(int) value];
                        }
                    } catch (Exception ex) {
                        Timber.e("Bad Format: %s", ex.getMessage());
                    }
                    return "";
                }
            });
        }

        chart.invalidate();

        if (chart.isEmpty()) {
            noChartDataView.setVisibility(View.VISIBLE);
            chartLabel.setVisibility(View.INVISIBLE);
        }
        else {
            // Example: with a contracted power of 3450, a value of 3449 shows the label and 3450
            // hides it. A maximum of 0 always shows it.
            if ((ds.getValue() < customMaxValue) || (customMaxValue == 0f)) {
                chartLabel.setVisibility(View.VISIBLE);
            }
            else {
                chartLabel.setVisibility(View.INVISIBLE);
            }

            noChartDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Each sample becomes the point (index, demand), with the sample count attached as entry data,
     * plus one date label reformatted by FormatUtils.
     */
    private ArrayList<Entry> buildEntries(@org.jetbrains.annotations.NotNull List<PowerSample> chart) {
        ArrayList<Entry> entries = new ArrayList<>();

        int i = 0;

        int total = chart.size();

        for (PowerSample sample : chart) {
            float value = (float) sample.getValue().getDemand();
            Entry entry = new Entry(i, value);
            entry.setData(total);
            entries.add(entry);
            String label = FormatUtils.reformat(sample.getDate(), inputFormat, outputFormat);
            labels.add(label);
            i++;
        }

        return entries;
    }

    /**
     * Returns the live list, which the next buildLineData call clears and refills.
     */
    public ArrayList<String> getLabels() {
        return labels;
    }

    /**
     * Both formats use the device's default locale, and buildEntries needs them when it reformats
     * sample dates.
     */
    public void setDateFormats(String inputPattern, String outputPattern) {
        inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
    }

    /**
     * getValue is the figure compared against the contracted-power maximum to pick the axis range
     * and label visibility.
     */
    public interface LineDataSource extends ChartDataSource {
        float getValue();
    }
}
