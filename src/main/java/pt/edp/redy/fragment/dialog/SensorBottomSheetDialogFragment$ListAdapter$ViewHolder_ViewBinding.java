/*
 * Binds a sensor action row's container, icon and text views into the ViewHolder's fields, and
 * clears them again on unbind.
 */
package pt.edp.redy.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorBottomSheetDialogFragment$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensorBottomSheetDialogFragment.ListAdapter.ViewHolder target;

  @UiThread
  public SensorBottomSheetDialogFragment$ListAdapter$ViewHolder_ViewBinding(SensorBottomSheetDialogFragment.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, and the typed variants also
    // check the view's class, so a layout mismatch fails when the holder is built rather than at
    // first use.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorBottomSheetDialogFragment.ListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageView = null;
    target.textView = null;
  }
}
