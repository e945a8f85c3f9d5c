/*
 * Connects the edit activity's seven view fields to views under a root view and clears them on
 * unbind. Six lookups are required and fail when their view is missing. icon uses a plain
 * findViewById, so it stays null when the layout has no such view, matching its @Nullable field.
 * The parent binding handles the inherited fields both when binding and when unbinding.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class EditThermostatActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditThermostatActivity target;

    @UiThread
    public EditThermostatActivity_ViewBinding(EditThermostatActivity target) {
        // The window's decor view is the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditThermostatActivity_ViewBinding(EditThermostatActivity target, View source) {
        super(target, source);
        this.target = target;

        target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", ImageButton.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Optional lookup: a missing icon is left as null instead of failing.
        target.icon = source.findViewById(R.id.icon);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_sensor_name, "field 'editName'", EditText.class);
        target.macAddress = Utils.findRequiredViewAsType(source, R.id.sensor_mac, "field 'macAddress'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
        target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    }

    @Override
    public void unbind() {
        EditThermostatActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveButton = null;
        target.mToolbar = null;
        target.icon = null;
        target.editName = null;
        target.macAddress = null;
        target.mProgressView = null;
        target.mProgressSpinner = null;

        // The parent clears the inherited fields only after this class has cleared its own.
        super.unbind();
    }
}
