package pt.edp.redy.view.base.menu;

import android.os.Bundle;

import java.util.List;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.view.base.BaseMVVMActivity;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.menu.RedyMenuHelper;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

/**
 * Screen with the side menu: the toolbar's menu button toggles the RedyMenu, whose items navigate
 * through a RedyMenuHelper with getMenuViewId() as the active item.
 */
public abstract class BaseMenuActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseMVVMActivity<B, VM>
        implements RedyMenuHelper.MenuListener, RedyToolbar.ToolbarListener {

    public abstract RedyToolbar getRedyToolbar();

    public abstract RedyMenu getRedyMenu();

    @IdRes
    public abstract int getMenuViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRedyMenu().setNavigator(new RedyMenuHelper(this, getMenuViewId(), this, getMedalliaHelper()));
        getRedyToolbar().setListener(this);
    }

    /** The current house's name as the toolbar subtitle, shown only when the user has several houses. */
    public void applyDefaultSubtitle() {
        List<HouseInfo> houses = EdpRedyApplication.getSettingsRepository().getHouses();
        if (houses == null || houses.size() < 2) {
            getRedyToolbar().hideSubtitle();
            return;
        }
        String houseId = EdpRedyApplication.getSettingsRepository().getHouseId();
        for (HouseInfo house : houses) {
            if (house.getHouseId().equals(houseId)) {
                getRedyToolbar().setSubtitle(house.name);
            }
        }
    }

    private void toggleMenu() {
        getRedyMenu().toggleMenu();
        getRedyToolbar().setMenuMode(getRedyMenu().isMenuOpen());
    }

    @Override
    public void onBackPressed() {
        if (getRedyMenu().isMenuOpen()) {
            toggleMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMenuClicked() {
        toggleMenu();
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void closeMenu() {
        if (getRedyMenu().isMenuOpen()) {
            toggleMenu();
        }
    }

    @Override
    public void onMenuReset() {
    }

    /** The house box is back online. */
    public void boxOnline() {
    }

    /** The house box is offline. */
    public void boxOffLine() {
    }

    /** Loading the house's devices failed. */
    public void showGetDevicesError() {
    }
}
