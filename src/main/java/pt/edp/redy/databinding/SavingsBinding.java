/*
 * Declares the typed view fields of the savings layout, activity_savings, and the static ways to
 * get a binding for it. The inflate overloads create the tree through DataBindingUtil, and the
 * bind overloads wrap an existing one. The shorter overloads pass DataBindingUtil's default
 * component on to the longer ones. The nine final fields are set once, by SavingsBindingImpl,
 * through the protected constructor. They cover the app bar and toolbar with back button, title
 * and subtitle, a tab row with its pager, and a coachmark overlay.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public abstract class SavingsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    /**
     * Typed as plain View, so whatever view class the layout uses at that id fits without a cast
     * failing.
     */
    @androidx.annotation.NonNull
    public final View layoutCoachmarkDim;
    @androidx.annotation.NonNull
    public final FrameLayout layoutCoachmarkParent;
    @androidx.annotation.NonNull
    public final TextView subtitle;
    @androidx.annotation.NonNull
    public final TabLayoutPlus tabLayout;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final UnSwipeableViewPager viewPager;

    /**
     * The views are passed in already resolved and are stored as given. _localFieldCount sets how
     * many observables the base class tracks.
     */
    protected SavingsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageButton backButton
        , View layoutCoachmarkDim
        , FrameLayout layoutCoachmarkParent
        , TextView subtitle
        , TabLayoutPlus tabLayout
        , TextView titleView
        , Toolbar toolbar
        , UnSwipeableViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.layoutCoachmarkDim = layoutCoachmarkDim;
        this.layoutCoachmarkParent = layoutCoachmarkParent;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot true adds the tree to root. False uses root only for layout parameters.
     */
    @androidx.annotation.NonNull
    public static SavingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SavingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // activity_savings.
        return (SavingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_savings, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SavingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root itself.
     */
    @androidx.annotation.NonNull
    public static SavingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        return (SavingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_savings, null, false, component);
    }

    public static SavingsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must have been inflated from activity_savings, because that layout id
     * decides which binding class is built.
     */
    public static SavingsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        return (SavingsBinding)bind(component, view, R.layout.activity_savings);
    }
}
