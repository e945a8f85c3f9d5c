/*
 * Exposes twelve views of the activity_manage_user layout, including its root RelativeLayout, as
 * public final fields, together with static factories for the binding. The inflate overloads all
 * reach DataBindingUtil.inflate with R.layout.activity_manage_user, and the bind overloads wrap a
 * view tree that already exists. Without a DataBindingComponent, each uses
 * DataBindingUtil.getDefaultComponent(). Unlike the other bindings, the root layout itself is one
 * of the fields, so a concrete subclass passes the root through the same protected constructor as
 * the child views.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public abstract class ActivityManageUserBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final LinearLayout content;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View line;
    /**
     * The pager uses the custom UnSwipeableViewPager type, and that type is what the subclass must
     * pass.
     */
    @androidx.annotation.NonNull
    public final UnSwipeableViewPager pager;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final ImageButton saveButton;
    /**
     * Holds the layout's root view, the same view getRoot() returns, so callers can reach it
     * without casting.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final TextView description;
    @androidx.annotation.NonNull
    public final TextView pagerCounter;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Assigns each argument to its final field exactly once. The rootLayout argument must be the
     * inflated root, because the subclass clears and replaces its tag right after this returns.
     */
    protected ActivityManageUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ImageButton backButton, LinearLayout content, View line, UnSwipeableViewPager pager, ProgressBar progressBar, ImageButton saveButton, RelativeLayout rootLayout, Toolbar toolbar, TextView description, TextView pagerCounter, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.content = content;
        this.line = line;
        this.pager = pager;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.description = description;
        this.pagerCounter = pagerCounter;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static ActivityManageUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityManageUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
        // The cast holds because the id maps to this binding type.
        return (ActivityManageUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_user, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static ActivityManageUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityManageUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The result is detached from any parent, so the caller must attach binding.getRoot() or
        // rootLayout, for example with setContentView.
        return (ActivityManageUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_user, null, false, bindingComponent);
    }


    public static ActivityManageUserBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing view instead of inflating, for example when the layout was set with
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityManageUserBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The layout id tells data binding which binding to create for the view, and the returned
        // object is cast to this type.
        return (ActivityManageUserBinding) bind(bindingComponent, view, R.layout.activity_manage_user);
    }
}
