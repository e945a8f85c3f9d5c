/*
 * Robolectric tests that drive the energy screens from the dashboard through AppHost and check
 * what each chart and text view shows against figures recomputed from the back end's held JSON.
 * Navigation helpers (open, pick, swipe, page) reach a screen. The readings helpers (readings,
 * series, gasDays, lastDay) bucket each house's readings by a date prefix to build the expected
 * values. stacks reads the bar heights the chart actually draws, and assertSeries compares the two
 * lists slot by slot. AppHost and its backend data are shared across tests, so each test ends with
 * AppHost.reset.
 */
package pt.edp.redy.view.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.ui.cell.CellScreen;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.gas.EnergyEquipmentsAndGasActivity;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.search.ConsumptionDateEnergyChartActivity;
import pt.edp.redy.view.energy.search.ProductionDateEnergyChartActivity;

@RunWith(RobolectricTestRunner.class)
public class EnergyJobsTest {

    @After
    public void reset() throws Exception {
        // Runs after every test so the dashboard, started activities and back-end data seen by the
        // next test come from AppHost's reset state, not from this test's taps.
        AppHost.reset();
    }

    /** The consumption chart in kWh for the day, month and year tabs, then a chosen span of days. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void consumptionChartHoldsTheReadingsOfThePeriodAsked() throws Exception {
        Activity chart = open(R.id.consumption_detail_btn);
        // Switching to the kWh unit first makes the bar heights raw energy sums, comparable with
        // the readings' consumption values rather than costs.
        AppHost.tap(chart.findViewById(R.id.watt_unit));
        AppHost.settle();
        TabLayout tabs = chart.findViewById(R.id.tabs);
        // Per tab, lengths is the Calendar field handed to DateRange and widths is the date-prefix
        // length used to bucket readings: 13 characters (date plus hour) gives hourly slots for
        // the day tab, 10 daily slots for the month tab, 7 monthly slots for the year tab.
        int[] lengths = {Calendar.DAY_OF_YEAR, Calendar.MONTH, Calendar.YEAR};
        int[] widths = {13, 10, 7};
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            AppHost.settle();
            String period = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new DateRange(chart, lengths[tab]).getStart());
            // The range start is cut to the tab's period, e.g. start 2024-05-03 gives
            // "2024-05-03", "2024-05" or "2024". The upper bound prefix + "~" works because '~'
            // sorts after digits, '-' and letters, so every date starting with the prefix compares
            // below it.
            String prefix = period.substring(0, tab == 0 ? 10 : tab == 1 ? 7 : 4);
            assertSeries(series(prefix, prefix + "~", widths[tab], "consumption"), stacks(chart), 0.01);
            AppHost.screenshot(chart, "consumption-chart-" + tab);
        }
        // lastDay is the newest reading's date, so the searched span ends on the last day the back
        // end has data for.
        String last = lastDay();
        AppHost.tap(chart.findViewById(R.id.date_button));
        // The date button only asks for the chooser, and AppHost.start launches the intent it
        // recorded so the chooser can be driven.
        Activity chooser = AppHost.start(AppHost.nextStarted(chart, 4000));
        pick(chooser, R.id.start_date_button, LocalDate.parse(last).minusDays(4));
        pick(chooser, R.id.end_date_button, LocalDate.parse(last));
        AppHost.tap(chooser.findViewById(R.id.proceed_button));
        Activity dated = AppHost.follow(chooser);
        assertEquals(ConsumptionDateEnergyChartActivity.class, dated.getClass());
        String from = LocalDate.parse(last).minusDays(4).toString();
        // The exclusive end is the day after the last, so that day's hours (e.g. "2024-05-20T23" <
        // "2024-05-21") count, giving five daily sums from last minus four days.
        assertSeries(series(from, LocalDate.parse(last).plusDays(1).toString(), 10, "consumption"), stacks(dated), 0.01);
    }

    /**
     * On the micro-generation house, the dashboard's production cell opens the production chart (this month's
     * production by day), whose date search shows the energy sent to the grid on the days asked; on the self-consumer
     * house (battery), the Energy menu's self-consumption chart: the day tab loads, this month's grid, self-consumed and
     * injected energy stacked by day (consumption plus injection), the month's totals, then the same in EUR.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void productionAndSelfConsumptionChartsHoldTheMonthsEnergy() throws Exception {
        Activity home = AppHost.dashboard();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new Date());
        // The test pairs pager index 3 with back-end house 3, so the dashboard's house order must
        // match the back end's for the expected series to be that house's.
        swipe(home, 3, "Casa de Faro");
        // What the dashboard's cell screen (libGDX, not drawn by this host) reports on a tap on its production cell.
        ((CellScreen.CellEventListener) home).onActivate();
        // onActivate only requests the production chart, so it is started by hand from the
        // recorded intent.
        Activity chart = AppHost.start(AppHost.nextStarted(home, 4000));
        AppHost.tap(chart.findViewById(R.id.watt_unit));
        AppHost.settle();
        ((TabLayout) chart.findViewById(R.id.tabs)).getTabAt(1).select();
        AppHost.settle();
        assertSeries(series(3, month, month + "~", 10, r -> produced(r)), stacks(chart), 0.01);
        AppHost.screenshot(chart, "production-chart");
        AppHost.tap(chart.findViewById(R.id.date_button));
        Activity chooser = AppHost.start(AppHost.nextStarted(chart, 4000));
        LocalDate last = LocalDate.parse(lastDay(3));
        pick(chooser, R.id.start_date_button, last.minusDays(6));
        pick(chooser, R.id.end_date_button, last);
        AppHost.tap(chooser.findViewById(R.id.proceed_button));
        Activity dated = AppHost.follow(chooser);
        assertEquals(ProductionDateEnergyChartActivity.class, dated.getClass());
        // Energy sent to the grid per reading is production less what the house used of it,
        // min(used, produced): produced 3.0 with used 1.2 gives 1.8, produced 0.5 with used 2.0
        // gives 0.
        assertSeries(series(3, last.minusDays(6).toString(), last.plusDays(1).toString(), 10, r -> produced(r) - Math.min(used(r), produced(r))), stacks(dated), 0.01);

        swipe(home, 2, "Casa de Sintra");
        // The Energy menu is opened after the swipe so it belongs to the house now shown.
        Activity energy = AppHost.menu(home, R.id.goto_energia);
        AppHost.tap(energy.findViewById(R.id.self_consumption_detail_btn));
        Activity self = AppHost.follow(energy);
        assertEquals(SelfConsumptionEnergyChartActivity.class, self.getClass());
        // The self-consumption screen loads asynchronously, and the unit and tab taps must come
        // after its spinner leaves.
        AppHost.waitUntil(() -> self.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, self.findViewById(R.id.loading).getVisibility());
        AppHost.tap(self.findViewById(R.id.watt_unit));
        AppHost.settle();
        ((TabLayout) self.findViewById(R.id.tabs)).getTabAt(1).select();
        AppHost.settle();
        // Each day's stack is consumption plus injected energy: used 2 and produced 3 give 2 + 3 −
        // 2 = 3, i.e. the 2 consumed plus 1 sent out.
        List<Double> stacked = series(2, month, month + "~", 10, r -> used(r) + produced(r) - Math.min(used(r), produced(r)));
        assertSeries(stacked, stacks(self), 0.01);
        AppHost.screenshot(self, "self-consumption-chart");
        // Width 7 folds the whole month into one slot, so get(0) is the month total. With no
        // readings this month the list is empty and get(0) throws.
        assertEquals(kwh(series(2, month, month + "~", 7, r -> used(r)).get(0)), ((TextView) self.findViewById(R.id.total_consumed)).getText().toString());
        assertEquals(kwh(series(2, month, month + "~", 7, r -> produced(r)).get(0)), ((TextView) self.findViewById(R.id.total_produced)).getText().toString());
        AppHost.tap(self.findViewById(R.id.currency_unit));
        AppHost.settle();
        AppHost.idle();
        // In EUR each kWh bar is expected at the flat pricePerKwh. The wider 0.02 tolerance allows
        // for rounding in the screen's money values.
        double price = house(2).getAsJsonObject("tariff").get("pricePerKwh").getAsDouble();
        stacked.replaceAll(kwh -> kwh * price);
        assertSeries(stacked, stacks(self), 0.02);
    }

    /** The peak-power chart: the highest power (kW) of each day of this month, against the contracted power. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void peakPowerChartHoldsTheHighestPowerOfEachDay() throws Exception {
        Activity chart = open(R.id.peak_power_detail_btn);
        ((TabLayout) chart.findViewById(R.id.tabs)).getTabAt(1).select();
        AppHost.settle();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new Date());
        // A TreeMap keyed by day keeps the expected peaks in ascending date order, the same order
        // as the chart's bars.
        Map<String, Double> peaks = new TreeMap<>();
        for (JsonObject r : readings()) {
            if (r.get("date").getAsString().startsWith(month)) {
                // Power is held in watts and shown in kW, and merge keeps the day's maximum:
                // readings of 1500 and 3200 W on one day give 3.2.
                peaks.merge(r.get("date").getAsString().substring(0, 10), r.get("power").getAsDouble() / 1000, Math::max);
            }
        }
        assertSeries(new ArrayList<>(peaks.values()), stacks(chart), 0.001);
        AppHost.screenshot(chart, "peak-power-chart");
        double contracted = house().getAsJsonObject("contractedPower").get("contractedPower").getAsDouble();
        // The contracted power label is rebuilt with the default locale so its decimal separator
        // matches the screen's own formatting.
        assertEquals(String.format(Locale.getDefault(), "%.2f kVA", contracted), ((TextView) chart.findViewById(R.id.contracted_power_value)).getText().toString());
    }

    /** This month's bill prediction: each day's real cost, then the daily average's cost for the days left, at the tariff's prices. */
    @Test
    public void predictionChartHoldsRealThenPredictedCostOfEachDay() throws Exception {
        Activity chart = open(R.id.prediction_detail_btn);
        LocalDate last = LocalDate.parse(lastDay());
        // Real bars run from the first of the month through the newest reading's day, one daily
        // cost each.
        List<Double> real = series(0, last.withDayOfMonth(1).toString(), last.plusDays(1).toString(), 10, r -> cost(r));
        // The average divides by the day of the month, not by the number of days with readings, so
        // a missing day counts as zero: 40.00 € to the 20th gives 2.00 € a day.
        double average = real.stream().mapToDouble(Double::doubleValue).sum() / last.getDayOfMonth();
        List<Double> expected = new ArrayList<>();
        for (double day : real) {
            expected.add(Math.round(day * 100) / 100.0);
        }
        // The days after the last reading are padded with the average, e.g. 20 real and 11
        // predicted bars in a 31-day month.
        while (expected.size() < last.lengthOfMonth()) {
            expected.add(Math.round(average * 100) / 100.0);
        }
        assertSeries(expected, stacks(chart), 0.001);
    }

    /** The energy overview: today's and this month's consumption of the house, and this month's cost at the tariff's prices. */
    @Test
    public void overviewShowsTodayAndMonthConsumption() throws Exception {
        Activity home = AppHost.dashboard();
        Activity energy = AppHost.menu(home, R.id.goto_energia);
        String day = lastDay();
        // From day to day + "~" with width 10 yields a single slot, today's total consumption.
        double today = series(day, day + "~", 10, "consumption").get(0);
        double month = series(day.substring(0, 7), day + "~", 7, "consumption").get(0);
        assertEquals(FormatUtils.formatKwhText(String.valueOf(today)), ((TextView) energy.findViewById(R.id.today_value_watt)).getText().toString());
        assertEquals(FormatUtils.formatKwhText(String.valueOf(month)), ((TextView) energy.findViewById(R.id.month_value_watt)).getText().toString());
        double cost = series(0, day.substring(0, 7), day + "~", 7, r -> cost(r)).get(0);
        // The month's cost is rounded to cents before FormatUtils formats it, as the screen's
        // value is compared as text.
        assertEquals(FormatUtils.formatEuroText(String.valueOf(Math.round(cost * 100) / 100.0)), ((TextView) energy.findViewById(R.id.month_value_currency)).getText().toString());
    }

    /**
     * A house with a gas meter (the second, swiped to): its electricity tab's today and month, this month's gas on
     * the gas tab, then the gas chart by day, swiped back to the readings' month.
     */
    @Test
    public void gasTabAndChartShowTheMonthsGasReadings() throws Exception {
        Activity home = AppHost.dashboard();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.waitUntil(() -> AppHost.texts(home).contains("Ferias"));
        Activity energy = AppHost.menu(home, R.id.goto_energia);
        assertEquals(EnergyEquipmentsAndGasActivity.class, energy.getClass());
        String day = lastDay(1);
        View electricity = page(energy, EnergyOverviewFragment.class);
        assertShown(FormatUtils.formatKwhText(String.valueOf(series(1, day, day + "~", 10, r -> used(r)).get(0))), electricity.findViewById(R.id.today_value_watt));
        assertShown(FormatUtils.formatKwhText(String.valueOf(series(1, day.substring(0, 7), day + "~", 7, r -> used(r)).get(0))), electricity.findViewById(R.id.month_value_watt));
        ((TabLayout) energy.findViewById(R.id.tabs)).getTabAt(1).select();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new Date());
        // The month's gas is the sum of gasDays, formatted in the default locale to two decimals
        // as the tab shows it.
        String monthTotal = String.format(Locale.getDefault(), "%.2f kWh", gasDays(month).stream().mapToDouble(Double::doubleValue).sum());
        TextView monthGas = page(energy, GasConsumptionFragment.class).findViewById(R.id.month_value_watt);
        // The gas tab fills its value asynchronously after selection, so the text is awaited
        // before it is compared.
        AppHost.waitUntil(() -> monthTotal.contentEquals(monthGas.getText()));
        assertEquals(monthTotal, monthGas.getText().toString());
        AppHost.tap(energy.findViewById(R.id.gast_consumption_detail_btn));
        Activity chart = AppHost.start(AppHost.nextStarted(energy, 4000));
        AppHost.tap(chart.findViewById(R.id.watt_unit));
        AppHost.settle();
        ((TabLayout) chart.findViewById(R.id.tabs)).getTabAt(1).select();
        TextView shown = chart.findViewById(R.id.total_consumed);
        String last = "";
        // Finds the newest gas-house reading date by string comparison, the month the chart must
        // be paged back to.
        for (JsonElement e : gasHouse().getAsJsonArray("readings")) {
            last = e.getAsJsonObject().get("date").getAsString().compareTo(last) > 0 ? e.getAsJsonObject().get("date").getAsString() : last;
        }
        // One step per month between the newest readings' month and now: e.g. readings ending in
        // March with today in May take two steps.
        for (long back = java.time.temporal.ChronoUnit.MONTHS.between(YearMonth.parse(last.substring(0, 7)), YearMonth.parse(month)); back > 0; back--) {
            // Each step waits for the previous month's load to finish, so the next drag lands on
            // the settled empty view.
            AppHost.waitUntil(() -> chart.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
            View empty = chart.findViewById(R.id.no_chart_data);
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState, so this
            // pair is a down at x 0 and an up at x 500: a rightward drag across the empty chart.
            empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 0, 0));
        }
        // gasDays zero-fills the month, so the expected series has one value per calendar day,
        // including days without gas readings.
        List<Double> days = gasDays(last.substring(0, 7));
        String total = String.format(Locale.getDefault(), "%.2f kWh", days.stream().mapToDouble(Double::doubleValue).sum());
        AppHost.waitUntil(() -> total.contentEquals(shown.getText()));
        assertEquals(total, shown.getText().toString());
        assertSeries(days, stacks(chart), 0.01);
    }

    /**
     * The reports screen signs in to the reports API for the user's house and opens that house's latest report with
     * the user's headers; the back end serves that page to those headers, with the month's consumption.
     */
    @Test
    public void reportsOpenTheLatestReport() throws Exception {
        Activity reports = open(R.id.reports_btn);
        JsonObject latest = null;
        // Keeps the report with the greatest send_at string among those of house 0. A report of
        // another house never replaces the current pick.
        for (JsonElement e : AppHost.backend.data().getAsJsonArray("reports")) {
            boolean later = latest == null || e.getAsJsonObject().get("send_at").getAsString().compareTo(latest.get("send_at").getAsString()) > 0;
            latest = later && e.getAsJsonObject().get("houseId").equals(house().get("houseId")) ? e.getAsJsonObject() : latest;
        }
        // Robolectric's ShadowWebView records the last URL loaded and the extra headers passed
        // with it, which is all this test inspects.
        ShadowWebView web = Shadows.shadowOf((WebView) reports.findViewById(R.id.webview));
        assertEquals(AppHost.backend.url() + "reports/reports/" + latest.get("id").getAsInt(), web.getLastLoadedUrl());
        JsonObject session = null;
        // The session whose token equals the X-User-Token header is the one the reports screen
        // signed in with.
        for (JsonElement e : AppHost.backend.data().getAsJsonArray("reportSessions")) {
            session = e.getAsJsonObject().get("token").getAsString().equals(web.getLastAdditionalHttpHeaders().get("X-User-Token")) ? e.getAsJsonObject() : session;
        }
        assertEquals(house().get("houseId"), session.get("houseId"));
        assertEquals("ana.silva@example.pt", session.get("username").getAsString());
        assertEquals("ana.silva@example.pt", web.getLastAdditionalHttpHeaders().get("X-User-Username"));
        // Fetching the URL again with the same headers checks that the back end actually serves
        // the page to that session.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(web.getLastLoadedUrl()).openConnection();
        web.getLastAdditionalHttpHeaders().forEach(page::setRequestProperty);
        assertEquals(200, page.getResponseCode());
        // The report id is read as uuuuMM, e.g. 202404 becomes "2024-04", the month whose
        // consumption the page must contain.
        String month = YearMonth.parse(latest.get("id").getAsString(), java.time.format.DateTimeFormatter.ofPattern("uuuuMM")).toString();
        // Locale.ROOT fixes a dot as the decimal separator, the form expected in the served page
        // regardless of the device locale.
        String consumed = String.format(Locale.ROOT, "%.2f kWh", series(month, month + "~", 7, "consumption").stream().mapToDouble(Double::doubleValue).sum());
        org.junit.Assert.assertTrue(new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains(consumed));
    }

    /** Mistake: a search whose end comes before its start is refused with a message and opens no chart. */
    @Test
    public void searchEndingBeforeItStartsIsRefused() throws Exception {
        Activity chart = open(R.id.consumption_detail_btn);
        AppHost.tap(chart.findViewById(R.id.date_button));
        Activity chooser = AppHost.start(AppHost.nextStarted(chart, 4000));
        LocalDate last = LocalDate.parse(lastDay());
        pick(chooser, R.id.start_date_button, last);
        // The end is one day before the start, the case the chooser must refuse.
        pick(chooser, R.id.end_date_button, last.minusDays(1));
        AppHost.tap(chooser.findViewById(R.id.proceed_button));
        AppHost.settle();
        // A null from nextStarted within the wait means proceeding opened no chart.
        assertNull(AppHost.nextStarted(chooser, 500));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(chooser.getString(R.string.error_wrong_start_finish), message.getText().toString());
    }

    /**
     * Every chart reached this way belongs to the dashboard's first house, house(0) in the
     * helpers.
     */
    private static Activity open(int button) throws Exception {
        Activity home = AppHost.dashboard();
        Activity energy = AppHost.menu(home, R.id.goto_energia);
        AppHost.tap(energy.findViewById(button));
        return AppHost.follow(energy);
    }

    private static void pick(Activity chooser, int button, LocalDate date) {
        AppHost.tap(chooser.findViewById(button));
        AppHost.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, hence getMonthValue() − 1: May, month 5, is passed
        // as 4.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Tapping the positive button delivers the date to the chooser's listener, and the idle
        // lets its result reach the button's screen.
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
    }

    /** Waits for the view to show the text, then checks that it does. */
    private static void assertShown(String text, TextView view) {
        AppHost.waitUntil(() -> text.contentEquals(view.getText()));
        assertEquals(text, view.getText().toString());
    }

    /** The view of the page of this fragment class on a paged screen. */
    private static View page(Activity screen, Class<?> type) {
        // get() throws NoSuchElementException when no fragment of the class is attached, failing
        // the test at once.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Swipes the dashboard to the owner's house at this index and waits for its name. */
    private static void swipe(Activity home, int index, String name) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(index);
        AppHost.waitUntil(() -> AppHost.texts(home).contains(name));
    }

    private static String kwh(double value) {
        return String.format(Locale.getDefault(), "%.2f kWh", value);
    }

    private static double used(JsonObject reading) {
        return reading.get("consumption").getAsDouble();
    }

    /** What a reading's consumption cost: at the economic price from 22h to 8h on a bi-hourly tariff, else at the normal one. */
    private static double cost(JsonObject reading) {
        JsonObject tariff = house().getAsJsonObject("tariff");
        // Characters 11–13 of the date are the hour, so "…T23:00" gives 23, inside the 22h–8h
        // economic window.
        int hour = Integer.parseInt(reading.get("date").getAsString().substring(11, 13));
        boolean economic = "bi-hourly".equals(tariff.getAsJsonObject("electricity").get("hourOption").getAsString()) && (hour >= 22 || hour < 8);
        return used(reading) * tariff.get(economic ? "economicPricePerKwh" : "pricePerKwh").getAsDouble();
    }

    private static double produced(JsonObject reading) {
        return reading.get("production").getAsDouble();
    }

    /** The electricity readings of the house at this index. */
    private static List<JsonObject> readings(int house) {
        // Only readings with a consumption value count as electricity, so gas-only readings of the
        // same house are left out.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : house(house).getAsJsonArray("readings")) {
            if (e.getAsJsonObject().has("consumption")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> readings() {
        return readings(0);
    }

    private static JsonObject house(int index) {
        return AppHost.backend.data().getAsJsonArray("houses").get(index).getAsJsonObject();
    }

    private static JsonObject house() {
        return house(0);
    }

    private static JsonObject gasHouse() {
        return AppHost.backend.data().getAsJsonArray("houses").get(1).getAsJsonObject();
    }

    /** The gas (kWh) of each day of the month (yyyy-MM) in the second house's readings. */
    private static List<Double> gasDays(String month) {
        // The list starts with one zero per day of the month, and each gas reading adds to index
        // day − 1, e.g. the 5th goes to index 4.
        List<Double> days = new ArrayList<>(java.util.Collections.nCopies(YearMonth.parse(month).lengthOfMonth(), 0.0));
        for (JsonElement e : gasHouse().getAsJsonArray("readings")) {
            String date = e.getAsJsonObject().get("date").getAsString();
            if (date.startsWith(month) && e.getAsJsonObject().has("gas")) {
                int day = Integer.parseInt(date.substring(8, 10)) - 1;
                days.set(day, days.get(day) + e.getAsJsonObject().get("gas").getAsDouble());
            }
        }
        return days;
    }

    private static String lastDay() {
        return lastDay(0);
    }

    /**
     * Keeps the greatest date string and returns its first 10 characters. With no readings,
     * substring on the empty string throws.
     */
    private static String lastDay(int house) {
        String last = "";
        for (JsonObject r : readings(house)) {
            last = r.get("date").getAsString().compareTo(last) > 0 ? r.get("date").getAsString() : last;
        }
        return last.substring(0, 10);
    }

    /** Sums of key over the readings in [from, to), one per slot (the first width characters of the date). */
    private static List<Double> series(String from, String to, int width, String key) {
        // The value read from each reading is key, and the house is the first one.
        return series(0, from, to, width, r -> r.get(key).getAsDouble());
    }

    /** The same over the electricity readings of the house at this index, of the value each reading gives. */
    private static List<Double> series(int house, String from, String to, int width, java.util.function.ToDoubleFunction<JsonObject> value) {
        // A TreeMap sorts the slot prefixes, so the sums come out in date order. A slot with no
        // readings gets no entry at all.
        Map<String, Double> slots = new TreeMap<>();
        for (JsonObject r : readings(house)) {
            String date = r.get("date").getAsString();
            if (date.compareTo(from) >= 0 && date.compareTo(to) < 0) {
                // Readings in the same slot add together, e.g. two hourly readings of 0.3 and 0.4
                // on one day give 0.7 in the daily series.
                slots.merge(date.substring(0, width), value.applyAsDouble(r), Double::sum);
            }
        }
        return new ArrayList<>(slots.values());
    }

    /** The height of each bar (the sum of its stack) or point of the chart's first data set; none once the chart shows it has no data. */
    private static List<Double> stacks(Activity screen) {
        List<Double> out = new ArrayList<>();
        Chart<?> chart = screen.findViewById(R.id.chart);
        View empty = screen.findViewById(R.id.no_chart_data);
        View loading = screen.findViewById(R.id.loading);
        // Waits until the chart holds a data set, or shows its no-data view with loading finished
        // (or no loading view), so an empty chart gives an empty list instead of hanging.
        AppHost.settle();
        AppHost.waitUntil(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0
                || empty.getVisibility() == View.VISIBLE && (loading == null || loading.getVisibility() != View.VISIBLE));
        if (chart.getData() == null || chart.getData().getDataSetCount() == 0) {
            return out;
        }
        for (Object e : chart.getData().getDataSets().get(0).getValues()) {
            double sum = 0;
            // A stacked BarEntry carries its segments in getYVals, and their sum is the bar
            // height. A plain bar or line point gives getY.
            if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                for (float y : ((BarEntry) e).getYVals()) {
                    sum += y;
                }
            } else {
                sum = ((Entry) e).getY();
            }
            out.add(sum);
        }
        return out;
    }

    private static void assertSeries(List<Double> expected, List<Double> actual, double delta) {
        // Sizes are compared first, so a missing or extra bar fails plainly before any value is
        // checked against its tolerance.
        org.junit.Assert.assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            org.junit.Assert.assertEquals(expected.get(i), actual.get(i), delta);
        }
    }
}
