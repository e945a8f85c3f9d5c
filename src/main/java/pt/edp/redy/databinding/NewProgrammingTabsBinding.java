/*
 * Concrete binding for activity_new_programming that only locates views and binds no data.
 * mapBindings fills an 11-slot array from sViewsWithIds, and the constructor casts slots 1-10 into
 * the fields declared by NewProgrammingBinding. With no variables or observed fields,
 * invalidateAll sets a single flag and schedules a pass. That pass only clears the flag, so the
 * views keep whatever state the caller gives them.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.CustomViewPager;
import pt.edp.redy.ui.views.TabLayoutPlus;

public class NewProgrammingTabsBinding extends NewProgrammingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1-10 are views found by id, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.activityName, 3);
        sViewsWithIds.put(R.id.activitySubName, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layout_pager, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.shadow_view, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;


    public NewProgrammingTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the highest slot index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewProgrammingTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are taken by slot. For example, appBar comes from slot 1, the activity_content
        // id, tabLayout from slot 6 (tabs), and customViewPager from slot 9 (viewpager).
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[8]
                , (ProgressBar) bindings[7]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[10]
                , (TabLayoutPlus) bindings[6]
                , (Toolbar) bindings[2]
                , (CustomViewPager) bindings[9]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Stores this binding on the root view so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until the next pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the pass's only effect, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
