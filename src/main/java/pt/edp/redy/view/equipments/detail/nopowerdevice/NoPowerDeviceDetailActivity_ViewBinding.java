/*
 * Connects NoPowerDeviceDetailActivity's view fields to the views in its inflated layout, and
 * later disconnects them. The constructor runs the base binding first, then finds each view by
 * resource id under a root view and stores it in the activity's field. unbind reverses this: it
 * nulls every field and then lets the base class clear its own. The constructor must run after the
 * layout is set on the activity, and unbind may be called only once per binding object.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;
import pt.edp.redy.ui.views.DeviceInitialsView;

public class NoPowerDeviceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private NoPowerDeviceDetailActivity activity;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window, including the toolbar and the activity's content.
   */
  @UiThread
  public NoPowerDeviceDetailActivity_ViewBinding(NoPowerDeviceDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NoPowerDeviceDetailActivity_ViewBinding(NoPowerDeviceDetailActivity activity, View source) {
    // The base binding runs first so base-class fields are bound before this class's fields, the
    // mirror of unbind, where the base is cleared last.
    super(activity, source);
    this.activity = activity;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error, so a layout change that drops any of
    // these ids breaks construction.
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mSettingsImageButton = Utils.findRequiredViewAsType(source, R.id.goto_editconfigs, "field 'mSettingsImageButton'", ImageButton.class);
    activity.mInitialsTextViewPlus = Utils.findRequiredViewAsType(source, R.id.initials, "field 'mInitialsTextViewPlus'", DeviceInitialsView.class);
    activity.mDeviceNameTextViewPlus = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mDeviceNameTextViewPlus'", TextView.class);
    activity.mSwitchContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.switchContainer, "field 'mSwitchContainerRelativeLayout'", RelativeLayout.class);
    activity.mSwitchInitialsTextViewPlus = Utils.findRequiredViewAsType(source, R.id.initialsSwitch, "field 'mSwitchInitialsTextViewPlus'", DeviceInitialsView.class);
    // Plain findRequiredView does no class check: the field gets the view as found, so its
    // declared type in the activity must accept that view.
    activity.mSwitchOutOfOrder = Utils.findRequiredView(source, R.id.switch_device_out_of_order, "field 'mSwitchOutOfOrder'");
    activity.mSwitchDeviceNameTextViewPlus = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'mSwitchDeviceNameTextViewPlus'", TextView.class);
    activity.mSwitchDevice = Utils.findRequiredViewAsType(source, R.id.switch_device, "field 'mSwitchDevice'", SwitchCompat.class);
    activity.mSwitchDeviceProgressBar = Utils.findRequiredViewAsType(source, R.id.switchProgress, "field 'mSwitchDeviceProgressBar'", ProgressBar.class);
    activity.mProgrammingLabel = Utils.findRequiredView(source, R.id.programing_label, "field 'mProgrammingLabel'");
    activity.mProgrammingLabelText = Utils.findRequiredView(source, R.id.programing_label_text, "field 'mProgrammingLabelText'");
    activity.mEmptyPrograming = Utils.findRequiredView(source, R.id.empty_programing, "field 'mEmptyPrograming'");
    activity.mAddProgramingBtn = Utils.findRequiredView(source, R.id.add_programing_btn, "field 'mAddProgramingBtn'");
    activity.mProgrammingRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_recyclerview, "field 'mProgrammingRecyclerView'", RecyclerView.class);
    activity.mProgrammingInactiveLabel = Utils.findRequiredView(source, R.id.programing_inactive_label, "field 'mProgrammingInactiveLabel'");
    activity.mInactiveInfo = Utils.findRequiredView(source, R.id.iv_inactive_info, "field 'mInactiveInfo'");
    activity.mProgrammingInactiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.programming_inactive_recyclerview, "field 'mProgrammingInactiveRecyclerView'", RecyclerView.class);
    activity.mTitle = Utils.findRequiredView(source, R.id.activity_name, "field 'mTitle'");
    activity.mSubTitle = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'mSubTitle'", TextView.class);
    activity.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageButton.class);
    activity.mScrolledSubTitle = Utils.findRequiredViewAsType(source, R.id.scrolled_name_sub, "field 'mScrolledSubTitle'", TextView.class);
    activity.mShadow = Utils.findRequiredView(source, R.id.shadow_view, "field 'mShadow'");
    activity.mScrolledToolbarBg = Utils.findRequiredView(source, R.id.scrolled_toolbar, "field 'mScrolledToolbarBg'");
    activity.scheduleCoachmark = Utils.findRequiredView(source, R.id.schedule_coachmark, "field 'scheduleCoachmark'");
    activity.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontainer, "field 'mScrollContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NoPowerDeviceDetailActivity activity = this.activity;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so from this point on the binding counts as unbound even if a
    // later step throws.
    this.activity = null;

    // Dropping every view reference lets the view tree be collected once the activity is gone. Any
    // later read of these fields by the activity yields null.
    activity.mToolbar = null;
    activity.mSettingsImageButton = null;
    activity.mInitialsTextViewPlus = null;
    activity.mDeviceNameTextViewPlus = null;
    activity.mSwitchContainerRelativeLayout = null;
    activity.mSwitchInitialsTextViewPlus = null;
    activity.mSwitchOutOfOrder = null;
    activity.mSwitchDeviceNameTextViewPlus = null;
    activity.mSwitchDevice = null;
    activity.mSwitchDeviceProgressBar = null;
    activity.mProgrammingLabel = null;
    activity.mProgrammingLabelText = null;
    activity.mEmptyPrograming = null;
    activity.mAddProgramingBtn = null;
    activity.mProgrammingRecyclerView = null;
    activity.mProgrammingInactiveLabel = null;
    activity.mInactiveInfo = null;
    activity.mProgrammingInactiveRecyclerView = null;
    activity.mTitle = null;
    activity.mSubTitle = null;
    activity.backButton = null;
    activity.mScrolledSubTitle = null;
    activity.mShadow = null;
    activity.mScrolledToolbarBg = null;
    activity.scheduleCoachmark = null;
    activity.mScrollContent = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
