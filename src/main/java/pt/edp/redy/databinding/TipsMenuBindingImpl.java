/*
 * Connects a TipsMenuViewModel to the tips menu screen. Three cards and three images forward taps
 * to the view model, and the second card is shown or hidden from the model's hasVictories
 * observable. The constructor maps ten view slots, builds six PositionClickListeners with indices
 * 1 to 6 and invalidates everything. setTipsMenuViewModel stores the model and requests a rebind;
 * executeBindings registers slot 0 on the model's ObservableBoolean, so later changes return
 * through onFieldChange as bit 0x1. Taps reach onPositionClick, which calls the model method for
 * that index when a model is set.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.click.PositionClickListener;
import pt.edp.redy.view.efficiency.TipsMenuViewModel;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class TipsMenuBindingImpl extends ActivityTipsMenuBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The root takes slot 0 and the tagged card and image views take slots 1 to 6. The
        // id-found views therefore start at 7, and mapBindings is asked for 10 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_bar, 7);
        viewsWithIds.put(R.id.redy_menu, 8);
        viewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;

    public TipsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private TipsMenuBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the hasVictories
        // ObservableBoolean.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (CardView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[7]
            , (RedyMenu) bindings[8]
            , (RedyToolbar) bindings[9]
            );
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback4 = new PositionClickListener(this, 4);
        this.clickCallback3 = new PositionClickListener(this, 3);
        this.clickCallback2 = new PositionClickListener(this, 2);
        this.clickCallback6 = new PositionClickListener(this, 6);
        this.clickCallback1 = new PositionClickListener(this, 1);
        this.clickCallback5 = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are 0x1 for hasVictories changed, 0x2 for view model replaced and 0x4 for
            // everything. Only 0x4 attaches the click listeners, so they are set on a full pass.
            this.dirtyFlags = 0x4L;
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
        // Variable id 10 is the view model; any other id returns false.
        if (10 == variableId) {
            setTipsMenuViewModel((TipsMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipsMenuViewModel(@Nullable TipsMenuViewModel TipsMenuViewModel) {
        this.tipsMenuViewModel = TipsMenuViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 10 and schedules executeBindings, which then reads the
        // new model's observable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; changes reported from any other slot
                // are ignored.
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Field id 0 means the observable's whole value changed. Returning true makes the base
        // class schedule a rebind, and that pass sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledValue = false;
        TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
        ObservableBoolean viewModelEnabled = null;
        int viewModelEnabledViewVISIBLEViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 makes the visibility be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (tipsMenuViewModel != null) {
                    viewModelEnabled = tipsMenuViewModel.getHasVictories();
                }
                // Moves the slot-0 listener onto the current observable and drops the old model's
                // one. With a null model the slot is cleared and the value stays false.
                updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledValue = viewModelEnabled.get();
                }
            // Records, in the local copy of the flags, which branch the value took: 0x10 for true
            // and 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEnabledValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // E.g. hasVictories true gives VISIBLE; false, or no model at all, gives GONE. The
                // second card therefore stays hidden until a model reports victories.
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full pass, since they are fixed objects that never change
        // with the model.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pairs each view with the index whose case calls its handler: cardOne 3, cardTwo 5,
            // cardThree 1, imageOne 4, imageTwo 6, imageThree 2.
            this.cardOne.setOnClickListener(this.clickCallback3);
            this.cardTwo.setOnClickListener(this.clickCallback5);
            this.cardThree.setOnClickListener(this.clickCallback1);
            this.imageOne.setOnClickListener(this.clickCallback4);
            this.imageTwo.setOnClickListener(this.clickCallback6);
            this.imageThree.setOnClickListener(this.clickCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // cardTwo is the only view whose visibility follows hasVictories.
            this.cardTwo.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onPositionClick(int index, View view) {
        // Each case reads the model field at tap time and does nothing if no model is set yet.
        // E.g. index 3, from cardOne, calls onCardOneClick.
        switch(index) {
            case 4:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onImageOneClick();
                }
                break;
            }
            case 3:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onCardOneClick();
                }
                break;
            }
            case 2:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onImageThreeClick();
                }
                break;
            }
            case 6:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onImageTwoClick();
                }
                break;
            }
            case 1:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onCardThreeClick();
                }
                break;
            }
            case 5:
            {

                boolean tipsMenuViewModelBoolean = false;
                TipsMenuViewModel tipsMenuViewModel = this.tipsMenuViewModel;
                tipsMenuViewModelBoolean = (tipsMenuViewModel) != (null);
                if (tipsMenuViewModelBoolean) {




                    tipsMenuViewModel.onCardTwoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
