/*
 * Starts the local BackendServer and launches the manifest's launcher activity. It then follows
 * each activity it starts until one starts no other. The texts of the screen it reaches are
 * printed, and a screenshot is saved under target. NATIVE graphics gives the window a real size to
 * draw.
 */
package pt.edp.redy;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the back-end stand-in up, the app created from its manifest, the launcher launched and followed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Runs after every test, failed ones included, so the server stops and the static sign-in and
     * TrustKit state are cleared for the next app.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void launcherReachesAScreen() throws Exception {
        AppHost.startBackend();
        Activity shown = AppHost.follow(AppHost.launch());
        List<String> texts = AppHost.texts(shown);
        System.out.println("screen: " + shown.getClass().getName());
        texts.forEach(t -> System.out.println("  " + t));
        System.out.println("screenshot: " + AppHost.screenshot(shown, "start-screen"));
        // Any visible text or hint counts, so an empty window is the only failure.
        assertFalse(texts.isEmpty());
    }
}
