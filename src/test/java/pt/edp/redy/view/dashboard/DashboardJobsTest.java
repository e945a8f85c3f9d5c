package pt.edp.redy.view.dashboard;

import static pt.edp.redy.AppHost.find;
import static pt.edp.redy.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;

/** The house's dashboard, the owner's second house, a routine run from the dashboard's chip. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void walkthroughStartOpensTheDashboard() throws Exception {
        Activity shown = AppHost.dashboard();
        AppHost.screenshot(shown, "dashboard");
        assertEquals(DashboardActivity.class, shown.getClass());
        // the house's name, as the back end's house data gives it
        assertTrue(AppHost.texts(shown).contains("Casa de Lisboa"));
    }

    // The cell tab's routine chips; the flow tab's live consumption from the house's meter, a new reading of the
    // meter reaching it, and the same chips; on the house with a battery, its charge on the flow stage
    @Test
    public void dashboardShowsLiveConsumptionAndRoutineChips() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.ib_show_routine));
        waitUntil(() -> AppHost.texts(home).contains("Sair de casa"));
        assertTrue(AppHost.texts(home).contains("Sair de casa"));
        AppHost.tap(home.findViewById(R.id.btn_flow));
        // the flow stage comes into the house's page from a thread of its own while the cell stage, which also shows
        // "412 W" and has an arrow, leaves: the stage's arrow in the pager tells that the flow stage is there
        View pager = home.findViewById(R.id.viewPager);
        waitUntil(() -> pager.findViewById(R.id.ib_show_routine) != null && AppHost.texts(home).contains("412 W"));
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains("412 W"));
        // the meter reads 3333 W (set through the stand-in's route): the answer to the IoT wake timer (every 57 s, on
        // an io thread) brings it to the flow tab; the chips are tapped once that refresh has landed
        put("uiapi-equipment/houses/house-1/modules/m-meter", "{\"stateVars\":{\"activePowerAplus\":{\"value\":3333}}}");
        String live = String.format(java.util.Locale.getDefault(), "%.2f kW", 3.333f);
        for (long end = System.currentTimeMillis() + 90_000; !AppHost.texts(home).contains(live) && System.currentTimeMillis() < end; ) {
            AppHost.idle();
        }
        AppHost.settle();
        // the flow tab's routine shortcuts start closed, like the cell tab's: its own arrow opens them
        AppHost.tap(pager.findViewById(R.id.ib_show_routine));
        waitUntil(() -> AppHost.texts(home).contains("Sair de casa"));
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).containsAll(java.util.Arrays.asList(live, "Sair de casa")));

        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        String charge = AppHost.backend.data().getAsJsonArray("houses").get(2).getAsJsonObject().getAsJsonObject("battery").get("USOC").getAsFloat() + "%";
        // its meter alone (no plug meter or thermostat) gives only the flow stage, without the cell/flow tabs
        waitUntil(() -> AppHost.texts(home).contains(charge));
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).containsAll(java.util.Arrays.asList("Casa de Sintra", charge)));
        assertFalse(home.findViewById(R.id.activity_switch).isShown());
    }

    // The flow tab's consumption shows its retry button when the push service is not connected fifteen seconds after
    // the tab was made, not a spinner that never ends
    @Test
    public void flowTabOffersRetryWhenThePushServiceIsNotConnected() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.btn_flow));
        View pager = home.findViewById(R.id.viewPager);
        waitUntil(() -> pager.findViewById(R.id.ib_show_routine) != null && AppHost.texts(home).contains("412 W"));
        View flow = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof pt.edp.redy.fragment.base.BaseFlowDashboardFragment).findFirst().get().requireView();
        pt.edp.redy.EdpRedyApplication.getPushService().disconnect();
        AppHost.later(15_000);
        assertEquals(View.VISIBLE, flow.findViewById(R.id.img_retry_consuming_value).getVisibility());
        assertEquals(View.GONE, flow.findViewById(R.id.progress_consuming_value).getVisibility());
    }

    // The house with solar and a battery: its meter takes 540 W from the grid and its panels inject all they make
    // (1250 W), so the flow stage shows 540 W consumed, not the production
    @Test
    public void selfConsumptionFlowShowsTheHouseConsumption() throws Exception {
        Activity home = AppHost.dashboard();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        java.util.function.Supplier<TextView> consumed = () -> home.findViewById(R.id.viewPager).findViewById(R.id.consuming_value);
        waitUntil(() -> consumed.get() != null && consumed.get().isShown() && consumed.get().getText().toString().endsWith("W"));
        assertEquals(AppHost.texts(home).toString(), "540 W", consumed.get().getText().toString());
    }

    // Swiping to the owner's second house shows that house, its live values and its routines
    @Test
    public void swipeShowsTheSecondHouse() throws Exception {
        Activity home = AppHost.dashboard();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil(() -> AppHost.texts(home).contains("Ferias"));
        assertTrue(AppHost.texts(home).contains("Casa do Porto"));
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains("236 W"));
    }

    // The dashboard's chip runs the routine: the back end turns the TV's plug off and the chip shows success
    @Test
    public void dashboardChipRunsTheRoutine() throws Exception {
        Activity home = AppHost.dashboard();
        AppHost.tap(home.findViewById(R.id.ib_show_routine));
        waitUntil(() -> AppHost.texts(home).contains("Sair de casa"));
        AppHost.tap(find(home.getWindow().getDecorView(), "Sair de casa"));
        waitUntil(() -> AppHost.texts(home).contains("\u2713"));
        assertTrue(AppHost.texts(home).contains("\u2713"));
        assertEquals(false, relay("m-plug-tv"));
    }

    /** A PUT on the back end's route, as the house's meter would change what the stand-in holds. */
    private static void put(String path, String json) throws java.io.IOException {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(AppHost.backend.url() + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());
    }

    public static boolean relay(String moduleId) {
        for (com.google.gson.JsonElement m : AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("modules")) {
            JsonObject module = m.getAsJsonObject();
            if (module.get("moduleId").getAsString().equals(moduleId)) {
                return module.getAsJsonObject("stateVars").getAsJsonObject("relayState").get("value").getAsBoolean();
            }
        }
        throw new AssertionError(moduleId);
    }
}
