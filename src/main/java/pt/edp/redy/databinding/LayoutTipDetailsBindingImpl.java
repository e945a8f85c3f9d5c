/*
 * Keeps the tip-details views in step with a TipDetailsViewModel and its eleven observables.
 * Replacing the view model, or a change in one observable, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes a snapshot of the bits, re-reads and re-registers only the
 * observables whose masks match, and pushes the values into views. It does this through the view
 * model's static bind helpers, the stock text and image adapters, visibility constants and two
 * reusable click listeners. Bit 0x800 means the view model was replaced and 0x1000 means a full
 * invalidation, and every section's mask includes both.
 */
package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.house.TipDetailsViewModel;

public class LayoutTipDetailsBindingImpl extends LayoutTipDetailsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 11 and 12 are found by id. The views in slots 1 to 10 are located through
        // their binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.tip_description_wrapper, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private LayoutTipDetailsBindingImpl.FirstClickListener mFirstClickListener;
    /**
     * This field and the one above start as null. They are created on the first rebind that has a
     * view model, and they are then reused and repointed on later rebinds rather than allocated
     * again.
     */
    private LayoutTipDetailsBindingImpl.SecondClickListener mSecondClickListener;

    public LayoutTipDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 is the root ConstraintLayout, slots 1 to 10 hold the views with
        // expressions, and slots 11 and 12 hold the scroll wrapper and the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTipDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields, one for each observable registration id 0 to 10 used by
        // updateRegistration and onFieldChange. The casts reorder array slots into the parent's
        // parameter order; for example, the guideline from slot 12 comes first.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find each view, so the tags do not stay
        // on the views.
        this.tipImage.setTag(null);
        this.tipTitle.setTag(null);
        this.firstAction.setTag(null);
        // Slot 0 is always the root view and is not exposed by the parent class, so it is kept
        // here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipBadge.setTag(null);
        this.tipStatus.setTag(null);
        this.secondAction.setTag(null);
        this.tipSubtitle.setTag(null);
        this.tipIcon.setTag(null);
        this.closeButton.setTag(null);
        this.tipDescription.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings reads every observable and
        // registers all eleven of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-invalidation bit. Every section mask in executeBindings
                // contains it, so one assignment forces every section to run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, whether it is an observable bit, the view-model bit or the full bit,
            // means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the same id that setViewModel announces through notifyPropertyChanged.
        // Any other id is rejected by returning false.
        if (10 == variableId) {
            setViewModel((pt.edp.redy.view.efficiency.house.TipDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pt.edp.redy.view.efficiency.house.TipDetailsViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind this call triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every section mask. A new model, or null, therefore makes all
            // eleven observables re-read and re-registered, and both listeners repointed.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding's view-model property that it changed, and then
        // schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the first argument of each updateRegistration call. For
        // example, id 6 is the doneState observable registered in the 0x1840 section.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelBadge((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitleColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStatusColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBadgeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelActionsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 10 is never registered, so it is reported as not handled.
        return false;
    }
    /**
     * A reported field id of 0 is what notifyChange uses for a change of the whole value. It sets
     * bit 0x1, and the next rebind then runs only the sections whose masks contain 0x1.
     */
    private boolean onChangeViewModelImageRes(androidx.databinding.ObservableInt ViewModelImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadge(androidx.databinding.ObservableInt ViewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(androidx.databinding.ObservableInt ViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(androidx.databinding.ObservableInt ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, when doneState changes, bit 0x40 is set. Then executeBindings gets 0x40,
     * re-reads doneState in the 0x1840 section and calls bindImageState on tipImage, while every
     * other mask fails its test.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisible(androidx.databinding.ObservableBoolean ViewModelBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseVisible(androidx.databinding.ObservableBoolean ViewModelCloseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionsVisible(androidx.databinding.ObservableBoolean ViewModelActionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the same lock the change handlers
        // use. A change that arrives while the views are being updated sets fresh bits and causes
        // another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied to a local so the whole pass works on one model, even if
        // setViewModel runs at the same time.
        TipDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model, or one of its observables, is
        // null. In that case ints are 0, text and drawables are null, and booleans are false, so
        // the close button is GONE and the actions are VISIBLE.
        int viewModelImageResGet = 0;
        Drawable viewModelIconGet = null;
        int viewModelBadgeGet = 0;
        int viewModelTitleColorGet = 0;
        int viewModelStatusColorGet = 0;
        String viewModelDescriptionGet = null;
        View.OnClickListener viewModelOnDoneClick = null;
        View.OnClickListener viewModelOnRemoveClick = null;
        boolean viewModelEnabledGet = false;
        String viewModelSubtitleGet = null;
        boolean viewModelBadgeVisibleGet = false;
        int viewModelCloseVisibility = 0;
        int viewModelActionsVisibility = 0;

        // bits 0x1..0x400 mark changed observables, 0x800 the view model itself
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 combines the full bit, the view-model bit and this observable's own bit 0x1.
            // Each later section follows the same pattern with its own bit.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableInt viewModelImageRes = null;
                if (viewModel != null) {
                    viewModelImageRes = viewModel.firstIcon;
                }
                // Swaps the listener on slot 0 to the current observable and unregisters the old
                // one. A null observable just drops the registration.
                updateRegistration(0, viewModelImageRes);
                if (viewModelImageRes != null) {
                    viewModelImageResGet = viewModelImageRes.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.imageDrawable;
                }
                updateRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableInt viewModelBadge = null;
                if (viewModel != null) {
                    viewModelBadge = viewModel.secondIcon;
                }
                updateRegistration(2, viewModelBadge);
                if (viewModelBadge != null) {
                    viewModelBadgeGet = viewModelBadge.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableInt viewModelTitleColor = null;
                if (viewModel != null) {
                    viewModelTitleColor = viewModel.firstText;
                }
                updateRegistration(3, viewModelTitleColor);
                if (viewModelTitleColor != null) {
                    viewModelTitleColorGet = viewModelTitleColor.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableInt viewModelStatusColor = null;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.secondText;
                }
                updateRegistration(4, viewModelStatusColor);
                if (viewModelStatusColor != null) {
                    viewModelStatusColorGet = viewModelStatusColor.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.descriptionText;
                }
                updateRegistration(5, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // The listeners depend only on the model, so they are refreshed only on the full bit
            // or the view-model bit, and only when a model exists. Otherwise both stay null.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // Reuses the cached listener if one exists, and points it at the current model.
                // With a non-null model, setViewModel returns the listener itself.
                viewModelOnDoneClick = (((mFirstClickListener == null) ? (mFirstClickListener = new LayoutTipDetailsBindingImpl.FirstClickListener()) : mFirstClickListener).setViewModel(viewModel));
                viewModelOnRemoveClick = (((mSecondClickListener == null) ? (mSecondClickListener = new LayoutTipDetailsBindingImpl.SecondClickListener()) : mSecondClickListener).setViewModel(viewModel));
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.doneState;
                }
                updateRegistration(6, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.titleText;
                }
                updateRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableBoolean viewModelBadgeVisible = null;
                if (viewModel != null) {
                    viewModelBadgeVisible = viewModel.removeState;
                }
                updateRegistration(8, viewModelBadgeVisible);
                if (viewModelBadgeVisible != null) {
                    viewModelBadgeVisibleGet = viewModelBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean viewModelCloseVisible = null;
                if (viewModel != null) {
                    viewModelCloseVisible = viewModel.hasLink;
                }
                updateRegistration(9, viewModelCloseVisible);
                boolean viewModelCloseVisibleGet = false;
                if (viewModelCloseVisible != null) {
                    viewModelCloseVisibleGet = viewModelCloseVisible.get();
                }
                // This test repeats the enclosing mask. The extra bits it sets only change the
                // local copy, which is not checked against them later.
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModelCloseVisibleGet) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // If hasLink is true, the close button is VISIBLE; if it is false or missing, the
                // button is GONE and takes no layout space.
                viewModelCloseVisibility = viewModelCloseVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean viewModelActionsVisible = null;
                if (viewModel != null) {
                    viewModelActionsVisible = viewModel.loading2;
                }
                updateRegistration(10, viewModelActionsVisible);
                boolean viewModelActionsVisibleGet = false;
                if (viewModelActionsVisible != null) {
                    viewModelActionsVisibleGet = viewModelActionsVisible.get();
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModelActionsVisibleGet) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // This mapping is inverted: when loading2 is true, both action rows become
                // INVISIBLE and keep their space; when it is false, they are VISIBLE.
                viewModelActionsVisibility = viewModelActionsVisibleGet ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // The writes run after all reads, and each one is gated by the same mask as the read that
        // produced its value. As a result, a view is only touched when its source may have
        // changed.
        if ((dirtyFlags & 0x1801L) != 0) {
            TipDetailsViewModel.bindImageResource(this.tipImage, viewModelImageResGet);
        }
        // tipImage gets two separate calls. The resource from firstIcon is applied under bit 0x1,
        // and the doneState flag is applied under bit 0x40, so either one can change alone.
        if ((dirtyFlags & 0x1840L) != 0) {
            TipDetailsViewModel.bindImageState(this.tipImage, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TipDetailsViewModel.bindTextResource(this.tipTitle, viewModelTitleColorGet);
        }
        // Passing null here removes any earlier click handler, which happens when the model has
        // been cleared.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.firstAction.setOnClickListener(viewModelOnDoneClick);
            this.secondAction.setOnClickListener(viewModelOnRemoveClick);
        }
        // Both action rows always share one visibility value.
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.firstAction.setVisibility(viewModelActionsVisibility);
            this.secondAction.setVisibility(viewModelActionsVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TipDetailsViewModel.bindImageResource(this.tipBadge, viewModelBadgeGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TipDetailsViewModel.bindImageState(this.tipBadge, viewModelBadgeVisibleGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TipDetailsViewModel.bindTextResource(this.tipStatus, viewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.tipSubtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tipIcon, viewModelIconGet);
        }
        // Bit 0x200 comes from a change in hasLink. The full bit and the view-model bit also reach
        // this write.
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.closeButton.setVisibility(viewModelCloseVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.tipDescription, viewModelDescriptionGet);
        }
    }
    // Listener Stub Implementations

    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards clicks to. It is reassigned on each rebind that
         * refreshes the listeners.
         */
        private pt.edp.redy.view.efficiency.house.TipDetailsViewModel value;
        public FirstClickListener setViewModel(pt.edp.redy.view.efficiency.house.TipDetailsViewModel value) {
            this.value = value;
            // Returning null for a null model means that setOnClickListener receives null and the
            // click handler is removed, rather than pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the current model's onDoneClick.
            this.value.onDoneClick(view); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private pt.edp.redy.view.efficiency.house.TipDetailsViewModel value;
        /**
         * Works like FirstClickListener.setViewModel: it stores the model and returns null when
         * the model is null.
         */
        public SecondClickListener setViewModel(pt.edp.redy.view.efficiency.house.TipDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the current model's onRemoveClick.
            this.value.onRemoveClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
