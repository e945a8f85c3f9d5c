/*
 * Binds the views of the AC device detail screen to the activity's fields and releases them again.
 * The constructor first lets the base binding attach shared views. It then looks up each layout id
 * under the source view and stores the result, with a type check where a concrete widget class is
 * needed. unbind() reverses this: it forgets the target, nulls every field set here, then lets the
 * base class clear its own, and a second call fails.
 */
package pt.edp.redy.view.equipments.detail.ac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.elements.DottedSeekBar;
import pt.edp.redy.ui.views.DeviceInitialsView;
import pt.edp.redy.ui.views.TemperatureControlView;

public class ACDeviceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being filled. unbind() sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ACDeviceDetailActivity target;

  @UiThread
  public ACDeviceDetailActivity_ViewBinding(ACDeviceDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window,
    // including the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACDeviceDetailActivity_ViewBinding(ACDeviceDetailActivity target, View source) {
    // The base binding runs first, so fields declared in the parent activity class are set before
    // this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is not in
    // the hierarchy or the view is not of the given class. A layout change therefore fails here,
    // during binding, rather than as a later null dereference.
    target.mInitialsView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsView'", DeviceInitialsView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'mNameView'", TextView.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'buttonBack'", ImageButton.class);
    target.outOfOrder = Utils.findRequiredViewAsType(source, R.id.iv_out_of_order, "field 'outOfOrder'", ImageView.class);
    // Fields bound with findRequiredView are plain View references with no type check; only the
    // presence of the id is enforced.
    target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
    target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'", NestedScrollView.class);
    target.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    target.mTitle = Utils.findRequiredView(source, R.id.activity_name, "field 'mTitle'");
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'mSubTitle'", TextView.class);
    target.mScrolledSubTitle = Utils.findRequiredViewAsType(source, R.id.scrolled_name_sub, "field 'mScrolledSubTitle'", TextView.class);
    target.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
    target.mProgrammingLabel = Utils.findRequiredView(source, R.id.programing_label, "field 'mProgrammingLabel'");
    target.mEmptyPrograming = Utils.findRequiredView(source, R.id.empty_programing, "field 'mEmptyPrograming'");
    target.mAddProgramingBtn = Utils.findRequiredView(source, R.id.add_programing_btn, "field 'mAddProgramingBtn'");
    target.mProgrammingRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_recyclerview, "field 'mProgrammingRecyclerView'", RecyclerView.class);
    target.mProgrammingLabelText = Utils.findRequiredView(source, R.id.programing_label_text, "field 'mProgrammingLabelText'");
    target.mProgrammingInactiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_inactive_recyclerview, "field 'mProgrammingInactiveRecyclerView'", RecyclerView.class);
    target.mProgrammingInactiveLabel = Utils.findRequiredView(source, R.id.programing_inactive_label, "field 'mProgrammingInactiveLabel'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTemperatureValue = Utils.findRequiredViewAsType(source, R.id.temperature_label, "field 'mTemperatureValue'", TextView.class);
    target.mTemperatureDummyValue = Utils.findRequiredViewAsType(source, R.id.dummy_temperature_label, "field 'mTemperatureDummyValue'", TextView.class);
    target.mTemperatureBtn = Utils.findRequiredViewAsType(source, R.id.btn_temperature_change, "field 'mTemperatureBtn'", TemperatureControlView.class);
    target.mTemperatureOverlayBtn = Utils.findRequiredView(source, R.id.temperature_change_overlay, "field 'mTemperatureOverlayBtn'");
    target.mTemperatureDummy = Utils.findRequiredView(source, R.id.dummy_temperature_view, "field 'mTemperatureDummy'");
    target.mTemperatureGuide = Utils.findRequiredView(source, R.id.temperature_guide, "field 'mTemperatureGuide'");
    // The operation mode and swing selections are bound as RadioGroup containers; their individual
    // radio buttons are not bound here.
    target.mOperationModesWrapper = Utils.findRequiredViewAsType(source, R.id.operation_modes_wrapper, "field 'mOperationModesWrapper'", RadioGroup.class);
    target.mFanControlsOverlay = Utils.findRequiredView(source, R.id.fan_direction_change_overlay, "field 'mFanControlsOverlay'");
    target.mVerticalSwingRadioGroup = Utils.findRequiredViewAsType(source, R.id.vert_swing_selection, "field 'mVerticalSwingRadioGroup'", RadioGroup.class);
    target.mHorizontalSwingRadioGroup = Utils.findRequiredViewAsType(source, R.id.hor_swing_selection, "field 'mHorizontalSwingRadioGroup'", RadioGroup.class);
    target.mVerticalSwingLabel = Utils.findRequiredView(source, R.id.vert_swing_label, "field 'mVerticalSwingLabel'");
    target.mHorizontalSwingLabel = Utils.findRequiredView(source, R.id.hor_swing_label, "field 'mHorizontalSwingLabel'");
    target.scheduleCoachmark = Utils.findRequiredView(source, R.id.schedule_coachmark, "field 'scheduleCoachmark'");
    target.temperatureCoachmark = Utils.findRequiredView(source, R.id.temperature_coachmark, "field 'temperatureCoachmark'");
    target.mSpeedAuto = Utils.findRequiredViewAsType(source, R.id.iv_speed_auto, "field 'mSpeedAuto'", ImageView.class);
    target.mInfoBtn = Utils.findRequiredView(source, R.id.iv_info, "field 'mInfoBtn'");
    target.mSpeedBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'mSpeedBar'", DottedSeekBar.class);
    target.mInactiveInfo = Utils.findRequiredView(source, R.id.iv_inactive_info, "field 'mInactiveInfo'");
    // Each lookup is independent, so the order of these assignments carries no meaning.
    target.activityContent = Utils.findRequiredView(source, R.id.activity_content, "field 'activityContent'");
  }

  @Override
  public void unbind() {
    ACDeviceDetailActivity target = this.target;
    // Guards against double unbinding: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first marks this binding as spent; the local copy is used for
    // the clearing below.
    this.target = null;

    // Nulling each field lets the old view hierarchy be collected even if the activity object
    // outlives its views. This list must mirror the assignments in the constructor, or a stale
    // view stays referenced.
    target.mInitialsView = null;
    target.mNameView = null;
    target.buttonBack = null;
    target.outOfOrder = null;
    target.mProgressView = null;
    target.mProgressSpinner = null;
    target.mScrollContent = null;
    target.mShadow = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mScrolledSubTitle = null;
    target.mScrolledToolbarBg = null;
    target.mProgrammingLabel = null;
    target.mEmptyPrograming = null;
    target.mAddProgramingBtn = null;
    target.mProgrammingRecyclerView = null;
    target.mProgrammingLabelText = null;
    target.mProgrammingInactiveRecyclerView = null;
    target.mProgrammingInactiveLabel = null;
    target.mToolbar = null;
    target.mTemperatureValue = null;
    target.mTemperatureDummyValue = null;
    target.mTemperatureBtn = null;
    target.mTemperatureOverlayBtn = null;
    target.mTemperatureDummy = null;
    target.mTemperatureGuide = null;
    target.mOperationModesWrapper = null;
    target.mFanControlsOverlay = null;
    target.mVerticalSwingRadioGroup = null;
    target.mHorizontalSwingRadioGroup = null;
    target.mVerticalSwingLabel = null;
    target.mHorizontalSwingLabel = null;
    target.scheduleCoachmark = null;
    target.temperatureCoachmark = null;
    target.mSpeedAuto = null;
    target.mInfoBtn = null;
    target.mSpeedBar = null;
    target.mInactiveInfo = null;
    target.activityContent = null;

    // The base class clears its fields last, the reverse of the binding order in the constructor.
    super.unbind();
  }
}
