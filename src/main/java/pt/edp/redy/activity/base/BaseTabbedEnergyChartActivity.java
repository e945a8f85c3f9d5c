/*
 * Base for chart screens with day, month and year tabs and a currency/energy unit switch. onCreate
 * reads the saved unit and builds three date ranges, and initUi must run next to add the tabs,
 * restore state, set listeners and create the spinner animator. Tab and unit changes are passed to
 * subclasses through onDeactivate and onScheduleError. The chartQueries array, indexed by tab tag,
 * is shared by the tab labels, saved state and chart lookups. The unit is kept in two forms: a
 * radio button id in preferences and a 0/1 code in saved state.
 */
package pt.edp.redy.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.utils.DateRange;
import timber.log.Timber;

/**
 * Subclasses supply the title and the reactions to tab, unit and data changes.
 */
public abstract class BaseTabbedEnergyChartActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, TabLayout.OnTabSelectedListener {

    /**
     * Tab tags; the year tab uses the literal tag 2, matching its chartQueries index.
     */
    public static final int DAY_TAB = 0;
    public static final int MONTH_TAB = 1;

    @BindView(R.id.loading)
    public View mProgressView;
    @BindView(R.id.back)
    public ImageButton backButton;
    @BindView(R.id.tabs)
    public TabLayoutPlus timeSlotTabs;
    @BindView(R.id.currency_unit)
    @Nullable
    public RadioButton mSelectCurrency;
    @BindView(R.id.watt_unit)
    @Nullable
    public RadioButton mSelectWattHour;
    @BindView(R.id.activity_name)
    public TextView activityNameView;
    @BindView(R.id.activity_name_sub)
    public TextView activitySubNameView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.progress_img)
    public View mProgressSpinner;
    /**
     * Private per-package preferences whose "startingUnit" key holds the id of the last checked
     * unit radio button.
     */
    private SharedPreferences preferences;
    private ObjectAnimator progressAnimator;
    /**
     * A radio button id, such as R.id.currency_unit, not the 0/1 code that getSelectedUnit
     * returns.
     */
    protected int selectedUnit;

    /**
     * Three ranges: index 0 day, 1 month, 2 year, matching the tab tags.
     */
    protected DateRange[] chartQueries;

    @BindView(R.id.currency_watt_toggle)
    @Nullable
    public View watCurrentToggle;

    @BindView(R.id.date_button)
    @Nullable
    public View dateButton;

    protected final String KEY_SELECTED_TAB = "SELECTED_TAB";
    protected final String KEY_SELECTED_UNIT = "SELECTED_UNIT";
    protected final String KEY_CHART_QUERY_DATA = "CHART_QUERY_DATA";

    /**
     * When true, unit changes are not written to preferences, but onScheduleError is still called.
     */
    protected boolean suppressUnitSave;

    protected final int dayTabIndex = 0;
    protected final int monthTabIndex = 1;
    protected final int yearTabIndex = 2;
    /**
     * Not a real tab position: only getSelectedTabIndex reports it, for the day tab in landscape.
     */
    protected final int landscapeDayTabIndex = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences(this.getApplicationInfo().packageName, Context.MODE_PRIVATE);
        selectedUnit = preferences.getInt("startingUnit", R.id.currency_unit);

        chartQueries = new DateRange[3];
        nameCannotBeEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preferences may have changed while this screen was paused, so the unit is read again
        // here.
        int newSelectedUnit = preferences.getInt("startingUnit", R.id.currency_unit);
        if (selectedUnit != newSelectedUnit) {
            selectedUnit = newSelectedUnit;
            // Checking a different button notifies the listener set in initUi, so this can also
            // call onCheckedChanged.
            if (mSelectCurrency != null) ((RadioGroup) mSelectCurrency.getParent()).check(selectedUnit);

            // A unit change resets all three ranges.
            nameCannotBeEmpty();
        }
    }

    @CallSuper
    public void initUi(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);

        int selectedTab = 0;
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB);
            // Saved index 3 is the landscape day report; it is mapped back to position 0 because
            // the tab bar has only three tabs.
            if (selectedTab == landscapeDayTabIndex) {
                selectedTab = dayTabIndex;
            }
            for (int i = 0; i < chartQueries.length; i++) {
                chartQueries[i] = savedInstanceState.getParcelable(KEY_CHART_QUERY_DATA + '_' + i);
            }

            // Restored tabs show the labels of the restored ranges instead of the plain day, month
            // and year words.
            timeSlotTabs.addTab(timeSlotTabs.newTab()
                    .setText(chartQueries[0].formatLabel()).setTag(DAY_TAB));
            timeSlotTabs.addTab(timeSlotTabs.newTab()
                    .setText(chartQueries[1].formatLabel()).setTag(1));
            timeSlotTabs.addTab(timeSlotTabs.newTab()
                    .setText(chartQueries[2].formatLabel()).setTag(2));
            // Selected before the listener is set, so restoring the tab does not call
            // onDeactivate.
            Objects.requireNonNull(timeSlotTabs.getTabAt(selectedTab)).select();

        } else {
            // No explicit select here; TabLayout selects the first tab added.
            timeSlotTabs.addTab(timeSlotTabs.newTab().setText(R.string.day).setTag(DAY_TAB));
            timeSlotTabs.addTab(timeSlotTabs.newTab().setText(R.string.month).setTag(MONTH_TAB));
            timeSlotTabs.addTab(timeSlotTabs.newTab().setText(R.string.year).setTag(2));
        }


        // One full turn per 1000 ms, repeated without end; showProgress starts and ends it, so it
        // needs initUi to have run first.
        progressAnimator = ObjectAnimator.ofFloat(mProgressSpinner, "rotation", 360f).setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(Animation.INFINITE);

        activityNameView.setText(acceptedPrivatePolicy());

        timeSlotTabs.setOnTabSelectedListener(this);

        if (mSelectCurrency != null) {
            RadioGroup radioGroup = (RadioGroup) mSelectCurrency.getParent();
            if (savedInstanceState != null) {
                // Saved value is the 0/1 code from getSelectedUnit: 0 checks currency, 1 checks
                // watt-hour if present, and any other value checks nothing.
                int savedUnit = savedInstanceState.getInt(KEY_SELECTED_UNIT);
                if (savedUnit == 0) {
                    radioGroup.check(mSelectCurrency.getId());
                } else if (savedUnit == 1) {
                    if (mSelectWattHour != null)
                        radioGroup.check(mSelectWattHour.getId());
                }
            } else {
                radioGroup.check(selectedUnit);
            }
            // Set after the initial check so that restoring the unit neither writes preferences
            // nor calls onScheduleError.
            radioGroup.setOnCheckedChangeListener(this);
        }

        noChart();

        backButton.setOnClickListener(view -> onBackButtonClicked(view));
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * With more than one house, shows the subtitle with the name of the house whose id matches the
     * current one, or an empty name if none matches. With zero or one house, hides it.
     */
    private void noChart() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        if (houses.size() > 1) {
            String houseName = "";
            for (HouseInfo houseInfo : houses) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(houseInfo.getHouseId())) {
                    houseName = houseInfo.name;
                    break;
                }
            }
            if (activitySubNameView != null) {
                activitySubNameView.setVisibility(View.VISIBLE);
                activitySubNameView.setText(houseName);
            }
        } else {
            if (activitySubNameView != null) {
                activitySubNameView.setVisibility(View.GONE);
            }
        }
    }

    public void nameCannotBeEmpty() {
        // Replaces all three ranges, dropping any restored or edited ranges.
        chartQueries[0] = new DateRange(this, 6); // day
        chartQueries[1] = new DateRange(this, 2); // month
        chartQueries[2] = new DateRange(this, 1); // year
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public abstract String acceptedPrivatePolicy();

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override

    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab selection is handed to the subclass; reselecting the same tab does nothing.
        onDeactivate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!suppressUnitSave) {
            // Stores the button id, the same form onCreate and onResume read back.
            preferences.edit().putInt("startingUnit", checkedId).apply();
        }
        onScheduleError();
    }

    public abstract void onDeactivate();
    public abstract void onScheduleError();

    @Override
    protected void onStop() {
        // Stops the spinner before the activity stops; this needs initUi to have run.
        showProgress(false);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // May store 3 for the day tab in landscape, which initUi maps back to 0.
        outState.putInt(KEY_SELECTED_TAB, getSelectedTabIndex());
        // Throws if either unit button is missing from the layout, as getSelectedUnit does.
        outState.putInt(KEY_SELECTED_UNIT, getSelectedUnit());
        for (int i = 0; i < chartQueries.length; i++) {
            // Keys are the prefix plus an underscore and index, for example CHART_QUERY_DATA_1 for
            // the month range.
            outState.putParcelable(KEY_CHART_QUERY_DATA + '_' + i, chartQueries[i]);
        }
        super.onSaveInstanceState(outState);
    }

    public int getSelectedTabIndex() {
        // Reads the tag, not the position; each tab gets an int tag in initUi, so the cast holds.
        int index = (Integer) timeSlotTabs.getSelectedTabTag();
        // In landscape the day tab is reported with its own index
        if (index == dayTabIndex && getResources().getBoolean(R.bool.is_landscape)) {
            index = landscapeDayTabIndex;
        }
        return index;
    }

    public void setSelectedTabTitle(String title) {
        // Uses the position; positions match tags because tabs are added in tag order.
        setTabTitle(timeSlotTabs.getSelectedTabPosition(), title);
    }

    public void setTabTitle(int index, String title) {
        Objects.requireNonNull(timeSlotTabs.getTabAt(index)).setText(title);
        // The font is applied again after the text change.
        timeSlotTabs.setFont(timeSlotTabs.getTabAt(index));
    }

    public DateRange getSelectedChartQuery() {
        return getChartQuery(getSelectedTabIndex());
    }

    public DateRange getChartQuery(int tabNumber) {
        // Both 0 and 3 map to the day range, and any unknown index falls back to it as well.
        switch (tabNumber) {
            case 0:
            case 3:
                return chartQueries[0];
            case 1:
                return chartQueries[1];
            case 2:
                return chartQueries[2];
            default:
                return chartQueries[0];
        }
    }

    public int getSelectedUnit() {
        // Both buttons must exist; otherwise this logs and throws a RuntimeException.
        if (mSelectWattHour != null && mSelectCurrency != null) {
            if (mSelectCurrency.isChecked()) {
                return 0;
            } else if (mSelectWattHour.isChecked()) {
                return 1;
            } else {
                // With neither checked, checks currency and reports 0; this can call
                // onCheckedChanged once initUi has set the listener.
                mSelectCurrency.setChecked(true);
                return 0;
            }
        } else {
            String msg = "Type is not present in layout, should override type function";
            Timber.e(msg);
            throw new RuntimeException(msg);
        }
    }

    public String getSelectedUnitLabel() {
        // Falls back to kWh when the currency button is absent from the layout.
        if (mSelectCurrency != null && mSelectCurrency.isChecked()) {
            return "EUR";
        } else {
            return "kWh";
        }
    }

    protected void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility changes at once, and the listener applies it again when the alpha fade over
        // the system short animation time ends.
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            progressAnimator.start();
        } else {
            progressAnimator.end();
        }
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    public abstract void showChartData(ChartDataDTO data);

    public abstract void loadChart(BaseBarLineChartFragment.ChartDataSource source);

    public abstract void refreshChart();

    /** The tab the chart shows, as given by getSelectedTabIndex. */
    public abstract int getChartType();

    /**
     * Converts the 0/1 code from getSelectedUnit to a label; any other value gives an empty
     * string.
     */
    public String getUnitLabel(int selectedUnit) {
        switch (selectedUnit) {
            case 0:
                return "EUR";
            case 1:
                return "kWh";
            default:
                return "";
        }
    }

}
