/*
 * Binds an alert-list row holder to its views. The constructor looks up the container, the text
 * view and the alert icon by id inside the row's root view and stores them on the holder, and it
 * fails if any required view is missing or has the wrong type. unbind() later nulls those fields
 * and the stored target, so it can run only once.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorAlertListBottomSheetDialogFragment$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensorAlertListBottomSheetDialogFragment.ListAdapter.ViewHolder target;

  @UiThread
  public SensorAlertListBottomSheetDialogFragment$ListAdapter$ViewHolder_ViewBinding(SensorAlertListBottomSheetDialogFragment.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.alertIcon = Utils.findRequiredViewAsType(source, R.id.alert_icon, "field 'alertIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorAlertListBottomSheetDialogFragment.ListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textView = null;
    target.alertIcon = null;
  }
}
