/*
 * Resolves the four SensorOnlineView colors from a Context and writes them into the view's fields.
 * No views are looked up and no reference is kept, so unbind has nothing to clear.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import pt.edp.edpc.redy.R;

public class SensorOnlineView_ViewBinding implements Unbinder {
  @UiThread
  public SensorOnlineView_ViewBinding(SensorOnlineView target) {
    // The view's own context is used to resolve the colors.
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public SensorOnlineView_ViewBinding(SensorOnlineView target, View source) {
    // The source view is used only for its context, then the Context constructor does the work.
    this(target, source.getContext());
  }

  @UiThread
  public SensorOnlineView_ViewBinding(SensorOnlineView target, Context context) {
    // ContextCompat.getColor gives the resolved ARGB int, which onDraw passes straight to
    // Paint.setColor.
    target.colorOn = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_on);
    target.colorOff = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_off);
    target.colorOffStroke = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_off_stroke);
    target.colorSleeping = androidx.core.content.ContextCompat.getColor(context, R.color.sensor_sleeping);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
  }
}
