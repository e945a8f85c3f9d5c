package pt.edp.redy.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.redy.AppHost;

/** Job B1: after sign-in and the walkthrough's Start, the house's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void walkthroughStartOpensTheDashboard() throws Exception {
        Activity shown = AppHost.dashboard();
        AppHost.screenshot(shown, "dashboard");
        assertEquals(DashboardActivity.class, shown.getClass());
        // the house's name, as the back end's house data gives it
        assertTrue(AppHost.texts(shown).contains("Casa de Lisboa"));
    }
}
