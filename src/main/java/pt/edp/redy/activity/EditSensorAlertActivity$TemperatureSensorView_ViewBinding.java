/*
 * Binds and releases the temperature-alert widgets of
 * EditSensorAlertActivity.TemperatureSensorView. The constructor looks up five views in the
 * inflated source by id and stores them in the target's fields. ButterKnife's required-view
 * helpers fail when a view is absent or has the wrong type. unbind nulls the same fields and drops
 * the target.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TemperatureChooserView;

public class EditSensorAlertActivity$TemperatureSensorView_ViewBinding implements Unbinder {
  private EditSensorAlertActivity.TemperatureSensorView target;

  @UiThread
  public EditSensorAlertActivity$TemperatureSensorView_ViewBinding(EditSensorAlertActivity.TemperatureSensorView target,
      View source) {
    this.target = target;

    target.higherThan = Utils.findRequiredView(source, R.id.higher_than, "field 'higherThan'");
    target.higherThanRadio = Utils.findRequiredViewAsType(source, R.id.higher_than_radio_button, "field 'higherThanRadio'", RadioButton.class);
    target.lowerThan = Utils.findRequiredView(source, R.id.lower_than, "field 'lowerThan'");
    target.lowerThanRadio = Utils.findRequiredViewAsType(source, R.id.lower_than_radio_button, "field 'lowerThanRadio'", RadioButton.class);
    target.temperatureChooser = Utils.findRequiredViewAsType(source, R.id.temperature_chooser, "field 'temperatureChooser'", TemperatureChooserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSensorAlertActivity.TemperatureSensorView target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.higherThan = null;
    target.higherThanRadio = null;
    target.lowerThan = null;
    target.lowerThanRadio = null;
    target.temperatureChooser = null;
  }
}
