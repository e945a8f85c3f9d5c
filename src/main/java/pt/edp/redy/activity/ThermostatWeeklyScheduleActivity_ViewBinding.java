/*
 * Looks up the weekly schedule screen's views by id, stores them in the activity's fields, and
 * clears them again on unbind. The base binding is set up before these fields and released after
 * them.
 */
package pt.edp.redy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.ScheduleView;

public class ThermostatWeeklyScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ThermostatWeeklyScheduleActivity target;

  @UiThread
  public ThermostatWeeklyScheduleActivity_ViewBinding(ThermostatWeeklyScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermostatWeeklyScheduleActivity_ViewBinding(ThermostatWeeklyScheduleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or, for a typed lookup, if the view has another
    // class; the quoted field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScheduleView = Utils.findRequiredViewAsType(source, R.id.thermostat_schedule, "field 'mScheduleView'", ScheduleView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'mSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThermostatWeeklyScheduleActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScheduleView = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;
    target.mSubTitle = null;

    super.unbind();
  }
}
