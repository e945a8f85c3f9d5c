/*
 * Implements the efficiency-tips binding by turning the step index and highlighted inputs into
 * visibility of three ConstraintLayout groups. Each setter stores its value, ORs its bit into
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later snapshots and
 * clears those flags, derives the visibilities and writes only the groups whose inputs changed.
 * Bit 0x1 marks the step index, 0x2 the highlight and 0x4 a full invalidation. The constructor
 * maps the layout's views once, then invalidates everything so the first pass runs with the
 * initial values.
 */
package pt.edp.redy.databinding;

import android.view.View;

public class CoachmarkEfficiencyTipsBindingImpl extends CoachmarkEfficiencyTipsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Keys are view ids and values are slots in the 24-entry bindings array. Slots 0 to 3 are
        // absent here: they are the root and the three bound groups, which mapBindings locates
        // through their layout tags instead.
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_left, 4);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_swipe_guide, 5);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_arrow_right, 6);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_hand_guide, 7);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.guideline_vertical, 8);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_guide_target, 9);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_hand_guide_2, 10);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_guide_save, 11);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_btn_characterization, 12);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.iv_guide_target_2, 13);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.txt_guide_characterize, 14);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.left_button_ll, 15);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.left_button, 16);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.left_button_label, 17);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.right_button_ll, 18);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.right_button, 19);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.right_button_label, 20);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_tip_image, 21);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_tip_title, 22);
        sViewsWithIds.put(pt.edp.edpc.redy.R.id.dummy_tip_description_wrapper, 23);
    }
    /**
     * Pending-change bits. The field starts with every bit set, so hasPendingBindings reports true
     * even before the constructor's invalidateAll narrows it to 0x4. After construction, every
     * access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoachmarkEfficiencyTipsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 24-slot array, indices 0 to 23, using
        // sViewsWithIds for the id-based slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CoachmarkEfficiencyTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the values put into sViewsWithIds. For example,
        // dummy_btn_characterization was stored at 12, so bindings[12] becomes dummyButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Mapping is done, so the tags that identified the three groups and the root are cleared.
        this.leftGroup.setTag(null);
        this.rightGroup.setTag(null);
        this.hintGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so bind() and DataBindingUtil can find it from
        // the view later.
        setRootTag(root);
        // Schedules the first full pass with null inputs. The step counts as 0, so the hint group
        // starts VISIBLE and the left and right groups start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x4 alone satisfies both the 0x7
                // and the 0x5 masks in executeBindings, so all three groups are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 5 are the ids that the setters pass to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast, and any other id is reported as not set.
        if (7 == variableId) {
            setStepIndex((Integer) variable);
        }
        else if (5 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStepIndex(@androidx.annotation.Nullable Integer StepIndex) {
        this.mStepIndex = StepIndex;
        synchronized(this) {
            // Bit 0x1 feeds both the 0x5 mask (hint group) and the 0x7 mask (left and right
            // groups).
            mDirtyFlags |= 0x1L;
        }
        // Lets registered property listeners see the change under id 7; the view update waits for
        // the rebind requested next.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@androidx.annotation.Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 mask but not 0x5, so a highlight change rewrites only the
            // left and right groups.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs after this point sets
        // bits for a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input field once; the rest of the pass works on these local copies.
        java.lang.Integer stepIndex = mStepIndex;
        java.lang.Boolean highlighted = mHighlighted;
        int unboxedStepIndex = 0;
        boolean stepIndexIsZero = false;
        boolean stepIndexIsOne = false;
        boolean unboxedHighlighted = false;
        boolean notHighlighted = false;
        boolean showLeftGroup = false;
        boolean showRightGroup = false;
        int leftGroupVisibility = 0;
        int rightGroupVisibility = 0;
        int hintGroupVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    // safeUnbox turns a null step index into 0, so null behaves exactly like step
                    // 0.
                    unboxedStepIndex = safeUnbox(stepIndex);
                    // Only a step-index change (0x1) or a full invalidation (0x4) recomputes the
                    // hint group. For example, stepIndex 0 gives VISIBLE and stepIndex 2 gives
                    // GONE.
                    if((dirtyFlags & 0x5L) != 0) {
                        stepIndexIsZero = unboxedStepIndex == 0;
                        if(stepIndexIsZero) {
                                // The bits ORed in from here on live only in the local copy. They
                                // record which branch each derived value took, steer later checks
                                // in this pass, and never reach mDirtyFlags.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        hintGroupVisibility = ((stepIndexIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    stepIndexIsOne = unboxedStepIndex == 1;
                    // 0x10 and 0x1000 are set together, and only on step 1. This is what gates the
                    // highlight unboxing below.
                    if ((dirtyFlags & 0x7L) != 0) {
                        if(stepIndexIsOne) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x800L;
                        }
                    }
        }
        // Reached only when the step index is 1. Otherwise unboxedHighlighted and notHighlighted
        // keep their default false.
        if ((dirtyFlags & 0x1010L) != 0) {
                // A null highlight unboxes to false, which on step 1 selects the right group.
                unboxedHighlighted = safeUnbox(highlighted);
            if((dirtyFlags & 0x1000L) != 0) {
                    notHighlighted = !unboxedHighlighted;
            }
        }
        // Examples: stepIndex 1 with highlighted true gives left VISIBLE and right GONE. stepIndex
        // 1 with highlighted null gives left GONE and right VISIBLE. Any other step leaves both
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                // On step 1 the left group shows when highlighted, the right group when not
                showLeftGroup = ((stepIndexIsOne) ? (unboxedHighlighted) : (false));
                showRightGroup = ((stepIndexIsOne) ? (notHighlighted) : (false));
                        // These branches only add bookkeeping bits to the local copy. The
                        // visibilities below depend directly on showLeftGroup and showRightGroup.
                        if((dirtyFlags & 0x7L) != 0) {
                                if(showLeftGroup) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                        }
                        if((dirtyFlags & 0x7L) != 0) {
                                if(showRightGroup) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }
                    leftGroupVisibility = ((showLeftGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    rightGroupVisibility = ((showRightGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both groups are written whenever any input or full-invalidation bit is pending, because
        // each depends on the step index and the highlight.
        if ((dirtyFlags & 0x7L) != 0) {
            this.leftGroup.setVisibility(leftGroupVisibility);
            this.rightGroup.setVisibility(rightGroupVisibility);
        }
        // The hint group depends on the step index alone, so it is written only when 0x1 or 0x4 is
        // pending.
        if ((dirtyFlags & 0x5L) != 0) {
            this.hintGroup.setVisibility(hintGroupVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
