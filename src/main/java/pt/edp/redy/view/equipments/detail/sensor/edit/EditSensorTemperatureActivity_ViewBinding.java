/*
 * Extends the parent binding: the super constructor first binds every inherited field from the
 * same source, then the three temperature-layout views are looked up, each one required. unbind
 * clears these three fields and then calls the parent unbind, which clears the inherited ones.
 * Each binding keeps its own target reference, so unbinding twice throws IllegalStateException.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorTemperatureIconView;

public class EditSensorTemperatureActivity_ViewBinding extends EditSensorActivity_ViewBinding {
  private EditSensorTemperatureActivity target;

  @UiThread
  public EditSensorTemperatureActivity_ViewBinding(EditSensorTemperatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSensorTemperatureActivity_ViewBinding(EditSensorTemperatureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.sensorTemperatureIcon = Utils.findRequiredViewAsType(source, R.id.sensor_temperature_icon, "field 'sensorTemperatureIcon'", SensorTemperatureIconView.class);
    target.sensorDefault = Utils.findRequiredView(source, R.id.sensor_default, "field 'sensorDefault'");
    target.sensorDefaultText = Utils.findRequiredViewAsType(source, R.id.sensor_default_text, "field 'sensorDefaultText'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSensorTemperatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorTemperatureIcon = null;
    target.sensorDefault = null;
    target.sensorDefaultText = null;

    super.unbind();
  }
}
