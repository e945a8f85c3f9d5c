/*
 * Binds the name and description strings to two text views of coachmark_characterization_list.
 * mapBindings fills an eleven-slot array: the root goes in slot 0, the two text views in slots 1
 * and 2, and eight views listed by id in slots 3 to 10. setName and setDescription store the
 * value, set their dirty bit, notify observers and request a rebind; executeBindings then writes
 * only the text views whose bits are set. Position is stored but is not read by any binding here.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.edpc.redy.R;

public class CoachmarkCharacterizationListBindingImpl extends CoachmarkCharacterizationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 10. Slots 1 and 2 are left for textDescription and textName,
        // which mapBindings finds by their layout tags rather than by id.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.checkbox_dummy, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.guide_1, 7);
        sViewsWithIds.put(R.id.text_guide_1, 8);
        sViewsWithIds.put(R.id.guide_2, 9);
        sViewsWithIds.put(R.id.text_guide_2, 10);
    }
    // views
    @NonNull
    private final TextView textName;

    public CoachmarkCharacterizationListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CoachmarkCharacterizationListBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (CheckBox) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (View) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // textName is kept in this class, since no base-class field exposes it.
        this.textName = (TextView) bindings[2];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.textName.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are 0x2 for name, 0x4 for description and 0x8 for everything. Setting only
            // 0x8 makes both masks in executeBindings match on the first pass.
            this.dirtyFlags = 0x8L;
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
        // Variable ids 7, 8 and 9 select position, name and description; any other id returns
        // false.
        if (7 == variableId) {
            setPosition((Integer) variable);
        }
        else if (8 == variableId) {
            setName((String) variable);
        }
        else if (9 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.position = Position;
    }
    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of property id 8 hear of the change before the scheduled rebind updates the
        // view.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A value set just after the swap is
        // shown in this pass, and its new bit makes the next pass show it again.
        java.lang.String name = this.name;
        java.lang.String description = this.description;

        // 0xa is name's bit 0x2 plus the full bit 0x8. E.g. after setName alone the flags are 0x2:
        // 0x2 & 0xa is nonzero, so textName is set, while 0x2 & 0xc is zero, so textDescription is
        // left as is.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.textName, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.textDescription, description);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
