package pt.edp.redy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.redy.AppHost;

/** Jobs A1-A3: the start routes to sign-in; a sign-in (policy accepted) goes on to the walkthrough; a first login asks for a new password. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void firstSignInReachesTheWalkthrough() throws Exception {
        Activity shown = AppHost.signIn("ana.silva@example.pt", "Redy#2026");
        assertEquals(WalktroughActivity.class, shown.getClass());
    }

    @Test
    public void firstLoginAsksForANewPassword() throws Exception {
        Activity shown = AppHost.signIn("joao.costa@example.pt", "Temp#1234");
        assertEquals(pt.edp.redy.view.login.confirmaccount.ConfirmAccountActivity.class, shown.getClass());
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        Activity shown = AppHost.signIn("ana.silva@example.pt", "wrong");
        assertEquals(LoginActivity.class, shown.getClass());
    }
}
