/*
 * Drives the whole app under Robolectric against the local BackendServer built from house.json.
 * Each test reaches its starting screen through AppHost, which starts the server, launches the
 * app, signs in or opens the dashboard. It then taps views as a user would and checks which
 * activity the app's starts lead to. The server is held statically in AppHost.backend: user()
 * reads its records to confirm what a screen changed there. The @After reset stops it and clears
 * static state, so tests can run in any order. typePassword and acceptPolicy are shared steps of
 * the password and first sign-in screens.
 */
package pt.edp.redy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.StandInUsers;
import com.google.gson.JsonElement;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.databinding.RedyMenuBinding;
import pt.edp.redy.view.configurations.ConfigurationsFragment;
import pt.edp.redy.view.dashboard.DashboardActivity;
import pt.edp.redy.view.energy.reports.ReportsActivity;
import pt.edp.redy.view.login.confirmaccount.ConfirmAccountActivity;
import pt.edp.redy.view.login.recoverpassword.RecoverPasswordActivity;

/** Launch and routing, sign-in, first login, password recovery, logout, demo access code. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * AppHost.reset stops the server and nulls TrustKit's static instance, which the next test's
     * app would otherwise meet already set.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // The walkthrough on the first sign-in, the dashboard straight away on the next launch
    @Test
    public void secondLaunchGoesStraightToTheDashboard() throws Exception {
        // dashboard() signs in and passes the walkthrough. A fresh launch in the same process must
        // then skip both sign-in and the walkthrough.
        assertEquals(DashboardActivity.class, AppHost.dashboard().getClass());
        assertEquals(DashboardActivity.class, AppHost.follow(AppHost.launch()).getClass());
    }

    // A report link opens that report of the house
    @Test
    public void reportLinkOpensTheReport() throws Exception {
        AppHost.dashboard();
        // The link is sent to SplashActivity, as a system VIEW intent would be, after sign-in, so
        // the splash routes it instead of asking for a login.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("redy://report?houseId=house-1&reportId=7"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity shown = AppHost.follow(AppHost.start(link));
        assertEquals(ReportsActivity.class, shown.getClass());
        // The reportId query value, 7, must arrive as the REPORT_PARAM extra of the report screen.
        assertEquals("7", shown.getIntent().getStringExtra("REPORT_PARAM"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstSignInReachesTheWalkthrough() throws Exception {
        Activity shown = AppHost.signIn("ana.silva@example.pt", "Redy#2026");
        assertEquals(WalktroughActivity.class, shown.getClass());
        // the first page's title is drawn in the pager, and its dot is the selected one
        WalktroughActivity walk = (WalktroughActivity) shown;
        // Child 0 of the pager is the first page's view, where the welcome title must be.
        TextView title = walk.viewPager.getChildAt(0).findViewById(R.id.title_text);
        assertEquals(shown.getString(R.string.walkthrough_welcome_title), title.getText().toString());
        // A title of zero height, or one whose bottom passes the pager's height, would be cut off
        // even though isShown holds.
        assertTrue(title.isShown() && title.getHeight() > 0 && title.getBottom() <= walk.viewPager.getHeight());
        assertEquals(6, walk.indicatorContainer.getChildCount());
        // Of the six dots, only the first is selected on the first page.
        assertTrue(walk.indicatorContainer.getChildAt(0).isSelected() && !walk.indicatorContainer.getChildAt(1).isSelected());
        AppHost.screenshot(shown, "walkthrough");
        // Skip, with its word, leaves from the first page for the dashboard as the last page's Start does
        AppHost.tap(AppHost.find(walk.getWindow().getDecorView(), shown.getString(R.string.walkthrough_skip)));
        assertEquals(DashboardActivity.class, AppHost.follow(walk).getClass());
    }

    // A first login sets a new password, and the app goes on with it as that user
    @Test
    public void firstLoginSetsANewPassword() throws Exception {
        // This account's record starts with firstLogin true (as the refused change below shows,
        // still true afterwards), so signIn stops on ConfirmAccountActivity.
        Activity confirm = AppHost.signIn("joao.costa@example.pt", "Temp#1234");
        assertEquals(ConfirmAccountActivity.class, confirm.getClass());
        typePassword(confirm, "Joao#Casa2026");
        AppHost.tap(confirm.findViewById(R.id.email_send_button));
        // idle lets the answer arrive before acceptPolicy looks for the policy dialog.
        AppHost.idle();
        acceptPolicy();
        assertEquals(WalktroughActivity.class, AppHost.follow(confirm).getClass());
        // The record in the server's data must now have firstLogin false, so the change reached
        // the back end, not just the screen.
        assertFalse(user("joao.costa@example.pt").get("firstLogin").getAsBoolean());
        // The subscriber name comes from the signed-in account, which shows the session continued
        // as this user.
        assertEquals("Joao Costa", EdpRedyApplication.getRedyAccountManagerInstance().getSubscriber().getName());
    }

    // Mistake: submit is off until a new password is typed; one without a digit is flagged against the rules, and the sign-in refuses it
    @Test
    public void newPasswordBreakingTheRulesIsFlagged() throws Exception {
        Activity confirm = AppHost.signIn("joao.costa@example.pt", "Temp#1234");
        // Submit starts out unclickable, before any new password is typed.
        assertFalse(confirm.findViewById(R.id.email_send_button).isClickable());
        // A password with no digit: the rule list must expand and the digit rule's bullet must
        // turn red.
        typePassword(confirm, "joaocostacasa");
        assertTrue(((net.cachapa.expandablelayout.ExpandableLayout) confirm.findViewById(R.id.error_group)).isExpanded());
        assertEquals(R.drawable.ic_red_bullet, shadowOf(((ImageView) confirm.findViewById(R.id.iv_error_char_number)).getDrawable()).getCreatedFromResId());
        AppHost.tap(confirm.findViewById(R.id.email_send_button));
        AppHost.idle();
        // Submitting it anyway yields the generic error toast. The screen stays open, and the
        // record keeps firstLogin true.
        assertEquals(confirm.getString(R.string.error_has_ocurred), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertTrue(user("joao.costa@example.pt").get("firstLogin").getAsBoolean());
    }

    // The code e-mailed for a forgotten password sets a new one
    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() throws Exception {
        AppHost.startBackend();
        Activity login = AppHost.follow(AppHost.launch());
        AppHost.tap(login.findViewById(R.id.recover_password_button));
        // The recovery screen is built from the intent the login screen started, so the login
        // activity stays alive for the sign-in at the end.
        Activity recover = AppHost.start(AppHost.nextStarted(login, 4000));
        assertEquals(RecoverPasswordActivity.class, recover.getClass());
        ((EditText) recover.findViewById(R.id.email)).setText("ana.silva@example.pt");
        AppHost.tap(recover.findViewById(R.id.email_send_button));
        AppHost.idle();
        ((EditText) recover.findViewById(R.id.edit_text_pass_code)).setText(StandInUsers.resetCode("ana.silva@example.pt"));
        assertFalse(recover.findViewById(R.id.button_sumbit_new_password).isClickable());
        // "porto" is refused with the error toast and leaves the screen open. The longer password
        // below is accepted and finishes it.
        typePassword(recover, "porto");
        AppHost.tap(recover.findViewById(R.id.button_sumbit_new_password));
        AppHost.idle();
        assertEquals(recover.getString(R.string.error_has_ocurred), ShadowToast.getTextOfLatestToast());
        assertFalse(recover.isFinishing());
        typePassword(recover, "Ana#Nova20260");
        AppHost.tap(recover.findViewById(R.id.button_sumbit_new_password));
        AppHost.idle();
        assertTrue(recover.isFinishing());
        ((EditText) login.findViewById(R.id.email)).setText("ana.silva@example.pt");
        ((EditText) login.findViewById(R.id.password)).setText("Ana#Nova20260");
        // Signing in again on the original login screen with the new password must succeed and,
        // after the policy, reach the walkthrough.
        AppHost.tap(login.findViewById(R.id.email_sign_in_button));
        AppHost.idle();
        acceptPolicy();
        assertEquals(WalktroughActivity.class, AppHost.follow(login).getClass());
    }

    // Log out from the account screen back to sign-in
    @Test
    public void logoutReturnsToSignIn() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.menuButton));
        AppHost.idle();
        // The menu's first child carries a RedyMenuBinding. Its btnHelp view is what opens the
        // account screen here.
        AppHost.tap(((RedyMenuBinding) DataBindingUtil.findBinding(((ViewGroup) home.findViewById(R.id.redy_menu)).getChildAt(0))).btnHelp);
        Activity account = AppHost.start(AppHost.nextStarted(home, 4000));
        // The fragment is found by type among those attached, then its helpButton is tapped to ask
        // for logout.
        for (Fragment f : ((FragmentActivity) account).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfigurationsFragment) {
                AppHost.tap(((ConfigurationsFragment) f).getViewDataBinding().helpButton);
            }
        }
        // The positive button of the confirmation dialog performs the logout.
        AppHost.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class, AppHost.follow(account).getClass());
        assertFalse(EdpRedyApplication.getRedyLoginManager().hasSignedIn());
        // With no session kept, a new launch must land on sign-in again.
        assertEquals(LoginActivity.class, AppHost.follow(AppHost.launch()).getClass());
    }

    // The demo build asks for an access code, which its (licence-like) server check refuses
    @Test
    @Config(shadows = DemoBuild.class)
    public void demoAccessCodeIsRefused() throws Exception {
        AppHost.startBackend();
        Activity demo = AppHost.follow(AppHost.launch());
        assertEquals(DemoLoginActivity.class, demo.getClass());
        ((EditText) demo.findViewById(R.id.email)).setText("ana.silva@example.pt");
        ((EditText) demo.findViewById(R.id.password)).setText("REDY-2026");
        AppHost.tap(demo.findViewById(R.id.email_sign_in_button));
        // The answer arrives on io threads. This polls up to 20 idle rounds, each about 250 ms of
        // sleeps, for the dialog to appear.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            AppHost.idle();
        }
        assertEquals(demo.getString(R.string.error_cant_use_access_code_invalid),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal, the access-code form is still shown, so the user can try again.
        assertEquals(View.VISIBLE, demo.findViewById(R.id.account_id_form).getVisibility());
    }

    /** The demo build: the same app with R.bool.is_demo true. */
    @Implements(Resources.class)
    public static class DemoBuild extends ShadowResources {
        /**
         * The Resources object being shadowed, which reflector needs in order to call its real
         * method.
         */
        @RealObject
        private Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // Every id other than is_demo gets the real value. Calling real.getBoolean directly
            // would go back through this shadow and recurse, which is why it goes through Direct.
            return id == R.bool.is_demo || reflector(Direct.class, real).getBoolean(id);
        }

        /**
         * Through this interface, reflector reaches Resources' own getBoolean, bypassing the
         * shadow.
         */
        @ForType(Resources.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            boolean getBoolean(int id);
        }
    }

    /**
     * Fills in both the new password and its confirmation with the same text, so only the rules
     * decide the result.
     */
    private static void typePassword(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.edit_text_new_pass)).setText(password);
        ((EditText) screen.findViewById(R.id.edit_text_new_pass_confirmation)).setText(password);
        // Moves the main looper's clock on 400 ms, so work posted with a delay up to that runs
        // before the test checks buttons or rule marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void acceptPolicy() {
        // Takes the latest dialog as the policy dialog. If none was shown, findViewById on null
        // throws and fails the test.
        android.app.Dialog policy = ShadowDialog.getLatestDialog();
        ((android.widget.CompoundButton) policy.findViewById(R.id.checkbox_policy)).setChecked(true);
        // The policy checkbox must be checked before submit is tapped, as on the real dialog.
        AppHost.tap(policy.findViewById(R.id.btn_submit));
        AppHost.idle();
    }

    private static com.google.gson.JsonObject user(String email) {
        // Scans the server's "users" array by exact email. It returns null when there is no match,
        // so a test then fails at the field lookup.
        for (JsonElement u : AppHost.backend.data().getAsJsonArray("users")) {
            if (email.equals(u.getAsJsonObject().get("email").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }
}
