/*
 * Exposes the thirteen views of the activity_manage_alert layout as public final fields, plus
 * static factories that create the binding. The four inflate overloads differ only in whether a
 * parent and a DataBindingComponent are supplied. Missing components become
 * DataBindingUtil.getDefaultComponent(), and missing parents become null with attachToRoot false.
 * The two bind overloads wrap a view that is already inflated instead of creating one. A concrete
 * subclass finds the views and passes them through the protected constructor, so the fields are
 * filled before any caller can see the binding.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;

public abstract class ActivityManageAlertBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView alertName;
    @androidx.annotation.NonNull
    public final RelativeLayout alertSection;
    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;
    @androidx.annotation.NonNull
    public final ImageButton back;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final LinearLayout iconShape;
    @androidx.annotation.NonNull
    public final ContentLoadingProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ImageButton saveButton;
    @androidx.annotation.NonNull
    public final LinearLayout stateWrapper;
    @androidx.annotation.NonNull
    public final TextView subtitle;
    @androidx.annotation.NonNull
    public final SwitchCompat switchAlert;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * The view arguments arrive in field order, not in the order of the layout. Each one is
     * assigned once to a final field, and localFieldCount is passed up for tracking observables.
     */
    protected ActivityManageAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, TextView alertName, RelativeLayout alertSection, AppBarLayout appBarLayout, ImageButton back, ImageView icon, LinearLayout iconShape, ContentLoadingProgressBar progressBar, RecyclerView recyclerView, ImageButton saveButton, LinearLayout stateWrapper, TextView subtitle, SwitchCompat switchAlert, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.alertName = alertName;
        this.alertSection = alertSection;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.icon = icon;
        this.iconShape = iconShape;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.stateWrapper = stateWrapper;
        this.subtitle = subtitle;
        this.switchAlert = switchAlert;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static ActivityManageAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so behaviour depends
        // only on root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityManageAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_manage_alert and returns the binding for that
        // id, which is why the cast to this type holds. With attachToRoot false, root only
        // provides layout parameters.
        return (ActivityManageAlertBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_alert, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static ActivityManageAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as passing the default component explicitly to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityManageAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root RelativeLayout is returned detached, and layout
        // parameters from its future parent are not applied until the caller attaches it.
        return (ActivityManageAlertBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_alert, null, false, bindingComponent);
    }


    public static ActivityManageAlertBinding bind(@androidx.annotation.NonNull View view) {
        // For a view tree created elsewhere, for example by setContentView with this layout, this
        // attaches a binding without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityManageAlertBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding data binding builds for the view. The cast assumes
        // the view came from activity_manage_alert.
        return (ActivityManageAlertBinding) bind(bindingComponent, view, R.layout.activity_manage_alert);
    }
}
