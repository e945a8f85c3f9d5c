/*
 * Concrete binding for the settings card: it locates the six views, keeps a switchOn value, and
 * runs binding passes that change no view. The constructor maps the views, clears the root's
 * binding tag, links the root to this binding, and schedules a pass through invalidateAll. That
 * pass only clears the dirty flags.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class SettingsCardBindingImpl extends SettingsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 1 to 5 are found by their R.id values and placed at these array indices. Only the
        // root, at index 0, is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_label, 2);
        sViewsWithIds.put(R.id.state_wrapper, 3);
        sViewsWithIds.put(R.id.switch_push, 4);
        sViewsWithIds.put(R.id.switch_push_progress, 5);
    }
    private long mDirtyFlags = -1L;

    public SettingsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is routed to setSwitchOn; any other id returns false.
        if (6 == variableId) {
            setSwitchOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchOn(@Nullable Boolean SwitchOn) {
        // Stores the value read by getSwitchOn. No flag is set and no rebind is requested.
        this.mSwitchOn = SwitchOn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags is the whole pass, so hasPendingBindings reports false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
