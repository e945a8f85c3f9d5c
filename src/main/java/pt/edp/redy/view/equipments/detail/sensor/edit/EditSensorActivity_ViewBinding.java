/*
 * Finds EditSensorActivity's views in its layout and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the superclass binds the base activity's
 * fields from the same source first. Every view except the sensor icon is a required lookup, so a
 * layout missing one of those ids fails while binding. Subclass bindings call this constructor
 * first, so their layouts must carry these ids too.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.SensorIconView;

public class EditSensorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSensorActivity target;

  @UiThread
  public EditSensorActivity_ViewBinding(EditSensorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSensorActivity_ViewBinding(EditSensorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The optional lookup leaves sensorIcon null when the layout has no sensor_icon instead of
    // failing.
    target.sensorIcon = Utils.findOptionalViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", SensorIconView.class);
    target.editSensorName = Utils.findRequiredViewAsType(source, R.id.edit_sensor_name, "field 'editSensorName'", EditText.class);
    target.sensorMac = Utils.findRequiredViewAsType(source, R.id.sensor_mac, "field 'sensorMac'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
  }

  @Override
  public void unbind() {
    EditSensorActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.sensorIcon = null;
    target.editSensorName = null;
    target.sensorMac = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;

    super.unbind();
  }
}
