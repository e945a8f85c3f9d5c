/*
 * Drives the programming screens (on/off, standby-killer, economic tariff, power limit and
 * setpoint) and checks the rules they leave in the back end's JSON. Because Robolectric only
 * records started activities, open clicks a view, stores the recorded intent in the field started
 * and starts that screen itself. save then taps a button, waits out the screen's delay and returns
 * its result to the caller with that same intent, so each save has to follow the open of the
 * screen it closes. Rules are looked up with rule; state and activity then read the desired part
 * when it holds rules, and the reported part otherwise. Week-day rows are indexed from 0 for
 * Sunday to 6 for Saturday: row 1 shows as Mon, and dropping row 0 leaves days 1 to 6.
 */
package pt.edp.redy.view.programming;

import static pt.edp.redy.AppHost.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity;

@RunWith(RobolectricTestRunner.class)
public class ProgrammingJobsTest {

    /**
     * The intent of the screen most recently started by open. save passes it to receiveResult, so
     * opening another screen before saving would return the result under the wrong intent.
     */
    private Intent started;

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // New programmings for a plug from its detail: an on/off timer (start = end first refused with a message), then
    // economic-tariff days; the washing machine, which has an economic rule and meters no consumption, gets only the on/off page
    @Test
    public void newProgrammingFromPlugDetail() throws Exception {
        Activity devices = AppHost.menu(AppHost.dashboard(), R.id.goto_devices);
        Activity plug = open(devices, item(devices, "Televisao"));
        NewProgrammingActivity create = (NewProgrammingActivity) open(plug, R.id.add_programing_btn);
        assertTrue(AppHost.texts(create).containsAll(List.of("On/off schedules", "Standby cut-off schedules", "Economic tariff schedules")));
        // A start equal to the end, 7:00 to 7:00, is the case the form refuses.
        create.onStartTimeSet(7, 0);
        create.onEndTimeSet(7, 0);
        click(row(create, R.id.programming_week_days, 2));
        click(create.findViewById(R.id.save_button));
        assertTrue(dialogTexts(create).containsAll(List.of("Invalid schedule", "Check the start and end times.")));
        assertFalse(create.isFinishing());
        assertNull(rule("schedule", "m-plug-tv", 7));
        ((androidx.fragment.app.DialogFragment) create.getSupportFragmentManager().findFragmentByTag("MessageDialog")).dismiss();
        create.onEndTimeSet(7, 30);
        save(plug, create, R.id.save_button);
        // The rule starting at hour 7 now exists, holding only day 2, which is the row tapped
        // earlier.
        assertEquals("[2]", activity(rule("schedule", "m-plug-tv", 7)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());

        create = (NewProgrammingActivity) open(plug, R.id.add_programing_btn);
        ((androidx.viewpager.widget.ViewPager) create.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.idle();
        View page = create.getSupportFragmentManager().getFragments().get(2).getView();
        // shown is used here because only the visible week-day list on this page counts. Child 6
        // is Saturday, which gives [6].
        click(((RecyclerView) shown(page, R.id.programming_week_days)).getChildAt(6));
        save(plug, create, R.id.save_button);
        // A start hour of -1 makes rule ignore the schedule's start time.
        assertEquals("[6]", activity(rule("lowCostTariff", "m-plug-tv", -1)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());

        Activity washer = open(devices, item(devices, "Maquina de lavar"));
        create = (NewProgrammingActivity) open(washer, R.id.add_programing_btn);
        List<String> texts = AppHost.texts(create);
        assertTrue(texts.contains("On/off schedules"));
        assertFalse(texts.contains("Economic tariff schedules") || texts.contains("Standby cut-off schedules"));
        create.onStartTimeSet(21, 0);
        create.onEndTimeSet(23, 0);
        click(row(create, R.id.programming_week_days, 6));
        save(washer, create, R.id.save_button);
        assertEquals("[6]", activity(rule("schedule", "m-plug-wm", 21)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());
        // Saving the washer's on/off schedule leaves its existing economic rule in place, still
        // under correlationId rule-wm-vazio.
        assertEquals("rule-wm-vazio", rule("lowCostTariff", "m-plug-wm", -1).get("correlationId").getAsString());
    }

    // An on/off schedule created, edited, disabled, retried and deleted
    @Test
    public void onOffScheduleCreatedEditedSwitchedRetriedDeleted() throws Exception {
        Activity list = open(hub(), R.id.card_onoff);
        assertTrue(AppHost.texts(list).contains("Multiple schedules"));
        Activity detail = open(list, row(list, R.id.recyclerView, "Televisao"));
        BaseEditProgrammingActivity edit = (BaseEditProgrammingActivity) open(detail, R.id.add_programing_btn);
        edit.onStartTimeSet(8, 15);
        edit.onEndTimeSet(9, 45);
        click(row(edit, R.id.programming_week_days, 1));
        click(row(edit, R.id.programming_week_days, 3));
        save(detail, edit, R.id.save_button);
        JsonObject made = rule("schedule", "m-plug-tv", 8);
        assertEquals("[1,3]", activity(made).getAsJsonObject("startRepeat").get("daysOfWeek").toString());
        assertEquals(45, activity(made).getAsJsonObject("end").get("minute").getAsInt());
        // Days 1 and 3 are summarised as "Mon Wed", with the times written as 08h:15m and 09h:45m.
        assertTrue(AppHost.texts(detail).contains("Mon Wed 08h:15m to 09h:45m"));

        edit = (BaseEditProgrammingActivity) open(detail, row(detail, R.id.programming_recyclerview, "Mon Wed 08h:15m to 09h:45m"));
        edit.onEndTimeSet(10, 30);
        save(detail, edit, R.id.save_button);
        // The edited rule is still found by its start hour 8, so it was changed rather than
        // replaced by one with a new start.
        assertEquals(10, activity(rule("schedule", "m-plug-tv", 8)).getAsJsonObject("end").get("hour").getAsInt());

        click(row(detail, R.id.programming_recyclerview, "Mon Wed 08h:15m to 10h:30m").findViewById(R.id.switch_device));
        // The row's switch leaves enabled false in the state that state() reads.
        assertFalse(state(rule("schedule", "m-plug-tv", 8)).get("enabled").getAsBoolean());

        click(row(detail, R.id.programming_inactive_recyclerview, "Sat 09h:00m to 11h:00m"));
        // Tapping the inactive Saturday row leaves that rule's desired part with no "rules", so
        // state() for it falls back to reported.
        assertFalse(rule("schedule", "m-plug-tv", 9).getAsJsonObject("rules").getAsJsonObject("desired").has("rules"));

        edit = (BaseEditProgrammingActivity) open(detail, row(detail, R.id.programming_recyclerview, "Mon Wed 08h:15m to 10h:30m"));
        // Delete goes through the same delay and result hand-back as Save.
        save(detail, edit, R.id.delete);
        assertNull(rule("schedule", "m-plug-tv", 8));
        assertFalse(AppHost.texts(detail).contains("Mon Wed 08h:15m to 10h:30m"));
    }

    // The on/off list shown again once every on/off schedule is gone: the devices stay, with no schedule left on them;
    // the standby-killer and setpoint lists, opened with none of theirs left, still list their devices
    @Test
    public void scheduleListsAfterTheLastScheduleIsDeleted() throws Exception {
        Activity hub = hub();
        click(hub.findViewById(R.id.card_onoff));
        org.robolectric.android.controller.ActivityController<OnOffProgrammingActivity> list =
                org.robolectric.Robolectric.buildActivity(OnOffProgrammingActivity.class, AppHost.nextStarted(hub, 4000)).setup();
        AppHost.settle();
        assertTrue(AppHost.texts(list.get()).contains("Multiple schedules"));
        com.google.gson.JsonArray rules = AppHost.held().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("rules");
        // The loop walks backwards so that removing entry i does not shift the entries still to be
        // checked.
        for (int i = rules.size() - 1; i >= 0; i--) {
            if (List.of("schedule", "standByKiller").contains(rules.get(i).getAsJsonObject().get("type").getAsString())) rules.remove(i);
        }
        // Pausing and resuming the list is what makes it show the changed rules; the assertions
        // below depend on this.
        list.pause().resume();
        AppHost.settle();
        List<String> texts = AppHost.texts(list.get());
        assertTrue(texts.toString(), texts.containsAll(List.of("Televisao", "No schedules")));
        assertFalse(texts.toString(), texts.contains("Multiple schedules"));
        // open stores each new intent in started, which no save here uses.
        assertNotNull(row(open(hub, R.id.card_standbykiller), R.id.recyclerView, "Televisao"));
        assertNotNull(row(open(hub, R.id.card_setpoint), R.id.recyclerView, "Termostato"));
    }

    // Standby-killer schedules: a new one for the TV plug, the existing one moved
    @Test
    public void standByKillerSchedulesCreatedAndEdited() throws Exception {
        Activity list = open(hub(), R.id.card_standbykiller);
        Activity detail = open(list, row(list, R.id.recyclerView, "Televisao"));
        assertTrue(AppHost.texts(detail).contains("Every day 01h:00m to 07h:00m"));
        BaseEditProgrammingActivity edit = (BaseEditProgrammingActivity) open(detail, R.id.add_programing_btn);
        edit.onStartTimeSet(12, 0);
        edit.onEndTimeSet(14, 0);
        click(row(edit, R.id.programming_week_days, 6));
        save(detail, edit, R.id.save_button);
        assertEquals("[6]", activity(rule("standByKiller", "m-plug-tv", 12)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());

        edit = (BaseEditProgrammingActivity) open(detail, row(detail, R.id.programming_recyclerview, "Every day 01h:00m to 07h:00m"));
        edit.onStartTimeSet(2, 30);
        save(detail, edit, R.id.save_button);
        JsonObject moved = rule("standByKiller", "m-plug-tv", 2);
        // The same correlationId, with power 5 kept, shows that the existing rule was moved, not
        // recreated.
        assertEquals("rule-sbk-tv", moved.get("correlationId").getAsString());
        assertEquals(5, state(moved).getAsJsonArray("rules").get(0).getAsJsonObject().get("power").getAsInt());
        assertTrue(AppHost.texts(detail).containsAll(List.of("Every day 02h:30m to 07h:00m", "Sat 12h:00m to 14h:00m")));
    }

    // A schedule with no day chosen is refused with a message; nothing reaches the back end
    @Test
    public void scheduleWithoutDaysIsRefused() throws Exception {
        Activity list = open(hub(), R.id.card_onoff);
        Activity detail = open(list, row(list, R.id.recyclerView, "Televisao"));
        BaseEditProgrammingActivity edit = (BaseEditProgrammingActivity) open(detail, R.id.add_programing_btn);
        edit.onStartTimeSet(8, 0);
        edit.onEndTimeSet(9, 0);
        click(edit.findViewById(R.id.save_button));
        assertTrue(dialogTexts(edit).contains("Select at least one day of the week."));
        assertFalse(edit.isFinishing());
        assertNull(rule("schedule", "m-plug-tv", 8));
    }

    // Economic-tariff programming: weekdays for the TV plug, Sunday dropped for the washing machine, Saturday added
    // to the fridge's pending rule (its form shows the reported state)
    @Test
    public void economicTariffProgramming() throws Exception {
        Activity hub = hub();
        Activity list = open(hub, R.id.card_economic);
        // Before any change the economic list shows "Every day" for a device.
        assertTrue(AppHost.texts(list).contains("Every day"));
        BaseEditProgrammingActivity edit = (BaseEditProgrammingActivity) open(list, row(list, R.id.recyclerView, "Televisao"));
        for (int day = 1; day <= 5; day++) click(row(edit, R.id.programming_week_days, day));
        save(list, edit, R.id.save_button);
        assertEquals("[1,2,3,4,5]", activity(rule("lowCostTariff", "m-plug-tv", -1)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());

        list = open(hub, R.id.card_economic);
        edit = (BaseEditProgrammingActivity) open(list, row(list, R.id.recyclerView, "Maquina de lavar"));
        // Tapping row 0 drops Sunday from the washer's seven days, which leaves [1,2,3,4,5,6].
        click(row(edit, R.id.programming_week_days, 0));
        save(list, edit, R.id.save_button);
        assertEquals("[1,2,3,4,5,6]", activity(rule("lowCostTariff", "m-plug-wm", -1)).getAsJsonObject("startRepeat").get("daysOfWeek").toString());
        list = open(hub, R.id.card_economic);
        assertTrue(AppHost.texts(list).containsAll(List.of("Mon Tue Wed Thu Fri", "Mon Tue Wed Thu Fri Sat")));

        edit = (BaseEditProgrammingActivity) open(list, row(list, R.id.programming_inactive_recyclerview, "Frigorifico"));
        // The fridge's form opens with its switch checked, taken from the rule's reported state.
        assertTrue(((android.widget.CompoundButton) row(edit, R.id.recycler_view, 0).findViewById(R.id.programming_switch)).isChecked());
        click(row(edit, R.id.programming_week_days, 6));
        save(list, edit, R.id.save_button);
        JsonObject fridge = rule("lowCostTariff", "m-plug-frigo", -1);
        // The desired part still has no "rules", so activity(fridge) reads the reported part,
        // which now holds Saturday as well.
        assertFalse(fridge.getAsJsonObject("rules").getAsJsonObject("desired").has("rules"));
        assertEquals("[1,2,3,4,5,6]", activity(fridge).getAsJsonObject("startRepeat").get("daysOfWeek").toString());
    }

    // Power-limit control: the TV plug added to the cut order, the control switched on with that order and limit,
    // switched off (the rule goes), and on the screen opened again the devices screen sets an order and a limit anew
    @Test
    public void powerLimitControlWithDevicePriorities() throws Exception {
        Activity hub = hub();
        Activity control = open(hub, R.id.card_powerlimit);
        assertTrue(AppHost.texts(control).containsAll(List.of("Maquina de lavar", "6,90 kVA")));
        Activity devices = open(control, R.id.edit);
        assertTrue(AppHost.texts(devices).contains("6,90 kVA"));
        click(row(devices, R.id.recyclerView, "Televisao"));
        save(control, devices, R.id.accept);
        // In the format enabled, cut order, limit: the washer was already in the order, and the TV
        // is appended after it. The 6.9 limit is the value the screen shows as "6,90 kVA".
        assertEquals("false [\"m-plug-wm\",\"m-plug-tv\"] 6.9", limitRule());
        assertTrue(AppHost.texts(control).containsAll(List.of("Maquina de lavar", "Televisao")));

        click(control.findViewById(R.id.switch_control_power));
        // later(3000) covers the screen's delay before the switch's change reaches the back end.
        later(3000);
        assertEquals("true [\"m-plug-wm\",\"m-plug-tv\"] 6.9", limitRule());
        click(control.findViewById(R.id.switch_control_power));
        later(3000);
        // Switching the control off removes the powerLimitControl rule altogether.
        assertNull(rule("powerLimitControl", null, -1));

        control = open(hub, R.id.card_powerlimit);
        // With no rule left, the switch is disabled until the devices screen sets an order and a
        // limit.
        assertFalse(control.findViewById(R.id.switch_control_power).isEnabled());
        devices = open(control, R.id.edit);
        click(row(devices, R.id.recyclerView, "Televisao"));
        android.widget.SeekBar bar = devices.findViewById(R.id.change_preset_bar);
        // The listener is called directly with progress 500, which the assertion below expects to
        // give a 3.45 limit. With the old rule gone, the order holds only the TV.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
        save(control, devices, R.id.accept);
        assertEquals("false [\"m-plug-tv\"] 3.45", limitRule());
        click(control.findViewById(R.id.switch_control_power));
        later(3000);
        assertEquals("true [\"m-plug-tv\"] 3.45", limitRule());
    }

    // A setpoint schedule for the thermostat
    @Test
    public void thermostatSetpointSchedule() throws Exception {
        Activity list = open(hub(), R.id.card_setpoint);
        Activity detail = open(list, row(list, R.id.recyclerView, "Termostato"));
        BaseEditProgrammingActivity edit = (BaseEditProgrammingActivity) open(detail, R.id.add_programing_btn);
        View plus = row(edit, R.id.recycler_view, "Temperature").findViewById(R.id.programming_plus);
        // Thirteen taps on plus are what the assertion below expects to give a setpoint of 20.
        for (int i = 0; i < 13; i++) click(plus);
        edit.onStartTimeSet(6, 30);
        edit.onEndTimeSet(8, 0);
        click(row(edit, R.id.programming_week_days, 1));
        save(detail, edit, R.id.save_button);
        JsonObject action = activity(rule("schedule", "m-thermo", 6)).getAsJsonObject("startAction");
        assertEquals(20, action.get("setpoint").getAsInt());
        assertTrue(AppHost.texts(detail).contains("Mon 06h:30m to 08h:00m"));
    }

    // A setpoint schedule for the air conditioner, in its current mode (a new one offers no Delete); its end time alone
    // edited keeps mode and setpoint; the saved one's Delete deletes it
    @Test
    public void airConditionerSetpointSchedule() throws Exception {
        Activity list = open(hub(), R.id.card_setpoint);
        Activity detail = open(list, row(list, R.id.recyclerView, "Ar condicionado sala"));
        ACProgrammingActivity ac = (ACProgrammingActivity) open(detail, R.id.add_programing_btn);
        // shown returns null here because the delete wrapper of a new schedule is not visible.
        assertNull(shown(ac.getWindow().getDecorView(), R.id.delete_wrapper));
        time(ac, R.id.start_time_value, 18);
        time(ac, R.id.end_time_value, 20);
        ((android.widget.SeekBar) ac.findViewById(R.id.temperature_bar)).setProgress(8);
        RecyclerView days = ac.findViewById(R.id.recyclerView);
        click(days.getChildAt(1));
        click(days.getChildAt(5));
        save(detail, ac, R.id.save_button);
        JsonObject action = activity(rule("schedule", "m-ac-sala", 18)).getAsJsonObject("startAction");
        assertEquals(24, action.get("setpoint").getAsInt());
        assertEquals("COOL", action.get("mode").getAsString());
        assertTrue(AppHost.texts(detail).contains("Mon Fri 18h:00m to 20h:00m"));

        ac = (ACProgrammingActivity) open(detail, row(detail, R.id.programming_recyclerview, "Mon Fri 18h:00m to 20h:00m"));
        assertNotNull(shown(ac.getWindow().getDecorView(), R.id.delete_wrapper));
        time(ac, R.id.end_time_value, 21);
        save(detail, ac, R.id.save_button);
        action = activity(rule("schedule", "m-ac-sala", 18)).getAsJsonObject("startAction");
        // Editing only the end time keeps both COOL and 24.
        assertEquals("COOL 24", action.get("mode").getAsString() + " " + action.get("setpoint").getAsInt());
        assertTrue(AppHost.texts(detail).contains("Mon Fri 18h:00m to 21h:00m"));

        ac = (ACProgrammingActivity) open(detail, row(detail, R.id.programming_recyclerview, "Mon Fri 18h:00m to 21h:00m"));
        save(detail, ac, R.id.delete);
        assertNull(rule("schedule", "m-ac-sala", 18));
        assertFalse(AppHost.texts(detail).contains("Mon Fri 18h:00m to 21h:00m"));
    }

    private static Activity hub() throws Exception {
        // Opens the programming menu from a fresh dashboard and checks that it is the hub by its
        // "On/off schedules" text.
        Activity hub = AppHost.menu(AppHost.dashboard(), R.id.goto_programming);
        assertTrue(AppHost.texts(hub).contains("On/off schedules"));
        return hub;
    }

    private Activity open(Activity from, int id) throws Exception {
        return open(from, from.findViewById(id));
    }

    private Activity open(Activity from, View view) throws Exception {
        click(view);
        // The intent is stored in started before the screen is started, so a later save can answer
        // it.
        started = AppHost.nextStarted(from, 4000);
        return AppHost.start(started);
    }

    /** Taps the button, waits out the screen's 3 s delay and hands its result back to the screen that opened it. */
    private void save(Activity caller, Activity edit, int button) {
        Intent intent = started;
        click(edit.findViewById(button));
        later(3000);
        assertTrue(edit.isFinishing());
        // Robolectric does not deliver results by itself. The caller receives the edit screen's
        // result code and intent, then idle lets it refresh its lists.
        shadowOf(caller).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.idle();
    }

    /** Taps the form's row of this time and sets the hour on the time picker that opens. */
    private static void time(Activity form, int value, int hour) {
        // The value's parent row is clicked, because that row opens the picker.
        click((View) form.findViewById(value).getParent());
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        // The minute is always set to 0, so hour 18 must show as "18:00".
        assertEquals(hour + ":00", ((TextView) form.findViewById(value)).getText().toString());
    }

    private static View row(Activity screen, int list, Object textOrIndex) {
        // The list must be visible, because shown skips hidden branches.
        RecyclerView recycler = (RecyclerView) shown(screen.getWindow().getDecorView(), list);
        // The list is measured and laid out 1000 px wide and at most 4000 px tall, so that its
        // rows exist as children before they are searched.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1000, recycler.getMeasuredHeight());
        // An Integer picks the child at that index. Any other value picks the first row whose
        // texts contain it, and a miss fails with every text the list holds.
        if (textOrIndex instanceof Integer) return recycler.getChildAt((Integer) textOrIndex);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (textsOf(recycler.getChildAt(i)).contains(textOrIndex)) return recycler.getChildAt(i);
        }
        throw new AssertionError(textOrIndex + " not in " + textsOf(recycler));
    }

    /** The list row of the screen that shows this text. */
    private static View item(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when no view carries the text. The walk climbs to the view sitting
        // directly inside a RecyclerView.
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View shown(View view, int id) {
        // The search is depth-first and returns at a hidden view, so nothing under a hidden parent
        // is found; the first visible match wins, and null means none was found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the screen's message dialog. */
    private static List<String> dialogTexts(androidx.fragment.app.FragmentActivity screen) {
        // Expects a fragment tagged MessageDialog with its dialog created; otherwise the chain
        // throws.
        return textsOf(((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MessageDialog")).getDialog().getWindow().getDecorView());
    }

    private static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        // Every TextView is collected in tree order, buttons included, since Button is a TextView.
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static void click(View view) {
        // A group with no click listener of its own passes the tap to its first child, as with a
        // row whose inner view holds the listener. idle then runs the work the tap queued.
        AppHost.tap((view.hasOnClickListeners() || !(view instanceof ViewGroup) ? view : ((ViewGroup) view).getChildAt(0)));
        AppHost.idle();
    }

    /** The back end's rule of this type and module whose schedule starts at this hour. */
    private static JsonObject rule(String type, String module, int startHour) {
        for (JsonElement e : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            // A null module matches any module. moduleId is compared through its JSON text, so an
            // id inside a string or an array matches either way. A negative hour skips the
            // start-time check, and the first match in the first house's rules is returned.
            if (rule.get("type").getAsString().equals(type) && (module == null || rule.get("moduleId").toString().contains(module))
                    && (startHour < 0 || activity(rule).getAsJsonObject("start").get("hour").getAsInt() == startHour)) return rule;
        }
        return null;
    }

    /** The power-limit rule as the back end holds it: on/off, cut order and limit. */
    private static String limitRule() {
        JsonObject state = state(rule("powerLimitControl", null, -1));
        JsonObject entry = state.getAsJsonArray("rules").get(0).getAsJsonObject();
        // Gives for example false ["m-plug-wm","m-plug-tv"] 6.9. The order keeps its JSON quotes
        // because the elements are printed as JSON.
        return state.get("enabled") + " " + entry.getAsJsonObject("moduleIds").get("priorityDisconnect") + " " + entry.get("powerLimit");
    }

    private static JsonObject state(JsonObject rule) {
        JsonObject desired = rule.getAsJsonObject("rules").getAsJsonObject("desired");
        // The desired part is used only when it carries a rules array; otherwise the reported part
        // is used.
        return desired.has("rules") ? desired : rule.getAsJsonObject("rules").getAsJsonObject("reported");
    }

    private static JsonObject activity(JsonObject rule) {
        // Reads the first entry of the chosen state's rules.
        return state(rule).getAsJsonArray("rules").get(0).getAsJsonObject().getAsJsonObject("activity");
    }
}
