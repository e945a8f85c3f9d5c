/*
 * Binds the programming edit screen whose views are declared in ActivityBaseEditProgramingBinding.
 * mapBindings fills an eleven-slot array using the id-to-slot table below. The private constructor
 * casts slots 1 to 10 into the parent's parameters and keeps slot 0 as the root ConstraintLayout.
 * It binds no variables: invalidateAll marks a single dirty bit and requests a rebind, and
 * executeBindings only clears that bit. The public constructor has to run mapBindings before the
 * private one, because the views come only from the array it returns.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.ButtonPlus;

public class EditProgramingBinding extends ActivityBaseEditProgramingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the ids in the layout table. For example, delete_wrapper is 9 and
     * the delete button inside it is 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.activityName, 4);
        sViewsWithIds.put(R.id.activitySubName, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.delete_wrapper, 9);
        sViewsWithIds.put(R.id.delete, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so the binding reads as pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EditProgramingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus the ten mapped ids. Any id not found in the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EditProgramingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order rather than slot order. For example, the back button
        // from slot 3 is passed before the delete button from slot 10 and its wrapper from slot 9.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageButton) bindings[3]
                , (ButtonPlus) bindings[10]
                , (FrameLayout) bindings[9]
                , (RecyclerView) bindings[8]
                , (ImageButton) bindings[6]
                , (ScrollView) bindings[7]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then ties this binding to root for later bind
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the first rebind starts from a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the same lock that executeBindings takes before it clears the flags.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags in one locked step. The layout has no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while ignoring the supplied value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

}
