/*
 * Drives the app's mailbox from the dashboard and checks what reading and deleting messages do to
 * the back end's JSON in AppHost.backend. Robolectric only records the activities an app starts,
 * so each message screen is started from its recorded intent, and its result is handed back to the
 * mailbox with receiveResult. The helpers find a tab's row by title, the Delete button by its
 * label, a dialog's message text, and a stored mail by its messageId. AppHost.reset runs after
 * each test.
 */
package pt.edp.redy.view.mailbox;

import static pt.edp.redy.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.view.mailbox.alerts.AlertsFragment;
import pt.edp.redy.view.mailbox.detail.MessageDetailActivity;
import pt.edp.redy.view.mailbox.redymail.MailboxFragment;

/** The dashboard's mailbox, its Redy mail and alert tabs, a message read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MailboxJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // A mail opened is marked read in the back end; an alert opened and deleted leaves the back end and the list
    @Test
    public void readMarkReadAndDeleteMessages() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.frameLayout));
        // Tapping the frameLayout starts the mailbox, and follow returns that screen. The cast is
        // needed because open reads the MailboxMenuActivity's fragment manager and views.
        MailboxMenuActivity box = (MailboxMenuActivity) AppHost.follow(home);

        // The intent is kept because receiveResult has to be given the very intent the mailbox
        // started.
        Intent opened = open(box, AlertsFragment.class, "Consumo elevado");
        MessageDetailActivity alert = (MessageDetailActivity) AppHost.start(opened);
        assertTrue(AppHost.texts(alert).contains("Consumiu 212 kWh em novembro."));
        AppHost.tap(delete(alert));
        waitUntil(alert::isFinishing);
        ShadowActivity detail = shadowOf(alert);
        // Robolectric does not deliver activity results by itself. The result code and intent that
        // Delete left on the finished screen are passed to the mailbox here, and the wait for the
        // row to vanish depends on this step.
        shadowOf(box).receiveResult(opened, detail.getResultCode(), detail.getResultIntent());
        waitUntil(() -> !AppHost.texts(box).contains("Consumo elevado"));
        // The alert's record, id mail-2, is gone from the first house's mail array.
        assertEquals(null, message("mail-2"));
        assertFalse(AppHost.texts(box).contains("Consumo elevado"));

        Activity mail = AppHost.start(open(box, MailboxFragment.class, "Bem-vindo ao Redy"));
        assertTrue(AppHost.texts(mail).contains("A sua casa esta ligada."));
        // Marking the mail read reaches the back end after the screen opens, so the flag is polled
        // before it is asserted.
        waitUntil(() -> message("mail-1").get("isRead").getAsBoolean());
        assertTrue(message("mail-1").get("isRead").getAsBoolean());
    }

    // A mistake the code checks: deleting a message the back end no longer holds shows the error and keeps the message open
    @Test
    public void deletingAMessageAlreadyGoneShowsTheError() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.frameLayout));
        MailboxMenuActivity box = (MailboxMenuActivity) AppHost.follow(home);
        Intent opened = open(box, AlertsFragment.class, "Consumo elevado");
        MessageDetailActivity first = (MessageDetailActivity) AppHost.start(opened);
        // The same intent is started twice, giving two screens for one message. Once the first
        // screen deletes it, the second screen's Delete targets a message the back end no longer
        // holds.
        MessageDetailActivity again = (MessageDetailActivity) AppHost.start(opened);
        AppHost.tap(delete(first));
        waitUntil(first::isFinishing);
        AppHost.tap(delete(again));
        // The expected text is read from the app's resources, so the check follows whatever string
        // the app shows.
        String error = again.getString(R.string.error_has_ocurred);
        waitUntil(() -> shows(ShadowDialog.getLatestDialog(), error));
        assertTrue(shows(ShadowDialog.getLatestDialog(), error));
        assertFalse(again.isFinishing());
    }

    /** The message screen's button that reads Delete. */
    private static android.view.View delete(Activity message) {
        // The button is found by the label programming_delete and must be a Button, so a matching
        // text elsewhere is not tapped by mistake.
        android.view.View button = AppHost.find(message.getWindow().getDecorView(), message.getString(R.string.programming_delete));
        assertTrue(button instanceof android.widget.Button);
        return button;
    }

    /** Taps the row of this title in the tab's list; the intent of the message screen it opens. */
    private static Intent open(MailboxMenuActivity box, Class<? extends Fragment> tab, String title) {
        // Each fragment of the tab's class is searched, and every row whose title equals the text
        // is tapped.
        for (Fragment fragment : box.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // the tab that holds the list is selected first, as a user would
                androidx.viewpager.widget.ViewPager pager = box.findViewById(R.id.viewpager);
                ((com.google.android.material.tabs.TabLayout) box.findViewById(R.id.mailbox_tabs))
                        .getTabAt(fragment.getView().getLeft() / pager.getWidth()).select();
                // Only the rows the RecyclerView currently holds as children are searched, so a
                // row not laid out is not found.
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
                for (int i = 0; i < list.getChildCount(); i++) {
                    android.view.View row = list.getChildAt(i);
                    if (title.equals(((android.widget.TextView) row.findViewById(R.id.title)).getText().toString())) {
                        AppHost.tap(row.findViewById(R.id.content));
                    }
                }
            }
        }
        // Returns the intent of the next screen the mailbox started, as reported by
        // AppHost.nextStarted with the 4000 it is given.
        return AppHost.nextStarted(box, 4000);
    }

    private static boolean shows(android.app.Dialog dialog, String message) {
        // Gives false when there is no dialog, when it has no android.R.id.message view, or when
        // it is not showing. contentEquals compares the text as a CharSequence, so styled text
        // still matches.
        android.widget.TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text != null && dialog.isShowing() && message.contentEquals(text.getText());
    }

    private static JsonObject message(String id) {
        // Searches only the first house's mail array and returns null when no entry carries the
        // id.
        for (JsonElement e : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("mail")) {
            if (id.equals(e.getAsJsonObject().get("messageId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
