/*
 * Fills the category item layout from a CategoryItemViewModel and sends taps on the row back to
 * it. The model and each of its observable fields own one bit in mDirtyFlags. setViewModel and the
 * field listeners set bits and request a rebind; executeBindings later reads and clears the bits
 * and updates only the views whose inputs changed. The expanded flag drives both the check box
 * state and the title's visibility, while name and description feed the title and subtitle texts.
 * A tap on the root layout reaches onPositionClick, which passes the model's code to its
 * onItemEvent.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.edp.redy.ui.click.PositionClickListener;

public class CategoryItemBindingImpl extends CategoryItemBinding implements PositionClickListener.PositionClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 name, 0x2 description, 0x4 expanded, 0x8 view model and 0x10 full refresh.
     * Starting at all ones keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CategoryItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four views are mapped from the layout and read back as bindings[0], the root, through
        // bindings[3], the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 passed up is the count of observable fields this binding watches, matching local
        // ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x10 alone satisfies every mask in
                // executeBindings, so the next pass rebuilds all views and reattaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Only variable id 10 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller can tell it was not
        // applied.
        if (10 == variableId) {
            setViewModel((pt.edp.redy.view.survey.equipments.list.items.CategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable pt.edp.redy.view.survey.equipments.list.items.CategoryItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the listener one, so swapping the model refreshes
            // all three values and re-registers their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids match the updateRegistration calls in executeBindings: 0 for name, 1
                // for description and 2 for expanded.
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning the whole observable value changed, marks the title dirty.
            // Other ids return false and trigger no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        boolean viewModelVisibleGet = false;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        int viewModelSubtitleIconColorColorsTextNormalVISIBLE = 0;
        pt.edp.redy.view.survey.equipments.list.items.CategoryItemViewModel viewModel = this.viewModel;

        // Runs when expanded, the model or a full refresh is dirty. With no model the flag reads
        // false, so the check box is unchecked and the title is gone.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.expanded;
                }
            // Registering again on each pass moves the listener to the current model's field. A
            // null field drops the previous listener, so an old model no longer triggers rebinds.
            updateRegistration(2, viewModelVisible);


            if (viewModelVisible != null) {
                // read viewModel.visible.get()
                viewModelVisibleGet = viewModelVisible.get();
            }
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelVisibleGet) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


                // read viewModelVisible.get() ? View.VISIBLE : View.GONE
                viewModelSubtitleIconColorColorsTextNormalVISIBLE = viewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked case: if only name changes, the dirty value is 0x1. This 0x19 block and the title
        // text update run, while the 0x1c and 0x1a blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
            updateRegistration(0, viewModelName);


            if (viewModelName != null) {
                // read viewModel.name.get()
                viewModelNameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
            updateRegistration(1, viewModelDescription);


            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelVisibleGet);
            this.titleView.setVisibility(viewModelSubtitleIconColorColorsTextNormalVISIBLE);
        }
        // The listener object never changes, so it is set only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        pt.edp.redy.view.survey.equipments.list.items.CategoryItemViewModel viewModel = this.viewModel;
        // The event is dropped when there is no model or its code field is null. Otherwise the
        // clicked view goes to onItemEvent, with the code value read for both text arguments.
        if (viewModel != null) {
            androidx.databinding.ObservableField<java.lang.String> viewModelKey = viewModel.code;
            if (viewModelKey != null) {
                java.lang.String viewModelKeyGet = viewModelKey.get();
                androidx.databinding.ObservableField<java.lang.String> viewModelButtonsLayout = viewModel.code;
                if (viewModelButtonsLayout != null) {
                    viewModel.onItemEvent(callbackArg_0, viewModelKeyGet, viewModelButtonsLayout.get());
                }
            }
        }
    }
}
