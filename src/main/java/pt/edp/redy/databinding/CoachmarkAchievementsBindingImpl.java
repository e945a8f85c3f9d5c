/*
 * Wraps the views of the coachmark_achievements layout. The constructor has mapBindings collect
 * the root and six views listed by id into a seven-slot array, then hands them to the base class
 * fields and invalidates. A count value can arrive through setVariable or setCount, and the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings runs, but no view is
 * written from count here.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class CoachmarkAchievementsBindingImpl extends CoachmarkAchievementsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dim_top, 1);
        sViewsWithIds.put(R.id.dim_bottom, 2);
        sViewsWithIds.put(R.id.layout_target, 3);
        sViewsWithIds.put(R.id.coachmark_iv_victory_1, 4);
        sViewsWithIds.put(R.id.coachmark_txt_victory, 5);
        sViewsWithIds.put(R.id.coachmark_iv_victory_2, 6);
    }

    public CoachmarkAchievementsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoachmarkAchievementsBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Zero observable field slots are reserved because nothing is observed here. Each cast
        // must match the slot fixed above, e.g. bindings[4] is the view with id
        // coachmark_iv_victory_1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the whole-layout bit; hasPendingBindings reports true until executeBindings
            // resets the flags.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only variable this layout takes; returning false for any other id tells the
        // caller it was not applied.
        if (7 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during a pass sets
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
