/*
 * Drives the house and device alert screens and the alert notifications of the app under
 * Robolectric, then checks what the back end holds. alerts() goes from the dashboard's menu to a
 * house or device alert card. row(), manage() and device() find rows and open the screen for one
 * alert kind. save() picks a value in the pick list and saves, and alertsHeld() and param() read
 * the first house's alert JSON back. The push tests read posted notifications and the intents
 * inside them, and the snooze test runs the intent services by hand.
 */
package pt.edp.redy.view.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;

@RunWith(RobolectricTestRunner.class)
public class AlertJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** A house alert turned on, another off, and the monthly budget set with decimals, from the side menu. */
    @Test
    public void houseAlertsTurnOnAndOffAndBudgetIsSet() throws Exception {
        // alerts() takes the card's view id and returns the screen that card opens.
        Activity house = alerts(R.id.house_alerts_btn);
        assertTrue(AppHost.texts(house).contains("Monthly budget"));
        // Each tap on a row's switch flips that alert; after both taps the first is held enabled
        // and the second has no entry, as the checks below show.
        AppHost.tap(row(house, "Possible power failure").findViewById(R.id.alert_switch));
        AppHost.tap(row(house, "Equipment left on too long").findViewById(R.id.alert_switch));
        // The budget is typed with a comma as the decimal mark, the form the screen shows, and the
        // back end holds it as 120.5.
        setBudget(house, "120,5");
        JsonObject alerts = alertsHeld();
        assertTrue(param(alerts, "deviceDisconnection").get("enabled").getAsBoolean());
        // Turning an alert off removes its entry from the alerts array instead of storing it as
        // disabled.
        assertEquals(0, alerts.getAsJsonObject("equipmentLeftOnTooLong").getAsJsonArray("alerts").size());
        // A delta of 0 makes the double comparison exact.
        assertEquals(120.5, param(alerts, "budgetControl").getAsJsonObject("conditions").get("monthlyConsumptionPrediction").getAsDouble(), 0);
        assertTrue(AppHost.texts(house).contains("120,5"));
    }

    /** A budget of zero is refused: an error shows and the back end keeps the budget it had. */
    @Test
    public void budgetOfZeroIsRefused() throws Exception {
        Activity house = alerts(R.id.house_alerts_btn);
        setBudget(house, "0");
        // The refusal shows as a MessageDialog whose MESSAGE_ARGUMENT is the app's cannot-save
        // text.
        assertEquals(house.getString(R.string.error_cant_save),
                ((DialogFragment) fragment(house, "MessageDialog")).requireArguments().getString("MESSAGE_ARGUMENT"));
        // The back end still holds 60.0, so the zero never reached it.
        assertEquals(60.0, param(alertsHeld(), "budgetControl").getAsJsonObject("conditions").get("monthlyConsumptionPrediction").getAsDouble(), 0);
    }

    /** A device alert with a value created, changed and deleted; a fridge alert created. */
    @Test
    public void deviceAlertsWithValuesAreCreatedChangedAndDeleted() throws Exception {
        Activity devices = alerts(R.id.device_alerts_btn);
        Activity increase = manage(devices, "Significant consumption increase");
        // Turning a device's switch on opens the pick list for the alert's value, and save() then
        // picks the value and saves.
        AppHost.tap(device(increase, "Frigorifico").findViewById(R.id.switch_device));
        save(increase, "30% more than usual");
        JsonObject held = param(alertsHeld(), "significantConsumptionIncrease");
        // The alert is held against the device's module id.
        assertEquals("m-plug-frigo", held.get("moduleId").getAsString());
        // "30% more than usual" is held as the whole number 30.
        assertEquals(30, held.getAsJsonObject("conditions").get("consumptionIncrease").getAsInt());
        increase = manage(devices, "Significant consumption increase");
        assertTrue(AppHost.texts(increase).contains("30% more than usual"));
        // For a device whose alert is already on, tapping the row itself, not its switch, opens
        // the pick list again.
        AppHost.tap(device(increase, "Frigorifico"));
        save(increase, "50% more than usual");
        assertEquals(50, param(alertsHeld(), "significantConsumptionIncrease").getAsJsonObject("conditions").get("consumptionIncrease").getAsInt());
        increase = manage(devices, "Significant consumption increase");
        AppHost.tap(device(increase, "Frigorifico").findViewById(R.id.switch_device));
        // Turning the switch off opens no pick list, so save() gets null and saves at once.
        save(increase, null);
        assertEquals(0, alertsHeld().getAsJsonObject("significantConsumptionIncrease").getAsJsonArray("alerts").size());
        Activity fridge = manage(devices, "Fridge without consumption");
        AppHost.tap(device(fridge, "Frigorifico").findViewById(R.id.switch_device));
        save(fridge, "12 hours");
        // "12 hours" is held in seconds: 12 × 3600 = 43,200.
        assertEquals(12 * 3600, param(alertsHeld(), "noConsumptionByFridge").getAsJsonObject("conditions").get("analysisPeriod").getAsInt());
    }

    /**
     * Pushes received in the background are posted as notifications that open their screens with their own push's
     * house (the second house's mail opens on its mail); in the foreground one shows on the screen.
     */
    @Test
    public void pushIsNotifiedAndRoutedInTheBackgroundOrShownInTheApp() throws Exception {
        Activity home = AppHost.dashboard();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // TRIM_MEMORY_UI_HIDDEN tells the application its UI is hidden, so the pushes that follow
        // are handled as background pushes, as the five posted notifications below show.
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Each route holds a push's title, the activity its notification must open and the house
        // it is for; the last route repeats the mail title for the second house.
        String[][] routes = {{"Mensagens - Básica", "MailboxMenuActivity", "house-1"}, {"Achievements", "AchievementsActivity", "house-1"},
                {"Eficiência - Dicas", "TipsActivity", "house-1"}, {"Outra", "StartActivity", "house-1"}, {"Mensagens - Básica", "MailboxMenuActivity", "house-2"}};
        for (String[] route : routes) {
            // The message text joins the activity and the house, so each notification can be told
            // apart by its text below.
            AppHost.push("basic", route[0], "Mensagem " + route[1] + " " + route[2], route[2]);
        }
        List<android.app.Notification> posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(5, posted.size());
        Intent secondHouseMail = null;
        for (String[] route : routes) {
            android.app.Notification shown = null;
            for (android.app.Notification n : posted) {
                // Keeps the last posted notification whose text matches this route's message.
                shown = ("Mensagem " + route[1] + " " + route[2]).equals(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString()) ? n : shown;
            }
            // The last intent saved in the PendingIntent is the one it starts.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
            assertTrue(opens.getComponent().getClassName().endsWith("." + route[1]));
            // Only the route to StartActivity carries no HOUSE_ID; every other route carries its
            // own push's house.
            assertEquals(route[1].equals("StartActivity") ? null : route[2], opens.getStringExtra("HOUSE_ID"));
            // The second house's mail intent is kept and started after the foreground check.
            secondHouseMail = route[2].equals("house-2") ? opens : secondHouseMail;
        }
        // Once the alerts screen is open, the next push is handled in the foreground: no sixth
        // notification is posted, and the message shows in a NotificationDialog.
        Activity alerts = AppHost.menu(home, R.id.goto_alerts);
        AppHost.push("basic", "Mensagens - Básica", "Na app", "house-1");
        assertEquals(5, shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        assertEquals("Na app", ((DialogFragment) fragment(alerts, "NotificationDialog")).requireArguments().getString("MESSAGE_ARGUMENT"));
        // The saved intent opens the mailbox of the house it names, so the second house's message
        // shows and the first house's welcome does not.
        Activity box = AppHost.start(secondHouseMail);
        AppHost.waitUntil(() -> AppHost.texts(box).contains("Casa do Porto ligada"));
        assertTrue(AppHost.texts(box).contains("Casa do Porto ligada"));
        assertFalse(AppHost.texts(box).contains("Bem-vindo ao Redy"));
    }

    /** Opening the devices registers this phone's push token with the back end, once however often it is opened. */
    @Test
    public void phoneIsRegisteredForPush() throws Exception {
        Activity home = AppHost.dashboard();
        // The devices screen is opened twice, so a second registration would show as a second
        // entry.
        AppHost.menu(home, R.id.goto_devices);
        AppHost.menu(home, R.id.goto_devices);
        // The token is read the way the app gets it, from InstanceID with the app's sender id and
        // the GCM scope.
        String token = com.google.android.gms.iid.InstanceID.getInstance(home).getToken(home.getString(R.string.gcm_sender_id), "GCM", null);
        com.google.gson.JsonArray held = AppHost.backend.data().getAsJsonArray("registrations");
        // A single entry shows that the second opening registered nothing new.
        assertEquals(1, held.size());
        assertEquals(token, held.get(0).getAsJsonObject().get("deviceToken").getAsString());
    }

    /**
     * A sensor alert's snooze asks for a time and the snooze service sends it, with the core token of the sign-in,
     * for the house's box; its notification goes. Its open-account action opens the account.
     */
    @Test
    public void sensorAlertIsSnoozedAndOpensTheAccount() throws Exception {
        Activity home = AppHost.dashboard();
        android.app.NotificationManager manager = (android.app.NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with tag "sensor" and id 7 is posted first, so its removal after the
        // snooze can be checked.
        manager.notify("sensor", 7, new android.app.Notification());
        // The snooze screen gets the notification's tag and id, the box and the sensor endpoint.
        AppHost.start(pt.edp.redy.activity.SnoozeAlertActivity.createIntent(home, "sensor", 7, "redybox-01", "m-sensor-porta"));
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The third item of the time list, index 2, is "1 hour", and performItemClick selects it.
        assertEquals("1 hour", choice.getListView().getItemAtPosition(2).toString());
        choice.getListView().performItemClick(null, 2, 2);
        // Services started earlier are cleared, so the next started service is the one the confirm
        // button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AppHost.tap(choice.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(pt.edp.redy.services.SnoozeSensorAlertService.class.getName(), started.getComponent().getClassName());
        pt.edp.redy.models.DTO.messaging.SnoozeNotificationDTO snooze = started.getParcelableExtra("extra_snooze");
        assertEquals("m-sensor-porta", snooze.getDeviceEndpoint());
        // The one hour chosen travels as 60.
        assertEquals(60, snooze.getDuration());
        // The intent service is built and its handleIntent runs on the test thread, and the back
        // end is then polled until the first house holds a snooze.
        org.robolectric.Robolectric.buildIntentService(pt.edp.redy.services.SnoozeSensorAlertService.class, started).create().handleIntent();
        AppHost.waitUntil(() -> AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().has("snooze"));
        JsonObject held = AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonObject("snooze");
        assertEquals("m-sensor-porta", held.get("topic").getAsString());
        // The back end holds the endpoint as topic and the duration 60 as alertUntil.
        assertEquals(60, held.get("alertUntil").getAsInt());
        // Only the first house gets the snooze, and the second house's JSON has none.
        assertEquals(false, AppHost.backend.data().getAsJsonArray("houses").get(1).getAsJsonObject().has("snooze"));
        // The snooze removes the notification with tag "sensor" and id 7, so none stays posted.
        AppHost.waitUntil(() -> shadowOf(manager).size() == 0);
        assertEquals(0, shadowOf(manager).size());
        manager.notify("sensor", 8, new android.app.Notification());
        Intent account = pt.edp.redy.services.OpenAccountService.createIntent(home, "sensor", 8, "redybox-01", "m-sensor-porta");
        // Cleared so the next started activity is the one the service starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        org.robolectric.Robolectric.buildIntentService(pt.edp.redy.services.OpenAccountService.class, account).create().handleIntent();
        assertEquals(pt.edp.redy.view.account.AccountActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The open-account service also removes its notification.
        assertEquals(0, shadowOf(manager).size());
    }

    /**
     * Taps the alert kind's row and starts the activity that tap asked for. It then idles up to 20
     * times until the device list has laid out a row; if none appears, the empty list is returned
     * as it is.
     */
    private static Activity manage(Activity devices, String alert) throws Exception {
        AppHost.tap(row(devices, alert));
        Activity manage = AppHost.start(AppHost.nextStarted(devices, 4000));
        assertEquals(ManageAlertActivity.class, manage.getClass());
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && list.getChildCount() == 0; i++) {
            AppHost.idle();
        }
        return manage;
    }

    /**
     * Only rows that are laid out are searched, by their module_name label; a missing device fails
     * with the screen's texts in the message.
     */
    private static View device(Activity manage, String name) {
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.module_name);
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no device " + name + " in " + AppHost.texts(manage));
    }

    /** Picks {@code option} in the pick list that opened (none when null), then saves. */
    private static void save(Activity manage, String option) {
        // Idles first so the pick list opened by the previous tap is the latest dialog.
        AppHost.idle();
        if (option != null) {
            androidx.appcompat.app.AlertDialog pick = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView options = pick.getListView();
            // Every entry equal to option is checked; if none is equal, nothing is checked before
            // the confirm.
            for (int i = 0; i < options.getCount(); i++) {
                if (option.equals(options.getItemAtPosition(i).toString())) {
                    options.setItemChecked(i, true);
                }
            }
            AppHost.tap(pick.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            AppHost.idle();
        }
        // The save button must be enabled after the pick, and the screen finishing after the tap
        // shows the save went through.
        assertTrue(manage.findViewById(R.id.save_button).isEnabled());
        AppHost.tap(manage.findViewById(R.id.save_button));
        AppHost.idle();
        assertTrue(manage.isFinishing());
    }

    /**
     * Goes from the dashboard to the menu's alerts entry, whose screen must show both cards, then
     * taps the card with the given view id.
     */
    private static Activity alerts(int card) throws Exception {
        Activity home = AppHost.dashboard();
        Activity alerts = AppHost.menu(home, R.id.goto_alerts);
        assertTrue(AppHost.texts(alerts).containsAll(java.util.Arrays.asList("Device alerts", "House alerts")));
        AppHost.tap(alerts.findViewById(card));
        return AppHost.follow(alerts);
    }

    /**
     * Searches the laid-out rows of this screen's recyclerView, an id that differs from the manage
     * screen's recycler_view, by each row's alert_title; no match fails with the screen's texts.
     */
    private static View row(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.alert_title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + AppHost.texts(screen));
    }

    private static void setBudget(Activity house, String value) {
        AppHost.tap(row(house, "Monthly budget"));
        AppHost.idle();
        // Tapping the budget row opens BudgetControlDialog, and its fragment is found by tag.
        View dialog = fragment(house, "BudgetControlDialog").requireView();
        EditText field = dialog.findViewById(R.id.txt_value);
        field.setText("");
        // The field is emptied, then each character is appended to its Editable one at a time, so
        // "120,5" arrives as five separate edits, as keystrokes would.
        for (char key : value.toCharArray()) field.getText().append(key);
        // btn_delete is the dialog button tapped here to submit the value.
        AppHost.tap(dialog.findViewById(R.id.btn_delete));
        AppHost.idle();
    }

    private static androidx.fragment.app.Fragment fragment(Activity screen, String tag) {
        // Looks the fragment up by tag in the support fragment manager; the result is null when no
        // fragment has that tag.
        return ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static JsonObject alertsHeld() {
        // The alerts object of the first house in the back end's data.
        return AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonObject("alerts");
    }

    private static JsonObject param(JsonObject alerts, String type) {
        // Reads the alertParameters of the first alert of one type, the path
        // alerts.<type>.alerts[0].alertParameters.
        return alerts.getAsJsonObject(type).getAsJsonArray("alerts").get(0).getAsJsonObject().getAsJsonObject("alertParameters");
    }

    /** The house alerts screen shows the selected house's name as its title and its kind as the subtitle. */
    @Test
    public void houseAlertsShowTheHouseNameAsTitle() throws Exception {
        Activity house = alerts(R.id.house_alerts_btn);
        // The title view holds the house name, and the subtitle holds the app's house-alerts
        // string.
        assertEquals("Casa de Lisboa", ((TextView) house.findViewById(R.id.title)).getText().toString());
        assertEquals(house.getString(R.string.house_alerts), ((TextView) house.findViewById(R.id.subtitle)).getText().toString());
    }

    /** A fridge alert's period, which the back end keeps in seconds, is the one picked when its screen reopens. */
    @Test
    public void fridgeAlertPeriodIsPickedAgainWhenReopened() throws Exception {
        Activity devices = alerts(R.id.device_alerts_btn);
        Activity fridge = manage(devices, "Fridge without consumption");
        AppHost.tap(device(fridge, "Frigorifico").findViewById(R.id.switch_device));
        save(fridge, "12 hours");
        fridge = manage(devices, "Fridge without consumption");
        // Tapping the device row, not its switch, reopens the pick list with the held value
        // checked.
        AppHost.tap(device(fridge, "Frigorifico"));
        AppHost.idle();
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // The checked item is the one read back from the 43,200 seconds, "12 hours".
        assertEquals("12 hours", options.getItemAtPosition(options.getCheckedItemPosition()).toString());
    }
}
