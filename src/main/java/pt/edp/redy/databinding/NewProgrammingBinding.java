/*
 * Holds typed references to the views of the activity_new_programming layout: app bar, two title
 * texts, pager container, progress bar, save button, shadow image, TabLayoutPlus, toolbar and
 * CustomViewPager. It also creates bindings for that layout through DataBindingUtil. The protected
 * constructor only stores views that a concrete subclass such as NewProgrammingTabsBinding has
 * already resolved. Each factory without a component passes DataBindingUtil.getDefaultComponent()
 * on to its counterpart, and all of them use the same layout id.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.CustomViewPager;
import pt.edp.redy.ui.views.TabLayoutPlus;

public abstract class NewProgrammingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomViewPager customViewPager;
    @NonNull
    public final TextView activityName;
    @NonNull
    public final TextView activitySubName;
    @NonNull
    public final FrameLayout layoutPager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final ImageView shadowView;
    @NonNull
    public final TabLayoutPlus tabLayout;
    @NonNull
    public final Toolbar toolbar4;


    /**
     * The parameter order differs from the field order, with customViewPager last, so subclasses
     * must follow this signature and not the field list.
     */
    protected NewProgrammingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , TextView activityName
            , TextView activitySubName
            , FrameLayout layoutPager
            , ProgressBar progressBar
            , ImageButton saveButton
            , ImageView shadowView
            , TabLayoutPlus tabLayout
            , Toolbar toolbar4
            , CustomViewPager customViewPager
    ) {
        // localFieldCount sizes the observed-field table in ViewDataBinding, and
        // NewProgrammingTabsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.activityName = activityName;
        this.activitySubName = activitySubName;
        this.layoutPager = layoutPager;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.shadowView = shadowView;
        this.tabLayout = tabLayout;
        this.toolbar4 = toolbar4;
        this.customViewPager = customViewPager;
    }

    @NonNull
    public static NewProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_programming, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the view comes back detached with no container layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.activity_new_programming, null, false, bindingComponent);
  }

    public static NewProgrammingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    public static NewProgrammingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding already stored on the view, or creates one for activity_new_programming.
    // The cast holds only for views from that layout.
    return (NewProgrammingBinding)bind(bindingComponent, view, R.layout.activity_new_programming);
  }
}
