/*
 * Gives typed access to the views of the activity_account_new layout and carries one bindable
 * AccountViewModel. Callers get an instance by inflating the layout through the static inflate
 * overloads or by wrapping a view that is already inflated with bind. Every path goes through
 * DataBindingUtil with R.layout.activity_account_new. The view model is read back through
 * getAccountViewModel and written only through the abstract setter that a subclass implements.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.account.AccountViewModel;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass implementing setAccountViewModel can assign it.
     * getAccountViewModel returns it as is, null included.
     */
    @androidx.databinding.Bindable
    protected AccountViewModel accountViewModel;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * introPager and contentPager share the ViewPager type, so callers must pick the right field
     * by name. The compiler cannot tell them apart.
     */
    @NonNull
    public final ViewPager introPager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final RedyMenu menu;

    @NonNull
    public final TabLayoutPlus tabLayout;

    @NonNull
    public final RedyToolbar toolbar;

    @NonNull
    public final ViewPager contentPager;

    /**
     * Stores the views that are already found in the inflated hierarchy and passes
     * bindingComponent and localFieldId on to ViewDataBinding. A subclass must pass arguments in
     * this exact order. Swapping the two ViewPager arguments still compiles and silently mixes up
     * introPager and contentPager.
     */
    protected ActivityAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldId
            , ImageView backButton
            , ConstraintLayout rootLayout
            , ViewPager introPager
            , PageIndicatorView pageIndicator
            , RedyMenu menu
            , TabLayoutPlus tabLayout
            , RedyToolbar toolbar
            , ViewPager contentPager

    ) {
        super(bindingComponent, root_, localFieldId);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.introPager = introPager;
        this.pageIndicator = pageIndicator;
        this.menu = menu;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.contentPager = contentPager;

    }

    @Nullable
    public AccountViewModel getAccountViewModel() {
        return accountViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the new hierarchy is added to
     * root. With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAccountBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_new, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAccountBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_account_new, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_account_new, because that is the layout id this binding is
     * created for.
     */
    public static ActivityAccountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAccountBinding)bind(bindingComponent, view, R.layout.activity_account_new);
    }
    /**
     * Abstract, so the layout-specific subclass decides how a new view model is stored and
     * reflected in the views.
     */
    public abstract void setAccountViewModel(@Nullable AccountViewModel AccountViewModel);

}
