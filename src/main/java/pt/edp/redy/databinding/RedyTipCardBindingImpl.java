package pt.edp.redy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.click.PositionClickListener;
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardViewModel;

/**
 * Binds a RedyTipCardViewModel to the tip card. Six observable properties of the view model are
 * watched, and each change sets one bit in mDirtyFlags, so executeBindings refreshes only the
 * views that depend on it. The class also serves as the click callback for the action button.
 */
public class RedyTipCardBindingImpl extends RedyTipCardBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both are null: there are no included layouts and no id lookup table, so mapBindings finds
     * all nine views through the binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 tip status, 0x2 date, 0x4 icon, 0x8 subtitle, 0x10 title, 0x20 description,
     * 0x40 view model replaced, 0x80 full refresh. Starting at -1 sets every bit, so the first
     * pass writes every view.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor. It does not depend on the view model, so it is attached to
     * the button only when the full-refresh bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public RedyTipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, indices 0 to 8, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RedyTipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 reserves registration slots 0 to 5, one per observable handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, since the views are now held as fields.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.statusIcon.setTag(null);
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailsText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Links the root view to this binding, so bind() on the same view can return it later.
        setRootTag(root);
        // PositionClickListener receives this binding as its callback and source id 1;
        // onPositionClick does not read the id.
        mCallback5 = new PositionClickListener(this, 1);
        // Must come after mCallback5 is assigned, because the pass it schedules attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80. Every group mask in executeBindings includes 0x80, so all views
                // and the click listener are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the same id that setViewModel announces through notifyPropertyChanged, so the
        // two must change together. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (10 == variableId) {
            setViewModel((RedyTipCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RedyTipCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask, so a new view model rereads all six observables
            // and moves each registration to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it now, so several updates made in a row
        // are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings: 0 tip
        // status, 1 date, 2 icon, 3 subtitle, 4 title, 5 description. Any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        // Field id 0 is the whole-value change that ObservableInt and ObservableField report when
        // set. Returning true asks the base to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // Sets the description bit; executeBindings then rewrites only valueText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        RedyTipCardViewModel viewModel = mViewModel;
        int tipStatus = 0;
        boolean tipStatusEquals1 = false;
        boolean tipStatusEquals2 = false;
        boolean tipStatusEquals3 = false;
        boolean tipStatusNotZero = false;
        boolean statusIconVisible = false;
        ObservableInt viewModelTipStatus = null;
        ObservableField<String> viewModelLabel = null;
        ObservableField<Drawable> viewModelIcon = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelValue = null;
        String label = null;
        Drawable icon = null;
        String subtitle = null;
        String title = null;
        String value = null;
        Drawable statusIconDrawable = null;
        int actionButtonVisibility = 0;
        int statusIconVisibility = 0;
        int subtitleVisibility = 0;
        int detailsVisibility = 0;

        // 0xff covers the six observable bits, the view-model bit and the full-refresh bit. If
        // none is set, no observable is reread.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the status bit plus the view-model and full-refresh bits. The same test
            // gates the status-driven view writes further down.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipStatus
                        viewModelTipStatus = viewModel.getTipStatus();
                    }
                    // Registering on every reread moves the listener to the current observable.
                    // With a null view model, null is registered, so changes on the old observable
                    // are no longer heard.
                    updateRegistration(0, viewModelTipStatus);


                    // Without a view model or status observable, tipStatus stays 0 and the card is
                    // drawn as status 0: only the status icon is shown, with the bell warning
                    // drawable.
                    if (viewModelTipStatus != null) {
                        // read viewModel.tipStatus.get()
                        tipStatus = viewModelTipStatus.get();
                    }
                    // These four comparisons drive all status-dependent views. Status 1 shows the
                    // action button, status 2 shows the details text, any non-zero value shows the
                    // subtitle, and status 3 swaps the status drawable from bell warning to
                    // optimized. Example: status 2 makes details and subtitle VISIBLE and the
                    // action button GONE.
                    tipStatusEquals1 = tipStatus == 1;
                    tipStatusEquals3 = tipStatus == 3;
                    tipStatusEquals2 = tipStatus == 2;
                    tipStatusNotZero = tipStatus != 0;
                // These four blocks record the branch taken in bits 0x100 to 0x80000. Of these,
                // only 0x4000 (status not 3) is read later, at the statusIconVisible step.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(tipStatusEquals1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(tipStatusEquals3) {
                            dirtyFlags |= 0x200L;
                                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(tipStatusEquals2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(tipStatusNotZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // viewModel.tipStatus.get() == 1 ? View.VISIBLE : View.GONE
                    actionButtonVisibility = ((tipStatusEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // viewModel.tipStatus.get() == 3 ? @drawable/ic_redy_optimized : @drawable/ic_bell_warning
                    statusIconDrawable = ((tipStatusEquals3) ? (getDrawableFromResource(statusIcon, R.drawable.ic_redy_optimized)) : (getDrawableFromResource(statusIcon, R.drawable.ic_bell_warning)));

                    // viewModel.tipStatus.get() == 2 ? View.VISIBLE : View.GONE
                    detailsVisibility = ((tipStatusEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // viewModel.tipStatus.get() != 0 ? View.VISIBLE : View.GONE
                    subtitleVisibility = ((tipStatusNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 gates the date observable, whose value is written to labelText.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelLabel = viewModel.getDate();
                    }
                    updateRegistration(1, viewModelLabel);


                    if (viewModelLabel != null) {
                        label = viewModelLabel.get();
                    }
            }
            // 0xc4 gates the icon observable, which feeds the icon view rather than statusIcon.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(2, viewModelIcon);


                    if (viewModelIcon != null) {
                        icon = viewModelIcon.get();
                    }
            }
            // 0xc8 gates the subtitle text; its visibility comes from the status block instead.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        subtitle = viewModelSubtitle.get();
                    }
            }
            // 0xd0 gates the title observable for titleText.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        title = viewModelTitle.get();
                    }
            }
            // 0xe0 gates the description observable, whose text is written to valueText.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelValue = viewModel.getDescription();
                    }
                    updateRegistration(5, viewModelValue);


                    if (viewModelValue != null) {
                        value = viewModelValue.get();
                    }
            }
        }
        // 0x4000 is set only when the status block ran and the status is not 3, so here icon
        // visibility becomes the tipStatus == 0 test.
        if ((dirtyFlags & 0x4000L) != 0) {

                // viewModel.tipStatus.get() == 0
                statusIconVisible = tipStatus == 0;
        }
        // Status 3 forces visibility on, so the status icon shows for 3 or 0 and is GONE
        // otherwise. Example: status 3 skips the 0x4000 test and becomes true here; status 2
        // yields false, so GONE.
        if ((dirtyFlags & 0xc1L) != 0) {

                // viewModel.tipStatus.get() == 3 || viewModel.tipStatus.get() == 0 ? View.VISIBLE : View.GONE
                if (tipStatusEquals3) {
                    statusIconVisible = true;
                }
            // Records the branch in 0x2000 or 0x1000; no later step reads these bits.
            if((dirtyFlags & 0xc1L) != 0) {
                if(statusIconVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                statusIconVisibility = (statusIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The listener is attached only when the full-refresh bit is set, that is, on the first
        // pass and after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionButton.setOnClickListener(mCallback5);
        }
        // All five status-dependent writes share one mask, so a status change updates them
        // together.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionButton.setVisibility(actionButtonVisibility);
            // The drawable is loaded from resources each time this block runs.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.detailsText.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        // A missing view model or observable passes null as the text.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    /**
     * Callback from the action button's PositionClickListener. It reads mViewModel at click time,
     * so it acts on whichever view model is current.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        pt.edp.redy.view.efficiency.redy.cards.RedyTipCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onOptimizationRequested();
        }
    }
}
