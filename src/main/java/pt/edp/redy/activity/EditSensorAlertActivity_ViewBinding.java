/*
 * Looks up each view that EditSensorAlertActivity needs in a source view and stores it into the
 * activity's fields, then sets those fields back to null on unbind. The base binding runs first in
 * the constructor and last in unbind, so its fields are set before these and released after them.
 * One binding object serves one bind and one unbind; after unbind its target reference is null and
 * a second call fails.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.AlertTypeView;

public class EditSensorAlertActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSensorAlertActivity target;

  @UiThread
  public EditSensorAlertActivity_ViewBinding(EditSensorAlertActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSensorAlertActivity_ViewBinding(EditSensorAlertActivity target, View source) {
    // Lets the base binding set its own fields before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops the bind with an error
    // naming the field from the description string, instead of leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", ImageButton.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", ImageView.class);
    target.sensorName = Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensorName'", TextView.class);
    target.sensorSwitch = Utils.findRequiredViewAsType(source, R.id.switch_device, "field 'sensorSwitch'", SwitchCompat.class);
    target.sensorCustomContainer = Utils.findRequiredViewAsType(source, R.id.sensor_custom_container, "field 'sensorCustomContainer'", ViewGroup.class);
    target.sensorScheduling = Utils.findRequiredViewAsType(source, R.id.sensor_scheduling, "field 'sensorScheduling'", ViewGroup.class);
    target.startTimeValue = Utils.findRequiredViewAsType(source, R.id.start_time_value, "field 'startTimeValue'", TextView.class);
    target.endTimeValue = Utils.findRequiredViewAsType(source, R.id.end_time_value, "field 'endTimeValue'", TextView.class);
    // The week-day list is looked up by the id recyclerView rather than an id of its own, so
    // renaming that id in the layout breaks this bind.
    target.weekDays = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'weekDays'", RecyclerView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alert_type_view, "field 'alertTypeView'", AlertTypeView.class);
    target.mDeleteProgrammingWrapper = Utils.findRequiredViewAsType(source, R.id.delete_wrapper, "field 'mDeleteProgrammingWrapper'", FrameLayout.class);
    // These three are bound as plain View with no type check, so any view class in the layout is
    // accepted for them.
    target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
  }

  @Override
  public void unbind() {
    EditSensorAlertActivity target = this.target;
    // Reads the target into a local first so the field can be nulled before the activity's fields
    // are cleared; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.saveButton = null;
    target.nestedScrollView = null;
    target.sensorIcon = null;
    target.sensorName = null;
    target.sensorSwitch = null;
    target.sensorCustomContainer = null;
    target.sensorScheduling = null;
    target.startTimeValue = null;
    target.endTimeValue = null;
    target.weekDays = null;
    target.alertTypeView = null;
    target.mDeleteProgrammingWrapper = null;
    target.mShadow = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;

    // Base fields are released only after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
