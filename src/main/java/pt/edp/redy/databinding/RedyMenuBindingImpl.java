/*
 * Concrete binding for the menu layout: it copies the title into menuTitle and turns one listener
 * object into click handlers for the help button, the image button and the seven option buttons.
 * Setters record which input changed as a bit in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and touches only the views whose inputs changed. Bit 0x1
 * marks title, 0x2 marks listener, and 0x4, set by invalidateAll, marks everything. Small adapter
 * classes, created once and reused, forward each click to one method of the listener.
 */
package pt.edp.redy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blissapplications.android.views.ButtonPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;

public class RedyMenuBindingImpl extends RedyMenuBinding  {

    /**
     * No included layouts, so mapBindings resolves only views declared in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slot indices 11 to 18 of the array built by mapBindings. Slots 0 to 10 are
     * filled from the views' binding tags instead, which is why the constructor clears exactly
     * those tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_menu, 11);
        viewsWithIds.put(R.id.iv_background, 12);
        viewsWithIds.put(R.id.ll_menu_options, 13);
        viewsWithIds.put(R.id.goto_info, 14);
        viewsWithIds.put(R.id.home_im, 15);
        viewsWithIds.put(R.id.frameLayout, 16);
        viewsWithIds.put(R.id.message_counter, 17);
        viewsWithIds.put(R.id.divider, 18);
    }
    /**
     * Layout root held in slot 0; it is kept here because the parent class has no field for it.
     */
    @NonNull
    private final FrameLayout menuFrame;
    /**
     * Cached adapters, created on first use in executeBindings and then re-pointed at the current
     * listener, so a new listener allocates no new objects.
     */
    private HomeClickListener homeClickListener;
    private Option4ClickListener option4ClickListener;
    private Option2ClickListener option2ClickListener;
    private Option3ClickListener option3ClickListener;
    private Option6ClickListener option6ClickListener;
    private Option5ClickListener option5ClickListener;
    private FeedbackClickListener feedbackClickListener;
    private HelpClickListener helpClickListener;
    private Option7ClickListener option7ClickListener;

    /**
     * 19 is the size of the slot array, covering indices 0 to 18 used by the private constructor.
     */
    public RedyMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    /**
     * Each cast takes a view from its slot in the parent constructor's parameter order; for
     * example, slot 6 becomes option1Button and slot 1 becomes option2Button. localFieldCount is 0
     * because nothing observable is registered.
     */
    private RedyMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[11], (View) bindings[9], (ImageButton) bindings[10], (View) bindings[18],
            (FrameLayout) bindings[16], (TextView) bindings[8], (ButtonPlus) bindings[6], (ButtonPlus) bindings[1],
            (ButtonPlus) bindings[3], (ButtonPlus) bindings[7], (ButtonPlus) bindings[2], (ButtonPlus) bindings[14],
            (ButtonPlus) bindings[5], (ButtonPlus) bindings[4], (ImageView) bindings[15], (ImageView) bindings[12],
            (LinearLayout) bindings[13], (View) bindings[17]);
        this.btnHelp.setTag(null);
        this.btnMedallia.setTag(null);
        this.menuFrame = (FrameLayout) bindings[0];
        this.menuFrame.setTag(null);
        this.menuTitle.setTag(null);
        this.option1Button.setTag(null);
        this.option2Button.setTag(null);
        this.option3Button.setTag(null);
        this.option4Button.setTag(null);
        this.option5Button.setTag(null);
        this.option6Button.setTag(null);
        this.option7Button.setTag(null);
        // setRootTag links this binding to its root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every mask in executeBindings (0x4, 0x5, 0x6)
            // already includes 0x4.
            dirtyFlags = 4L;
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
        if (13 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setListener((RedyMenu.MenuActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only the dirty bit is guarded by the lock; the view itself is updated later in
        // executeBindings, after requestRebind schedules it.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable RedyMenu.MenuActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called while this pass runs sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        RedyMenu.MenuActionListener listener = this.listener;
        HomeClickListener listenerOnHomeClick = null;
        Option4ClickListener listenerOnOption4Click = null;
        Option2ClickListener listenerOnOption2Click = null;
        Option3ClickListener listenerOnOption3Click = null;
        Option6ClickListener listenerOnOption6Click = null;
        Option5ClickListener listenerOnOption5Click = null;
        FeedbackClickListener listenerOpenMedalliaForm = null;
        HelpClickListener listenerOnHelpClick = null;
        Option7ClickListener listenerOnOption7Click = null;

        boolean labelPropertiesVisibilityGone = (dirtyFlags & 0x4L) != 0;
        if (labelPropertiesVisibilityGone) {
            if ((dirtyFlags & 0x4L) != 0) {
                    dirtyFlags |= 0x8L;
            }
        }


        // Adapters are built only when the listener or everything is dirty and a listener is
        // present; with a null listener every local stays null and the calls below remove all
        // click handlers. Example: setListener(l) then setTitle(t) before the pass leaves flags
        // 0x3, so 0x3 & 0x6 rebuilds the handlers, 0x3 & 0x5 sets the text, and 0x3 & 0x4 is 0,
        // leaving the image button's visibility alone.
        if ((dirtyFlags & 0x6L) != 0 && listener != null) {
                if (this.homeClickListener == null) {
                    this.homeClickListener = new HomeClickListener();
                }
                listenerOnHomeClick = this.homeClickListener.withMenu(listener);
                if (this.option4ClickListener == null) {
                    this.option4ClickListener = new Option4ClickListener();
                }
                listenerOnOption4Click = this.option4ClickListener.withMenu(listener);
                if (this.option2ClickListener == null) {
                    this.option2ClickListener = new Option2ClickListener();
                }
                listenerOnOption2Click = this.option2ClickListener.withMenu(listener);
                if (this.option3ClickListener == null) {
                    this.option3ClickListener = new Option3ClickListener();
                }
                listenerOnOption3Click = this.option3ClickListener.withMenu(listener);
                if (this.option6ClickListener == null) {
                    this.option6ClickListener = new Option6ClickListener();
                }
                listenerOnOption6Click = this.option6ClickListener.withMenu(listener);
                if (this.option5ClickListener == null) {
                    this.option5ClickListener = new Option5ClickListener();
                }
                listenerOnOption5Click = this.option5ClickListener.withMenu(listener);
                if (this.feedbackClickListener == null) {
                    this.feedbackClickListener = new FeedbackClickListener();
                }
                listenerOpenMedalliaForm = this.feedbackClickListener.withMenu(listener);
                if (this.helpClickListener == null) {
                    this.helpClickListener = new HelpClickListener();
                }
                listenerOnHelpClick = this.helpClickListener.withMenu(listener);
                if (this.option7ClickListener == null) {
                    this.option7ClickListener = new Option7ClickListener();
                }
                listenerOnOption7Click = this.option7ClickListener.withMenu(listener);
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation reaches this line, and nothing in this class makes the
            // button visible again.
            this.btnMedallia.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // option1Button receives the home handler; gotoInfo and homeImage get no click handler
            // from this binding.
            this.btnHelp.setOnClickListener(listenerOnHelpClick);
            this.btnMedallia.setOnClickListener(listenerOpenMedalliaForm);
            this.option1Button.setOnClickListener(listenerOnHomeClick);
            this.option2Button.setOnClickListener(listenerOnOption2Click);
            this.option3Button.setOnClickListener(listenerOnOption3Click);
            this.option4Button.setOnClickListener(listenerOnOption4Click);
            this.option5Button.setOnClickListener(listenerOnOption5Click);
            this.option6Button.setOnClickListener(listenerOnOption6Click);
            this.option7Button.setOnClickListener(listenerOnOption7Click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null title is passed through as is; the adapter skips the call when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.menuTitle, title);
        }
    }
    // Listener Stub Implementations
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        /**
         * Stores the target and returns this only for a non-null target, so a handler installed
         * through executeBindings always has a menu to call.
         */
        public HelpClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The help button's click goes to onAccountClicked.
            this.menu.onAccountClicked(arg0);
        }
    }
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public FeedbackClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the image button only.
            this.menu.openMedalliaForm(arg0);
        }
    }
    public static class Option5ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option5ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option5Button.
            this.menu.onRoutinesClicked(arg0);
        }
    }
    public static class Option6ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option6ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option6Button.
            this.menu.onProgrammingClicked(arg0);
        }
    }
    public static class Option7ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option7ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option7Button.
            this.menu.onAlertsClicked(arg0);
        }
    }
    public static class Option4ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option4ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option4Button.
            this.menu.onDevicesClicked(arg0);
        }
    }
    public static class Option2ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option2ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option2Button.
            this.menu.onEnergyClicked(arg0);
        }
    }
    public static class Option3ClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public Option3ClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option3Button.
            this.menu.onTipsClicked(arg0);
        }
    }
    public static class HomeClickListener implements android.view.View.OnClickListener{
        private RedyMenu.MenuActionListener menu;
        public HomeClickListener withMenu(RedyMenu.MenuActionListener menu) {
            this.menu = menu;
            return (menu == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to option1Button, not to homeImage.
            this.menu.onHomeClicked(arg0);
        }
    }
}
