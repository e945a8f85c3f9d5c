/*
 * Binds the edit screen's views to EditACDeviceActivity's fields after the base binding has set
 * its own, and clears them again in unbind(). Every lookup is required, so a missing id or a wrong
 * widget type fails with an exception during binding.
 */
package pt.edp.redy.view.equipments.detail.ac;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.DeviceInitialsView;

public class EditACDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditACDeviceActivity target;

  @UiThread
  public EditACDeviceActivity_ViewBinding(EditACDeviceActivity target) {
    // Searches from the decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditACDeviceActivity_ViewBinding(EditACDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // These eight assignments match the @BindView fields of EditACDeviceActivity. A field added
    // there needs a matching line here and in unbind().
    target.mSelectedBrandModelView = Utils.findRequiredViewAsType(source, R.id.selected_brand_model, "field 'mSelectedBrandModelView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDeviceNameView = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'mDeviceNameView'", EditText.class);
    target.mInitialsView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsView'", DeviceInitialsView.class);
    target.mSelectedBrandView = Utils.findRequiredViewAsType(source, R.id.selected_brand, "field 'mSelectedBrandView'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EditACDeviceActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedBrandModelView = null;
    target.mToolbar = null;
    target.mDeviceNameView = null;
    target.mInitialsView = null;
    target.mSelectedBrandView = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;
    target.saveButton = null;

    // Base fields are cleared after this class's own.
    super.unbind();
  }
}
