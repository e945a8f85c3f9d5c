/*
 * Finds SensorListActivity's toolbar, shadow, loading overlay and spinner views in its layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the superclass binds the base activity's fields from the same source first. Every lookup here is
 * required, so a layout missing one of these ids fails while binding. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class SensorListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SensorListActivity target;

  @UiThread
  public SensorListActivity_ViewBinding(SensorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorListActivity_ViewBinding(SensorListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
  }

  @Override
  public void unbind() {
    SensorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mShadow = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;

    super.unbind();
  }
}
