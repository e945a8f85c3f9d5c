/*
 * Fills a typology list row from a TypologyItemViewModel. It shows the title, summary and code
 * texts, an action image whose alpha comes from weight, and a chevron that also shows or hides the
 * tips list. Each of six observable fields owns a dirty bit, with 0x40 for the model itself and
 * 0x80 for a full refresh. Setters and field listeners set bits and request a rebind;
 * executeBindings clears the bits and rewrites only the views they affect. Clicks on the item
 * layout reach the model's onClick through a reused ClickListenerImpl.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public class TypologyItemBindingImpl extends SurveyEquipmentListItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private ClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits are 0x1 title, 0x2 icon, 0x4 summary, 0x8 weight, 0x10 code, 0x20 expanded, 0x40 view
     * model and 0x80 full refresh. Starting at all ones keeps hasPendingBindings true until the
     * constructor's invalidateAll sets the value to 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;

    public TypologyItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight views are mapped from the layout, bindings[0] to bindings[7]. bindings[0] is the
        // root LinearLayout and bindings[6] is the code text view; the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TypologyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of observable fields watched, matching local ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.tipsList.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80, which every mask in executeBindings includes, so the next pass
                // recomputes every view and reattaches the click listener.
                mDirtyFlags = 0x80L;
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
        // Id 10 is the only variable accepted, the same id setViewModel notifies, and other ids
        // return false. The cast throws if a non-null value of another type is passed.
        if (10 == variableId) {
            setViewModel((pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel ViewModel) {
        // mViewModel is inherited. Bit 0x40 is in every mask, so a new model refreshes all
        // outputs, re-registers all six listeners and rebuilds the click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 title, 1 icon, 2 summary, 3 weight, 4
        // code and 5 expanded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's whole value changed. Only then is the title bit
            // set and the change reported as handled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelAlpha(androidx.databinding.ObservableFloat ViewModelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Taking and zeroing the bits under the lock means changes arriving mid-pass set new
            // bits and cause another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelSubtitleIconColorColorsTextRed = 0;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        int viewModelDropIconDropDownDrawableDropUpDrawableViewModelDropIconColorIconColorDefaultIconColorDark = 0;
        int viewModelListVISIBLEGONE = 0;
        androidx.databinding.ObservableFloat viewModelAlpha = null;
        android.graphics.drawable.Drawable viewModelDropIconDropDownDrawableDropUpDrawable = null;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        float viewModelAlphaGet = 0f;
        pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel viewModel = this.mViewModel;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xc0L) != 0) {



                // With no model the listener stays null, and itemLayout is left without one.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            // Passing the current field, or null when there is no model, moves the listener off
            // any earlier model's title, so stale models stop triggering rebinds.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
            updateRegistration(1, viewModelIcon);


            if (viewModelIcon != null) {
                // read viewModel.icon.get()
                viewModelIconGet = viewModelIcon.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.summary;
                }
            // The summary field fills subtitleText. It is registered under local id 2, so its
            // changes set bit 0x4.
            updateRegistration(2, viewModelSubtitle);


            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.get()
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                // Weight supplies the alpha for actionView. Without a model it stays 0, which
                // makes the image fully transparent.
                if (viewModel != null) {
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.weight;
                }
            updateRegistration(3, viewModelAlpha);


            if (viewModelAlpha != null) {
                // read viewModel.alpha.get()
                viewModelAlphaGet = viewModelAlpha.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                // The code field fills mboundView6. A code change alone, bit 0x10, passes only the
                // 0xd0 checks and rewrites that single text view.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.code;
                }
            updateRegistration(4, viewModelDescription);


            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        // Collapsed (not expanded) drives four outputs at once. True gives normal subtitle color, hidden gap list,
        // down chevron and dark icon color. False, also used when the view model or field is
        // missing, gives red text, a visible list, an up chevron and the default icon color.
        if ((dirtyFlags & 0xe0L) != 0) {


                // Worked case: setting expanded to true sets bit 0x20, which passes only the 0xe0
                // checks. The chevron, the tips list visibility, the subtitle color and the icon
                // tint are redone, while the texts stay as they are.
                if (viewModel != null) {
                    // read viewModel.expanded (the collapsed state is its negation)
                    viewModelEnabled = viewModel.expanded;
                }
            updateRegistration(5, viewModelEnabled);


            if (viewModelEnabled != null) {
                // read !viewModel.expanded.get()
                viewModelEnabledGet = !viewModelEnabled.get();
            }
        if((dirtyFlags & 0xe0L) != 0) {
            if(viewModelEnabledGet) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }


                // read viewModelEnabled.get() ? @color/text_normal : @color/text_red
                viewModelSubtitleIconColorColorsTextRed = viewModelEnabledGet ? getColorFromResource(this.subtitleText, R.color.text_normal) : getColorFromResource(this.subtitleText, R.color.text_red);
                // read viewModelEnabled.get() ? View.GONE : View.VISIBLE
                viewModelListVISIBLEGONE = viewModelEnabledGet ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModelEnabled.get() ? @drawable/ic_chevron_down : @drawable/ic_chevron_up
                viewModelDropIconDropDownDrawableDropUpDrawable = viewModelEnabledGet ? getDrawableFromResource(this.iconView, R.drawable.ic_chevron_down) : getDrawableFromResource(this.iconView, R.drawable.ic_chevron_up);
                // read viewModelEnabled.get() ? @color/icon_color_dark : @color/icon_color_default
                viewModelDropIconDropDownDrawableDropUpDrawableViewModelDropIconColorIconColorDefaultIconColorDark = viewModelEnabledGet ? getColorFromResource(this.iconView, R.color.icon_color_dark) : getColorFromResource(this.iconView, R.color.icon_color_default);
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelDropIconDropDownDrawableDropUpDrawable);
            // GONE rather than INVISIBLE, so a collapsed row takes no space for its tips.
            this.tipsList.setVisibility(viewModelListVISIBLEGONE);
            this.subtitleText.setTextColor(viewModelSubtitleIconColorColorsTextRed);
            // setImageTintList exists from API 21, so older devices keep the chevron untinted. The
            // color is first wrapped in a single-state ColorStateList.
            if(getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelDropIconDropDownDrawableDropUpDrawableViewModelDropIconColorIconColorDefaultIconColorDark));
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // View.setAlpha needs API 11; below that, weight has no visible effect.
            if(getBuildSdkInt() >= 11) {
                this.actionView.setAlpha(viewModelAlphaGet);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The icon field sets actionView's image, while iconView only ever shows the chevron.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionView, viewModelIconGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs only when the model or everything changed, since the listener depends on
            // nothing else.
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Held until replaced, so the listener keeps the last model it was given.
         */
        private pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel value;
        public ClickListenerImpl setValue(pt.edp.redy.view.survey.equipments.list.items.TypologyItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that assigns the result installs no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every tap on itemLayout, with the tapped view, to the stored model's
            // onClick.
            this.value.onClick(arg0);
        }
    }
}
