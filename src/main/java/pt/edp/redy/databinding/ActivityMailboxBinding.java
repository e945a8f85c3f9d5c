/*
 * Gives typed access to the seven views of the activity_mailbox layout, plus static factories that
 * inflate the layout or attach to an existing view tree. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_mailbox. Every bind overload passes that same id
 * to ViewDataBinding.bind. Overloads that take no DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the view references to the
 * protected constructor, and callers then reach views through the public final fields instead of
 * looking them up by id.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;

public abstract class ActivityMailboxBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final ImageButton back;
    @androidx.annotation.NonNull
    public final TabLayoutPlus mailboxTabs;
    @androidx.annotation.NonNull
    public final TextView subtitle;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is how many observable fields the binding watches. Each view argument is
     * stored once in a final field, so a field holds whatever the subclass passed for its whole
     * life.
     */
    protected ActivityMailboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ImageButton back, TabLayoutPlus mailboxTabs, TextView subtitle, TextView title, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.mailboxTabs = mailboxTabs;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static ActivityMailboxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so only a component set globally through DataBindingUtil
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityMailboxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters. The cast works because this layout id is tied to this
        // binding type.
        return (ActivityMailboxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mailbox, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static ActivityMailboxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityMailboxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root view detached and without parent
        // layout parameters, so the caller must attach binding.getRoot() itself, for example with
        // setContentView.
        return (ActivityMailboxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mailbox, null, false, bindingComponent);
    }


    public static ActivityMailboxBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityMailboxBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The layout id tells data binding which binding to build for the given view, and the
        // result is cast to this type.
        return (ActivityMailboxBinding) bind(bindingComponent, view, R.layout.activity_mailbox);
    }
}
