/*
 * Carries out the menu's item actions for one screen, built with the id of that screen's menu
 * item. Each item handler first makes the clicked view unclickable for 500 ms, then either asks
 * the listener to close the menu, when the item is the current screen, or starts the target
 * activity and closes the menu 500 ms later. The constructor registers the helper with the
 * listener's lifecycle, and RedyMenu reads the same id back through getActivatedItemId to mark the
 * active item.
 */
package pt.edp.redy.view.widget.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.InfoActivity;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.view.account.AccountActivity;
import pt.edp.redy.view.alerts.AlertsMenuActivity;
import pt.edp.redy.view.dashboard.StartActivity;
import pt.edp.redy.view.efficiency.TipsMenuActivity;
import pt.edp.redy.view.energy.EnergyEquipmentsActivity;
import pt.edp.redy.view.energy.gas.EnergyEquipmentsAndGasActivity;
import pt.edp.redy.view.equipments.menu.DeviceListMenuActivity;
import pt.edp.redy.view.programming.ProgrammingActivity;
import pt.edp.redy.view.routines.RoutinesActivity;

public class RedyMenuHelper implements DefaultLifecycleObserver, RedyMenu.MenuActionListener {

    private final Context context;

    /**
     * Compared with clicked view ids by unboxing, so it must not be null.
     */
    private final Integer activeItemId;

    private final MenuListener listener;

    private final MedalliaHelper medalliaHelper;

    public RedyMenuHelper(@NonNull Context context, @NonNull @IdRes Integer activeItemId, @NonNull MenuListener listener, @NonNull MedalliaHelper medalliaHelper) {
        this.context = context;
        this.activeItemId = activeItemId;
        this.listener = listener;
        this.medalliaHelper = medalliaHelper;
        listener.getLifecycle().addObserver(this);
    }

    /**
     * The close is posted 500 ms after the activity is started. new Handler() uses the calling
     * thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    private void startAndNavigate(Intent intent) {
        context.startActivity(intent);
        new Handler().postDelayed(
                () -> listener.closeMenu(), 500);
    }

    @Override
    public Integer getActivatedItemId() {
        return activeItemId;
    }

    @Override
    public final void onHomeClicked(View view) {
        disableClickTemporarily(view);

        // Clicking the item of the screen already shown only closes the menu.
        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }
        startAndNavigate(StartActivity.getStartIntent(context, true));
    }

    @Override
    public final void onEnergyClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }

        // A non-null gas contract selects the screen that combines energy and gas.
        boolean isGasUserEnabled = EdpRedyApplication.getUserRepository().getGasContract() != null;
        Intent intent = new Intent(context, isGasUserEnabled ? EnergyEquipmentsAndGasActivity.class : EnergyEquipmentsActivity.class);

        startAndNavigate(intent);
    }

    @Override
    public final void onTipsClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }
        startAndNavigate(TipsMenuActivity.Companion.createIntent(context));
    }

    @Override
    public final void onDevicesClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }
        Intent intent = new Intent(context, DeviceListMenuActivity.class);
        startAndNavigate(intent);
    }

    @Override
    public void onRoutinesClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }
        Intent intent = new Intent(context, RoutinesActivity.class);
        startAndNavigate(intent);
    }

    @Override
    public final void onProgrammingClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }
        Intent intent = new Intent(context, ProgrammingActivity.class);
        startAndNavigate(intent);
    }

    @Override
    public void onAccountClicked(View view) {
        disableClickTemporarily(view);

        // This checks activeItemId itself, not the clicked view: with 0 the menu just closes, any
        // other value opens the account screen.
        if (activeItemId == 0) {
            listener.closeMenu();
            return;
        }
        startAndNavigate(AccountActivity.createIntent(context));
    }

    @Override
    public void onAlertsClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }

        Intent intent = new Intent(context, AlertsMenuActivity.class);
        startAndNavigate(intent);
    }

    @Override
    public void onInfoClicked(View view) {
        disableClickTemporarily(view);

        if (view.getId() == activeItemId) {
            listener.closeMenu();
            return;
        }

        Intent intent = new Intent(context, InfoActivity.class);
        startAndNavigate(intent);
    }

    @Override
    public void openMedalliaForm(View view) {
        medalliaHelper.disable();
    }

    /**
     * Stops repeated taps: the view stays unclickable for 500 ms, then enableClick restores it. It
     * needs a Looper on the calling thread, as startAndNavigate does.
     */
    private void disableClickTemporarily(View view) {
        view.setClickable(false);
        new Handler().postDelayed(() -> enableClick(view), 500);
    }

    private static void enableClick(View view) {
        view.setClickable(true);
    }

    /**
     * The screen's side: it supplies the lifecycle the helper observes and closes the menu on
     * request.
     */
    public interface MenuListener extends LifecycleOwner {

        void onError(Throwable throwable);

        void closeMenu();

        void onMenuReset();
    }
}
