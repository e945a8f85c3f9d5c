/*
 * Robolectric UI tests for the device screens. Each test reaches the devices screen from the
 * dashboard menu, finds rows in its RecyclerViews, and taps, drags or types on them. It then
 * checks two things: what the screens show, and what the back-end JSON read through
 * AppHost.backend.data() now holds for the module or rule involved. After any tap that reaches the
 * back end, call AppHost.settle (or later/idle) before reading that data. A screen a tap launches
 * is built by passing AppHost.nextStarted to AppHost.start. The row, open and outsideLists helpers
 * handle pages, scrolling and views that share an id.
 */
package pt.edp.redy.view.equipments;

import static pt.edp.redy.AppHost.find;
import static pt.edp.redy.AppHost.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.view.equipments.menu.list.DeviceListFragment;

/**
 * Robolectric runs each test on the JVM, so taps and touches here are dispatched straight to views
 * rather than through a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @After
    public void reset() throws Exception {
        // Runs after every test, so the next test starts from what AppHost.reset restores, not
        // from the renamed modules, offline box or toggled rules an earlier test left behind.
        AppHost.reset();
    }

    // The house's devices, one tab a category
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void devicesByCategory() throws Exception {
        Activity devices = devices();
        AppHost.screenshot(devices, "devices");
        List<String> tabs = new ArrayList<>();
        // Every fragment the manager holds is cast to DeviceListFragment, so any other fragment
        // here would throw ClassCastException; the assertions below expect the manager's order to
        // give types 1 to 4 at indexes 0 to 3.
        for (Fragment page : ((FragmentActivity) devices).getSupportFragmentManager().getFragments()) {
            // Each entry reads as "type=[texts]", so startsWith("1=") checks the page type and
            // contains checks a device name anywhere on that page.
            tabs.add(((DeviceListFragment) page).getType() + "=" + texts(page.getView()));
        }
        assertTrue(tabs.toString(), tabs.get(0).startsWith("1=") && tabs.get(0).contains("Televisao") && tabs.get(0).contains("Maquina de lavar"));
        assertTrue(tabs.toString(), tabs.get(1).startsWith("2=") && tabs.get(1).contains("Producao solar"));
        assertTrue(tabs.toString(), tabs.get(2).startsWith("3=") && tabs.get(2).contains("Sensor porta"));
        assertTrue(tabs.toString(), tabs.get(3).startsWith("4=") && tabs.get(3).contains("Ar condicionado sala") && tabs.get(3).contains("Termostato"));
        // Checks every text on the screen, not one page, so no "offline" message may be visible
        // alongside the lists.
        assertFalse(AppHost.texts(devices).toString(), AppHost.texts(devices).toString().contains("offline"));
    }

    // An offline box hides the lists and tells whom to call; back online, try again brings them back
    @Test
    public void offlineBoxShowsItsProblem() throws Exception {
        Activity home = AppHost.dashboard();
        // The first device of the first house in the data AppHost.held returns is changed in
        // place, before the menu opens, so the devices screen loads the box as offline on its
        // first request.
        JsonObject box = AppHost.held().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("devices").get(0).getAsJsonObject();
        box.addProperty("connectionState", false);
        Activity devices = AppHost.menu(home, R.id.goto_devices);
        AppHost.settle();
        assertTrue(AppHost.texts(devices).toString(), AppHost.texts(devices).contains(
                "The re:dy box is offline. Please contact Customer Service 200 00 00 00 (business days, 8am to 10pm | call to the national fixed network)."));
        // Only the tab strip's visibility is checked here; the lists' hiding is taken from it.
        assertEquals(View.GONE, devices.findViewById(R.id.tabs).getVisibility());
        // Set back before tapping try again, so the reload it triggers reads the box as connected.
        box.addProperty("connectionState", true);
        AppHost.tap(devices.findViewById(R.id.try_again_button));
        AppHost.settle();
        assertEquals(View.VISIBLE, devices.findViewById(R.id.tabs).getVisibility());
        assertTrue(AppHost.texts(devices).contains("Televisao"));
    }

    // A plug switched on from its row and off from its detail, as the IoT stand-in reports it back
    @Test
    public void plugSwitchedFromListAndDetail() throws Exception {
        Activity devices = devices();
        CompoundButton rowSwitch = row(devices.getWindow().getDecorView(), "Maquina de lavar").findViewById(R.id.switch_device);
        assertFalse(rowSwitch.isChecked());
        AppHost.tap(rowSwitch);
        AppHost.settle();
        // state returns the value as a string, so the boolean relay state compares as "true".
        assertEquals("true", state("m-plug-wm", "relayState"));
        // The row is looked up again after settle instead of reusing the earlier switch, so the
        // check runs on the row the list shows now.
        rowSwitch = row(devices.getWindow().getDecorView(), "Maquina de lavar").findViewById(R.id.switch_device);
        assertTrue(rowSwitch.isShown() && rowSwitch.isChecked());

        AppHost.tap(row(devices.getWindow().getDecorView(), "Maquina de lavar"));
        Activity detail = AppHost.start(AppHost.nextStarted(devices, 4000));
        // outsideLists is used because schedule rows on the detail also hold views with the id
        // switch_device (see the schedules list below), and the header's switch must not be
        // confused with theirs.
        CompoundButton detailSwitch = (CompoundButton) outsideLists(detail.getWindow().getDecorView(), R.id.switch_device);
        // The detail's switch reflects the relay state only once its data arrives, so the test
        // waits for it before tapping.
        AppHost.waitUntil(detailSwitch::isChecked);
        assertTrue(detailSwitch.isChecked());
        AppHost.tap(detailSwitch);
        AppHost.settle();
        assertEquals("false", state("m-plug-wm", "relayState"));
        assertTrue(detailSwitch.isShown() && !detailSwitch.isChecked());
    }

    // A plug's detail: its power, its own month of consumption, its schedules, one of them disabled; the fridge's detail its own month
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plugDetailWithChartAndSchedules() throws Exception {
        Activity devices = devices();
        Activity detail = open(devices, "Televisao");
        List<String> shown = AppHost.texts(detail);
        assertTrue(shown.toString(), shown.contains("Televisao") && shown.contains("85 W"));
        // Readings are matched by prefix on this year-month string, so a reading dated in any
        // other month adds nothing to the total.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        // Sums the consumption of the given module's readings this month, switches the detail to
        // energy units, selects a tab and waits for the total label to match. For example, two
        // matching readings of 1.5 and 2.25 give "3.75 kWh".
        java.util.function.BiConsumer<Activity, String> showsMonthOf = (screen, moduleId) -> {
            double total = 0;
            for (JsonElement r : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("moduleReadings")) {
                boolean own = r.getAsJsonObject().get("moduleId").getAsString().equals(moduleId) && r.getAsJsonObject().get("date").getAsString().startsWith(month);
                total += own ? r.getAsJsonObject().get("consumption").getAsDouble() : 0;
            }
            AppHost.tap(screen.findViewById(R.id.watt_unit));
            AppHost.settle();
            com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tabs);
            // Selects the tab two from the end; with four tabs that is index 2, and its total is
            // what the month sum must equal.
            tabs.getTabAt(tabs.getTabCount() - 2).select();
            TextView value = screen.findViewById(R.id.total_consumed);
            // Formatted with the default locale, so the decimal separator matches whatever the
            // screen's formatting under that same locale gives.
            String expected = String.format(java.util.Locale.getDefault(), "%.2f kWh", total);
            // The total is filled after the chart data loads, so the value is polled until it
            // matches, not read once.
            AppHost.waitUntil(() -> expected.contentEquals(value.getText()));
            assertEquals(expected, value.getText().toString());
        };
        showsMonthOf.accept(detail, "m-plug-tv");
        AppHost.screenshot(detail, "device-chart");
        RecyclerView schedules = detail.findViewById(R.id.programming_recyclerview);
        // row matches the schedule by the full text its row shows, days and time span together.
        View row = row(schedules, "Sun Mon Tue Wed Thu 23h:30m to 07h:00m");
        CompoundButton enabled = row.findViewById(R.id.switch_device);
        assertTrue(enabled.isChecked());
        AppHost.tap(enabled);
        // later rather than settle, so work posted with a delay within the next 3500 ms also runs
        // before the rule is read.
        later(3500);
        // rule returns the rule's "reported" object, so this checks the state the back end
        // reports, not the one requested.
        assertEquals("false", rule("rule-tv-noite").get("enabled").getAsString());
        assertFalse(((CompoundButton) row(schedules, "Sun Mon Tue Wed Thu 23h:30m to 07h:00m").findViewById(R.id.switch_device)).isChecked());
        // The fridge may sit on another tab; open selects that tab before tapping its row.
        showsMonthOf.accept(open(devices, "Frigorifico"), "m-plug-frigo");
    }

    // An AC: fan speed, mode (the checked one set apart), temperature and off, each as the IoT stand-in reports it
    // back; New schedule opens the schedule form
    @Test
    public void airConditionerControls() throws Exception {
        Activity ac = open(devices(), "Ar condicionado sala");
        assertTrue(AppHost.texts(ac).toString(), AppHost.texts(ac).contains("22°"));
        android.widget.SeekBar speed = ac.findViewById(R.id.speed_bar);
        // Progress 3 is expected to arrive as fan speed "4", so the bar's progress counts one
        // below the speed it sends.
        speed.setProgress(3);
        AppHost.settle();
        assertEquals("4", state("m-ac-sala", "fanSpeed"));
        android.widget.RadioGroup modes = ac.findViewById(R.id.operation_modes_wrapper);
        // The mode buttons are found by the numeric ids 2 and 1, which the assertions tie to HEAT
        // and OFF.
        AppHost.tap(modes.findViewById(2));
        AppHost.settle();
        assertEquals("HEAT", state("m-ac-sala", "operationMode"));
        assertEquals(2, modes.getCheckedRadioButtonId());
        View heat = modes.findViewById(2);
        // getCurrent gives the drawable the background shows in the button's present state; it is
        // kept so the check after switching to OFF can show the heat button is no longer drawn as
        // checked.
        Object heatChecked = heat.getBackground().getCurrent();
        View control = ac.findViewById(R.id.btn_temperature_change);
        // Press at y 100, let a second of looper time pass, then move up to y 40 and release. The
        // assertions read this 60 px upward drag as one step, from 22 to 23.
        touch(control, android.view.MotionEvent.ACTION_DOWN, 100);
        later(1000);
        touch(control, android.view.MotionEvent.ACTION_MOVE, 40);
        touch(control, android.view.MotionEvent.ACTION_UP, 40);
        AppHost.settle();
        assertEquals("23", state("m-ac-sala", "setpoint"));
        assertTrue(AppHost.texts(ac).toString(), AppHost.texts(ac).contains("23°"));
        AppHost.tap(modes.findViewById(1));
        AppHost.settle();
        assertEquals("OFF", state("m-ac-sala", "operationMode"));
        assertEquals(1, modes.getCheckedRadioButtonId());
        assertNotSame(heatChecked, heat.getBackground().getCurrent());
        // The button is found by its visible text, not by id.
        AppHost.tap(find(ac.getWindow().getDecorView(), "New schedule"));
        assertTrue(AppHost.start(AppHost.nextStarted(ac, 4000)) instanceof pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity);
    }

    // A thermostat heating towards its setpoint, the setpoint dragged on its dial, its weekly schedule, and New schedule
    // opens the schedule form
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thermostatSetpointAndWeek() throws Exception {
        Activity thermostat = open(devices(), "Termostato");
        assertTrue(AppHost.texts(thermostat).toString(), AppHost.texts(thermostat).containsAll(List.of("19.5 ºC", "Heating")));
        assertFalse(AppHost.texts(thermostat).contains("Turned off"));
        View dial = thermostat.findViewById(R.id.thermostat_view);
        AppHost.screenshot(thermostat, "thermostat");
        // The press must start on the thumb, whose position is read from the dial's private fields
        // thumbX and thumbY; the thumb is then dragged to the right edge at mid-height, which the
        // test expects to give 26.
        touchAt(dial, android.view.MotionEvent.ACTION_DOWN, field(dial, "thumbX"), field(dial, "thumbY"));
        touchAt(dial, android.view.MotionEvent.ACTION_MOVE, dial.getWidth() - 1, dial.getHeight() / 2f);
        touchAt(dial, android.view.MotionEvent.ACTION_UP, dial.getWidth() - 1, dial.getHeight() / 2f);
        AppHost.settle();
        assertEquals("26", state("m-thermo", "setpoint"));
        AppHost.tap(thermostat.findViewById(R.id.weekly_programming_btn));
        Activity week = AppHost.start(AppHost.nextStarted(thermostat, 4000));
        // The schedule's events are read from a private field of its view, since the week is drawn
        // rather than shown as text; five events are expected, the first at 21.
        List<?> events = (List<?>) fieldValue(week.findViewById(R.id.thermostat_schedule), "events");
        assertEquals(5, events.size());
        assertEquals(21, ((pt.edp.redy.ui.views.ScheduleView.EventOccurrence) fieldValue(events.get(0), "occurrence")).getTemperature());
        // The button is tapped on the thermostat screen, not the week screen, so the next launch
        // is looked up from the thermostat activity.
        AppHost.tap(thermostat.findViewById(R.id.add_programing_btn));
        assertTrue(AppHost.start(AppHost.nextStarted(thermostat, 4000))
                instanceof pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity);
    }

    // A temperature sensor's detail; the sensor list (started by nothing in the app: opened by its intent with the
    // house's modules) lists the detectors, and the door sensor's detail shows its state and last detection
    @Test
    public void sensorDetail() throws Exception {
        Activity devices = devices();
        Activity sensor = open(devices, "Sensor quarto");
        assertTrue(AppHost.texts(sensor).toString(), AppHost.texts(sensor).contains("20.5 ºC"));

        JsonElement modules = AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().get("modules");
        // The list reads its modules from the "MODULES" extra as the JSON text of the house's
        // modules array.
        Activity list = AppHost.start(new android.content.Intent(devices, pt.edp.redy.view.equipments.detail.sensor.SensorListActivity.class)
                .putExtra("MODULES", modules.toString()));
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("Sensor porta"));
        // The temperature sensor must be left out and the empty-list message absent, so the list
        // shows detectors only.
        assertFalse(AppHost.texts(list).toString(), AppHost.texts(list).contains("Sensor quarto") || AppHost.texts(list).contains("No devices"));
        Activity door = open(list, "Sensor porta");
        // The module's label holds an ISO UTC timestamp with milliseconds; it is parsed and
        // reformatted the way the detail shows its last detection.
        String label = module("m-sensor-porta").get("label").getAsString();
        String date = pt.edp.redy.utils.FormatUtils.weekdayDateTimeFormat().format(pt.edp.redy.utils.FormatUtils.isoMillisUtcFormat().parse(label));
        assertTrue(AppHost.texts(door).toString(), AppHost.texts(door).containsAll(List.of("Sensor porta", "Closed",
                "Closed " + date)));
    }

    // A plug's name and category edited (the fridge, shown with its category and subcategory); the back end holds them
    @Test
    public void editPlugNameAndCategory() throws Exception {
        Activity detail = open(devices(), "Frigorifico");
        AppHost.tap(detail.findViewById(R.id.goto_editconfigs));
        Activity edit = AppHost.start(AppHost.nextStarted(detail, 4000));
        assertTrue(AppHost.texts(edit).toString(), AppHost.texts(edit).containsAll(List.of("Refrigeration", "Refrigerator")));
        ((TextView) edit.findViewById(R.id.edit_device_name)).setText("Frigorifico da cave");
        AppHost.tap(edit.findViewById(R.id.change_category));
        // The option is read from the string resources, so it matches the dialog's text in the
        // running locale; it is saved as category COOKING with subcategory OTHER.
        choose(detail.getString(R.string.category_cooking));
        AppHost.tap(edit.findViewById(R.id.save_button));
        AppHost.settle();
        assertEquals("Frigorifico da cave", module("m-plug-frigo").get("name").getAsString());
        JsonObject attributes = module("m-plug-frigo").getAsJsonObject("userAttributes");
        assertEquals("COOKING OTHER", attributes.get("category").getAsString() + " " + attributes.get("subcategory").getAsString());
        // Saving closes the edit screen once the back end has taken the change.
        assertTrue(edit.isFinishing());
    }

    // An AC's brand and model edited
    @Test
    public void editAcBrandAndModel() throws Exception {
        Activity ac = open(devices(), "Ar condicionado sala");
        AppHost.tap(ac.findViewById(R.id.goto_editconfigs));
        Activity edit = AppHost.start(AppHost.nextStarted(ac, 4000));
        AppHost.tap(edit.findViewById(R.id.change_brand));
        choose("Mitsubishi");
        AppHost.tap(edit.findViewById(R.id.change_model));
        choose("MSZ-HR25VF");
        AppHost.tap(edit.findViewById(R.id.save_button));
        AppHost.settle();
        JsonObject attributes = module("m-ac-sala").getAsJsonObject("userAttributes");
        assertEquals("Mitsubishi MSZ-HR25VF", attributes.get("brand").getAsString() + " " + attributes.get("model").getAsString());
    }

    // A thermostat's and a sensor's name edited
    @Test
    public void editThermostatAndSensorNames() throws Exception {
        Activity devices = devices();
        Activity thermostat = open(devices, "Termostato");
        AppHost.tap(thermostat.findViewById(R.id.goto_editconfigs));
        Activity edit = AppHost.start(AppHost.nextStarted(thermostat, 4000));
        ((TextView) edit.findViewById(R.id.edit_sensor_name)).setText("Termostato sala");
        AppHost.tap(edit.findViewById(R.id.save_button));
        AppHost.settle();
        assertEquals("Termostato sala", module("m-thermo").get("name").getAsString());
        Activity sensor = open(devices, "Sensor quarto");
        // The sensor's detail opens its editor from edit_sensor, not goto_editconfigs as the
        // thermostat does.
        AppHost.tap(sensor.findViewById(R.id.edit_sensor));
        edit = AppHost.start(AppHost.nextStarted(sensor, 4000));
        ((TextView) edit.findViewById(R.id.edit_sensor_name)).setText("Sensor escritorio");
        AppHost.tap(edit.findViewById(R.id.save_button));
        AppHost.settle();
        assertEquals("Sensor escritorio", module("m-sensor-temp").get("name").getAsString());
    }

    // Mistake: a name of emoji only is filtered to nothing, and nothing can be saved
    @Test
    public void emojiNameIsRefused() throws Exception {
        Activity thermostat = open(devices(), "Termostato");
        AppHost.tap(thermostat.findViewById(R.id.goto_editconfigs));
        Activity edit = AppHost.start(AppHost.nextStarted(thermostat, 4000));
        TextView name = edit.findViewById(R.id.edit_sensor_name);
        // Two surrogate pairs, that is two emoji characters; idle then lets the field's filtering
        // run.
        name.setText("\uD83D\uDD25\uD83D\uDD25");
        AppHost.idle();
        assertEquals("", name.getText().toString());
        // With the name emptied the save button is not shown, and the module name below shows
        // nothing reached the back end.
        assertFalse(edit.findViewById(R.id.save_button).isShown());
        assertEquals("Termostato", module("m-thermo").get("name").getAsString());
    }

    private static Activity devices() throws Exception {
        // Opens the dashboard, then its devices menu entry, and settles so the lists are loaded
        // before any row is looked up.
        Activity devices = AppHost.menu(AppHost.dashboard(), R.id.goto_devices);
        AppHost.settle();
        return devices;
    }

    /** The module's state variable as the back end holds it now. */
    private static String state(String moduleId, String variable) {
        // Reads stateVars[variable].value as a string; an unknown module makes module return null
        // and this throws NullPointerException.
        return module(moduleId).getAsJsonObject("stateVars").getAsJsonObject(variable).get("value").getAsString();
    }

    /** Taps the list row of this device, on the tab that lists it, and returns the detail screen it opens. */
    private static Activity open(Activity devices, String name) throws Exception {
        // The row is climbed up to the page that is the ViewPager's direct child; that page's left
        // edge divided by the pager width gives its tab index. For example, a 1080 px pager and a
        // page at 2160 select tab 2.
        View page = row(devices.getWindow().getDecorView(), name);
        androidx.viewpager.widget.ViewPager pager = devices.findViewById(R.id.viewpager);
        while (pager != null && page.getParent() != pager) {
            page = (View) page.getParent();
        }
        // Screens without a ViewPager, such as the sensor list, skip tab selection and tap the row
        // directly.
        if (pager != null) {
            ((com.google.android.material.tabs.TabLayout) devices.findViewById(R.id.tabs)).getTabAt(page.getLeft() / pager.getWidth()).select();
        }
        // The row is found again after the tab change, so the tap reaches a row on the page now
        // shown.
        AppHost.tap(row(devices.getWindow().getDecorView(), name));
        Activity detail = AppHost.start(AppHost.nextStarted(devices, 4000));
        AppHost.settle();
        return detail;
    }

    /** Runs what the main looper holds for the next {@code millis} (delayed posts included). */

    private static void touch(View view, int action, float y) {
        // x is fixed at 10, so callers vary only the vertical position of the drag.
        touchAt(view, action, 10, y);
    }

    private static void touchAt(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0, and the event goes straight
        // to the view rather than through the window.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Picks this option in the list dialog shown, then OK. */
    private static void choose(String option) {
        // Idles first so the dialog the last tap opened is shown before getLatestDialog reads it.
        AppHost.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their string form, and each match is clicked; with no match
            // nothing is chosen, yet OK is still pressed.
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        AppHost.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
    }

    private static Object fieldValue(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static float field(Object owner, String name) throws ReflectiveOperationException {
        // The field must hold a Number, such as a float or int coordinate, or the cast fails.
        return ((Number) fieldValue(owner, name)).floatValue();
    }

    private static JsonObject module(String moduleId) {
        // Only the first house's modules are searched; the first module with this id is returned,
        // or null if none has it.
        for (JsonElement m : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("modules")) {
            if (m.getAsJsonObject().get("moduleId").getAsString().equals(moduleId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rule's reported state as the back end holds it now. */
    private static JsonObject rule(String correlationId) {
        // Rules are matched by correlationId, and the nested rules.reported object is returned.
        for (JsonElement r : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("rules")) {
            if (r.getAsJsonObject().get("correlationId").getAsString().equals(correlationId)) {
                return r.getAsJsonObject().getAsJsonObject("rules").getAsJsonObject("reported");
            }
        }
        return null;
    }

    /** The list row showing this name, the lists scrolled to it. */
    private static View row(View root, String name) {
        // A row already on screen is found without scrolling; otherwise each list is scrolled one
        // position at a time, idling so rows are bound, until the name appears.
        View found = find(root, name);
        for (RecyclerView list : lists(root)) {
            for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHost.idle();
                found = find(list, name);
            }
        }
        // Climbs to the view whose parent is a RecyclerView, that is the row itself, so callers
        // can look up ids inside it.
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The view with this id that is no list row's (rows hold views of the same ids). */
    private static View outsideLists(View view, int id) {
        // The id is checked on every view, RecyclerViews included, but the search never goes into
        // a RecyclerView's children; the first match in depth-first child order wins.
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        // Depth-first, so lists nested inside other lists are included after their parent.
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(lists(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only each TextView's own visibility is checked; the recursion still goes into hidden
        // groups.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
