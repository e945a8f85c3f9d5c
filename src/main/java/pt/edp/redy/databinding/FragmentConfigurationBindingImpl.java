/*
 * Implements the configuration binding, wiring the help button's click listener from the listener
 * variable. setListener (variable id 1) marks bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings copies and clears the flags; when either bit is set, it installs a
 * reused ClickHandler wrapping the listener, or null when the listener is null. setViewModel
 * (variable id 10) only stores its value; it sets no flag and requests no rebind.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.configurations.ConfigurationsViewModel;
import pt.edp.redy.view.configurations.ViewClickListener;

public class FragmentConfigurationBindingImpl extends FragmentConfigurationBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    private long pendingFlags = -1;

    /**
     * Created on the first non-null listener and then kept, so later rebinds only swap the wrapped
     * listener instead of allocating a new handler.
     */
    private ClickHandler clickListener;

    @androidx.annotation.NonNull
    private final ScrollView layoutScroll;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 4. Slot 0, the root ScrollView, and slot 1, the help button, are
        // found by tag.
        sViewsWithIds.put(R.id.layout_configurations, 2);
        sViewsWithIds.put(R.id.card_profile, 3);
        sViewsWithIds.put(R.id.card_help, 4);
    }

    public FragmentConfigurationBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                            @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of 5 slots, one for each index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentConfigurationBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // profileCard gets slot 3 (card_profile) and helpCard gets slot 4 (card_help).
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (ConstraintLayout) bindings[2]
        );
        // The help button and root were located by tag, so their tags are reset to null.
        this.helpButton.setTag(null);
        this.layoutScroll = (ScrollView) bindings[0];
        this.layoutScroll.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit. The mask 0x5 in executeBindings covers it together
            // with the listener bit 0x1.
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 10 are accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setListener((ViewClickListener) variable);
        }
        else if (10 == variableId) {
            setViewModel((pt.edp.redy.view.configurations.ConfigurationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@androidx.annotation.Nullable ViewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // OR-ing keeps any pending 0x4, so a queued full rebind survives.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ConfigurationsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setListener that arrives mid-pass
            // schedule another pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        pt.edp.redy.view.configurations.ViewClickListener listener = this.listener;
        ClickHandler listenerOnViewClickedAndroidViewViewJavaLangObjectNull = null;

        // Example: with a non-null listener L, the handler is created once, wraps L and becomes
        // the button's listener. With a null listener, the local stays null and the button's click
        // listener is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if(listener != null) {
                        if (this.clickListener == null) {
                            this.clickListener = new ClickHandler();
                        }
                        listenerOnViewClickedAndroidViewViewJavaLangObjectNull = this.clickListener.setListener(listener);
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.helpButton.setOnClickListener(listenerOnViewClickedAndroidViewViewJavaLangObjectNull);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        private ViewClickListener listener;
        /**
         * Returns null for a null value so the caller can pass the result straight to
         * setOnClickListener. The field is overwritten in both cases.
         */
        public ClickHandler setListener(ViewClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }
        /**
         * Forwards the clicked view to the wrapped listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onViewClicked(arg0);
        }
    }
}
