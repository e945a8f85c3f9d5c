/*
 * Gives typed access to the 22 views of the power-control screen and creates bindings for the
 * activity_power_control layout through inflate and bind factories. Each factory reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id and returns the result as
 * this abstract type. ActivityPowerControlBindingImpl fills the fields through the protected
 * constructor. Short overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.appbar.AppBarLayout;

import pt.edp.redy.ui.views.ButtonPlus;

public abstract class ActivityPowerControlBinding extends ViewDataBinding {
    /**
     * Several field names differ from the ids of the views they hold. The id map in
     * ActivityPowerControlBindingImpl shows that appBar holds activity_content, name holds
     * activity_name, closeButton holds close and powerSwitch holds switch_control_power.
     */
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final TextView name;
    @androidx.annotation.NonNull
    public final TextView subName;
    @androidx.annotation.NonNull
    public final ImageButton cancelButton;
    @androidx.annotation.NonNull
    public final ImageButton closeButton;
    @androidx.annotation.NonNull
    public final TextViewPlus contractedPowerValue;
    @androidx.annotation.NonNull
    public final ImageView notConfiguredIcon;
    @androidx.annotation.NonNull
    public final ImageButton editButton;
    @androidx.annotation.NonNull
    public final RelativeLayout editOrderToolbar;
    @androidx.annotation.NonNull
    public final TextViewPlus powerLimitLabel;
    @androidx.annotation.NonNull
    public final TextViewPlus powerLimitValue;
    /**
     * progressBar and powerSwitchProgress are both ProgressBars: progressBar holds the view with
     * id progressBar, and powerSwitchProgress holds the one with id switch_control_power_progress.
     */
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final ButtonPlus retryButton;
    @androidx.annotation.NonNull
    public final ImageButton saveButton;
    @androidx.annotation.NonNull
    public final FrameLayout scrollWrapper;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollContainer;
    @androidx.annotation.NonNull
    public final View shadowView;
    @androidx.annotation.NonNull
    public final LinearLayout stateWrapper;
    @androidx.annotation.NonNull
    public final SwitchCompat powerSwitch;
    @androidx.annotation.NonNull
    public final ProgressBar powerSwitchProgress;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Types repeat across the parameters: four ImageButtons, three TextViewPlus, two TextViews and
     * two ProgressBars. The argument order must therefore match the call in
     * ActivityPowerControlBindingImpl exactly. Swapping cancelButton and closeButton would still
     * compile but leave each field holding the other button.
     */
    protected ActivityPowerControlBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView name, TextView subName, ImageButton cancelButton, ImageButton closeButton, TextViewPlus contractedPowerValue, ImageView notConfiguredIcon, ImageButton editButton, RelativeLayout editOrderToolbar, TextViewPlus powerLimitLabel, TextViewPlus powerLimitValue, ProgressBar progressBar, RecyclerView recyclerView, ButtonPlus retryButton, ImageButton saveButton, FrameLayout scrollWrapper, NestedScrollView scrollContainer, View shadowView, LinearLayout stateWrapper, SwitchCompat powerSwitch, ProgressBar powerSwitchProgress, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.name = name;
        this.subName = subName;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contractedPowerValue = contractedPowerValue;
        this.notConfiguredIcon = notConfiguredIcon;
        this.editButton = editButton;
        this.editOrderToolbar = editOrderToolbar;
        this.powerLimitLabel = powerLimitLabel;
        this.powerLimitValue = powerLimitValue;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.saveButton = saveButton;
        this.scrollWrapper = scrollWrapper;
        this.scrollContainer = scrollContainer;
        this.shadowView = shadowView;
        this.stateWrapper = stateWrapper;
        this.powerSwitch = powerSwitch;
        this.powerSwitchProgress = powerSwitchProgress;
        this.toolbar = toolbar;
    }

    /**
     * Same as the four-argument form with the default component. attachToRoot true adds the tree
     * to root at once, and false uses root only for layout parameters.
     */
    @androidx.annotation.NonNull
    public static ActivityPowerControlBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout by R.layout.activity_power_control; bindingComponent may be null.
     */
    @androidx.annotation.NonNull
    public static ActivityPowerControlBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPowerControlBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_power_control, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds getRoot() wherever it is
     * needed.
     */
    @androidx.annotation.NonNull
    public static ActivityPowerControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the four-argument inflate with root null and attachToRoot false.
     */
    @androidx.annotation.NonNull
    public static ActivityPowerControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPowerControlBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.activity_power_control, null, false, bindingComponent);
    }

    public static ActivityPowerControlBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an activity_power_control tree that is already inflated instead of inflating a new
     * one; view is expected to be that tree's root.
     */
    public static ActivityPowerControlBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPowerControlBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.activity_power_control);
    }
}
