/*
 * Base for energy-history chart screens, adding a toolbar, a currency or watt-hour unit toggle, a
 * loading overlay and date-range handling on top of BaseActivity. onCreate loads the stored
 * starting unit before the layout is set. Subclasses call setupViews once views are bound, then
 * configureDateRange with the launching intent and chart fragment; that fills the request dates,
 * the chart granularity and the range label. Each unit change is stored unless locked and then
 * triggers onDeactivate. Subclasses supply the loading and display of the chart data.
 */
package pt.edp.redy.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.CalendarDTO;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.FormatUtils;

import timber.log.Timber;

/**
 * Activity base that encapsulates the energy history chart
 */
public abstract class BaseEnergyChartActivity extends BaseActivity {


    protected BaseBarLineChartFragment.ChartDataSource[] chartEntries;
    /**
     * Set by configureDateRange to 900, 3600 or 86400 with intervalType 0, or to 1 or 12 with
     * intervalType 1, depending on the length of the range.
     */
    protected int intervalSeconds;
    protected int intervalType;
    /**
     * When true, unit changes are not stored as the starting unit, though onDeactivate is still
     * called.
     */
    protected boolean unitSelectionLocked;
    /**
     * Formatted range ends shown in mSelectedDateValue, set by configureDateRange.
     */
    protected String startLabel;
    protected String endLabel;
    /**
     * View id of the radio button to check first, loaded from preferences; it defaults to the
     * currency button's id.
     */
    protected int selectedUnit;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.currency_unit)
    @Nullable
    public RadioButton mSelectCurrency;
    @BindView(R.id.watt_unit)
    @Nullable
    public RadioButton mSelectWattHour;
    @BindView(R.id.progress_img)
    public View mProgressSpinner;
    @BindView(R.id.loading)
    public View mProgressView;
    @BindView(R.id.currency_watt_toggle)
    @Nullable
    public View mCurrencyWattToogle;
    @BindView(R.id.selected_date_value)
    public TextView mSelectedDateValue;
    @BindString(R.string.to)
    public String toStringValue;
    @BindView(R.id.back)
    public ImageButton backButton;
    @BindView(R.id.activity_name)
    public TextView activityNameView;
    /**
     * Looked up in setupViews instead of bound because the layout may lack it; then it stays null
     * and updateSubtitle skips it.
     */
    public TextView subtitleView;

    /**
     * ISO UTC request bounds from configureDateRange; outside demo mode endDate falls on the day
     * after the chosen end day.
     */
    protected String startDate;
    protected String endDate;
    protected String chartVariable;
    protected String sourceId;

    /**
     * Created in setupViews; showProgress uses it, so setupViews must have run before onStop.
     */
    private ObjectAnimator progressAnimator;

    // Unit values saved in the instance state
    protected final int unitCurrency = 0;
    /**
     * Values 0 and 1 are stored under selectedUnitKey in instance state, unlike the preference,
     * which stores a view id.
     */
    protected final int unitWattHour = 1;
    protected final String selectedUnitKey = "SELECTED_UNIT";
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so selectedUnit is ready before the layout is set and bound.
        preferences = getSharedPreferences(getApplicationInfo().packageName, Context.MODE_PRIVATE);
        selectedUnit = preferences.getInt("startingUnit", R.id.currency_unit);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the toolbar, progress animation, unit selection and back button.
     *
     * @param savedInstanceState saved state holding the selected unit, or null
     */
    @CallSuper
    public void setupViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // One full turn every 1000 ms, restarted without end until showProgress(false) ends it.
        progressAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360)
                .setDuration(1000);

        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The toolbar title comes from the subclass's acceptedPrivatePolicy().
        activityNameView.setText(acceptedPrivatePolicy());
        subtitleView = findViewById(R.id.activity_name_sub);

        if (mSelectCurrency != null) {
            // The unit buttons must sit directly inside a RadioGroup, or this cast fails.
            RadioGroup radioGroupUnit = (RadioGroup) mSelectCurrency.getParent();
            // Restored state wins over the preference: 0 checks currency, 1 checks watt-hours if
            // that button exists, and any other value leaves the group as it is.
            if (savedInstanceState != null) {
                int savedUnit = savedInstanceState.getInt(selectedUnitKey);
                if (savedUnit == unitCurrency) {
                    radioGroupUnit.check(mSelectCurrency.getId());
                } else if (savedUnit == unitWattHour && mSelectWattHour != null) {
                    radioGroupUnit.check(mSelectWattHour.getId());
                }
            } else {
                radioGroupUnit.check(selectedUnit);
            }
            // The listener is attached after the first check so that restoring the unit does not
            // store it or call onDeactivate.
            radioGroupUnit.setOnCheckedChangeListener(this::saveSelectedUnit);
        }

        updateSubtitle();

        backButton.setOnClickListener(this::onBackClicked);


    }


    private void saveSelectedUnit(RadioGroup buttonView, int isChecked) {
        if (!unitSelectionLocked) {
            // isChecked holds the checked button's view id, which becomes the starting unit for
            // later screens.
            preferences.edit().putInt("startingUnit", isChecked).apply();
        }
        onDeactivate();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void updateSubtitle() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        // The subtitle shows the current house's name only when the user has several houses; if no
        // house matches the current id, it is shown empty.
        if (houses.size() > 1) {
            String houseName = "";
            for (HouseInfo house : houses) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(house.getHouseId())) {
                    houseName = house.name;
                    break;
                }
            }
            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(houseName);
            }
        } else {
            if (subtitleView != null) {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStop() {
        // Hides the overlay and stops the spinner before the activity stops.
        showProgress(false);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onScheduleError returns 0 or 1 for the checked unit and checks currency if neither is
        // checked; it throws when either button is missing, so layouts without both must override
        // it.
        outState.putInt(selectedUnitKey, onScheduleError());
        super.onSaveInstanceState(outState);
    }

    /** The screen's options menu resource, or -1 for none. */
    public int getMenuResId() {
        return -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // -1 means no menu is inflated.
        if (getMenuResId() != -1) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called after every unit change, whether or not the unit was stored.
     */
    public abstract void onDeactivate();

    public abstract void loadChart(BaseBarLineChartFragment.ChartDataSource dataSource);

    public abstract void showChartData(ChartDataDTO entriesList);

    public abstract String acceptedPrivatePolicy();

    protected void configureDateRange(Intent intent, BaseBarLineChartFragment fragment) {

        // Both date extras must be present; a missing one leaves a null DTO, and reading its cal
        // throws.
        CalendarDTO starDteDTO = intent.getParcelableExtra("START_DATE_PARAM");
        CalendarDTO endDteDTO = intent.getParcelableExtra("END_DATE_PARAM");
        Date from = starDteDTO.cal.getTime();
        Date to = endDteDTO.cal.getTime();
        Timber.e("starDteDTO: %s", from.toString());
        Timber.e("endDteDTO: %s", to.toString());

        sourceId = intent.getStringExtra("SOURCE_ID_PARAM");
        chartVariable = intent.getStringExtra("CHART_VARIABLE_PARAM");
        SimpleDateFormat isoUtcFormat = FormatUtils.isoUtcFormat();
        Calendar calendar = (Calendar) starDteDTO.cal.clone();
        // Demo builds send the given instants unchanged; other builds widen the range to whole
        // days.
        if (getResources().getBoolean(R.bool.is_demo)) {
            startDate = isoUtcFormat.format(calendar.getTime());
            endDate = isoUtcFormat.format(endDteDTO.cal.getTime());
        } else {

            // Only the year and day of year are copied; the other fields come from the current
            // time and are left to FormatUtils.startOfDay.
            Calendar from_ = GregorianCalendar.getInstance();
            from_.set(Calendar.YEAR, starDteDTO.cal.get(Calendar.YEAR));
            from_.set(Calendar.DAY_OF_YEAR, starDteDTO.cal.get(Calendar.DAY_OF_YEAR));
            startDate = isoUtcFormat.format(FormatUtils.startOfDay(from_).getTime());


            Calendar to_ = GregorianCalendar.getInstance();
            to_.set(Calendar.YEAR, endDteDTO.cal.get(Calendar.YEAR));
            to_.set(Calendar.DAY_OF_YEAR, endDteDTO.cal.get(Calendar.DAY_OF_YEAR));
            // One day past the end day, so a range from 3 to 5 March gives an endDate on 6 March.
            to_.add(Calendar.DAY_OF_YEAR, 1);
            endDate = isoUtcFormat.format(FormatUtils.startOfDay(to_).getTime());
        }

        ZonedDateTime fromDate = DateTimeUtils.toZonedDateTime(starDteDTO.cal);
        ZonedDateTime toDate = DateTimeUtils.toZonedDateTime(endDteDTO.cal);

        // Both counts are whole units between the raw calendars, so 1 January to 10 February gives
        // 1 month and 40 days.
        long intervalMonths = ChronoUnit.MONTHS.between(fromDate, toDate);
        long intervalDays = ChronoUnit.DAYS.between(fromDate, toDate);

        // More than 12 whole months gives year labels, intervalSeconds 12 and intervalType 1; for
        // example, 1 January 2020 to 1 March 2021 is 14 months.
        if (intervalMonths > 12) {
            SimpleDateFormat sdf = FormatUtils.yearAltFormat();
            fragment.setCustomDateFormat(sdf);
            intervalSeconds = 12;
            intervalType = 1;

            startLabel = sdf.format(starDteDTO.cal.getTime());
            endLabel = sdf.format(endDteDTO.cal.getTime());
            mSelectedDateValue.setText(startLabel + toStringValue + endLabel);
        } else if (intervalDays > 30) {
            SimpleDateFormat sdf;
            if (fromDate.getYear() != toDate.getYear()) {
                sdf = FormatUtils.monthYearFormatAlt();
            } else {
                sdf = FormatUtils.monthShortFormat();
            }
            fragment.setCustomDateFormat(sdf);
            intervalSeconds = 1;
            intervalType = 1;
            startLabel = sdf.format(starDteDTO.cal.getTime());
            endLabel = sdf.format(endDteDTO.cal.getTime());
            mSelectedDateValue.setText(startLabel + toStringValue + endLabel);
        } else if (intervalDays > 1 && intervalDays <= 30) {
            fragment.setCustomDateFormat(FormatUtils.dayMonthFormat());
            intervalSeconds = 86400;
            intervalType = 0;
            SimpleDateFormat sdf = FormatUtils.dayMonthFormat();
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            startLabel = sdf.format(starDteDTO.cal.getTime());
            endLabel = sdf.format(endDteDTO.cal.getTime());
            mSelectedDateValue.setText(startLabel + toStringValue + endLabel);
        } else {
            // A span of 0 or 1 day, or a negative one, gives hourly buckets, or 15-minute (900 s)
            // buckets for a same-day range in landscape layouts.
            SimpleDateFormat sdf = FormatUtils.dayMonthAltFormat();
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat chartFormat;
            if (intervalDays == 0 && getResources().getBoolean(R.bool.is_landscape)) {
                intervalSeconds = 900;
                chartFormat = FormatUtils.hourMinuteFormat();
            } else {
                intervalSeconds = 3600;
                chartFormat = FormatUtils.hourFormat();
            }

            intervalType = 0;
            fragment.setCustomDateFormat(chartFormat);

            startLabel = sdf.format(starDteDTO.cal.getTime());
            endLabel = sdf.format(endDteDTO.cal.getTime());

            // A one-day span shows both dates; a same-day range shows only the start.
            if (intervalDays == 1) {
                mSelectedDateValue.setText(startLabel + toStringValue + endLabel);
            } else {
                mSelectedDateValue.setText(startLabel);
            }
        }

    }

    public int onScheduleError() {
        // Both buttons must be present; if neither is checked, currency is checked and reported.
        if (mSelectWattHour != null && mSelectCurrency != null) {
            if (mSelectCurrency.isChecked()) {
                return unitCurrency;
            }
            if (mSelectWattHour.isChecked()) {
                return unitWattHour;
            }
            mSelectCurrency.setChecked(true);
            return unitCurrency;
        }

        Timber.e("Type is not present in layout, should override type function");
        // Thrown for layouts that lack a unit button.
        throw new RuntimeException("Type is not present in layout, should override type function");

    }

    public String nameCannotBeEmpty() {
        // The currency unit gives EUR; anything else, including a missing currency button, gives
        // kWh.
        if (mSelectCurrency != null && mSelectCurrency.isChecked()) {
            return "EUR";
        } else {
            return "kWh";
        }
    }


    protected void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set at once and set again when the fade ends, so the overlay finishes in
        // the requested state.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            progressAnimator.start();
        } else {
            // end() jumps the spinner to its final rotation and stops the endless repeat.
            progressAnimator.end();
        }

        // Each call replaces the listener on the view's animator, so only the latest request sets
        // the final visibility.
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    public abstract void refreshChart();

    public void setDateText(String msg) {
        // Replaces the range label set by configureDateRange.
        mSelectedDateValue.setText(msg);
    }
}
