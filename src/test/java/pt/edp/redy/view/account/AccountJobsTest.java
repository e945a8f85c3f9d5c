/*
 * Drives the account area of the app under Robolectric through AppHost, tapping the side menu and
 * the screens it opens as a user would, then checking either the texts on screen or the JSON the
 * back end holds. Most tests start from the dashboard, open the account through account(), and
 * move from screen to screen with next(), which taps the clickable view around a text and returns
 * the activity that tap started. row() finds a text, scrolling the screen's list when needed, and
 * type() writes into a form row's field. AppHost holds the shared back end and is reset after each
 * test.
 */
package pt.edp.redy.view.account;

import static pt.edp.redy.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.databinding.RedyMenuBinding;

/** Account, profile, house users, address, settings and help, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // My profile lists me, the house's other users and the address; a permission I change on my own profile stays
    @Test
    public void profileShowsMeTheHouseUsersAndAddress() throws Exception {
        // profile() goes from the dashboard to the account and then to its "My profile" entry.
        Activity profile = profile();
        assertEquals("MyProfileActivity", profile.getClass().getSimpleName());
        // containsAll on the list of on-screen texts needs each string to be a whole view text, so
        // every name, role, house name and address must appear as its own text.
        assertTrue(AppHost.texts(profile).containsAll(java.util.Arrays.asList(
                "Ana Silva", "Admin", "Rui Silva", "User", "Casa de Lisboa", "Rua das Flores 12, 1200-195 Lisboa")));
        // Tapping the signed-in user's own row opens that user's edit screen.
        Activity me = next(profile, "Ana Silva");
        ((CompoundButton) row(me, "Receive monthly reports").findViewById(R.id.switch_device)).setChecked(false);
        AppHost.tap(me.findViewById(R.id.save_button));
        AppHost.idle();
        // The back end keeps the permission as the string "0", not as a boolean, so it is read
        // with getAsString.
        assertEquals("0", houseUser("ana.silva@example.pt").get("receiveReport").getAsString());
        // A fresh edit screen is opened from the same profile screen, so the switch state comes
        // from what was saved rather than from the screen just edited.
        assertFalse(((CompoundButton) row(next(profile, "Ana Silva"), "Receive monthly reports").findViewById(R.id.switch_device)).isChecked());
    }

    // The admin edits a user's permissions, removes the user and adds another one
    @Test
    public void adminEditsRemovesAndAddsAHouseUser() throws Exception {
        // The account screen is kept so that later steps can reopen the profile from it.
        Activity account = account(AppHost.dashboard());
        Activity profile = next(account, "My profile");
        Activity rui = next(profile, "Rui Silva");
        ((CompoundButton) row(rui, "Receive monthly reports").findViewById(R.id.switch_device)).setChecked(true);
        AppHost.tap(rui.findViewById(R.id.save_button));
        AppHost.idle();
        // Turning the report permission on is stored as the string "1".
        assertEquals("1", houseUser("rui.silva@example.pt").get("receiveReport").getAsString());

        // The edit screen is opened again so the delete flow starts from a new screen.
        rui = next(profile, "Rui Silva");
        androidx.recyclerview.widget.RecyclerView form = rui.findViewById(R.id.recycler_view);
        // The delete button sits on the form's last item, and scrolling to it lets RecyclerView
        // lay that item out so findViewById can reach the button.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        // Gives the scroll a short delay, 100 passed to AppHost.later, before the button is looked
        // up.
        AppHost.later(100);
        AppHost.tap(rui.findViewById(R.id.btn));
        AppHost.idle();
        // The confirmation is a DialogFragment found by its tag, and its view only exists once
        // idle() has let the fragment transaction run.
        DialogFragment popup = (DialogFragment) ((FragmentActivity) rui).getSupportFragmentManager().findFragmentByTag("DeleteUserPopUp");
        AppHost.tap(popup.getView().findViewById(R.id.btn_delete));
        AppHost.idle();
        // houseUser returns null once no user in the first house has that email, so null means the
        // user was removed.
        assertNull(houseUser("rui.silva@example.pt"));

        // The profile is reopened from the account, and its "+" entry opens the add-user form.
        Activity add = next(next(account, "My profile"), "+");
        ((EditText) add.findViewById(R.id.edit_text)).setText("marta.reis@example.pt");
        type(row(add, "First name"), "Marta");
        type(row(add, "Last name"), "Reis");
        // btn_next moves the form on to the permissions step, where the "Receive emails" row is
        // found next.
        AppHost.tap(add.findViewById(R.id.btn_next));
        AppHost.idle();
        ((CompoundButton) row(add, "Receive emails").findViewById(R.id.switch_device)).setChecked(true);
        AppHost.tap(add.findViewById(R.id.btn_add_user));
        AppHost.idle();
        // The add screen finishing is the sign that the back end accepted the new user.
        assertTrue(add.isFinishing());
        assertEquals("Marta", houseUser("marta.reis@example.pt").get("firstName").getAsString());
        // The reopened profile lists the new user by first and last name joined with a space, as
        // typed above.
        assertTrue(AppHost.texts(next(account, "My profile")).contains("Marta Reis"));
    }

    // I change my password, and the sign-in then takes the new one
    @Test
    public void changedPasswordSignsIn() throws Exception {
        Activity me = next(profile(), "Ana Silva");
        Activity change = next(me, "Change password");
        ((EditText) change.findViewById(R.id.edit_text_old_password)).setText("Redy#2026");
        ((EditText) change.findViewById(R.id.edit_text_new_password)).setText("Lisboa#2027");
        ((EditText) change.findViewById(R.id.edit_text_new_pass_confirmation)).setText("Lisboa#2027");
        // Runs 300 ms of delayed main-looper work after typing and before saving, so work posted
        // with a delay after the text changes has run by the time save is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AppHost.tap(change.findViewById(R.id.save_button));
        AppHost.idle();
        // A finishing screen means the change was accepted; a refused change keeps the screen
        // open, as passwordBreakingTheRulesIsRefused shows.
        assertTrue(change.isFinishing());
        Activity login = AppHost.start(new android.content.Intent(change, pt.edp.redy.activity.LoginActivity.class));
        ((EditText) login.findViewById(R.id.email)).setText("ana.silva@example.pt");
        ((EditText) login.findViewById(R.id.password)).setText("Lisboa#2027");
        AppHost.tap(login.findViewById(R.id.email_sign_in_button));
        // getShortClassName can carry a package prefix such as ".activity.StartActivity"; the
        // regex removes everything through the last dot, leaving "StartActivity".
        assertEquals("StartActivity", AppHost.nextStarted(login, 4000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    // The house address edited on the address screen reaches the back end
    @Test
    public void addressEditReachesTheBackEnd() throws Exception {
        // The house's name row on the profile opens the address screen.
        Activity address = next(profile(), "Casa de Lisboa");
        type(row(address, "Address"), "Rua Augusta 100");
        AppHost.tap(address.findViewById(R.id.save_button));
        AppHost.idle();
        assertTrue(address.isFinishing());
        // The first entry of the back end's houses array is the house this profile shows.
        JsonObject house = AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject();
        assertEquals("Rua Augusta 100", house.get("address").getAsString());
    }

    // The privacy policy opens from the sign-in's consent, in the device's language
    @Test
    public void privacyPolicyOpensFromTheConsent() throws Exception {
        // This test signs in by itself, so it starts the back end and follows the launch screen to
        // the sign-in instead of using dashboard().
        AppHost.startBackend();
        Activity login = AppHost.follow(AppHost.launch());
        ((EditText) login.findViewById(R.id.email)).setText("ana.silva@example.pt");
        ((EditText) login.findViewById(R.id.password)).setText("Redy#2026");
        AppHost.tap(login.findViewById(R.id.email_sign_in_button));
        // Called here only for its wait: the consent dialog is then read as the latest dialog
        // Robolectric recorded.
        AppHost.nextStarted(login, 4000);
        TextView consent = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_private_policy);
        ((android.text.Spanned) consent.getText()).getSpans(0, consent.length(), android.text.style.ClickableSpan.class)[0].onClick(consent);
        Activity policy = AppHost.start(AppHost.nextStarted(login, 4000));
        // The policy screen's container holds the WebView as its first child.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) policy.findViewById(R.id.container)).getChildAt(0);
        String url = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
        // The URL is the back end's base URL followed by a language path ending in "en".
        assertEquals(AppHost.backend.url() + "privacy-policies/en", url);
        // Robolectric's WebView draws no page: read the document it loads
        try (java.io.InputStream document = new java.net.URL(url).openStream()) {
            // readAllBytes reads the whole response before it is decoded as UTF-8, and the try
            // block closes the stream.
            assertTrue(new String(document.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>Privacy policy</h1>"));
        }
    }

    // The menu's info; help opens the video tutorials, the box problem with contacts, info, the tutorial
    @Test
    public void helpOpensTutorialsBoxProblemAndInfo() throws Exception {
        Activity home = AppHost.dashboard();
        // The menu's info screen must show "Know more", the same text the About entry opens
        // further down.
        assertTrue(AppHost.texts(AppHost.menu(home, R.id.goto_info)).contains("Know more"));
        Activity help = next(account(home), "Help");
        assertTrue(AppHost.texts(next(help, "Video tutorials")).contains("Programming"));
        // The texts are joined into one string so the phone number can match inside a longer text,
        // which a contains on the list would not allow.
        assertTrue(String.join(" ", AppHost.texts(next(help, "Problems with the re:dy box"))).contains("200 00 00 00"));
        assertTrue(AppHost.texts(next(help, "About re:dy")).contains("Know more"));
        assertEquals("WalktroughActivity", next(help, "See the tutorial").getClass().getSimpleName());
    }

    // Mistake: a new password that breaks the password rules is refused, the form shows the rules
    @Test
    public void passwordBreakingTheRulesIsRefused() throws Exception {
        // The new password is all lowercase letters and its confirmation matches it, so any
        // refusal comes from the password rules and not from a mismatch.
        Activity change = next(next(profile(), "Ana Silva"), "Change password");
        ((EditText) change.findViewById(R.id.edit_text_old_password)).setText("Redy#2026");
        ((EditText) change.findViewById(R.id.edit_text_new_password)).setText("lisboa");
        ((EditText) change.findViewById(R.id.edit_text_new_pass_confirmation)).setText("lisboa");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AppHost.tap(change.findViewById(R.id.save_button));
        AppHost.idle();
        // The screen staying open is the refusal, and the expanded error_group is where the rules
        // show.
        assertFalse(change.isFinishing());
        assertTrue(((net.cachapa.expandablelayout.ExpandableLayout) change.findViewById(R.id.error_group)).isExpanded());
    }

    // The menu's account entry opens the account from the programming screen, and on the
    // account screen itself only closes the menu
    @Test
    public void menuAccountEntryOpensTheAccountOnce() throws Exception {
        // The programming screen is opened from the dashboard's menu, so the account entry is
        // first tried from a screen other than the account.
        Activity programming = AppHost.menu(AppHost.dashboard(), R.id.goto_programming);
        Activity account = account(programming);
        assertEquals(AccountActivity.class, account.getClass());
        // On the account screen the entry starts nothing new: follow returns the same activity,
        // and the menu ends closed.
        assertEquals(account, account(account));
        assertFalse(((pt.edp.redy.view.widget.menu.RedyMenu) account.findViewById(R.id.redy_menu)).isMenuOpen());
    }

    /**
     * Compares emails exactly against the users of the back end's first house, and returns null
     * when none matches.
     */
    private static JsonObject houseUser(String email) {
        for (com.google.gson.JsonElement user : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("users")) {
            if (email.equals(user.getAsJsonObject().get("email").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Activity profile() throws Exception {
        return next(account(AppHost.dashboard()), "My profile");
    }

    /** The side menu's account entry (its title/profile button). */
    private static Activity account(Activity screen) throws Exception {
        // The binding is taken from the menu's first child, and btnHelp in it is the account entry
        // the Javadoc describes.
        ViewGroup menu = screen.findViewById(R.id.redy_menu);
        RedyMenuBinding binding = DataBindingUtil.getBinding(menu.getChildAt(0));
        // the menu is opened unless it is still open from an option chosen before (the host pauses no screen)
        if (!binding.btnHelp.isShown()) {
            AppHost.tap(screen.findViewById(R.id.menuButton));
            AppHost.idle();
        }
        AppHost.tap(binding.btnHelp);
        return AppHost.follow(screen);
    }

    /** Taps the clickable view holding this text and returns the screen it opens. */
    private static Activity next(Activity screen, String text) throws Exception {
        // The found text view may not take clicks itself, so the loop climbs its parents until it
        // reaches one that does.
        View view = row(screen, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        AppHost.tap(view);
        return AppHost.follow(screen);
    }

    /** The view holding the text shown (a form row's title gives its row), the screen's list scrolled to it as a user would. */
    private static View row(Activity screen, String text) {
        View title = find(screen.getWindow().getDecorView(), text);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Scrolls only while the text is missing and the screen has a list, at most 20 times by
        // half the list's height; a list 800 pixels high is searched down to 8,000 pixels. If the
        // text is still missing, reading its parent throws and the test fails.
        for (int i = 0; title == null && list != null && i < 20; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.idle();
            title = find(screen.getWindow().getDecorView(), text);
        }
        // A form row's title view, id title, stands for its whole row, so its parent is returned
        // and callers can reach the row's switch or field; any other view is returned as found.
        return title.getParent() instanceof ViewGroup && title.getId() == R.id.title ? (View) title.getParent() : title;
    }

    private static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.field)).setText(text);
        // Idles after typing so anything reacting to the text has run before the next step.
        AppHost.idle();
    }

    // My own first name can be edited on my profile, and saving sends it
    @Test
    public void myOwnNameIsEditableAndSaved() throws Exception {
        Activity me = next(profile(), "Ana Silva");
        // The first-name row is found by the app's own label string, so the lookup does not depend
        // on hard-coded English.
        View first = row(me, me.getString(R.string.name));
        // The field must be enabled on the user's own profile.
        assertTrue(first.findViewById(R.id.field).isEnabled());
        type(first, "Anabela");
        AppHost.tap(me.findViewById(R.id.save_button));
        AppHost.idle();
        JsonObject ana = null;
        // The user's own name is saved in the back end's top-level users array, not the house's
        // users; the loop keeps the last entry with that email.
        for (com.google.gson.JsonElement user : AppHost.backend.data().getAsJsonArray("users")) {
            ana = "ana.silva@example.pt".equals(user.getAsJsonObject().get("email").getAsString()) ? user.getAsJsonObject() : ana;
        }
        assertEquals("Anabela", ana.get("firstName").getAsString());
    }
}
