/*
 * Concrete ActivityTipsBinding that locates every one of its seven views by id and has no
 * variables to apply. The constructor maps the hierarchy into an eight-slot array, passes slots 1
 * to 7 to the superclass and keeps slot 0 as the root. invalidateAll sets a single flag, and
 * executeBindings only clears it.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public class TipsLayoutBinding extends ActivityTipsBinding {

    /**
     * No included layouts, so only views in this hierarchy are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 7, and the private constructor casts those same
        // slots. Changing a number here means changing the matching argument there.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.layout_coachmark, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Size 8 covers slot 0 for the root plus the seven id slots.
     */
    public TipsLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the arguments follows the superclass constructor, not the slot numbers. For
     * example, the back button comes from slot 3 but is the second argument.
     */
    private TipsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppBarLayout) bindings[1]
                , (ImageButton) bindings[3]
                , (View) bindings[7]
                , (TextView) bindings[4]
                , (TabLayoutPlus) bindings[5]
                , (Toolbar) bindings[2]
                , (UnSwipeableViewPager) bindings[6]
        );
        // Slot 0 is the root, found without an id entry. Its tag is cleared like those of the
        // other mapped views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Uses 0x1 as the full-rebind flag, since this binding has no variable bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is set, from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only takes and clears the flags under the lock. There are no listeners or values to push, so
     * a rebind has no visible effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Stores nothing and returns true for every variableId, because ActivityTipsBinding declares
     * no bindable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
