/*
 * Abstract fragment that builds and styles an MPAndroidChart bar or line chart, choosing axis
 * formatters, date formats and series colours from an integer chart type, and draws a legend of
 * radio buttons for picking one series. The type is read from a layout attribute in onInflate,
 * from saved state in onCreate, or set through setChartType. onCreate and setChartType both
 * rebuild the formatters, date formats and colours. onCreateView inflates the subclass layout,
 * attaches a marker view and calls configureChart. Subclasses supply data through setChartData and
 * colours through getSeriesColors. The legend's selection is kept in selectedSeries, which the
 * colour helpers use to grey out the other series.
 */
package pt.edp.redy.fragment.base;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.com.calrozo.redydata.model.energy.EnergyTotals;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.utils.formatters.ChartMarkerView;
import pt.edp.redy.utils.formatters.EuroAxisFormatter;
import pt.edp.redy.utils.formatters.KvaAxisFormatter;
import pt.edp.redy.utils.formatters.KwhAxisFormatter;

/**
 * The subclass layout must contain the chart, max_value_label, chart_label, chart_top, legend and
 * no_chart_data views, because onCreateView looks them all up. The host context must implement
 * ChartInfoCallback, or onAttach throws.
 */
public abstract class BaseBarLineChartFragment extends Fragment {

    /** Tipos de gráfico */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CONSUMPTION = 1;
    /**
     * TYPE_KVA is the only type that gets a single kVA formatter; every other type gets a euro
     * formatter and a kWh formatter.
     */
    public static final int TYPE_KVA = 2;
    public static final int TYPE_ENERGY = 3;
    public static final int TYPE_PRODUCTION = 4;
    public static final int TYPE_SELF_CONSUMPTION = 5;
    /**
     * Value of selectedSeries when no single series is picked, so every series keeps its own
     * colour. It is also the index and the colour (-1) of the legend's all-series button.
     */
    public static final int NO_SELECTION = -1;
    /**
     * Bundle key under which onSaveInstanceState stores chartType and onCreate reads it back.
     */
    private static final String chartTypeKey = "CHART_TYPE_PARAM";
    protected int chartColor3;
    /**
     * Grey given to every series other than the selected one while a legend entry is chosen.
     */
    int disabledColor;
    protected BarLineChartBase chart;
    protected TextView maxValueLabel;
    protected TextView chartLabel;
    protected View noChartDataView;
    public View chartTopView;
    protected LinearLayout legendLayout;
    /**
     * Localised series names loaded in onCreate. getColorsForLabels compares incoming labels
     * against them, so colours must not be requested before onCreate has run.
     */
    String gridConsumptionLabel;
    String injectionLabel;
    String selfConsumptionLabel;
    VisibilityListener chartTouchCallback;
    /**
     * Coordinates of the last down event and the last up or cancel event, shared by both
     * SwipeTouchListener instances that setChartTouchCallback creates.
     */
    float touchDownX;
    float touchUpX;
    float touchDownY;
    float touchUpY;
    /**
     * Host context cast in onAttach and cleared in onDetach.
     */
    protected ChartInfoCallback chartInfoCallback;
    /**
     * Rebuilt by initFormatters with two entries (euro, kWh) for every type except TYPE_KVA, which
     * gets one kVA entry. Code that indexes it must respect that length.
     */
    protected IAxisValueFormatter[] formatters;
    protected SimpleDateFormat dateFormat;
    /**
     * Four formats set by initDateFormats, in the order hourFormat, dayMonthFormat,
     * monthShortFormat, hourMinuteFormat.
     */
    protected SimpleDateFormat[] dateFormats;
    /**
     * Set to true together with customDateFormat by setCustomDateFormat; nothing in this class
     * sets it back to false.
     */
    protected boolean hasCustomDateFormat;
    protected SimpleDateFormat customDateFormat;
    protected ChartMarkerView markerView;
    /** tipo de gráfico */
    int chartType;
    /** Cores para gerir mais do que um tipo de dados por gráfico */
    public int[] chartColors;
    /**
     * Fixed tariff colours used by getColorsForLabels: chartColor1 for the normal tariff or grid
     * consumption, chartColor2 for economic, and chartColor3 for super-economic.
     */
    protected int chartColor1;
    protected int chartColor2;
    protected String chartLabelText;
    /**
     * Index of the series chosen in the legend, or NO_SELECTION. setLegend resets it.
     */
    protected int selectedSeries = NO_SELECTION;
    protected float customMaxValue;
    protected boolean hasCustomMaxValue = false;
    /**
     * Passed to the marker view each time a series is selected.
     */
    private boolean showMarkerLabels = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state overrides the layout attribute read in onInflate. Without saved state,
        // chartType keeps whatever onInflate or setChartType gave it.
        if (savedInstanceState != null)
            chartType = savedInstanceState.getInt(chartTypeKey, TYPE_DEFAULT);

        initFormatters();

        // getString needs the fragment attached, so these labels are read here and not when the
        // fields are initialised.
        gridConsumptionLabel = getString(R.string.grid_consumption_label);
        injectionLabel = getString(R.string.injection_label);
        dateFormat = FormatUtils.isoFormat();

        // Battery self-consumer contracts use a different self-consumption label. That changes
        // which incoming label getColorsForLabels maps to chartColors[3].
        if (isSelfConsumerBattery()) {
            selfConsumptionLabel = getString(R.string.selfconsumption_battery_full_label);
        } else {
            selfConsumptionLabel = getString(R.string.selfconsumption_label);
        }

        initDateFormats();

        // initColors reads chartType, so it must run after the saved type is restored above.
        initColors();
    }

    public int getChartType() {
        return chartType;
    }

    /**
     * Rebuilds formatters, date formats and colours for the new type. It does not redraw an
     * existing chart, so data has to be set again before the new colours show.
     */
    public void setChartType(int chartType) {
        this.chartType = chartType;
        initFormatters();
        initDateFormats();
        initColors();
    }

    /**
     * Sets hasCustomMaxValue as well, so a custom value of 0 can be told apart from the default of
     * 0.
     */
    public void setCustomMaxValue(float customMaxValue) {
        this.hasCustomMaxValue = true;
        this.customMaxValue = customMaxValue;
    }

    public void setCustomDateFormat(SimpleDateFormat customDateFormat) {
        this.hasCustomDateFormat = true;
        this.customDateFormat = customDateFormat;
    }

    /**
     * Reads the contract type from the application's user repository on every call, so a change of
     * contract is seen at the next check.
     */
    private boolean isSelfConsumerBattery() {
        return EdpRedyApplication.getUserRepository().getContractType() ==  UserSession.ContractType.SelfConsumerBattery;
    }

    public void setChartLabelText(String chartLabelText) {
        this.chartLabelText = chartLabelText;
    }

    public abstract void setChartData(ChartDataSource chartDataSource);

    public abstract int getLayoutResId();

    public void setShowMarkerLabels(boolean shows) {
        showMarkerLabels = shows;
    }

    /**
     * Replaces the whole array on each call, so a reference to the old array held elsewhere keeps
     * the old formatters.
     */
    public void initFormatters() {
        if (chartType != BaseBarLineChartFragment.TYPE_KVA) {
            formatters = new IAxisValueFormatter[2];
            formatters[0] = new EuroAxisFormatter();
            formatters[1] = new KwhAxisFormatter();
        }
        else {
            formatters = new IAxisValueFormatter[1];
            formatters[0] = new KvaAxisFormatter();
        }
    }

    /**
     * Builds a new four-entry array whatever the chartType is.
     */
    public void initDateFormats() {
        dateFormats = new SimpleDateFormat[4];
        dateFormats[0] = FormatUtils.hourFormat();
        dateFormats[1] = FormatUtils.dayMonthFormat();
        dateFormats[2] = FormatUtils.monthShortFormat();
        dateFormats[3] = FormatUtils.hourMinuteFormat();
    }

    /**
     * Runs when the fragment is declared in XML, before onCreate. The first attribute of the
     * BaseChartFragment styleable becomes the chart type, defaulting to TYPE_DEFAULT. The
     * TypedArray is recycled because it comes from a shared pool.
     */
    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BaseChartFragment);
        chartType = t.getInt(0, TYPE_DEFAULT);
        t.recycle();
    }

    /**
     * Returns a view whose chart is already configured. The other views are looked up afterwards
     * because configureChart only touches the chart.
     */
    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResId(), container, false);

        // requireNonNull makes a fragment without a context fail here with a NullPointerException.
        markerView = new ChartMarkerView(Objects.requireNonNull(getContext()),
                R.layout.view_chart_marker);

        // The cast requires the R.id.chart view in the subclass layout to be a BarLineChartBase,
        // that is, a bar, line or similar chart.
        chart = (BarLineChartBase) view.findViewById(R.id.chart);
        chart.setMarker(markerView);

        chart.setDrawMarkers(true);

        // configureChart uses the chart field and getActivity, so it must run after the lookup
        // above.
        configureChart();

        maxValueLabel = (TextView) view.findViewById(R.id.max_value_label);
        chartLabel = (TextView) view.findViewById(R.id.chart_label);
        chartTopView = view.findViewById(R.id.chart_top);
        legendLayout = (LinearLayout) view.findViewById(R.id.legend);
        noChartDataView = view.findViewById(R.id.no_chart_data);
        // The no-data view starts hidden; showNoChartData reveals it.
        noChartDataView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(chartTypeKey, chartType);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);

        // When the host does not implement ChartInfoCallback, the error is logged and a
        // ClassCastException stops the attach.
        if (ctx instanceof ChartInfoCallback) {
            chartInfoCallback = (ChartInfoCallback) ctx;
        } else {
            Timber.e("%s does not implement char callbacks", ctx.toString());
            throw new ClassCastException(ctx.toString() + " must implement ChartInfoCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        chartInfoCallback = null;
    }

    public void setChartLabel(String label) {
        chartLabel.setText(label);
    }

    public void setLegendVisibility(boolean visible) {
        if (legendLayout != null) {
            if (visible) {
                legendLayout.setVisibility(View.VISIBLE);
            } else {
                legendLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties the maximum-value text, starts a 2000 ms Y animation, clears the chart data and
     * removes the legend buttons when a legend view exists.
     */
    public void clearChart() {
        maxValueLabel.setText("");

        chart.animateY(2000);
        chart.clear();

        if (legendLayout != null)
            legendLayout.removeAllViews();
    }

    public void configureChart() {
        // Needs an attached activity; requireNonNull throws otherwise.
        final int chartLineColor = androidx.core.content.ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.chart_line_color);

        chart.setNoDataText("");

        // disable interactions
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        // Dragging and zoom are off, but highlighting on tap and drag stays on, so a touch still
        // selects values and triggers the listener below.
        chart.setHighlightPerDragEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        Description desc = new Description();
        desc.setEnabled(false);
        desc.setText("");
        chart.setDescription(desc);

        chart.setDrawGridBackground(false);

        // Only the left axis is drawn. The right axis is disabled here but is still styled below
        // to match the left one.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // Offsets of 15 dp left and right, none at the top and 30 dp at the bottom leave room for
        // the x-axis labels, which are placed at the bottom.
        chart.setViewPortOffsets(Utils.convertDpToPixel(15), 0, Utils.convertDpToPixel(15), Utils.convertDpToPixel(30));

        YAxis leftAxis = chart.getAxisLeft();
        // Adds 30% of space above the highest value. Labels are hidden and the minimum is 0, so
        // values below zero fall outside the drawn range.
        leftAxis.setSpaceTop(30f);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(2.0f);
        leftAxis.setGridColor(chartLineColor);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(chartLineColor);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGridLineWidth(2.0f);
        rightAxis.setGridColor(chartLineColor);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(chartLineColor);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.white_alpha_60));
        xAxis.setTextSize(10f);
        // A granularity of 1 keeps the x labels on whole-number steps.
        xAxis.setGranularity(1f);

        // White, centred, 12 dp, anti-aliased sans-serif-medium paint, handed to the chart as
        // paint slot 7.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(Utils.convertDpToPixel(12));
        
        xAxis.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        p.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        chart.setPaint(p, 7);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Markers are only drawn for selected values that are not zero
        OnChartValueSelectedListener selectedListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Battery self-consumer contracts hide the marker only for an exact zero, so
                // negative values still show one. Other contracts show it only for values above
                // zero.
                boolean isSelfConsumerBattery = isSelfConsumerBattery();

                if (isSelfConsumerBattery) {
                    if (e.getY() == 0) {
                        chart.setDrawMarkers(false);
                    } else {
                        chart.invalidate();
                        chart.setDrawMarkers(true);
                    }
                } else {
                    if (e.getY() > 0)
                        chart.setDrawMarkers(true);
                    else
                        chart.setDrawMarkers(false);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        };

        chart.setOnChartValueSelectedListener(selectedListener);
    }

    /**
     * For consumption and production, chartColors has one entry.
     */
    private void initColors() {
        // Uses the application context, so this works even when setChartType is called before the
        // fragment is attached.
        Context ctx = EdpRedyApplication.getInstance();

        disabledColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.black_alpha_20);
        chartColor1 = androidx.core.content.ContextCompat.getColor(ctx, R.color.chart_color_1);
        chartColor2 = androidx.core.content.ContextCompat.getColor(ctx, R.color.chart_color_2);
        chartColor3 = androidx.core.content.ContextCompat.getColor(ctx, R.color.chart_color_3);

        // Consumption and production get the single production colour. Self-consumption and all
        // other types take their whole colour array from resources.
        if (chartType == BaseBarLineChartFragment.TYPE_CONSUMPTION || chartType == BaseBarLineChartFragment.TYPE_PRODUCTION) {
            chartColors = new int[1];
            chartColors[0] = androidx.core.content.ContextCompat.getColor(ctx, R.color.chart_color_production);
        } else {
            TypedArray typedArray;
            if (chartType == BaseBarLineChartFragment.TYPE_SELF_CONSUMPTION) {
                typedArray = ctx.getResources().obtainTypedArray(R.array.selfconsumption_chart_color_arr);
            } else {
                typedArray = ctx.getResources().obtainTypedArray(R.array.default_chart_color_arr);
            }

            chartColors = new int[typedArray.length()];

            // An entry that is missing or not a colour falls back to -1, which is opaque white.
            for (int i = 0; i < typedArray.length(); i++)
                chartColors[i] = typedArray.getColor(i, -1);

            typedArray.recycle();
        }
    }

    /**
     * Picks one colour per label, checked in this order: grey when another series is selected; the
     * tariff or grid-consumption colours; chartColors[3] for self-consumption; then, for
     * TYPE_SELF_CONSUMPTION only, chartColors[4] for injection and the last colours of the array
     * for the final two labels; otherwise chartColors by position.
     */
    protected int[] getColorsForLabels(String[] labels, int selectedSeries) {
        int[] result = new int[labels.length];

        for (int i = 0; i < result.length; i++) {
            // Translated tariff names are turned back into tariff keys, so both forms match the
            // checks below.
            String label = mapLabelToKey(labels[i]);

            if (selectedSeries != NO_SELECTION && selectedSeries != i) {
                result[i] = disabledColor;
            } else if (AppConstants.TARIFF_NORMAL.equals(label) || gridConsumptionLabel.equals(label)) {
                result[i] = chartColor1;
            } else if (AppConstants.TARIFF_ECONOMIC.equals(label)) {
                result[i] = chartColor2;
            } else if (AppConstants.TARIFF_SUPER_ECONOMIC.equals(label)) {
                result[i] = chartColor3;
            } else if ("EC.DEVICES.SelfEnergyConsumed".equals(label) || selfConsumptionLabel.equals(label)) {
                result[i] = chartColors[3];
            } else if (chartType == BaseBarLineChartFragment.TYPE_SELF_CONSUMPTION && ("EP.DEVICES.ActiveEnergyProduced".equals(label) || injectionLabel.equals(label))) {
                result[i] = chartColors[4];
            } else if (chartType == BaseBarLineChartFragment.TYPE_SELF_CONSUMPTION && i >= result.length - 2) {
                result[i] = chartColors[chartColors.length - result.length + i];
            } else {
                result[i] = chartColors[i];
            }
        }

        return result;
    }

    /**
     * Uses the same positional rules without matching labels. Example with six colours and four
     * series in self-consumption mode: series 2 and 3 get chartColors[6-4+2] and
     * chartColors[6-4+3], that is, chartColors[4] and chartColors[5].
     */
    protected int[] getColorsForSeries(int numSeries, int selectedSeries) {
        int[] result = new int[numSeries];

        for (int i = 0; i < result.length; i++) {
            if (selectedSeries != NO_SELECTION && selectedSeries != i) {
                result[i] = disabledColor;
            } else if (chartType == BaseBarLineChartFragment.TYPE_SELF_CONSUMPTION && i >= result.length - 2) {
                result[i] = chartColors[chartColors.length - result.length + i];
            } else {
                result[i] = chartColors[i];
            }
        }

        return result;
    }

    /**
     * Only the exact names Real and Predicted get chartColor1 and chartColor2; every other name is
     * grey. selectedSeries is not consulted.
     */
    protected int[] getColorsForNames(List<String> names) {
        int[] result = new int[names.size()];

        for (int i = 0; i < result.length; i++) {
            switch (names.get(i)) {
                case "Real":
                    result[i] = chartColor1;
                    break;
                case "Predicted":
                    result[i] = chartColor2;
                    break;
                default:
                    result[i] = disabledColor;
            }
        }

        return result;
    }

    /**
     * Must return one colour per label. setLegend indexes the result by label position, so it must
     * be at least as long as labels.
     */
    public abstract int[] getSeriesColors(String[] labels);

    /**
     * Pushes the new index and the showMarkerLabels setting to the marker, but only once
     * onCreateView has created it.
     */
    private void selectSeries(int index) {
        selectedSeries = index;
        if (markerView != null) {
            markerView.setShowImageLabels(showMarkerLabels);
            markerView.setSelectedSeries(selectedSeries);
        }
    }

    /**
     * Rebuilds the legend from scratch and clears any selection. An empty array leaves no buttons.
     * A single label just becomes the chart title. Two or more labels give an all-series button,
     * checked at the start and titled chartLabelText, followed by one coloured button per label.
     */
    public void setLegend(final String[] labels) {
        selectSeries(NO_SELECTION);
        legendLayout.removeAllViews();

        if (labels.length <= 0) {
            return;
        }

        int[] colors = getSeriesColors(labels);

        if (labels.length == 1) {
            chartLabel.setText(labels[0]);
        } else if (labels.length > 1) {
            // Legend buttons are 28 dp squares.
            int size = (int) Utils.convertDpToPixel(28);

            CompoundButton.OnCheckedChangeListener checkedChangeListener = ((button, checked) -> onLegendChecked(labels, button, checked));

            // Add all button
            AppCompatRadioButton allButton = createLegendButton(NO_SELECTION, NO_SELECTION, chartLabelText, size, true, checkedChangeListener);
            legendLayout.addView(allButton);
            applyLegendMargins(allButton);
            chartLabel.setText(chartLabelText);

            // Add labels buttons
            for (int i = 0; i < labels.length; i++) {
                AppCompatRadioButton legendButton = createLegendButton(i, colors[i], labels[i], size, false, checkedChangeListener);
                legendLayout.addView(legendButton);
                applyLegendMargins(legendButton);
            }
        }
    }

    /**
     * Acts only when a button becomes checked. The unchecks made by updateLegendSelection also
     * reach this listener, but with checked false, so they are ignored.
     */
    private void onLegendChecked(String[] labels, CompoundButton button, boolean checked) {
        if (checked) {
            LegendTag legendTag = (LegendTag) button.getTag();
            int index = legendTag.index;
            selectSeries(index);
            updateLegendSelection(legendTag);
            getSeriesColors(labels);
            // Markers are switched off after a legend change. The value-selected listener in
            // configureChart switches them back on at the next selection of a non-zero value.
            chart.setDrawMarkers(false);
        }
    }

    /**
     * Must run after addView, because a button only has LinearLayout.LayoutParams once it sits
     * inside legendLayout. Each side gets an 8 dp margin.
     */
    private void applyLegendMargins(AppCompatRadioButton button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        params.leftMargin = margins;
        params.rightMargin = margins;
    }

    /**
     * Makes the buttons behave as one radio group: the button matching the selection sets the
     * chart title to its label, and every other button is unchecked.
     */
    private void updateLegendSelection(LegendTag selection) {
        for (int i = 0; i < legendLayout.getChildCount(); i++) {
            AppCompatRadioButton legendButton = (AppCompatRadioButton) legendLayout.getChildAt(i);
            LegendTag legendTag = (LegendTag) legendButton.getTag();

            if (legendTag.index == selection.index) {
                chartLabel.setText(selection.label);
            } else {
                legendButton.setChecked(false);
            }
        }
    }

    /**
     * INVISIBLE keeps the space of the title and the top view in the layout while the no-data view
     * is shown.
     */
    public void showNoChartData() {
        clearChart();

        chartLabel.setVisibility(View.INVISIBLE);
        chartTopView.setVisibility(View.INVISIBLE);
        noChartDataView.setVisibility(View.VISIBLE);
    }

    /**
     * The default radio circle is replaced by a transparent drawable, so only the state-list
     * background from createLegendDrawable is drawn. The tag carries the index and label that
     * onLegendChecked and updateLegendSelection read.
     */
    private AppCompatRadioButton createLegendButton(int index, int color, String label, int size, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        AppCompatRadioButton button = new AppCompatRadioButton(Objects.requireNonNull(getActivity()));

        button.setWidth(size);
        button.setHeight(size);
        button.setGravity(Gravity.CENTER);
        button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        button.setBackground(createLegendDrawable(color));

        // The button is checked before the listener is attached, so the initial check of the all
        // button does not call onLegendChecked.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);

        LegendTag tag = new LegendTag();
        tag.index = index;
        tag.label = label;
        button.setTag(tag);

        return button;
    }

    /**
     * Layers the coloured circle over the selected or the normal background.
     */
    public StateListDrawable createLegendDrawable(int color) {
        Drawable selected = androidx.core.content.ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.bg_legend_selected);
        Drawable normal = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.bg_legend_normal);

        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);

        Drawable selectedDrawable = new LayerDrawable(new Drawable[]{selected, circle});
        Drawable normalDrawable = new LayerDrawable(new Drawable[]{normal, circle});

        StateListDrawable drawable = new StateListDrawable();
        // The checked state must come before the wildcard, because StateListDrawable uses the
        // first state that matches.
        drawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        drawable.addState(StateSet.WILD_CARD, normalDrawable);

        return drawable;
    }

    /**
     * Needs onCreateView to have run, since it uses chart and noChartDataView. The no-data view
     * consumes the down event so it keeps receiving the gesture; the chart does not, leaving
     * highlighting to the chart's own touch handling.
     */
    public void setChartTouchCallback(VisibilityListener visibilityListener) {
        chartTouchCallback = visibilityListener;
        chart.setOnTouchListener(new SwipeTouchListener(false));
        noChartDataView.setOnTouchListener(new SwipeTouchListener(true));
    }

    /**
     * Adds a translated name for each tariff whose total is non-null, in the order normal,
     * economic, super-economic. getTariffKeys builds the matching keys in the same order, so the
     * two arrays line up by index.
     */
    public String[] getTariffLabels(EnergyChartResponse response) {
        List<String> tariffLabels = new ArrayList<>();
        EnergyTotals consumption = response.getTotals();

        if (consumption.getValue().normal != null)
            tariffLabels.add(getString(R.string.normal_tariff));

        if (consumption.getValue().economic != null)
            tariffLabels.add(getString(R.string.eco_tariff));

        if (consumption.getValue().superEconomic != null)
            tariffLabels.add(getString(R.string.super_eco_tariff));

        return tariffLabels.toArray(new String[0]);
    }

    public String[] getTariffKeys(EnergyChartResponse response) {
        List<String> tariffKeys = new ArrayList<>();
        EnergyTotals consumption = response.getTotals();

        if (consumption.getValue().normal != null)
            tariffKeys.add(AppConstants.TARIFF_NORMAL);

        if (consumption.getValue().economic != null)
            tariffKeys.add(AppConstants.TARIFF_ECONOMIC);

        if (consumption.getValue().superEconomic != null)
            tariffKeys.add(AppConstants.TARIFF_SUPER_ECONOMIC);

        return tariffKeys.toArray(new String[0]);
    }

    /**
     * Reverse of getTariffLabels. Any other label, for example a grid-consumption label, is
     * returned unchanged.
     */
    public String mapLabelToKey(String label) {
        if (label.equals(getString(R.string.normal_tariff)))
            return AppConstants.TARIFF_NORMAL;
        else if (label.equals(getString(R.string.eco_tariff)))
            return AppConstants.TARIFF_ECONOMIC;
        else if (label.equals(getString(R.string.super_eco_tariff)))
            return AppConstants.TARIFF_SUPER_ECONOMIC;

        return label;
    }

    /**
     * Contract the host context must meet for onAttach to succeed.
     */
    public interface ChartInfoCallback {
        int getFormatterIndex();
    }

    /**
     * Everything a subclass receives in setChartData: chart data, axis labels, legend labels and a
     * total value.
     */
    public interface ChartDataSource {
        BarLineScatterCandleBubbleData getChartData();
        ArrayList<String> getLabels();
        String[] getLegendData();
        float getTotalValue();
    }

    /**
     * Stored on each legend button. index is the series position, or NO_SELECTION for the all
     * button.
     */
    public class LegendTag {
        public int index;
        String label;
    }

    /**
     * Reports horizontal swipes longer than 20 dp that move more sideways than vertically:
     * right-to-left calls onRefresh and left-to-right calls onDismiss.
     */
    class SwipeTouchListener implements View.OnTouchListener {
        float threshold = Utils.convertDpToPixel(20);
        boolean consumeDown;

        SwipeTouchListener(boolean consumeDown) {
            this.consumeDown = consumeDown;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    // Returning true for the down event lets a view that would not otherwise take
                    // touches, such as the no-data view, receive the rest of the gesture.
                    return consumeDown;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touchUpX = event.getX();
                    touchUpY = event.getY();

                    // Example on a 3x screen, where the threshold is 60 px: a down at x=300 and an
                    // up at x=200 with 30 px of vertical movement gives a 100 px leftward move.
                    // That exceeds both 60 and 30, so onRefresh fires.
                    if ((touchDownX - touchUpX) > threshold && Math.abs(touchDownX - touchUpX) > Math.abs(touchUpY - touchDownY)) {
                        if (chartTouchCallback != null)
                            chartTouchCallback.onRefresh();
                    } else if ((touchUpX - touchDownX) > threshold && Math.abs(touchUpX - touchDownX) > Math.abs(touchUpY - touchDownY)) {
                        if (chartTouchCallback != null)
                            chartTouchCallback.onDismiss();
                    }
                // Up and cancel fall through to here, so they are never consumed and the view's
                // own handling still receives them.
                default:
                    return false;
            }
        }
    }
}
