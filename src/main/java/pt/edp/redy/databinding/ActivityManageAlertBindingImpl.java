/*
 * Concrete binding for activity_manage_alert. Its constructor uses mapBindings and a table of view
 * ids to collect the layout's thirteen views into an array, then passes them in field order to the
 * parent. A one-bit dirty flag is set by invalidateAll and cleared by executeBindings. Because no
 * expressions are bound, a rebind only resets that flag.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public class ActivityManageAlertBindingImpl extends ActivityManageAlertBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.subtitle_toolbar, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.alert_section, 7);
        sViewsWithIds.put(R.id.icon_shape, 8);
        sViewsWithIds.put(R.id.ic_alert_icon, 9);
        sViewsWithIds.put(R.id.alert_name, 10);
        sViewsWithIds.put(R.id.state_wrapper, 11);
        sViewsWithIds.put(R.id.switch_alert, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so a pass counts as pending from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityManageAlertBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 slots: slot 0 is the root RelativeLayout and slots 1 to 13 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityManageAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so indices jump around. For example,
        // alertName comes first and takes slot 10.
        super(bindingComponent, root, 0, (TextView) bindings[10], (RelativeLayout) bindings[7], (AppBarLayout) bindings[1], (ImageButton) bindings[3], (ImageView) bindings[9], (LinearLayout) bindings[8], (ContentLoadingProgressBar) bindings[6], (RecyclerView) bindings[13], (ImageButton) bindings[5], (LinearLayout) bindings[11], (TextView) bindings[4], (SwitchCompat) bindings[12], (Toolbar) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then stores this binding as the root
        // view's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, so any invalidation collapses to the same single pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still pending, which includes the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Claims any variable id and keeps nothing, because this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields, no change notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Consumes the pending flag under the same lock as invalidateAll. There are no view
            // updates to perform afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
