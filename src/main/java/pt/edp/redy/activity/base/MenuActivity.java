package pt.edp.redy.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.base.ProgressOverlay;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.menu.RedyMenuHelper;

/**
 * Screen reached from the side menu: when its layout holds the RedyMenu (id redy_menu), the menu
 * navigates through a RedyMenuHelper with getMenuItemId() as the active item.
 */
public abstract class MenuActivity extends BaseActivity implements RedyMenuHelper.MenuListener {

    protected RedyMenu redyMenu;
    private View progressView;

    @IdRes
    public abstract int getMenuItemId();

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redyMenu = findViewById(R.id.redy_menu);
        if (redyMenu != null) {
            redyMenu.setNavigator(new RedyMenuHelper(this, getMenuItemId(), this, getMedalliaHelper()));
        }
    }

    @Override
    public void onBackPressed() {
        if (redyMenu != null && redyMenu.isMenuOpen()) {
            redyMenu.toggleMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeMenu() {
        if (redyMenu != null && redyMenu.isMenuOpen()) {
            redyMenu.toggleMenu();
        }
    }

    @Override
    public void onMenuReset() {
    }

    /**
     * Shows or hides the layout's progress view (R.id.loading), or, for a layout without one, a
     * spinner over the whole screen that takes the touches while shown.
     */
    public void setProgressVisible(boolean visible) {
        progressView = ProgressOverlay.show(this, progressView, visible);
    }
}
