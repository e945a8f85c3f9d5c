/*
 * Binds a HouseListViewModel to a filter widget made of previous, next and clear buttons on a root
 * ConstraintLayout, plus a filter layout and a RecyclerView that are looked up by id. Setting the
 * view model, or a change to one of its three observables (icon, visible, enabled), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 track icon, visible and enabled, 0x8
 * tracks the view model itself and 0x10 a full refresh, so each update block tests a mask that
 * combines its own inputs with 0x8 and 0x10. The three nested listener classes forward clicks to
 * the view model and are reused when the view model changes.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.house.filter.HouseListViewModel;
import pt.edp.redy.view.utils.ColorDrawableBindingAdapter;

public class HouseEfficiencyBindingImpl extends FilterWidgetBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and maps only this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views reached by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array: the filter layout to 4 and the tip types RecyclerView to 5.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_filter, 4);
        viewsWithIds.put(R.id.rv_tip_types, 5);
    }
    // click listeners, created once and reused for every view model
    private PreviousClickListener mViewModelPrevAndroidViewViewOnClickListener;
    private NextClickListener mViewModelNextAndroidViewViewOnClickListener;
    private ClearClickListener mViewModelClearAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the six views of the inflated hierarchy into an array whose slots the private
     * constructor then reads.
     */
    public HouseEfficiencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private HouseEfficiencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base is the number of observable slots this binding registers,
        // matching slots 0 to 2 in updateRegistration and onFieldChange. Array slots: 0 root
        // layout, 1 previous button, 2 next button, 3 clear button, 4 filter layout, 5
        // RecyclerView.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.clearButton.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.widgetLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
         // Schedules the first full bind; until it runs, hasPendingBindings reports true.
         invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HouseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HouseListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, is handled; bit 0x1 then
        // refreshes the next button's image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // Bit 0x2 refreshes both the root background and the next button's visibility, since both
        // depend on visible.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Bit 0x4 refreshes only the next button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them under the lock. A change that arrives while
        // the views are being updated then sets fresh bits and gets its own pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseListViewModel viewModel = this.viewModel;
        PreviousClickListener viewModelPrevAndroidViewViewOnClickListener = null;
        NextClickListener viewModelNextAndroidViewViewOnClickListener = null;
        ClearClickListener viewModelClearAndroidViewViewOnClickListener = null;
        Drawable viewModelIcon = null;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelVisible1 = false;
        int viewModelVisibleColorBlackAlpha50ColorTransparent = 0;
        boolean viewModelEnabled1 = false;

        // 0x1f covers all five input bits; when none is set, nothing is read and only the derived
        // checks below run.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Listeners are rebuilt only for a new view model or a full refresh. With a null
                // view model all three stay null, which later removes the click handlers.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::onPreviousClick
                    viewModelPrevAndroidViewViewOnClickListener = ((mViewModelPrevAndroidViewViewOnClickListener == null) ? (mViewModelPrevAndroidViewViewOnClickListener = new PreviousClickListener()) : mViewModelPrevAndroidViewViewOnClickListener).setHouseModel(viewModel);
                    // read viewModel::onNextClick
                    viewModelNextAndroidViewViewOnClickListener = ((mViewModelNextAndroidViewViewOnClickListener == null) ? (mViewModelNextAndroidViewViewOnClickListener = new NextClickListener()) : mViewModelNextAndroidViewViewOnClickListener).setHouseModel(viewModel);
                    // read viewModel::onClearClick
                    viewModelClearAndroidViewViewOnClickListener = ((mViewModelClearAndroidViewViewOnClickListener == null) ? (mViewModelClearAndroidViewViewOnClickListener = new ClearClickListener()) : mViewModelClearAndroidViewViewOnClickListener).setHouseModel(viewModel);
                }

                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<Drawable> viewModelIcon1 = null;

                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon1 = viewModel.icon;
                        }
                        // Points slot 0 at the current icon observable, or drops it when that is
                        // null, so later icon changes reach onChangeIcon.
                        updateRegistration(0, viewModelIcon1);

                        if (viewModelIcon1 != null) {
                            // read viewModel.icon.get()
                            viewModelIcon = viewModelIcon1.get();
                        }
                }

                // Mask 0x1a means visible, view model or full refresh. Visible true picks the
                // black_alpha_50 color for the widget background; false, or no view model, picks
                // transparent.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.visible;
                        }
                        updateRegistration(1, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisible1 = viewModelVisible.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelVisible1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.visible.get() ? @color/black_alpha_50 : @android:color/transparent
                    viewModelVisibleColorBlackAlpha50ColorTransparent = (viewModelVisible1) ? (getColorFromResource(widgetLayout, R.color.black_alpha_50)) : (getColorFromResource(widgetLayout, android.R.color.transparent));
                }

                // Mask 0x1e includes the visible bit as well as enabled, because the next button's
                // visibility depends on both. Enabled stays false when there is no view model.
                if ((dirtyFlags & 0x1eL) != 0) {
                        ObservableBoolean viewModelEnabled = null;

                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.enabled;
                        }
                        updateRegistration(2, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabled1 = viewModelEnabled.get();
                        }
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(viewModelEnabled1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }

        // true when viewModel.enabled.get() && !viewModel.visible.get()
        boolean viewModelEnabledAndNotVisible = false;
        // Bit 0x100 is set above only when enabled is true, so visible is read here only in that
        // case; this short-circuits the condition enabled && !visible.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                updateRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisible1 = viewModelVisible.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelVisible1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                viewModelEnabledAndNotVisible = !viewModelVisible1;
        }

        int viewModelEnabledViewVISIBLEViewGONE = 0;
        // Applies the false side of the &&: with enabled false the result is false whatever
        // visible is. Example: enabled true and visible false give View.VISIBLE; enabled true with
        // visible true, or enabled false, give View.GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (!viewModelEnabled1) {
                    viewModelEnabledAndNotVisible = false;
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelEnabledAndNotVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.enabled.get() && !viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledAndNotVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // With no view model the listeners are null, so any earlier click handling is removed.
        if ((dirtyFlags & 0x18L) != 0) {

            this.clearButton.setOnClickListener(viewModelClearAndroidViewViewOnClickListener);
            this.prevButton.setOnClickListener(viewModelPrevAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelNextAndroidViewViewOnClickListener);
        }
        // The icon observable sets the next button's image; a null drawable clears it.
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.nextButton, viewModelIcon);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.nextButton.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        // The color chosen in the visible block goes through
        // ColorDrawableBindingAdapter.toColorDrawable and is set as the root layout's background.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.widgetLayout, ColorDrawableBindingAdapter.toColorDrawable(viewModelVisibleColorBlackAlpha50ColorTransparent));
        }
    }

    // Listener Stub Implementations
    public static class ClearClickListener implements View.OnClickListener{
        private HouseListViewModel model;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * be passed straight to setOnClickListener.
         */
        public ClearClickListener setHouseModel(HouseListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model; executeBindings installs this listener
            // only after a non-null model has been set.
            model.onClearClick(arg0);
        }
    }
    public static class NextClickListener implements View.OnClickListener{
        private HouseListViewModel model;
        /**
         * Same contract as the clear listener: null in gives null out, so a click handler exists
         * only when a model is present.
         */
        public NextClickListener setHouseModel(HouseListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click on the next button to the view model.
            model.onNextClick(arg0);
        }
    }
    public static class PreviousClickListener implements View.OnClickListener{
        private HouseListViewModel model;
        /**
         * Returns null for a null model so the previous button loses its handler.
         */
        public PreviousClickListener setHouseModel(HouseListViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click on the previous button to the view model.
            model.onPreviousClick(arg0);
        }
    }
}
