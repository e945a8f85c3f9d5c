/*
 * Concrete binding for activity_manage_user. It uses mapBindings to collect the root and eleven
 * views into an array, then hands them, root included, to the parent constructor. A one-bit dirty
 * flag tracks pending rebind passes, and those passes change nothing on screen because no values
 * are bound.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public class ActivityManageUserBindingImpl extends ActivityManageUserBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.txt_pager_counter, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_description, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }

    /**
     * -1 means all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityManageUserBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 slots: the root plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityManageUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, goes to the parent as rootLayout. That is why this class declares
        // no root field of its own.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageButton) bindings[3], (LinearLayout) bindings[5], (View) bindings[9], (UnSwipeableViewPager) bindings[10], (ProgressBar) bindings[11], (ImageButton) bindings[4], (RelativeLayout) bindings[0], (Toolbar) bindings[2], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7]
        );
        // Uses the inherited rootLayout, which must already be assigned by the parent constructor.
        // The binding is then stored as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the object's lock, and requestRebind is called only after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts every variable id without storing anything, because this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are ignored and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flags under the lock to end the pending pass. No views need updating
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
