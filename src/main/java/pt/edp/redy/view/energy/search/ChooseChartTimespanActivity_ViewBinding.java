/*
 * Wires the three @BindView fields of ChooseChartTimespanActivity to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. The base binding is set up first and released last.
 */
package pt.edp.redy.view.energy.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class ChooseChartTimespanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseChartTimespanActivity activity;

  @UiThread
  public ChooseChartTimespanActivity_ViewBinding(ChooseChartTimespanActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChooseChartTimespanActivity_ViewBinding(ChooseChartTimespanActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.startDateValue = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDateValue'", TextView.class);
    activity.endDateValue = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDateValue'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChooseChartTimespanActivity activity = this.activity;
    // A second unbind finds the activity reference already null and throws, since the reference is
    // cleared before the fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.startDateValue = null;
    activity.endDateValue = null;
    activity.mToolbar = null;

    super.unbind();
  }
}
