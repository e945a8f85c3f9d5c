/*
 * Implements the coachmark binding by mapping eleven view slots from the layout and switching six
 * views between VISIBLE and GONE according to the Integer state. Setting state, either directly or
 * through setVariable with id 7, records bit 0x1 in pendingFlags and requests a rebind, while
 * invalidateAll records bit 0x2. executeBindings later takes and clears the flags under the
 * instance lock; if either bit was set, it shows one group of three views for state 0 and the
 * other group for state 1. Every read and write of pendingFlags is synchronized on the binding,
 * because setters and the rebind pass share it.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class CoachmarkSurveyHomeBindingImpl extends CoachmarkSurveyHomeBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 7 to 10. Slots 1 to 6 are found by tag instead, and slot 0 is
     * the root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long pendingFlags = -1;

    @androidx.annotation.NonNull
    private final TextView statusLabel;

    @androidx.annotation.NonNull
    private final TextView valueLabel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the private constructor. For example,
        // card_home_dummy in slot 7 becomes bottomDivider and card_equipments_dummy in slot 8
        // becomes topDivider.
        sViewsWithIds.put(R.id.card_home_dummy, 7);
        sViewsWithIds.put(R.id.card_equipments_dummy, 8);
        sViewsWithIds.put(R.id.txt_dummy_1, 9);
        sViewsWithIds.put(R.id.txt_dummy_2, 10);
    }

    public CoachmarkSurveyHomeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                          @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree into an array of 11 slots, one for each index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CoachmarkSurveyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[5]
            , (View) bindings[8]
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        // These views were located by tag, so their tags are reset to null once the references are
        // held.
        this.layoutContainer.setTag(null);
        this.actionButton.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.iconCenter.setTag(null);
        this.statusLabel = (TextView) bindings[3];
        this.statusLabel.setTag(null);
        this.valueLabel = (TextView) bindings[6];
        this.valueLabel.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit alone
            // forces all six visibilities to be reapplied.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags to 0.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setState passes to notifyPropertyChanged. Any other id leaves
        // state untouched and returns false, and a non-Integer value for id 7 throws
        // ClassCastException.
        if (7 == variableId) {
            setState((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@androidx.annotation.Nullable Integer State) {
        this.state = State;
        synchronized(this) {
            // OR-ing keeps an already pending 0x2, so a queued full rebind is not lost.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setState that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Integer state = this.state;
        int stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE0 = 0;
        int stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE1 = 0;
        boolean stateMetLandscape0 = false;
        boolean stateMetLandscape1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null state into 0, so null takes the state-0 branch.
            stateMetLandscape0 = (ViewDataBinding.safeUnbox(state) == 0);
            stateMetLandscape1 = (ViewDataBinding.safeUnbox(state) == 1);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateMetLandscape0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateMetLandscape1) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
                    // Example: for state 0, the left icon, right icon and status label become
                    // VISIBLE and the other three GONE. For state 1, the action button, center
                    // icon and value label become VISIBLE. For state 2 or any other number, all
                    // six are GONE.
                    stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE0 = stateMetLandscape0 ? View.VISIBLE : View.GONE;
                    stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE1 = stateMetLandscape1 ? View.VISIBLE : View.GONE;
        }
        // Skipped when neither bit of 0x3 is pending, so views keep their last visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE1);
            this.iconLeft.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE0);
            this.iconRight.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE0);
            this.iconCenter.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE1);
            this.statusLabel.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE0);
            this.valueLabel.setVisibility(stateMetLandscapeRoleIntJavaLangIntegerStateInVISIBLEInVISIBLE1);
        }
    }

}
