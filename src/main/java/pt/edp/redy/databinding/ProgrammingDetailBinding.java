/*
 * Binds the programming detail screen whose views are declared in
 * ActivityBaseDetailProgrammingBinding. A static table assigns nineteen view ids to slots 1 to 19.
 * mapBindings fills a twenty-slot array from the inflated tree, and the private constructor casts
 * each slot into the parent's parameter list and keeps slot 0 as a FrameLayout root. The order is
 * fixed: mapBindings runs in the public constructor, then the parent stores the views, then the
 * root tag is reset and invalidateAll schedules a rebind. It declares no variables, so a rebind
 * only clears the dirty flag.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.DeviceInitialsView;

public class ProgrammingDetailBinding extends ActivityBaseDetailProgrammingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids in this table are looked up in the inflated tree. For example, programming_recyclerview
     * goes to slot 12 and programming_inactive_recyclerview to slot 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.activityName, 4);
        sViewsWithIds.put(R.id.activitySubName, 5);
        sViewsWithIds.put(R.id.scrollWrapper, 6);
        sViewsWithIds.put(R.id.scrollcontainer, 7);
        sViewsWithIds.put(R.id.initials, 8);
        sViewsWithIds.put(R.id.module_name, 9);
        sViewsWithIds.put(R.id.programing_label, 10);
        sViewsWithIds.put(R.id.programing_label_text, 11);
        sViewsWithIds.put(R.id.programming_recyclerview, 12);
        sViewsWithIds.put(R.id.programing_inactive_label, 13);
        sViewsWithIds.put(R.id.label, 14);
        sViewsWithIds.put(R.id.iv_inactive_info, 15);
        sViewsWithIds.put(R.id.programming_inactive_recyclerview, 16);
        sViewsWithIds.put(R.id.empty_programing, 17);
        sViewsWithIds.put(R.id.add_programing_btn, 18);
        sViewsWithIds.put(R.id.shadow_view, 19);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Begins with every bit set, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ProgrammingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProgrammingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters. For example, add_programing_btn from
        // slot 18 becomes the fourth argument, and the two RecyclerViews come from slots 16 and 12
        // in that order. A slip between same-typed slots would still compile.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[18]
                , (ImageButton) bindings[3]
                , (TextViewPlus) bindings[17]
                , (DeviceInitialsView) bindings[8]
                , (ImageView) bindings[15]
                , (TextViewPlus) bindings[14]
                , (TextViewPlus) bindings[9]
                , (ConstraintLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (TextViewPlus) bindings[11]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[12]
                , (FrameLayout) bindings[6]
                , (NestedScrollView) bindings[7]
                , (View) bindings[19]
                , (Toolbar) bindings[2]
        );
        // The layout's top view is cast to FrameLayout, unlike the ConstraintLayout roots of the
        // other screens.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Called after the root's tag is cleared, so the binding is linked to root only once
        // mapping is finished.
        setRootTag(root);
        // Last step of construction: it marks the single dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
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
            // Resets pending work atomically. No view values depend on it.
            mDirtyFlags = 0;
        }
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

}
