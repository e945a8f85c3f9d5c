/*
 * Binds a SurveyViewModel to the survey layout. Its title observable sets the question text, and
 * its visible observable shows or hides both the question text and the background view. Bits 0x1
 * (title), 0x2 (visible), 0x4 (view model) and 0x8 (full refresh) collect in mDirtyFlags.
 * executeBindings takes those bits and updates only the views whose inputs are among them.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.survey.base.SurveyViewModel;

public class SurveyBindingImpl extends SurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the questions container is looked up by id, at array slot 3; no expression is bound
        // to it here.
        viewsWithIds.put(R.id.layout_questions_container, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 root layout, 1 question text, 2 background view, 3 questions container.
        // Two observable slots are used: title at 0 and visible at 1.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.backgroundView.setTag(null);
        // The root layout is kept in a private field because the base class declares no field for
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
         invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both update masks, 0xd and 0xe, so a full refresh redoes the text
                // and the visibility.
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
            setViewModel((SurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SurveyViewModel ViewModel) {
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
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // A whole-value change of the title sets bit 0x1, which only the text mask 0xd tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // A whole-value change of visible sets bit 0x2, which only the visibility mask 0xe tests.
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
        // Snapshots and clears the bits under the lock, so a change made during the pass triggers
        // a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelVisible = null;
        SurveyViewModel viewModel = mViewModel;
        boolean viewModelVisible1 = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd means title, view model or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<String> viewModelTitle1 = null;

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle1 = viewModel.title;
                        }
                        // Moves slot 0 to the current title observable, or drops it when null, so
                        // edits to a replaced observable no longer trigger rebinds.
                        updateRegistration(0, viewModelTitle1);

                        if (viewModelTitle1 != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }
            }

            // Mask 0xe means visible, view model or full refresh. Visible true gives View.VISIBLE;
            // false, or a missing observable, gives View.GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.visible;
                        }
                        updateRegistration(1, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisible1 = viewModelVisible.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelVisible1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Both views share one visibility value, so they always appear or disappear together.
        if ((dirtyFlags & 0xeL) != 0) {

            this.backgroundView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.questionText.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.questionText, viewModelTitle);
        }
    }
}
