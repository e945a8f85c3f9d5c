/*
 * Keeps a layout's toolbar text in step with the user-name ObservableField of an AccountViewModel.
 * Setting the model, or a change in that field, sets a bit in mDirtyFlags and queues a rebind.
 * executeBindings then takes and clears the bits, moves the single observer registration to the
 * current field, and pushes the field's value through RedyToolbar.setText. All flag reads and
 * writes happen under the binding's own lock, so bits set during a pass are kept for the next one.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class HousesBinding extends ActivityAccountBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slot 1 is the toolbar; neither has an entry here, and both are picked up from their
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redy_menu, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.houses_fragment, 4);
        sViewsWithIds.put(R.id.houses_viewpager, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mRootLayout;

    public HousesBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots cover the root, the toolbar and the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HousesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; slot 0 is used for the user-name
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.rd.PageIndicatorView) bindings[6]
            , (pt.edp.redy.view.widget.menu.RedyMenu) bindings[2]
            , (pt.edp.redy.ui.views.TabLayoutPlus) bindings[7]
            , (pt.edp.redy.view.widget.toolbar.RedyToolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the toolbar, now that both
        // are held in fields.
        this.mRootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first pass writes the toolbar even before any
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, because a full pass re-reads everything the other
                // bits stand for.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. Only this binding's own flags are checked, since
     * sIncludes is null and there are no included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is recognised. Any other id leaves the binding untouched and returns false.
        if (10 == variableId) {
            setAccountViewModel((pt.edp.redy.view.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the superclass field, sets bit 0x2 and queues a rebind. The toolbar
     * itself changes only later, when executeBindings runs.
     */
    @Override
    public void setAccountViewModel(@androidx.annotation.Nullable pt.edp.redy.view.account.AccountViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized(this) {
            // A null view model still triggers a rebind, which passes a null title to
            // RedyToolbar.setText.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 10 before queuing the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, the one made in executeBindings for the user-name
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is what ObservableField.set sends for a whole-value change. Other ids return
        // false, and the base class then requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Bits another thread sets after this
            // point survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> accountViewModelTitle = null;
        pt.edp.redy.view.account.AccountViewModel accountViewModel = this.accountViewModel;

        // 0x7 covers all three bits, so any cause re-reads the model. Example: setAccountViewModel
        // sets 0x2; 0x2 & 0x7 = 0x2, so the user name is read and sent to the toolbar.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (accountViewModel != null) {
                        // read accountViewModel.userName
                        accountViewModelTitle = accountViewModel.getUserName();
                    }
                    // Moves registration slot 0 to the current field and drops the listener on any
                    // earlier one. With a null model, null is passed and the slot is cleared.
                    updateRegistration(0, accountViewModelTitle);


                    if (accountViewModelTitle != null) {
                        // read accountViewModel.userName.get()
                        viewModelTitle = accountViewModelTitle.get();
                    }
        }
        // Uses the same mask as above, so the toolbar is written on every pass that had any bit
        // set.
        if ((dirtyFlags & 0x7L) != 0) {
            RedyToolbar.setText(this.toolbar, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel.userName
        flag 1 (0x2L): accountViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
