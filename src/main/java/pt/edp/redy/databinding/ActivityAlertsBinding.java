/*
 * Binding for the activity_alerts layout: it keeps final references to that layout's views and
 * offers static factories that either inflate the layout or attach to a view tree that already
 * exists. A subclass finds the views and passes them to the protected constructor, which stores
 * them only after the base ViewDataBinding has been set up. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_alerts, and every bind overload ends in
 * ViewDataBinding.bind. Each result is cast to this abstract type.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class ActivityAlertsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton saveButton;

    @NonNull
    public final Barrier labelBarrier;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
     * subclasses in this document pass 0.
     */
    protected ActivityAlertsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , ImageButton backButton
        , ImageButton saveButton
        , Barrier labelBarrier
        , ProgressBar progressBar
        , TextView title
        , TextView subtitle
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.labelBarrier = labelBarrier;
        this.progressBar = progressBar;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding component defaults to whatever DataBindingUtil holds as its default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if the binding class paired with activity_alerts extends this
        // type. With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return (ActivityAlertsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alerts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no parent layout params and is not attached
        // anywhere until the caller adds it.
        return (ActivityAlertsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alerts
                , null, false, bindingComponent);
    }

    public static ActivityAlertsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlertsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an inflated activity_alerts tree instead of inflating a new one, so the view must
        // come from that layout.
        return (ActivityAlertsBinding)bind(bindingComponent, view, R.layout.activity_alerts);
    }
}
