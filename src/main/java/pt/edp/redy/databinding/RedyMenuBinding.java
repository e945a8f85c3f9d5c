/*
 * Declares the abstract data-binding class for the widget_menu layout. It holds typed references
 * to the layout's views, the two bindable variables title and listener, and static factories that
 * inflate or bind the layout. A concrete subclass passes the view references through the protected
 * constructor and implements the two setters, which store the value and schedule a rebind. The
 * getters here only return what was last stored. Callers get an instance through inflate or bind
 * rather than a constructor.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class RedyMenuBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can write the value directly before marking it dirty;
     * reading it through getTitle triggers no binding work.
     */
    @Bindable
    protected java.lang.String title;
    @Bindable
    protected pt.edp.redy.view.widget.menu.RedyMenu.MenuActionListener listener;
    /**
     * Every view field is final and assigned once in the constructor, so each one keeps pointing
     * at the view captured at construction.
     */
    @NonNull
    public final android.view.View btnHelp;
    @NonNull
    public final android.widget.ImageButton btnMedallia;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView menuTitle;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option1Button;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option2Button;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option3Button;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option4Button;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option5Button;
    
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option6Button;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus option7Button;
    @NonNull
    public final android.widget.ImageView homeImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.LinearLayout menuOptions;
    @NonNull
    public final com.blissapplications.android.views.ButtonPlus gotoInfo;
    @NonNull
    public final android.view.View messageCounter;

    /**
     * The parameter order differs from the field order: menuRoot comes first, and gotoInfo sits
     * between option5Button and option6Button. Many parameters share the same button type, so a
     * subclass that passes them in the wrong order still compiles but attaches the wrong views to
     * the wrong fields. localFieldCount is the number of observable slots the subclass will
     * register.
     */
    protected RedyMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout 
        menuRoot, android.view.View btnHelp, android.widget.ImageButton btnMedallia, 
        android.view.View divider, android.widget.FrameLayout frameLayout, android.widget.TextView menuTitle, com.blissapplications.android.views.ButtonPlus 
        option1Button, com.blissapplications.android.views.ButtonPlus option2Button, com.blissapplications.android.views.ButtonPlus option3Button, 
        com.blissapplications.android.views.ButtonPlus option4Button, com.blissapplications.android.views.ButtonPlus option5Button, com.blissapplications.android.views.ButtonPlus 
        gotoInfo, com.blissapplications.android.views.ButtonPlus option6Button, com.blissapplications.android.views.ButtonPlus option7Button, android.widget.ImageView homeImage, android.widget.ImageView 
        backgroundImage, android.widget.LinearLayout menuOptions, android.view.View messageCounter) {
        super(bindingComponent, root, localFieldCount);
        this.btnHelp = btnHelp;
        this.btnMedallia = btnMedallia;
        this.divider = divider;
        this.frameLayout = frameLayout;
        this.menuTitle = menuTitle;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
        this.option4Button = option4Button;
        this.option5Button = option5Button;
        this.option6Button = option6Button;
        this.option7Button = option7Button;
        this.homeImage = homeImage;
        this.menuRoot = menuRoot;
        this.backgroundImage = backgroundImage;
        this.menuOptions = menuOptions;
        this.gotoInfo = gotoInfo;
        this.messageCounter = messageCounter;
    }
    /**
     * The subclass stores the value in title and requests a rebind, so menuTitle changes on the
     * next binding pass, not inside this call.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return title;
    }
    public abstract void setListener(@Nullable pt.edp.redy.view.widget.menu.RedyMenu.MenuActionListener Listener);
    @Nullable
    public pt.edp.redy.view.widget.menu.RedyMenu.MenuActionListener getListener() {
        return listener;
    }

    /**
     * Uses DataBindingUtil's default binding component; root supplies layout parameters and, when
     * attachToRoot is true, becomes the parent the inflated menu is added to, following
     * LayoutInflater rules.
     */
    @NonNull
    public static RedyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RedyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes widget_menu is a data-binding layout whose generated binding extends
        // this class; any other binding type fails here with ClassCastException.
        return (RedyMenuBinding) DataBindingUtil.inflate(inflater, R.layout.widget_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RedyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static RedyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RedyMenuBinding) DataBindingUtil.inflate(inflater, R.layout.widget_menu, null, false, bindingComponent);
    }
    public static RedyMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated widget_menu root view instead of inflating a new one.
     */
    public static RedyMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RedyMenuBinding)bind(bindingComponent, view, R.layout.widget_menu);
    }
}
