/*
 * Concrete binding for activity_my_profile that embeds layout_coachmarks_my_profile as a child
 * binding. It has no variables or observed fields, so its own pass only clears the dirty flags and
 * then runs the child's pending bindings. Invalidation, pending-state checks and the lifecycle
 * owner are all passed on to the child, which keeps parent and child in step. Views come from the
 * bindings array filled by mapBindings: slot 0 is the root, slot 1 the child binding, and slots
 * 2-6 views found by id.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public class MyProfileBindingImpl extends MyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 7 entries match the bindings array size. The include sits under slot 0, the root
        // view, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_coachmarks_my_profile"},
                new int[]{1},
                new int[]{R.layout.layout_coachmarks_my_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    // views
    @Nullable
    private final CoachmarksMyProfileBinding includedLayout;
    @NonNull
    private final CoordinatorLayout mRootView;
    private long mDirtyFlags = -1L;


    public MyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because onFieldChange never handles any.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (ImageButton) bindings[4]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[3]
        );
        // Slot 1 holds the CoachmarksMyProfileBinding that mapBindings created for the include,
        // not a View.
        this.includedLayout = (CoachmarksMyProfileBinding) bindings[1];
        // Registers the child as contained in this binding, so its rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.includedLayout);
        this.mRootView = (CoordinatorLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full refresh of the parent also refreshes the
        // included coachmarks.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored or read here, and every id is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware observers in it follow
        // the same lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // The flag snapshot is not used further, and the pass's only work is to run the child's
        // pending bindings.
        executeBindingsOn(includedLayout);
    }
}
