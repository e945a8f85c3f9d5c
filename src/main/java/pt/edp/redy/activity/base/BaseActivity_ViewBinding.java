/*
 * Binds and clears BaseActivity.content: the one-argument constructor searches the window's decor
 * view for R.id.activity_content, the two-argument one a given view; unbind sets the field to null
 * and throws IllegalStateException on a second call.
 */
package pt.edp.redy.activity.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import pt.edp.edpc.redy.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.content = source.findViewById(R.id.activity_content);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
