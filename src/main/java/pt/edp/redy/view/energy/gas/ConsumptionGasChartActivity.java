/*
 * Shows a consumption bar chart and its total for the period of the selected tab. onDeactivate
 * requests the day, month or year profile for that tab's range. A callback holding the activity
 * weakly passes a successful non-empty list to the matching show method, and any other outcome to
 * refreshChart. Each show method starts from zero bars, one per label, and writes each value into
 * the slot its date maps to. applyChartData then builds the bar data and total for loadChart to
 * display, and the chart touch callbacks shift the range by one period and request again.
 */
package pt.edp.redy.view.energy.gas;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import dagger.android.AndroidInjection;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.api.ResponseUtils;
import pt.edp.redy.fragment.BarChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.models.DTO.goredy.BaseGoRedyValueDTO;
import pt.edp.redy.models.DTO.goredy.ProfileDayValue;
import pt.edp.redy.models.DTO.goredy.ProfileMonthValue;
import pt.edp.redy.models.DTO.goredy.ProfileYearValue;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ConsumptionGasChartActivity extends BaseTabbedEnergyChartActivity implements BaseBarLineChartFragment.ChartInfoCallback, ConsumptionGasChartNavigator {

    /**
     * Also returned as the screen name, which is passed as the first argument of every profile
     * request.
     */
    private static final String TAG = "ConsumptionGasChartActivity";
    @BindView(R.id.total_consumed)
    public TextView mTotalValue;
    @BindView(R.id.coachmarks_chart)
    public View chartCoachmark;

    private ConsumptionGasChartViewModel viewModel;

    BarChartFragment chartFragment;
    
    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate so injected members exist while the base activity
        // sets up; the view model is attached next, then initUi assigns chartFragment, and only
        // after that does onDeactivate issue the first data request whose callbacks use that
        // fragment.
        AndroidInjection.inject(this);
        super.onCreate(savedInstance);
        setupViewModel();
        initUi(savedInstance);
        onDeactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coachmark flag is stored per current user id, so each user sees the overlay until
        // proceedCoachmark records it; visibility is toggled on the coachmark's parent view, not
        // on the coachmark itself.
        if (!EdpRedyApplication.getAppPreferences().isChartCoachmarkShown(EdpRedyApplication.getAppPreferences().getCurrentUserId())) {
            ((View) chartCoachmark.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consumption_gas_chart;
    }

    /**
     * Takes a View so it can serve as a click handler; it marks the chart coachmark as shown for
     * the current user and hides its parent.
     */
    public void proceedCoachmark(View v) {
        EdpRedyApplication.getAppPreferences().setChartCoachmarkShown(EdpRedyApplication.getAppPreferences().getCurrentUserId(), true);
        ((View) chartCoachmark.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void initUi(Bundle savedInstance) {
        super.initUi(savedInstance);

        FragmentManager fm = getSupportFragmentManager();
        // The cast requires the layout's chart_fragment to be a BarChartFragment; the reference is
        // kept for loadChart and refreshChart.
        chartFragment = (BarChartFragment) fm.findFragmentById(R.id.chart_fragment);
        chartFragment.setChartLabelText(getString(R.string.consumption_label));
        chartFragment.setChartTouchCallback(new VisibilityListener() {
            @Override
            public void onRefresh() {
                DateRange range = getSelectedChartQuery();

                // Moves one period toward the present only while the offset is negative, so the
                // range never passes the current period; for example offset -2 becomes -1 and data
                // is requested again, while offset 0 is left as it is.
                if (range.offset < 0) {
                    range.offset = range.offset + 1;
                    onDeactivate();
                    setSelectedTabTitle(range.formatLabel());
                }
            }

            @Override
            public void onDismiss() {
                DateRange range = getSelectedChartQuery();
                // Moves one period back with no lower bound, then requests data again and relabels
                // the tab.
                range.offset = range.offset - 1;
                onDeactivate();
                setSelectedTabTitle(range.formatLabel());
            }
        });

        // With no extra padding the method ends here; otherwise the coachmark's top padding grows
        // by that amount so its content is shifted down by that height.
        int statusBarHeight = getExtraPadding();

        if (statusBarHeight == 0) {
            return;
        }

        if (chartCoachmark != null) {
            chartCoachmark.setPadding(chartCoachmark.getPaddingLeft(),
                    chartCoachmark.getPaddingTop() + statusBarHeight,
                    chartCoachmark.getPaddingRight(),
                    chartCoachmark.getPaddingBottom());
        }
    }

    @Override
    public void loadChart() {
    }

    /**
     * Picks x-axis labels by tab: tabs 0 and 3 get one label per hour, tab 1 one per day and tab 2
     * one per month; any other index returns null.
     */
    public ArrayList<String> noChart() {

        int i = getSelectedTabIndex();
        DateRange range = getChartQuery(i);

        switch (i) {
            case 0:
            case 3:
                return buildHourLabels(range);

            case 1:
                return buildDayLabels(range);

            case 2:
                return buildMonthLabels(range);
        }

        return null;
    }

    @Override
    public void noData() {
    }

    @Override
    public void showChartData(ChartDataDTO data) {
    }

    public ArrayList<String> buildHourLabels(DateRange range) {
        // Adds a label and steps one hour until the day of year changes, so a range starting at
        // midnight gives 24 labels.
        Calendar now = FormatUtils.nowUtc();
        now.setTime(range.getStart());
        int day = now.get(Calendar.DAY_OF_YEAR);

        ArrayList<String> labels = new ArrayList<>();
        SimpleDateFormat format = FormatUtils.hourFormat();

        do {
            labels.add(format.format(now.getTime()));
            now.add(Calendar.HOUR, 1);
        } while (day == now.get(Calendar.DAY_OF_YEAR));

        return labels;
    }

    public ArrayList<String> buildDayLabels(DateRange range) {
        // Steps in 24-hour increments until the month changes, giving one label per day from the
        // start date to month end; starting on the 1st of a 30-day month gives 30 labels.
        Calendar now = Calendar.getInstance();
        now.setTime(range.getStart());
        int month = now.get(Calendar.MONTH);

        ArrayList<String> labels = new ArrayList<>();
        SimpleDateFormat dateFormat = FormatUtils.dayMonthFormat();

        do {
            labels.add(dateFormat.format(now.getTime()));
            now.add(Calendar.HOUR, 24);
        } while (month == now.get(Calendar.MONTH));

        return labels;
    }

    public ArrayList<String> buildMonthLabels(DateRange range) {
        // Steps one month at a time until the year changes, so a start in January yields 12
        // labels.
        Calendar now = FormatUtils.nowUtc();
        now.setTime(range.getStart());
        int year = now.get(Calendar.YEAR);

        ArrayList<String> labels = new ArrayList<>();
        SimpleDateFormat dateFormat = FormatUtils.monthShortFormat();

        do {
            labels.add(dateFormat.format(now.getTime()));
            now.add(Calendar.MONTH, 1);
        } while (year == now.get(Calendar.YEAR));

        return labels;
    }

    public void showMonthProfile(ArrayList<ProfileMonthValue> values) {
        // createChartData sizes the bar list to the day labels; values whose day falls at or
        // beyond that count are left out of the bars.
        ChartHolder holder = createChartData();

        int chartSize = holder.state.labels.size();
        SimpleDateFormat formatter = FormatUtils.dateFormat();

        Calendar cal = FormatUtils.nowUtc();

        for (int i = 0; i < values.size(); i++) {
            ProfileMonthValue value = values.get(i);

            try {
                cal.setTime(formatter.parse(value.getDay()));
                // Day of month is 1-based, so a value dated the 5th fills slot 4.
                int day = cal.get(Calendar.DAY_OF_MONTH) - 1;

                if (day < chartSize) {
                    BarEntry barEntry = new BarEntry(
                            day,
                            values.get(i).getValue().floatValue());

                    // Each entry carries the slot count as its data, matching the zero bars made
                    // in createChartData.
                    barEntry.setData(chartSize);
                    holder.entries.set(day, barEntry);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        applyChartData(values, holder.state, holder.entries);
    }

    public void showYearProfile(ArrayList<ProfileYearValue> values) {
        ChartHolder holder = createChartData();

        int chartSize = holder.state.labels.size();

        for (int i = 0; i < values.size(); i++) {
            ProfileYearValue value = values.get(i);

            try {
                // The month string is mapped to a slot index; a parse failure, or an index at or
                // above the label count, leaves that month's bar at zero.
                int index = FormatUtils.parseMonthIndex(value.getMonth());

                if (index < chartSize) {
                    BarEntry barEntry = new BarEntry(index,
                            values.get(i).getValue().floatValue());

                    barEntry.setData(chartSize);
                    holder.entries.set(index, barEntry);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        applyChartData(values, holder.state, holder.entries);
    }

    /**
     * Data source read by the chart fragment: x-axis labels, the legend entries, the total and the
     * bar data built in applyChartData.
     */
    class ChartState implements BaseBarLineChartFragment.ChartDataSource {
        BarData barData;

        ArrayList<String> labels;
        String[] legendLabels = new String[0];

        float total;
        String unit;

        float[] stackValues = new float[0];

        @Override
        public ArrayList<String> getLabels() {
            return labels;
        }

        @Override
        public String[] getLegendData() {
            return legendLabels;
        }

        @Override
        public float getTotalValue() {
            return total;
        }

        public BarData getBarData() {
            return barData;
        }

        @Override
        public BarLineScatterCandleBubbleData getChartData() {
            return getBarData();
        }
    }

    /**
     * Pairs the chart state with the mutable bar list that the show methods fill slot by slot
     * before applyChartData wraps it.
     */
    class ChartHolder {
        public ChartState state = new ChartState();
        ArrayList<BarEntry> entries = new ArrayList<>();
    }

    /**
     * Creates one zero-height bar per label from noChart, so slots with no returned value still
     * appear as empty bars and the show methods can replace bars by index.
     */
    ChartHolder createChartData() {
        ChartHolder holder = new ChartHolder();

        ChartState state = holder.state;
        state.legendLabels = new String[]{getString(R.string.consumption_label)};
        state.labels = noChart();

        int chartSize = state.labels.size();

        for (int i = 0; i < chartSize; i++) {
            BarEntry barEntry = new BarEntry(i, 0);
            barEntry.setData(chartSize);
            holder.entries.add(barEntry);
        }

        return holder;
    }

    /**
     * Wraps the entries in a single-colour data set with no value labels and an invisible
     * highlight, stores it in the state, and sums every returned value into the total, including
     * values not placed in a bar, before loadChart displays it and progress is hidden.
     */
    private void applyChartData(ArrayList<? extends BaseGoRedyValueDTO> values, ChartState state, ArrayList<BarEntry> entries) {
        final BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(new int[]{ContextCompat.getColor(this, R.color.chart_color_1)});
        barDataSet.setHighlightEnabled(true);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightAlpha(0);

        ArrayList<IBarDataSet> itemsDataSets = new ArrayList<>();
        itemsDataSets.add(barDataSet);
        state.barData = new BarData(itemsDataSets);

        state.total = 0;

        if (state.legendLabels.length > 0) {
            // One stack slot per legend label; with the single consumption label set in
            // createChartData this is an array of one.
            state.stackValues = new float[state.legendLabels.length];
        }

        for (BaseGoRedyValueDTO item : values) {
            state.total += item.getValue();
        }

        state.unit = FormatUtils.unitSymbol(getSelectedUnitLabel());

        loadChart(state);
        showProgress(false);
    }

    @Override
    public void loadChart(BaseBarLineChartFragment.ChartDataSource data) {
        // The cast relies on data having been built by applyChartData as a ChartState.
        ChartState state = (ChartState) data;
        chartFragment.setChartData(state);

        // Totals under 0.01 show as a plain 0 with the unit; others use two decimals, so 3.456
        // shows as 3.46 followed by the unit.
        if (state.total < 0.01) {
            mTotalValue.setText("0 " + state.unit);
        } else {
            mTotalValue.setText(String.format("%.2f %s", state.total, state.unit));
        }
    }

    @Override
    public void refreshChart() {
        // Used for failed, unsuccessful or empty responses: the chart switches to its no-data
        // view, the total shows the no-content text and progress stops.
        chartFragment.showNoChartData();
        mTotalValue.setText(R.string.no_content);
        showProgress(false);
    }

    @Override
    public String acceptedPrivatePolicy() {
        return getString(R.string.consumption_label);
    }

    @Override
    public void onScheduleError() {
        // Retries by issuing the profile request for the selected tab again.
        onDeactivate();
    }

    @Override
    public void onDeactivate() {
        // Shows progress, then requests the profile that matches the selected tab for that tab's
        // range; progress is cleared later by applyChartData, refreshChart or the failure
        // callback.
        int i = getSelectedTabIndex();
        showProgress(true);

        DateRange range = getChartQuery(i);

        int type = (getSelectedUnit() == 0) ? 2 : 1;

        switch (i) {
            case 0:
                EdpRedyApplication.getGoRedyService().getDayProfile(getScreenName(), range.getStart(), type, 2, new DayProfileCallback(this));
                break;

            case 1:
                EdpRedyApplication.getGoRedyService().getMonthProfile(getScreenName(), range.getStart(), type, new MonthProfileCallback(this));
                break;

            case 2:
                EdpRedyApplication.getGoRedyService().getYearProfile(getScreenName(), range.getStart(), type, new YearProfileCallback(this));
                break;

            case 3:
                // Tab 3 sends the same day-profile request as tab 0, matching the hourly labels
                // that noChart gives both.
                EdpRedyApplication.getGoRedyService().getDayProfile(getScreenName(), range.getStart(), type, 2, new DayProfileCallback(this));
                break;
        }
    }

    @Override
    public int getFormatterIndex() {
        return getSelectedUnit();
    }

    @Override
    public int getChartType() {
        return getSelectedTabIndex();
    }

    public void showDayProfile(ArrayList<ProfileDayValue> values) {
        ArrayList<String> labels;

        try {
            // Labels come from the response's own time span rather than the tab's range; if a
            // timestamp cannot be parsed the list is empty, so no bar slots exist and no values
            // are placed.
            labels = parseHourLabels(values);
        } catch (ParseException e) {
            labels = new ArrayList<>();
        }

        // Called for its legend; its labels and entries are replaced below by ones sized to the
        // response.
        ChartHolder hourHolder = createChartData();

        final int HOURS = labels.size();
        final SimpleDateFormat formatter = FormatUtils.utcDateTimeFormat();
        final Calendar cal = FormatUtils.nowUtc();

        BarEntry[] hours = new BarEntry[HOURS];
        for (int h = 0; h < HOURS; h++) {
            hours[h] = new BarEntry(h, 0);
            hours[h].setData(HOURS);
        }

        // Rebuilding the list from the array gives one zero bar per parsed label, so set(hour,
        // ...) replaces an entry rather than appending.
        hourHolder.entries = new ArrayList<>(Arrays.asList(hours));
        hourHolder.state.labels = labels;

        for (int i = 0; i < values.size(); i++) {
            ProfileDayValue value = values.get(i);

            try {
                cal.setTime(formatter.parse(value.getTimestamp()));
                int hour = cal.get(Calendar.HOUR_OF_DAY);

                // With first 00:00 and last 23:00 there are 24 labels, so every hour has a slot.
                // Hours at or beyond the label count are skipped.
                if (hour < HOURS) {
                    BarEntry barEntry = new BarEntry(hour,
                            values.get(i).getValue().floatValue());

                    barEntry.setData(HOURS);
                    hourHolder.entries.set(hour, barEntry);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        applyChartData(values, hourHolder.state, hourHolder.entries);
    }

    private ArrayList<String> parseHourLabels(ArrayList<ProfileDayValue> values) throws ParseException {
        ArrayList<String> labels = new ArrayList<>();

        // Null or empty input gives an empty list rather than throwing.
        if (values == null || values.isEmpty()) {
            return labels;
        }

        ProfileDayValue first = values.get(0);
        ProfileDayValue last = values.get(values.size() - 1);

        SimpleDateFormat inputFormatter = FormatUtils.utcDateTimeFormat();
        SimpleDateFormat formatter = FormatUtils.hourFormat();

        Calendar cal = FormatUtils.nowUtc();
        Calendar range = FormatUtils.nowUtc();

        // Only the first and last entries are parsed, so entries in between do not change the
        // count; first 00:00 and last 05:00 give six labels.
        cal.setTime(inputFormatter.parse(first.getTimestamp()));
        range.setTime(inputFormatter.parse(last.getTimestamp()));

        // Labels run from the first timestamp up to and including the last one.
        while (!cal.after(range)) {
            labels.add(formatter.format(cal.getTime()));
            cal.add(Calendar.HOUR, 1);
        }

        return labels;
    }

    private void setupViewModel() {
        // The view model is scoped to this activity and receives the activity as both its view and
        // its navigator.
        viewModel = ViewModelProviders.of(this).get(ConsumptionGasChartViewModel.class);
        viewModel.attachView(this);
        viewModel.setNavigator(this);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Energia - Consumo";
    }

    /**
     * Holds the activity through a WeakReference so a pending request does not keep a closed
     * activity in memory; once it has been collected, results are ignored apart from the failure
     * log.
     */
    public abstract static class ProfileCallback<T extends BaseGoRedyValueDTO> implements Callback {
        WeakReference<ConsumptionGasChartActivity> activityRef;

        ProfileCallback(ConsumptionGasChartActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void success(Object o, Response response) {
            // The raw result is cast without a check to a list of the subclass's value type.
            handleResponse((ArrayList<T>) o, response);
        }

        public void handleResponse(ArrayList<T> values, Response response) {
            if (activityRef.get() == null) {
                return;
            }

            // An unsuccessful status, a null body or an empty list goes to refreshChart and logs
            // the response reason; only a non-empty successful list reaches onProfileLoaded.
            if (!ResponseUtils.isSuccessful(response) || values == null || values.size() <= 0) {
                activityRef.get().refreshChart();
                Timber.e(getProfileName() + ": " + response.getReason());
                return;
            }

            onProfileLoaded(values);
        }

        @Override
        public void failure(RetrofitError error) {
            if (activityRef.get() != null) {
                activityRef.get().showProgress(false);
                // The error text is shown only when the error has a non-empty message, but the
                // chart is reset to no-data either way.
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    activityRef.get().showError(activityRef.get().getString(R.string.error_not_found));
                }
                activityRef.get().refreshChart();
            }

            Timber.e("%s Error: %s", getProfileName(), error.getMessage());
        }

        /**
         * Used only as the prefix of this callback's log messages.
         */
        public abstract String getProfileName();

        public abstract void onProfileLoaded(ArrayList<T> values);
    }

    /**
     * Routes the day-profile results requested for tabs 0 and 3 to showDayProfile.
     */
    public static class DayProfileCallback extends ProfileCallback<ProfileDayValue> {

        DayProfileCallback(ConsumptionGasChartActivity activity) {
            super(activity);
        }

        @Override
        public void onProfileLoaded(ArrayList<ProfileDayValue> values) {
            // handleResponse has already checked that the reference is still set before calling
            // this.
            activityRef.get().showDayProfile(values);
        }

        @Override
        public String getProfileName() {
            return "DayProfile";
        }
    }

    /**
     * Routes the month-profile results requested for tab 1 to showMonthProfile.
     */
    public static class MonthProfileCallback extends ProfileCallback<ProfileMonthValue> {

        MonthProfileCallback(ConsumptionGasChartActivity activity) {
            super(activity);
        }

        @Override
        public void onProfileLoaded(ArrayList<ProfileMonthValue> values) {
            activityRef.get().showMonthProfile(values);
        }

        @Override
        public String getProfileName() {
            return "MonthProfile";
        }
    }

    /**
     * Routes the year-profile results requested for tab 2 to showYearProfile.
     */
    public static class YearProfileCallback extends ProfileCallback<ProfileYearValue> {

        YearProfileCallback(ConsumptionGasChartActivity activity) {
            super(activity);
        }

        @Override
        public void onProfileLoaded(ArrayList<ProfileYearValue> values) {
            activityRef.get().showYearProfile(values);
        }

        @Override
        public String getProfileName() {
            return "YearProfile";
        }
    }
}
