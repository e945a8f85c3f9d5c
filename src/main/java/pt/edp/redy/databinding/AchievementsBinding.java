/*
 * Abstract data-binding class for the achievements screen layout. It holds final references to the
 * layout's app bar, back button, container, title and subtitle texts, tab strip, toolbar and
 * pager. Static factories inflate or bind R.layout.activity_achievements through DataBindingUtil
 * and cast the result to this type. It declares no bindable variables, so it has no setters or
 * dirty-state handling.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public abstract class AchievementsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayoutPlus tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final UnSwipeableViewPager viewPager;

    protected AchievementsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, ImageButton backButton, FrameLayout container, TextView
                                          titleText, TabLayoutPlus tabLayout, Toolbar toolbar,
                                  TextView subtitleText, UnSwipeableViewPager viewPager) {
        // Passes the binding component, root view and observed-field count to ViewDataBinding,
        // then stores each view it is given. No view is looked up here, so callers must pass the
        // views in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.container = container;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Uses DataBindingUtil's default component. If root is given and attachToRoot is false,
        // root only supplies layout params, as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only while activity_achievements is bound to this class; a layout bound
        // to another type fails here with ClassCastException.
        return (AchievementsBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_achievements, root, attachToRoot, component);
    }

    @NonNull
    public static AchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AchievementsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        return (AchievementsBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_achievements, null, false, component);
    }

    public static AchievementsBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_achievements instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AchievementsBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // Calls ViewDataBinding's protected bind with the layout id, so the binding created for
        // that layout is returned for this view.
        return (AchievementsBinding) bind(component, view, R.layout.activity_achievements);
    }
}
