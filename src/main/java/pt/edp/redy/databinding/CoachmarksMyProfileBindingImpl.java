/*
 * Gives typed access to this coachmark layout's views but binds no data to them. The constructor
 * maps the root frame and 25 views with ids into one 26-slot array and passes them, in the
 * parent's field order, to the parent constructor. There are no observable fields and no
 * variables. Invalidating or rebinding only sets and clears a single dirty bit, and no view is
 * ever written.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import pt.edp.edpc.redy.R;

public class CoachmarksMyProfileBindingImpl extends CoachmarksMyProfileBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array. Slots 1 to 25 are used here and
        // slot 0 is kept for the root, which is why 26 is passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myprofile_coachmark, 1);
        sViewsWithIds.put(R.id.profile_coachmark, 2);
        sViewsWithIds.put(R.id.profile_label, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.textView_title_coachmark, 6);
        sViewsWithIds.put(R.id.textView_subtitle_coachmark, 7);
        sViewsWithIds.put(R.id.coachmark_1, 8);
        sViewsWithIds.put(R.id.help_1, 9);
        sViewsWithIds.put(R.id.users_coachmark, 10);
        sViewsWithIds.put(R.id.textView_coachmark_help_title, 11);
        sViewsWithIds.put(R.id.coachmark_1_users, 12);
        sViewsWithIds.put(R.id.textView_coachmark_users, 13);
        sViewsWithIds.put(R.id.relativeLayout_2, 14);
        sViewsWithIds.put(R.id.textView_title_coachmark_users, 15);
        sViewsWithIds.put(R.id.textView_subtitle_coachmark_users, 16);
        sViewsWithIds.put(R.id.img_coach_2, 17);
        sViewsWithIds.put(R.id.btn_create, 18);
        sViewsWithIds.put(R.id.address_coachmark, 19);
        sViewsWithIds.put(R.id.coachmark_1_address, 20);
        sViewsWithIds.put(R.id.textView_coachmark_address_help, 21);
        sViewsWithIds.put(R.id.textView_coachmark_address, 22);
        sViewsWithIds.put(R.id.relativeLayout_3, 23);
        sViewsWithIds.put(R.id.textView_title_coachmark_address, 24);
        sViewsWithIds.put(R.id.textView_subtitle_coachmark_address, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public CoachmarksMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 26-slot array, using
        // sViewsWithIds to decide which slot each view with an id goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CoachmarksMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observables are ever registered. Each cast picks the
        // slot whose view matches the parent's parameter at that position; for example, slot 19
        // (address_coachmark) comes first and slot 10 (users_coachmark) comes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (ConstraintLayout) bindings[10]
            );
        // Slot 0 always holds the root view, here a FrameLayout. Clearing its tag removes the
        // marker that was used while mapping.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view can find
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single real bit and schedules the
        // first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, because nothing else can become dirty in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, but the copy is not read afterwards
            // because this binding updates no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever reported as handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
