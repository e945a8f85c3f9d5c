/*
 * Binds the alert-list sheet to its recycler view and add-alarm button by looking them up by id
 * under the given root view, and fails if either is missing. unbind() clears both fields and the
 * stored target; a second call throws IllegalStateException because target is already null.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorAlertListBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private SensorAlertListBottomSheetDialogFragment target;

  @UiThread
  public SensorAlertListBottomSheetDialogFragment_ViewBinding(
      SensorAlertListBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.newAlarmBtn = Utils.findRequiredView(source, R.id.add_alarm_btn, "field 'newAlarmBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorAlertListBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newAlarmBtn = null;
  }
}
