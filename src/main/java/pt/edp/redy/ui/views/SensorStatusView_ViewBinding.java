/*
 * Looks up the ripple layout and the icon inside a source view, checks their types, and loads the
 * two pulse colors, writing everything into a SensorStatusView. The target is kept so that unbind
 * can clear the view fields. A second unbind call fails.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakai.android.pulsatingripplelayout.PulsatingRippleLayout;

import pt.edp.edpc.redy.R;

public class SensorStatusView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SensorStatusView target;

  @UiThread
  public SensorStatusView_ViewBinding(SensorStatusView target) {
    // The view is its own source because its children are inflated directly into it.
    this(target, target);
  }

  @UiThread
  public SensorStatusView_ViewBinding(SensorStatusView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.pulsatingRippleLayout = Utils.findRequiredViewAsType(source, R.id.pulsatingRippleLayout, "field 'pulsatingRippleLayout'", PulsatingRippleLayout.class);
    target.sensorIcon = Utils.findRequiredViewAsType(source, R.id.sensor_icon, "field 'sensorIcon'", ImageView.class);

    // The colors are resolved from the source's context, which is the view's own context when the
    // one-argument constructor is used.
    Context context = source.getContext();
    target.neutralPulseColor = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_status_pulse_neutral);
    target.alertPulseColor = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_status_pulse_alert);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    SensorStatusView target = this.target;
    // Clearing the target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are nulled; the color ints stay in the target.
    target.pulsatingRippleLayout = null;
    target.sensorIcon = null;
  }
}
