/*
 * Binds five views of EnergyEquipmentsAndGasActivity by id after the MenuActivity bindings.
 * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing or
 * its view has another type. unbind nulls the fields and throws if called twice.
 */
package pt.edp.redy.view.energy.gas;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.MenuActivity_ViewBinding;
import pt.edp.redy.ui.views.TabLayoutPlus;

public class EnergyEquipmentsAndGasActivity_ViewBinding extends MenuActivity_ViewBinding {
    private EnergyEquipmentsAndGasActivity target;

    @UiThread
    public EnergyEquipmentsAndGasActivity_ViewBinding(EnergyEquipmentsAndGasActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnergyEquipmentsAndGasActivity_ViewBinding(EnergyEquipmentsAndGasActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_toolbar, "field 'mSubtitle'", TextView.class);
        target.deviceTypeTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'deviceTypeTabs'", TabLayoutPlus.class);
        target.mEnergyDetails = Utils.findRequiredView(source, R.id.energy_detail_info, "field 'mEnergyDetails'");
        target.mMoreInfo = Utils.findRequiredViewAsType(source, R.id.btn_control_profile_more_info, "field 'mMoreInfo'", Button.class);
    }

    @Override
    public void unbind() {
        EnergyEquipmentsAndGasActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mToolbar = null;
        target.mSubtitle = null;
        target.deviceTypeTabs = null;
        target.mEnergyDetails = null;
        target.mMoreInfo = null;

        // Subclass fields are cleared before the base class clears its own.
        super.unbind();
    }
}
