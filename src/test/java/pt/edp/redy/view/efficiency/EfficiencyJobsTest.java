package pt.edp.redy.view.efficiency;

import static pt.edp.redy.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.DateFormatSymbols;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.databinding.ActivitySurveyEquipmentListBinding;
import pt.edp.redy.databinding.ActivitySurveyHouseBinding;
import pt.edp.redy.databinding.ListItemVictoryBinding;
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesFragment;
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesFragment;
import pt.edp.redy.view.efficiency.neighbours.NeighboursByMonthFragment;
import pt.edp.redy.view.efficiency.neighbours.NeighboursByYearFragment;
import pt.edp.redy.view.survey.equipments.list.TypologyListActivity;
import pt.edp.redy.view.survey.house.HouseSurveyActivity;

/** The side menu's efficiency hub, its tariff tips, achievements and neighbours comparison. */
@RunWith(RobolectricTestRunner.class)
public class EfficiencyJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // The house's tariff and power tips; the tariff change asked for is being processed in the back end
    @Test
    public void tariffTipsAndOptimisationRequest() throws Exception {
        Activity tips = open(hub(), R.string.tips_menu_tips_card);
        assertTrue(AppHost.texts(tips).contains("Save 42.50 € with tarifa bi-horária on ciclo diário"));
        assertTrue(AppHost.texts(tips).contains("Save 18.30 € with 5.75 kVA"));
        List<View> requests = find(tips.getWindow().getDecorView(), "Request change");
        AppHost.tap(requests.get(requests.size() - 1));
        AppHost.settle();
        AppHost.tap(shown(R.id.btn_confirm));
        waitUntil(() -> "change_processing".equals(tip("cycleDto")) && shown("Set to fit your consumption.") != null);
        assertEquals("change_processing", tip("cycleDto"));
        assertEquals("change_suggested", tip("powerDto"));
        assertTrue(shown("Set to fit your consumption.") != null);
    }

    // Achievements by tab; one opened is marked read in the back end, one shared as a link, one hidden stays hidden
    @Test
    public void achievementsByTabMarkedReadAndShared() throws Exception {
        Activity hub = hub();
        Activity achievements = open(hub, R.string.tips_menu_achievements_card);
        View consumption = page(achievements, ConsumptionVictoriesFragment.class);
        View saving = page(achievements, SavingVictoriesFragment.class);
        View coachmark = achievements.findViewById(R.id.layout_coachmark_container);
        // The screen shows its coachmark only when its "seen" check answers before the victories do; the stand-in on
        // this machine may answer first, and then there is no coachmark to close.
        waitUntil(coachmark::hasOnClickListeners);
        if (coachmark.hasOnClickListeners()) AppHost.tap(coachmark);
        waitUntil(() -> !find(saving, "Poupou 18,30 EUR").isEmpty() && !find(consumption, "Menos 10% este mes").isEmpty());
        assertFalse(find(consumption, "Menos 10% este mes").isEmpty());
        assertFalse(find(consumption, "Consumiu 190 kWh, menos 10% do que em novembro.").isEmpty());
        assertTrue(find(consumption, "Poupou 18,30 EUR").isEmpty());
        assertTrue(find(saving, "Menos 10% este mes").isEmpty());

        ListItemVictoryBinding row = DataBindingUtil.getBinding(list(consumption).getChildAt(0));
        AppHost.tap(row.layoutItem);
        waitUntil(() -> victory("v-1").get("isRead").getAsBoolean());
        assertTrue(victory("v-1").get("isRead").getAsBoolean());
        assertFalse(victory("v-3").get("isRead").getAsBoolean());

        // the row read is bound anew (its list item changed): the share button is the one on screen now
        row = DataBindingUtil.getBinding(list(consumption).getChildAt(0));
        AppHost.tap(row.ivShare);
        Intent shared = shadowOf(achievements).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://share.example/?type=achievements&subtype=consumption&title=Menos%2010%25%20este%20mes&language="));

        AppHost.tap(row.ivEdit);
        waitUntil(() -> !victory("v-1").get("isVisible").getAsBoolean() && find(consumption, "Menos 10% este mes").isEmpty());
        assertFalse(victory("v-1").get("isVisible").getAsBoolean());
        assertTrue(find(consumption, "Menos 10% este mes").isEmpty());
        achievements.finish();
        Activity again = open(hub, R.string.tips_menu_achievements_card);
        View consumptionAgain = page(again, ConsumptionVictoriesFragment.class);
        View savingAgain = page(again, SavingVictoriesFragment.class);
        waitUntil(() -> !find(savingAgain, "Poupou 18,30 EUR").isEmpty() && !consumptionAgain.findViewById(R.id.loading).isShown());
        assertFalse(find(savingAgain, "Poupou 18,30 EUR").isEmpty());
        assertTrue(find(consumptionAgain, "Menos 10% este mes").isEmpty());
    }

    // Neighbours by month and by year, each period with the figures the back end holds for it; a month without
    // one shows the back end's message and no bars, and is asked again once the back end has its figures
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void neighboursByMonthAndYear() throws Exception {
        Activity hub = hub();
        Activity neighbours = open(hub, R.string.tips_menu_neighbours_card);
        View month = page(neighbours, NeighboursByMonthFragment.class);
        View year = page(neighbours, NeighboursByYearFragment.class);
        View coachmark = neighbours.findViewById(R.id.layout_coachmark_parent);
        waitUntil(coachmark::hasOnClickListeners);
        AppHost.tap(coachmark);
        waitUntil(() -> !find(month, "207").isEmpty());
        assertEquals(6, list(month).getAdapter().getItemCount());
        assertEquals(3, list(year).getAdapter().getItemCount());
        assertFalse(find(month, "207").isEmpty());
        assertFalse(find(month, "160").isEmpty());
        assertTrue(find(year, "207").isEmpty());
        assertFalse(find(year, "1890").isEmpty());
        // Each page names its period above its bars: the latest month by this year's month names (the view model's), and this year
        String latestMonth = new DateFormatSymbols(Locale.getDefault()).getMonths()[YearMonth.now().minusMonths(1).getMonthValue() - 1];
        assertFalse(find(item(month, 0), latestMonth).isEmpty());
        assertFalse(find(item(year, 0), String.valueOf(YearMonth.now().getYear())).isEmpty());
        AppHost.screenshot(neighbours, "neighbours-month");

        View unheld = item(month, 3);
        assertEquals("Sem dados para este periodo.", ((TextView) unheld.findViewById(R.id.layout_empty_content)).getText().toString());
        assertTrue(unheld.findViewById(R.id.layout_empty_content).isShown());
        assertFalse(unheld.findViewById(R.id.chart_bar).isShown());
        assertTrue(find(unheld, "207").isEmpty());

        // The back end works out that month's figures (the fourth month back) later.
        JsonObject figures = house().getAsJsonArray("neighbours").get(0).getAsJsonObject().deepCopy();
        figures.addProperty("month", java.time.YearMonth.now().minusMonths(4).getMonthValue());
        figures.addProperty("year", java.time.YearMonth.now().minusMonths(4).getYear());
        figures.addProperty("myValues", "199");
        AppHost.held().getAsJsonArray("houses").get(0).getAsJsonObject().getAsJsonArray("neighbours").add(figures);
        neighbours.finish();
        View monthAgain = page(open(hub, R.string.tips_menu_neighbours_card), NeighboursByMonthFragment.class);
        waitUntil(() -> list(monthAgain).getAdapter().getItemCount() == 6);
        View unheldAgain = item(monthAgain, 3);
        assertFalse(unheldAgain.findViewById(R.id.layout_empty_content).isShown());
        assertFalse(find(unheldAgain, "199").isEmpty());
    }

    // Nothing in the app opens the survey; opened by their own intents, the typology list (injected like the
    // other survey screens) and the house survey show what their code builds, no question, and the survey's check closes it
    @Test
    public void surveyScreensOpenWithWhatTheirCodeBuilds() throws Exception {
        Activity home = AppHost.dashboard();
        TypologyListActivity typologies = (TypologyListActivity) AppHost.start(TypologyListActivity.createIntent(home));
        assertTrue(typologies.getViewModel() != null);
        assertEquals(0, ((ActivitySurveyEquipmentListBinding) typologies.getViewDataBinding()).layoutContainer.getChildCount());
        HouseSurveyActivity house = (HouseSurveyActivity) AppHost.start(HouseSurveyActivity.createIntent(home));
        ActivitySurveyHouseBinding survey = (ActivitySurveyHouseBinding) house.getViewDataBinding();
        assertTrue(survey.surveyView.isShown());
        assertEquals(null, house.getViewModel().answer.getValue());
        AppHost.tap(survey.nextButton);
        assertTrue(house.isFinishing());
    }

    /** The dashboard's side menu's efficiency hub. */
    private static Activity hub() throws Exception {
        return AppHost.menu(AppHost.dashboard(), R.id.goto_efficiency_tips);
    }

    /** The screen the hub's card of this title opens. */
    private static Activity open(Activity menu, int card) throws Exception {
        View view = find(menu.getWindow().getDecorView(), menu.getString(card)).get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppHost.tap(view);
        return AppHost.follow(menu);
    }

    /** The window views shown now (screens, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View shown(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static View shown(String text) {
        for (View window : windows()) {
            if (!find(window, text).isEmpty()) {
                return window;
            }
        }
        return null;
    }

    private static View page(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text views under {@code view} with this text. */
    private static List<View> find(View view, String text) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(find(((ViewGroup) view).getChildAt(i), text));
        }
        return out;
    }

    /** Runs the main looper, its clock going on, until {@code done} (at most some seconds). */

    /** The row of a neighbours list at this position, scrolled to and laid out. */
    private static View item(View page, int position) {
        RecyclerView list = list(page);
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject house() {
        return AppHost.backend.data().getAsJsonArray("houses").get(0).getAsJsonObject();
    }

    private static String tip(String kind) {
        return house().getAsJsonObject("tips").getAsJsonObject("tariffTips").getAsJsonObject(kind).get("status").getAsString();
    }

    private static JsonObject victory(String id) {
        for (JsonElement e : house().getAsJsonArray("victories")) {
            if (id.equals(e.getAsJsonObject().get("messageId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // A victory's row shows its title on the title line and its date on the date line
    @Test
    public void victoryRowShowsTitleAndDate() throws Exception {
        View consumption = page(open(hub(), R.string.tips_menu_achievements_card), ConsumptionVictoriesFragment.class);
        waitUntil(() -> !find(consumption, "Menos 10% este mes").isEmpty());
        ListItemVictoryBinding row = DataBindingUtil.getBinding(list(consumption).getChildAt(0));
        assertEquals(victory("v-1").get("title").getAsString(), row.tvTitle.getText().toString());
        assertEquals(victory("v-1").get("messageDate").getAsString(), row.tvDate.getText().toString());
    }

    // A production achievement's push, tapped, opens the achievements on a category of the account's own tabs: this
    // account has no production tab, so the first page (consumption) stays, not the savings page
    @Test
    public void productionPushOpensAchievementsOffTheSavingsTab() throws Exception {
        AppHost.dashboard();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppHost.push("production", "Achievements", "Produziu mais este mes", "house-1");
        android.app.Notification posted = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        Activity achievements = AppHost.start(opens[opens.length - 1]);
        com.google.android.material.tabs.TabLayout tabs = achievements.findViewById(R.id.tablayout);
        assertEquals(achievements.getString(R.string.consumption_label), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
