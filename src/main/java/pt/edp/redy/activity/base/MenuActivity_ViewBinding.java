package pt.edp.redy.activity.base;

import android.view.View;

import androidx.annotation.UiThread;

/**
 * ButterKnife binding of MenuActivity: it binds no fields of its own beyond BaseActivity's.
 */
public class MenuActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    super(target, source);
  }
}
