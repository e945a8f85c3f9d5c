package pt.edp.redy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.redy.AppHost;

/** Jobs A1, A2: the start routes to sign-in; a first sign-in (policy accepted) goes on to the walkthrough. */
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
    public void wrongPasswordStaysOnSignIn() throws Exception {
        Activity shown = AppHost.signIn("ana.silva@example.pt", "wrong");
        assertEquals(LoginActivity.class, shown.getClass());
    }
}
