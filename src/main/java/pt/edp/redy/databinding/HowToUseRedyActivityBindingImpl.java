/*
 * Binds the how-to-use screen to its view model through one click listener on the back button. The
 * constructor maps five views, keeps the root, builds the listener with position 1 and schedules a
 * full pass. executeBindings attaches the listener when the full-rebind bit is set. A click
 * reaches onPositionClick, which reads the view model at that moment, so setting a new model needs
 * no listener change.
 */
package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.click.PositionClickListener;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyViewModel;

public class HowToUseRedyActivityBindingImpl extends HowToUseRedyActivityBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * This is the only listener, created once in the constructor with this binding as its callback
     * and position 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // 0x1: view model changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public HowToUseRedyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0, the back button at 1 found by tag, and
        // appBarLayout, toolbar and recycler_view at 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HowToUseRedyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.backButton.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, and a value that is not of the view model type throws
        // ClassCastException. Other ids return false.
        if (10 == variableId) {
            setViewModel((HowToUseRedyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HowToUseRedyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is never checked by executeBindings, so a model change alone updates no
            // view, and clicks pick up the new model anyway.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pt.edp.redy.view.help.howtouseredy.HowToUseRedyViewModel viewModel = this.viewModel;
        // For example, right after construction the flags are 2, so the listener is attached,
        // while after only setViewModel they are 1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The position is not checked, because position 1 is the only one ever created.
        pt.edp.redy.view.help.howtouseredy.HowToUseRedyViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set, or after null is set, is ignored.
        if (viewModelJavaLangObjectNull) {

            // A back button click calls onBack on the view model.
            viewModel.onBack();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
