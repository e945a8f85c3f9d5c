/*
 * Binds the walkthrough pager, the indicator container and the start button of a
 * WalktroughActivity to their ids, and clears them on unbind.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class WalktroughActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalktroughActivity target;

  @UiThread
  public WalktroughActivity_ViewBinding(WalktroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalktroughActivity_ViewBinding(WalktroughActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.walkthrough_pager, "field 'viewPager'", ViewPager.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicatorContainer'", LinearLayout.class);
    // startBtn is looked up untyped, as a plain View, so any widget class with id btn_start
    // satisfies it.
    target.startBtn = Utils.findRequiredView(source, R.id.btn_start, "field 'startBtn'");
  }

  @Override
  public void unbind() {
    WalktroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before the fields are touched;
    // super.unbind then releases the base bindings last.
    this.target = null;

    target.viewPager = null;
    target.indicatorContainer = null;
    target.startBtn = null;

    super.unbind();
  }
}
