/*
 * Connects the help screen's layout to a help view model by finding its views, attaching five
 * click listeners and sending each click to a view-model method. The constructor maps the views
 * into an array, keeps the root, builds the listeners and marks everything dirty. The data binding
 * library then runs executeBindings, which attaches the listeners only when the rebind-everything
 * bit is set. Clicks arrive in onPositionClick, which reads the current view model at that moment,
 * so a later model swap needs no listener change.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.click.PositionClickListener;

public class HelpActivityBinding extends ActivityHelpBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by resource id, and each value is the view's slot in the bindings
     * array (6 to 9), after the root at 0 and the tagged views at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * There is one listener per clickable view, each built with a fixed position number, and that
     * number alone decides which view-model method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFive;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;
    // 0x1: view model changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.linear_act_help, 8);
        sViewsWithIds.put(R.id.switch_push, 9);
    }

    public HelpActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, with the root at 0,
        // views found by tag at 1 to 5 and the ids from sViewsWithIds at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HelpActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        this.backButton.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Position numbers do not follow card order: the back button gets 1, the first card 3, the
        // second 2, the third 4 and the fourth 5, matching the cases in onPositionClick.
        mCallbackFour = new PositionClickListener(this, 4);
        mCallbackFive = new PositionClickListener(this, 5);
        mCallbackTwo = new PositionClickListener(this, 2);
        mCallbackThree = new PositionClickListener(this, 3);
        mCallbackOne = new PositionClickListener(this, 1);
        // This runs after the listeners exist, because the pass it schedules attaches them, and it
        // moves mDirtyFlags from -1 (all bits) to 2.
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
        // Only id 10 is accepted, and the value is cast to the help view model, so a value of
        // another type throws ClassCastException. Any other id returns false and stores nothing.
        if (10 == variableId) {
            setHelpViewModel((pt.edp.redy.view.help.HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHelpViewModel(@Nullable pt.edp.redy.view.help.HelpViewModel HelpViewModel) {
        this.helpViewModel = HelpViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Observers of bindable property 10 are told it changed, and then a pass is scheduled,
        // although bit 0x1 alone updates no view there.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter running during the rest of
            // this method sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pt.edp.redy.view.help.HelpViewModel helpViewModel = this.helpViewModel;
        // If the flags are only 1 (model changed), this block is skipped, and the listeners still
        // reach the new model because they read the field on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallbackOne);
            this.firstCard.setOnClickListener(mCallbackThree);
            this.secondCard.setOnClickListener(mCallbackTwo);
            this.thirdCard.setOnClickListener(mCallbackFour);
            this.fourthCard.setOnClickListener(mCallbackFive);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        boolean helpViewModelJavaLangObjectNull = false;
        pt.edp.redy.view.help.HelpViewModel helpViewModel = this.helpViewModel;

        helpViewModelJavaLangObjectNull = (helpViewModel) != (null);
        // For example, tapping the first card sends position 3, which calls onFirstCardClick,
        // while a position outside 1 to 5 matches no case and does nothing.
        switch(position) {
            case 1: {

                if (helpViewModelJavaLangObjectNull) {

                    helpViewModel.onBackClick();
                }
                break;
            }
            case 2: {

                if (helpViewModelJavaLangObjectNull) {

                    helpViewModel.onSecondCardClick();
                }
                break;
            }
            case 3: {

                if (helpViewModelJavaLangObjectNull) {

                    helpViewModel.onFirstCardClick();
                }
                break;
            }
            case 4: {

                if (helpViewModelJavaLangObjectNull) {

                    helpViewModel.onThirdCardClick();
                }
                break;
            }
            case 5: {

                if (helpViewModelJavaLangObjectNull) {

                    helpViewModel.onFourthCardClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no observable fields are tracked, since the super call passes
        // a local field count of 0.
        return false;
    }
}
