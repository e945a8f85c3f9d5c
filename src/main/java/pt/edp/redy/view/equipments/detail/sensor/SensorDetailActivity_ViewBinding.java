/*
 * Binds the sensor detail screen's toolbar, back button, alert texts, progress views and subtitle
 * by id once the base binding has run. Clicks on the edit-sensor and configure-alert views go to
 * the activity's handlers through debounced listeners. The two clicked views are kept in fields so
 * unbind() can detach their listeners. unbind() clears every field and then the base bindings, and
 * it throws if called twice.
 */
package pt.edp.redy.view.equipments.detail.sensor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class SensorDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SensorDetailActivity target;

  private View editSensorButton;

  private View configureAlertButton;

  @UiThread
  public SensorDetailActivity_ViewBinding(SensorDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorDetailActivity_ViewBinding(SensorDetailActivity target, View source) {
    // Base-class bindings are made first, and unbind() calls super.unbind() last.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageButton.class);
    target.configureAlertText = Utils.findRequiredViewAsType(source, R.id.configure_alert_text, "field 'configureAlertText'", TextView.class);
    target.configureAlertLabel = Utils.findRequiredViewAsType(source, R.id.configure_alerts_label, "field 'configureAlertLabel'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'mSubTitle'", TextView.class);
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    View view;
    view = Utils.findRequiredView(source, R.id.edit_sensor, "method 'onEditSensorClick'");
    editSensorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditSensorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_alert, "method 'onConfigureAlertClick'");
    configureAlertButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigureAlertClick();
      }
    });
  }

  @Override
  public void unbind() {
    SensorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.backButton = null;
    target.configureAlertText = null;
    target.configureAlertLabel = null;
    target.mProgressView = null;
    target.mSubTitle = null;
    target.mProgressSpinner = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listener objects.
    editSensorButton.setOnClickListener(null);
    editSensorButton = null;
    configureAlertButton.setOnClickListener(null);
    configureAlertButton = null;

    super.unbind();
  }
}
