/*
 * Binds EditDeviceActivity's view fields to their layout views for ButterKnife and clears them
 * again. The constructors look each id up under a root view, the window's decor view by default,
 * and assign the typed result. unbind nulls the same fields and then lets the base binding clear
 * its own, so one instance binds one activity once.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.DeviceInitialsView;

public class EditDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDeviceActivity target;

  @UiThread
  public EditDeviceActivity_ViewBinding(EditDeviceActivity target) {
    // Uses the whole window as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeviceActivity_ViewBinding(EditDeviceActivity target, View source) {
    // The base binding runs first, on the same source view.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a mismatched layout fails here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDeviceNameView = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'mDeviceNameView'", EditText.class);
    target.mInitialsView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsView'", DeviceInitialsView.class);
    target.mSelectedCategoryView = Utils.findRequiredViewAsType(source, R.id.selected_category, "field 'mSelectedCategoryView'", TextView.class);
    target.mSelectedSubCategoryView = Utils.findRequiredViewAsType(source, R.id.selected_sub_category, "field 'mSelectedSubCategoryView'", TextView.class);
    target.lockSwitch = Utils.findRequiredViewAsType(source, R.id.switch_device_lock, "field 'lockSwitch'", SwitchCompat.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", ImageButton.class);
    // These two are bound as plain View, so any view type is accepted.
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
  }

  @Override
  public void unbind() {
    EditDeviceActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDeviceNameView = null;
    target.mInitialsView = null;
    target.mSelectedCategoryView = null;
    target.mSelectedSubCategoryView = null;
    target.lockSwitch = null;
    target.saveButton = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;

    super.unbind();
  }
}
