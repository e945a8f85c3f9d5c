/*
 * Lets the user pick a start and end day for a chart and passes them to the chart screen for the
 * requested chart type. Setup fills both calendars with the current day, shows them in the two
 * text fields and stores ISO strings of the same days. setStartDate and setEndDate open date
 * pickers bounded by the other calendar. onDateChosen updates the start and onDateSelected the
 * end, each changing the calendar, the shown text and the ISO string together. proceed then checks
 * the order, adds the four date values to the caller's extras in an intent for the chart activity,
 * and closes this screen.
 */
package pt.edp.redy.view.energy.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.fragment.dialog.DatePickerFragment;
import pt.edp.redy.fragment.dialog.DatePickerFragmentWithCallback;
import pt.edp.redy.models.DTO.CalendarDTO;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.utils.RedyLocate;

public class ChooseChartTimespanActivity extends BaseActivity implements
        DatePickerFragmentWithCallback.DateChosenCallback,
        DatePickerFragment.DateSelectedListener {

    private static final String TAG = "ChooseChartTimespanActivity";

    @BindView(R.id.start_date_value)
    public TextView startDateValue;
    @BindView(R.id.end_date_value)
    public TextView endDateValue;
    /**
     * Shared by the pickers, the two date callbacks and proceed; setupToolbarAndDates assigns both
     * from onCreate before any other method reads them.
     */
    Calendar startCalendar, endCalendar;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * Both formats get the start calendar's time zone in setup, so the shown text and the ISO
     * string name the same calendar day as the Calendar fields, not the day in the device's
     * default zone.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMMM, yyyy",
            RedyLocate.Companion.getLocale());

    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd",
            RedyLocate.Companion.getLocale());

    /**
     * yyyy-MM-dd strings of the chosen days, sent on as VIEW_START_DATE_PARAM and
     * VIEW_END_DATE_PARAM next to the Calendar values.
     */
    private String viewStartDate;
    private String viewEndDate;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_chart_timespan;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarAndDates();
    }

    private void setupToolbarAndDates() {
        setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_close_menu);
        }

        // Drops the toolbar's start and end content insets so its content begins at the edge.
        mToolbar.setContentInsetsAbsolute(0, 0);

        startCalendar = FormatUtils.startOfDay(FormatUtils.nowUtc());
        endCalendar = FormatUtils.endOfDay(FormatUtils.nowUtc());
        // SimpleDateFormat keeps mutable state, so the zone change and the formatting share one
        // lock on displayDateFormat; the two date callbacks lock the activity instead.
        synchronized (displayDateFormat) {
            displayDateFormat.setTimeZone(startCalendar.getTimeZone());
            isoDateFormat.setTimeZone(startCalendar.getTimeZone());
            startDateValue.setText(displayDateFormat.format(startCalendar.getTime()));
            endDateValue.setText(displayDateFormat.format(endCalendar.getTime()));
            viewStartDate = isoDateFormat.format(startCalendar.getTime());
            viewEndDate = isoDateFormat.format(endCalendar.getTime());
        }
    }

    public void setStartDate(View view) {
        android.os.Bundle args;
        DialogFragment newFragment = new DatePickerFragmentWithCallback();
        // The picker opens on the current start date. MAX_DATE is one day before the end calendar,
        // so the start can't reach the end's day; for example, an end on day 10 of a month caps
        // the start at day 9.
        args = FormatUtils.toDateBundle(startCalendar);
        // nowUtc only supplies a Calendar to hold the end instant; its own time is overwritten by
        // setTime.
        final Calendar maxDate = FormatUtils.nowUtc();
        maxDate.setTime(endCalendar.getTime());
        maxDate.add(Calendar.DAY_OF_YEAR, -1);
        args.putParcelable("MAX_DATE", new CalendarDTO(maxDate));
        // In demo builds the start also gets a lower bound: setting day of year 1 and stepping
        // back one day gives the last day of the previous year.
        if (getResources().getBoolean(R.bool.is_demo)) {
            final Calendar minDate = FormatUtils.nowUtc();
            minDate.set(Calendar.DAY_OF_YEAR, 1);
            minDate.add(Calendar.DAY_OF_YEAR, -1);
            args.putParcelable("MIN_DATE", new CalendarDTO(minDate));
        }
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void setEndDate(View view) {
        android.os.Bundle args;
        DialogFragment newFragment = new DatePickerFragment();
        // The end picker opens on the current end date. It may go back to one day before the start
        // and stops at the present moment in the default time zone.
        args = FormatUtils.toDateBundle(endCalendar);
        final Calendar minDate = FormatUtils.nowUtc();
        minDate.setTime(startCalendar.getTime());
        minDate.add(Calendar.DAY_OF_YEAR, -1);
        args.putParcelable("MIN_DATE", new CalendarDTO(minDate));
        final Calendar maxDate = GregorianCalendar.getInstance();
        args.putParcelable("MAX_DATE", new CalendarDTO(maxDate));
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public synchronized void onDateChosen(int year, int month, int dayOfMonth) {
        viewStartDate = String.format(Locale.getDefault(),
                "%d-%s-%s", year, formatTwoDigits(month + 1), formatTwoDigits(dayOfMonth));
        startCalendar.set(year, month, dayOfMonth);
        startDateValue.setText(displayDateFormat.format(startCalendar.getTime()));
    }

    @Override
    public synchronized void onDateSelected(int year, int month, int dayOfMonth) {
        // Same steps as onDateChosen, for the end side. The text, the calendar and viewEndDate
        // must change together because proceed sends all of them.
        viewEndDate = String.format(Locale.getDefault(),
                "%d-%s-%s", year, formatTwoDigits(month + 1), formatTwoDigits(dayOfMonth));
        endCalendar.set(year, month, dayOfMonth);
        endDateValue.setText(displayDateFormat.format(endCalendar.getTime()));
    }

    public void proceed(View view) {
        // Compares full instants, so an end that isn't strictly later than the start shows the
        // error dialog and nothing is sent.
        if (endCalendar.after(startCalendar)) {
            Intent parentIntent = getIntent();
            // Without the source, variable and type extras the method returns and the screen stays
            // open.
            if (!parentIntent.hasExtra("SOURCE_ID_PARAM") ||
                    !parentIntent.hasExtra("CHART_VARIABLE_PARAM")
                    || !parentIntent.hasExtra("CHART_TYPE_PARAM")) {
                return;
            }
            Bundle parameters = parentIntent.getExtras();
            // Defaults to the incoming intent; every listed case replaces it, and an unknown type
            // finishes without opening anything.
            Intent newIntentForChartType = parentIntent;

            if (parameters != null) {
                // parameters already holds all of the caller's extras, so CHART_TYPE_PARAM and
                // DEVICE_PARAM still reach the chart screen for types that don't write them here.
                parameters.putParcelable("START_DATE_PARAM", new CalendarDTO(
                        startCalendar));
                parameters.putParcelable("END_DATE_PARAM", new CalendarDTO(
                        endCalendar));
                parameters.putString("VIEW_START_DATE_PARAM",
                        viewStartDate);
                parameters.putString("VIEW_END_DATE_PARAM", viewEndDate);
                // Types 0, 1 and 3 open the consumption chart, and 4 the production chart.
                // Types 1 and 3 also copy DEVICE_PARAM. Types 2 and 5 write no CHART_TYPE_PARAM.
                switch (parentIntent.getIntExtra("CHART_TYPE_PARAM", 0)) {
                    case 0:
                        parameters.putInt("CHART_TYPE_PARAM", 0);
                        newIntentForChartType = new Intent(this,
                                ConsumptionDateEnergyChartActivity.class);
                        break;
                    case 1:
                        parameters.putInt("CHART_TYPE_PARAM", 1);
                        if (parentIntent.hasExtra("DEVICE_PARAM")) {
                            parameters.putParcelable("DEVICE_PARAM",
                                    parentIntent.getParcelableExtra("DEVICE_PARAM"));
                        }
                        newIntentForChartType = new Intent(this,
                                ConsumptionDateEnergyChartActivity.class);
                        break;
                    case 2:
                        newIntentForChartType = new Intent(this,
                                PeakPowerDateChartActivity.class);
                        break;
                    case 3:
                        parameters.putInt("CHART_TYPE_PARAM", 3);
                        if (parentIntent.hasExtra("DEVICE_PARAM")) {
                            parameters.putParcelable("DEVICE_PARAM",
                                    parentIntent.getParcelableExtra("DEVICE_PARAM"));
                        }
                        newIntentForChartType = new Intent(this,
                                ConsumptionDateEnergyChartActivity.class);
                        break;
                    case 4:
                        parameters.putInt("CHART_TYPE_PARAM", 4);
                        newIntentForChartType = new Intent(this,
                                ProductionDateEnergyChartActivity.class);
                        break;
                    case 5:
                        newIntentForChartType = new Intent(this,
                                SelfConsumptionDateEnergyChartActivity.class);
                        break;
                    default:
                        finish();
                        return;
                }
                newIntentForChartType.putExtras(parameters);
            }
            // Calling finish after startActivity takes this picker off the back stack, so going
            // back from the chart skips it.
            startActivity(newIntentForChartType);
            finish();
        } else {
            showMessageDialog(getString(R.string.invalid_programming),
                    getString(R.string.error_wrong_start_finish));
        }
    }

    /**
     * Zero-pads to two digits, so 3 becomes 03, which keeps the month and day fields of the ISO
     * strings fixed width.
     */
    private String formatTwoDigits(int i) {
        return String.format(Locale.getDefault(), "%02d", i);
    }
}
