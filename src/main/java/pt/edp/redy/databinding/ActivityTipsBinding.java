/*
 * Gives typed access to the views of the activity_tips layout and declares no bindable variables,
 * so a binding of this type only hands out views. Instances come from the inflate and bind
 * overloads, all routed through DataBindingUtil with R.layout.activity_tips. TipsLayoutBinding is
 * the concrete subclass here. It maps every view into the constructor and has nothing to bind.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public abstract class ActivityTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton backButton;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View coachmarkLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TabLayoutPlus tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A project-specific pager type. Callers that need its own methods can use this field without
     * casting.
     */
    @NonNull
    public final UnSwipeableViewPager viewPager;

    /**
     * TipsLayoutBinding passes slots 1 to 7 of its mapped array here and keeps slot 0, the root,
     * for itself. The position of each argument fixes which view lands in which field.
     */
    protected ActivityTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldId
            , AppBarLayout appBarLayout
            , ImageButton backButton
            , View coachmarkLayout
            , TextView subtitle
            , TabLayoutPlus tabLayout
            , Toolbar toolbar
            , UnSwipeableViewPager viewPager

    ) {
        super(bindingComponent, root_, localFieldId);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.coachmarkLayout = coachmarkLayout;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;

    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tips, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied.
     */
    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tips, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from activity_tips.
     */
    public static ActivityTipsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTipsBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsBinding)bind(bindingComponent, view, R.layout.activity_tips);
    }
}
