/*
 * ButterKnife binding for the activity. The constructor looks up each bound view by id under the
 * given root and assigns it to the matching activity field, and unbind clears those fields again.
 * The base class binding runs first when binding and last when unbinding.
 */
package pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity_ViewBinding;

public class EditPowerControlDevicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditPowerControlDevicesActivity target;

    @UiThread
    public EditPowerControlDevicesActivity_ViewBinding(EditPowerControlDevicesActivity target) {
        // With no root given, the window's decor view is searched, so any view in the activity
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPowerControlDevicesActivity_ViewBinding(EditPowerControlDevicesActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws an exception when the id is missing or the view has another type; the quoted
        // field name goes into that message.
        target.mCloseImageButton = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCloseImageButton'", ImageButton.class);
        target.mActivityNameTextViewPlus = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mActivityNameTextViewPlus'", TextView.class);
        target.mSubtitleTextViewPlus = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'mSubtitleTextViewPlus'", TextView.class);
        target.mSaveImageButton = Utils.findRequiredViewAsType(source, R.id.accept, "field 'mSaveImageButton'", ImageButton.class);
        target.presetPower = Utils.findRequiredViewAsType(source, R.id.power_limit_value, "field 'presetPower'", TextView.class);
        target.mPresetBar = Utils.findRequiredViewAsType(source, R.id.change_preset_bar, "field 'mPresetBar'", AppCompatSeekBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Plain View fields need no type check, so findRequiredView is enough.
        target.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
        target.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
    }

    @Override
    public void unbind() {
        EditPowerControlDevicesActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first, which marks this binding as used up before the fields are
        // nulled.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, even if the activity
        // object itself stays in memory.
        target.mCloseImageButton = null;
        target.mActivityNameTextViewPlus = null;
        target.mSubtitleTextViewPlus = null;
        target.mSaveImageButton = null;
        target.presetPower = null;
        target.mPresetBar = null;
        target.mRecyclerView = null;
        target.mProgressView = null;
        target.mProgressSpinner = null;

        super.unbind();
    }
}
