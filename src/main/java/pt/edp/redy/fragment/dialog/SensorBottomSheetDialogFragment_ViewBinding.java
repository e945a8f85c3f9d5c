/*
 * Binds the bottom sheet's recycler view into its field and clears it on unbind.
 */
package pt.edp.redy.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private SensorBottomSheetDialogFragment target;

  @UiThread
  public SensorBottomSheetDialogFragment_ViewBinding(SensorBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView, so a layout change is
    // caught when the sheet's view is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorBottomSheetDialogFragment target = this.target;
    // Calling unbind twice throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
