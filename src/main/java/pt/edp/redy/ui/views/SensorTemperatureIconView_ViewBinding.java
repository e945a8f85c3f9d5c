/*
 * Loads the two tint colors of SensorTemperatureIconView from a Context: the platform white and
 * the app's alert color. No views are looked up and no reference is kept, so unbind has nothing to
 * release.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import pt.edp.edpc.redy.R;

public class SensorTemperatureIconView_ViewBinding implements Unbinder {
  @UiThread
  public SensorTemperatureIconView_ViewBinding(SensorTemperatureIconView target) {
    // The view's own context resolves both colors.
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public SensorTemperatureIconView_ViewBinding(SensorTemperatureIconView target, View source) {
    // The source view is used only for its context.
    this(target, source.getContext());
  }

  @UiThread
  public SensorTemperatureIconView_ViewBinding(SensorTemperatureIconView target, Context context) {
    // The off color comes from the platform resources, not the app's, so it is plain white on any
    // theme.
    target.sensorOffColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.white);
    target.sensorOnColor = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_icon_alert);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
  }
}
