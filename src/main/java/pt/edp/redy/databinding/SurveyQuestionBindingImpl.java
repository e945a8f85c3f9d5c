/*
 * Keeps one survey question row in step with a view model. Nine observable fields of the view
 * model drive the title and subtitle texts, the answer field's input type, enablement and
 * visibility, the switch's state and visibility, and the row's background colour; a click on the
 * row goes to the view model's submit handler. Each observable is registered in its own slot, and
 * when one changes, onFieldChange sets that slot's bit in dirtyFlags. setViewModel sets 0x200 so
 * every value is re-read. executeBindings snapshots and clears the bits, reads and re-registers
 * only the observables whose bit (or 0x200, or the full-invalidate bit 0x400) is set, and then
 * pushes the values into the views.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.utils.ColorDrawableBindingAdapter;

public class SurveyQuestionBindingImpl extends SurveyQuestionBinding  {

    /**
     * There are no included layouts and no id-based lookups, so all six views reach the slot array
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * Slot 0, the layout root; it receives the row click handler and the background colour.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Slot 5; it shows viewModel.title and shares the answer field's visibility.
     */
    @NonNull
    private final android.widget.TextView titleLabel;
    /**
     * Cached click adapter, created on first need and re-pointed at each new view model.
     */
    private QuestionClickListener questionClickListener;

    /**
     * bindings[0] becomes container and bindings[5] titleLabel; all six views have their binding
     * tags cleared once captured.
     */
    private SurveyQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange. The
        // casts must follow the parent constructor's parameter order: bindings[4] is answerInput,
        // [1] toggleSwitch, [3] subtitleView and [2] titleView.
        super(bindingComponent, root, 9,
            (android.widget.EditText) bindings[4], (androidx.appcompat.widget.SwitchCompat) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.answerInput.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[5];
        this.titleLabel.setTag(null);
        this.toggleSwitch.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 6 is the size of the slot array, indices 0 to 5.
     */
    public SurveyQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    /**
     * Bits 0x1 to 0x100 belong to slots 0 to 8, 0x200 to viewModel and 0x400 to invalidateAll; the
     * -1 start value is replaced in the constructor.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, which every mask in executeBindings includes, so this single bit
            // refreshes every view.
            dirtyFlags = 1024L;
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
        // 10 is the generated id for viewModel, also passed to notifyPropertyChanged; other ids
        // return false, and an object of another type throws ClassCastException.
        if (10 == variableId) {
            setViewModel((pt.edp.redy.view.survey.base.SurveyQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pt.edp.redy.view.survey.base.SurveyQuestionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the flag is set here; the old view model's observables stay registered until
            // executeBindings re-registers each slot against the new one.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to viewModel.hint, so this handler's bit 0x1 refreshes
                // titleView.
                return onChangeViewModelText((ObservableField<java.lang.String>) object, fieldId);
            // As registered in executeBindings, slot 1 is textInputVisible, 2 title, 3
            // optionsVisible, 4 inputTypeField, 5 answerRequired, 6 enabled, 7 answer and 8
            // unsupportedVisible.
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHint((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelInputType((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSwitchVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPlaceholder((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelValid((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableField,
        // ObservableBoolean and ObservableInt report set; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputType(ObservableInt ViewModelInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchVisible(ObservableBoolean ViewModelSwitchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        // Example: viewModel.enabled.set(true) reaches slot 6 and sets 0x40, so the next pass runs
        // only the 0x640 blocks and calls setChecked(true) on toggleSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholder(ObservableField<java.lang.String> ViewModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(ObservableBoolean ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a change arriving during this pass sets new
            // bits and schedules another pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelPlaceholderGet = null;
        boolean viewModelEnabled = false;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        int viewModelInputTypeGet = 0;
        boolean viewModelSwitchVisibleGet = false;
        int viewModelSwitchVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelCheckedGet = false;
        boolean viewModelVisibleGet = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelValidGet = false;
        int viewModelValidContainerAndroidColorRedContainerAndroidColorBackground = 0;

        pt.edp.redy.view.survey.base.SurveyQuestionViewModel viewModel = this.viewModel;
        QuestionClickListener questionClickListener = null;
        ObservableField<java.lang.String> viewModelHint = null;
        ObservableField<java.lang.String> viewModelPlaceholder = null;
        ObservableBoolean viewModelEnabled1 = null;
        ObservableBoolean viewModelVisibleObservable = null;
        ObservableBoolean viewModelSwitchVisibleObservable = null;
        ObservableBoolean viewModelCheckedObservable = null;
        ObservableInt viewModelInputTypefield = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableBoolean viewModelValidObservable = null;

        // 0x7ff covers all eleven input bits; when none is set, no value is read and every update
        // block below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The click adapter is rebuilt only when viewModel itself changed or on full
            // invalidation; with a null view model the local stays null and the container loses
            // its click handler.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {

                    if (this.questionClickListener == null) {
                        this.questionClickListener = new QuestionClickListener();
                    }
                    questionClickListener = this.questionClickListener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    // updateRegistration points slot 0 at the current observable, or clears it
                    // when the value is null, so a replaced or cleared view model stops driving
                    // this row.
                    updateRegistration(0, viewModelHint);


                    // With no view model or no observable the text stays null, and titleView is
                    // cleared.
                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textInputVisible
                        viewModelEnabled1 = viewModel.textInputVisible;
                    }
                    updateRegistration(1, viewModelEnabled1);


                    if (viewModelEnabled1 != null) {
                        // read viewModel.textInputVisible.get()
                        viewModelEnabled = viewModelEnabled1.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // VISIBLE when true; GONE when false or when no view model is set, since the
                    // default is false.
                    viewModelEnabledViewVISIBLEViewGONE = viewModelEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTextGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionsVisible
                        viewModelVisibleObservable = viewModel.optionsVisible;
                    }
                    updateRegistration(3, viewModelVisibleObservable);


                    if (viewModelVisibleObservable != null) {
                        // read viewModel.optionsVisible.get()
                        viewModelVisibleGet = viewModelVisibleObservable.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // optionsVisible controls only subtitleView's visibility.
                    viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputTypeField
                        viewModelInputTypefield = viewModel.inputTypeField;
                    }
                    // With no view model the input type stays 0.
                    updateRegistration(4, viewModelInputTypefield);


                    if (viewModelInputTypefield != null) {
                        // read viewModel.inputTypeField.get()
                        viewModelInputTypeGet = viewModelInputTypefield.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerRequired
                        viewModelSwitchVisibleObservable = viewModel.answerRequired;
                    }
                    updateRegistration(5, viewModelSwitchVisibleObservable);


                    if (viewModelSwitchVisibleObservable != null) {
                        // read viewModel.answerRequired.get()
                        viewModelSwitchVisibleGet = viewModelSwitchVisibleObservable.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelSwitchVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // answerRequired decides only whether toggleSwitch is shown; its checked state
                    // comes from slot 6.
                    viewModelSwitchVisibleViewVISIBLEViewGONE = viewModelSwitchVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelCheckedObservable = viewModel.enabled;
                    }
                    updateRegistration(6, viewModelCheckedObservable);


                    if (viewModelCheckedObservable != null) {
                        // read viewModel.enabled.get()
                        viewModelCheckedGet = viewModelCheckedObservable.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answer
                        viewModelPlaceholder = viewModel.answer;
                    }
                    updateRegistration(7, viewModelPlaceholder);


                    if (viewModelPlaceholder != null) {
                        // read viewModel.answer.get()
                        viewModelPlaceholderGet = viewModelPlaceholder.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unsupportedVisible
                        viewModelValidObservable = viewModel.unsupportedVisible;
                    }
                    updateRegistration(8, viewModelValidObservable);


                    if (viewModelValidObservable != null) {
                        // read viewModel.unsupportedVisible.get()
                        viewModelValidGet = viewModelValidObservable.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelValidGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // The colour is read from the container's resources each time this block runs:
                    // text_red when unsupportedVisible is true, otherwise background, which also
                    // applies with no view model.
                    viewModelValidContainerAndroidColorRedContainerAndroidColorBackground = viewModelValidGet ? getColorFromResource(container, R.color.text_red) : getColorFromResource(container, R.color.background);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.answerInput.setInputType(viewModelInputTypeGet);
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // When textInputVisible is false, the answer field becomes unfocusable, disabled and
            // GONE together, and titleLabel hides with it.
            this.answerInput.setFocusable(viewModelEnabled);
            this.answerInput.setEnabled(viewModelEnabled);
            this.answerInput.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
            this.titleLabel.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The same answer string fills both the editable field and subtitleView; this binding
            // sets the text but registers no listener that copies typed input back into answer.
            TextViewBindingAdapter.setText(this.answerInput, viewModelPlaceholderGet);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelPlaceholderGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The int colour is wrapped in a ColorDrawable before being set as the container
            // background.
            ViewBindingAdapter.setBackground(this.container, ColorDrawableBindingAdapter.toColorDrawable(viewModelValidContainerAndroidColorRedContainerAndroidColorBackground));
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Passing null removes the row's click handler.
            this.container.setOnClickListener(questionClickListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, viewModelTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value
            // fires no checked-change event.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.toggleSwitch.setVisibility(viewModelSwitchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.subtitleView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelHintGet);
        }
    }
    // Listener Stub Implementations
    public static class QuestionClickListener implements android.view.View.OnClickListener{
        private pt.edp.redy.view.survey.base.SurveyQuestionViewModel viewModel;
        public QuestionClickListener withViewModel(pt.edp.redy.view.survey.base.SurveyQuestionViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so no handler is installed without a target for
            // onSubmitClick.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the row click, with the clicked view, to the view model's submit handler.
            this.viewModel.onSubmitClick(arg0);
        }
    }
}
