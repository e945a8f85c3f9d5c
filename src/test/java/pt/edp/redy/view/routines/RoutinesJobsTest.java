package pt.edp.redy.view.routines;

import static pt.edp.redy.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pt.edp.edpc.redy.R;
import pt.edp.redy.AppHost;
import pt.edp.redy.databinding.ToolbarMainBinding;
import pt.edp.redy.view.dashboard.DashboardJobsTest;
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity;

/** Run a routine now from the routines list; create, edit and delete a routine. */
@RunWith(RobolectricTestRunner.class)
public class RoutinesJobsTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    // The list's play button runs the routine: the back end turns both plugs off
    @Test
    public void routinesListRunsTheRoutine() throws Exception {
        Activity list = AppHost.menu(AppHost.dashboard(), R.id.goto_routines);
        assertTrue(AppHost.texts(list).contains("Sair de casa"));
        AppHost.tap(row(list, 0).findViewById(R.id.ib_activate));
        waitUntil(() -> !DashboardJobsTest.relay("m-plug-tv"));
        assertFalse(DashboardJobsTest.relay("m-plug-tv"));
    }

    // On the owner's second house (swiped to), a routine made from its plug is stored there and listed, renamed, then deleted
    @Test
    public void createEditAndDeleteARoutine() throws Exception {
        Activity home = AppHost.dashboard();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil(() -> AppHost.texts(home).contains("Ferias"));
        Activity list = AppHost.menu(home, R.id.goto_routines);
        Activity editor = newRoutine(list);
        check(editor, R.id.rv_modules, 0);
        AppHost.tap(editor.findViewById(R.id.btn_next));
        AppHost.idle();
        check(editor, R.id.rv_modules_routine, 0);
        ((EditText) editor.findViewById(R.id.et_routine_name)).setText("Noite");
        AppHost.tap(editor.findViewById(R.id.btn_save));
        waitUntil(editor::isFinishing);
        JsonObject made = routine("Noite");
        assertEquals(1, made.getAsJsonArray("modules").size());
        assertEquals(1, routines(0).size());

        back(list);
        AppHost.tap(row(list, 1).findViewById(R.id.btn_edit));
        editor = AppHost.start(AppHost.nextStarted(list, 4000));
        AppHost.tap(editor.findViewById(R.id.btn_next));
        AppHost.idle();
        ((EditText) editor.findViewById(R.id.et_routine_name)).setText("Noite calma");
        AppHost.tap(editor.findViewById(R.id.btn_save));
        waitUntil(editor::isFinishing);
        assertEquals(made.get("routineId"), routine("Noite calma").get("routineId"));

        back(list);
        AppHost.tap(row(list, 1).findViewById(R.id.btn_edit));
        editor = AppHost.start(AppHost.nextStarted(list, 4000));
        AppHost.tap(editor.findViewById(R.id.btn_delete));
        waitUntil(editor::isFinishing);
        assertEquals(1, routines(1).size());
    }

    // A mistake the screen checks: a routine without a name is refused and nothing is stored
    @Test
    public void routineWithoutNameIsNotSaved() throws Exception {
        Activity editor = newRoutine(AppHost.menu(AppHost.dashboard(), R.id.goto_routines));
        check(editor, R.id.rv_modules, 0);
        AppHost.tap(editor.findViewById(R.id.btn_next));
        AppHost.idle();
        AppHost.tap(editor.findViewById(R.id.btn_save));
        AppHost.idle();
        DialogFragment alert = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertNotNull(AppHost.find(alert.requireDialog().getWindow().getDecorView(),
                editor.getString(R.string.routine_new_routine_alert_the_routine_name_should_not_be_empty)));
        assertFalse(editor.isFinishing());
        assertEquals(1, routines(0).size());
    }

    private static Activity newRoutine(Activity list) throws Exception {
        ToolbarMainBinding toolbar = DataBindingUtil.getBinding(((ViewGroup) list.findViewById(R.id.toolbar)).getChildAt(0));
        AppHost.tap(toolbar.btnBack);
        Activity editor = AppHost.start(AppHost.nextStarted(list, 4000));
        assertEquals(NewRoutineActivity.class, editor.getClass());
        return editor;
    }

    private static void back(Activity list) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitUntil(() -> row(list, 1) != null);
    }

    private static View row(Activity screen, int index) {
        return ((RecyclerView) screen.findViewById(R.id.rv_routines)).getChildAt(index);
    }

    private static void check(Activity screen, int list, int index) {
        AppHost.tap(((CompoundButton) ((RecyclerView) screen.findViewById(list)).getChildAt(index)));
    }

    private static JsonArray routines(int house) {
        return AppHost.backend.data().getAsJsonArray("houses").get(house).getAsJsonObject().getAsJsonArray("routines");
    }

    /** The second house's routine of this name. */
    private static JsonObject routine(String name) {
        for (JsonElement r : routines(1)) {
            if (name.equals(r.getAsJsonObject().get("routineName").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        throw new AssertionError(name + " not in " + routines(1));
    }

}
