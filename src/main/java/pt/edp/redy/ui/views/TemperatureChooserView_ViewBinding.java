/*
 * Looks up the minus, plus and text views by id in a source view and writes them into a
 * TemperatureChooserView. The target is kept so that unbind can null those fields. A second unbind
 * throws.
 */
package pt.edp.redy.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class TemperatureChooserView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TemperatureChooserView target;

  @UiThread
  public TemperatureChooserView_ViewBinding(TemperatureChooserView target) {
    // The view is its own source because initView inflates the layout into it.
    this(target, target);
  }

  @UiThread
  public TemperatureChooserView_ViewBinding(TemperatureChooserView target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent; the text view is also checked to be a TextView.
    target.temperatureMinus = Utils.findRequiredView(source, R.id.temperature_minus, "field 'temperatureMinus'");
    target.temperatureText = Utils.findRequiredViewAsType(source, R.id.temperature_text, "field 'temperatureText'", TextView.class);
    target.temperaturePlus = Utils.findRequiredView(source, R.id.temperature_plus, "field 'temperaturePlus'");
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    TemperatureChooserView target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureMinus = null;
    target.temperatureText = null;
    target.temperaturePlus = null;
  }
}
