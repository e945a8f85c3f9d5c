/*
 * Binds an EquipmentInputViewModel to the equipment input layout. The view model's label
 * observable fills the value input, its position observable is shown as text in the label view,
 * and its click handler is wired to the icon. Bits 0x1 (label field), 0x2 (position), 0x4 (view
 * model) and 0x8 (full refresh) collect in mDirtyFlags. executeBindings takes them and updates
 * only the views whose inputs are among them.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.redy.view.survey.equipments.survey.EquipmentInputViewModel;

public class SurveyEquipmentInputBindingImpl extends SurveyEquipmentInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No view is looked up by id; all four array slots are filled through binding tags.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listener, created once and reused for every view model
    private ClickListener mModelAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SurveyEquipmentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SurveyEquipmentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 root layout, 1 label, 2 icon, 3 value input. Two observable slots are
        // used: the label field at 0 and position at 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.valueInput.setTag(null);
        // The root layout is kept privately since the base declares no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
         invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0xD, 0xE, 0xC), so a full refresh redoes text, label
                // and listener.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 10, the id setViewModel announces; any other id returns false.
        if (10 == variableId) {
            setViewModel((EquipmentInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EquipmentInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeValue((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        // A whole-value change of the label field sets bit 0x1, which only mask 0xD tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(ObservableInt Value, int fieldId) {
        // A whole-value change of position sets bit 0x2, which only mask 0xE tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes made during the pass get their
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextGet = null;
        EquipmentInputViewModel viewModel = mViewModel;
        String viewModelValueInteger = null;
        ClickListener viewModelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xFL) != 0) {

                // Mask 0xD means label field, view model or full refresh; the value read here goes
                // to the value input.
                if ((dirtyFlags & 0xDL) != 0) {
                        ObservableField<String> viewModelText = null;

                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.label;
                        }
                        // Moves slot 0 to the current label observable, or drops it when null.
                        updateRegistration(0, viewModelText);

                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                }

                // Mask 0xE means position, view model or full refresh. The int is turned into text
                // with String.valueOf: position 3 gives "3", and a missing view model or
                // observable leaves 0 and gives "0".
                if ((dirtyFlags & 0xEL) != 0) {
                        int viewModelValue = 0;
                        ObservableInt viewModelValue1 = null;

                        if (viewModel != null) {
                            // read viewModel.value
                            viewModelValue1 = viewModel.position;
                        }
                        updateRegistration(1, viewModelValue1);


                        if (viewModelValue1 != null) {
                            // read viewModel.value.get()
                            viewModelValue = viewModelValue1.get();
                        }


                        // read String.valueOf(viewModel.value.get())
                        viewModelValueInteger = String.valueOf(viewModelValue);
                }

                // Mask 0xC means view model or full refresh; with a null model the listener stays
                // null.
                if ((dirtyFlags & 0xCL) != 0 && viewModel != null) {
                        // read viewModel::handleClick
                        viewModelAndroidViewViewOnClickListener = ((mModelAndroidViewViewOnClickListener == null) ? (mModelAndroidViewViewOnClickListener = new ClickListener()) : mModelAndroidViewViewOnClickListener).setModel(viewModel);
                }
        }
        if ((dirtyFlags & 0xCL) != 0) {

            // A null listener removes any earlier click handler from the icon.
            this.icon.setOnClickListener(viewModelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xDL) != 0) {

            // The value input shows the view model's label text; null is passed on as-is.
            TextViewBindingAdapter.setText(this.valueInput, viewModelTextGet);
        }
        if ((dirtyFlags & 0xEL) != 0) {

            // The label view shows the position as decimal text.
            TextViewBindingAdapter.setText(this.label, viewModelValueInteger);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        private EquipmentInputViewModel model;
        /**
         * Returns null for a null model, so the result can be handed straight to
         * setOnClickListener.
         */
        public ClickListener setModel(EquipmentInputViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked icon to onAnswerClick; executeBindings installs this only after
            // a non-null model has been set.
            model.onAnswerClick(arg0);
        }
    }
}
