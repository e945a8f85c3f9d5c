/*
 * Typed holder for the fragment_configuration layout. It exposes a help button, two cards and a
 * ConstraintLayout, plus two bindable variables: a ConfigurationsViewModel and a
 * ViewClickListener. Their setters are abstract, so the implementation decides what a change
 * triggers, while the getters return the stored values. Inflate overloads build the view tree and
 * bind wraps an existing one; overloads without a component use DataBindingUtil's default
 * component.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.configurations.ConfigurationsViewModel;
import pt.edp.redy.view.configurations.ViewClickListener;

public abstract class FragmentConfigurationBinding extends ViewDataBinding {
    /**
     * Holds the value stored by setViewModel and stays null until then.
     */
    @androidx.databinding.Bindable
    protected ConfigurationsViewModel viewModel;

    /**
     * Read by the implementation to decide the help button's click handler; while null, no handler
     * is installed.
     */
    @androidx.databinding.Bindable
    protected ViewClickListener listener;

    @androidx.annotation.NonNull
    public final Button helpButton;

    @androidx.annotation.NonNull
    public final CardView profileCard;

    @androidx.annotation.NonNull
    public final CardView helpCard;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutConfigurations;

    /**
     * The parameter order fixes which mapped view lands in each field.
     */
    protected FragmentConfigurationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           Button helpButton, CardView profileCard, CardView helpCard,
                                           ConstraintLayout layoutConfigurations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.profileCard = profileCard;
        this.helpCard = helpCard;
        this.layoutConfigurations = layoutConfigurations;
    }

    /**
     * Abstract so that the implementation controls whether a change schedules a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ConfigurationsViewModel ViewModel);

    @androidx.annotation.Nullable
    public ConfigurationsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so that the implementation can mark the listener dirty and rebind the click
     * handler.
     */
    public abstract void setListener(@androidx.annotation.Nullable ViewClickListener Listener);

    @androidx.annotation.Nullable
    public ViewClickListener getListener() {
        return listener;
    }

    /**
     * With attachToRoot false, root only lends layout params.
     */
    @androidx.annotation.NonNull
    public static FragmentConfigurationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentConfigurationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                       @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout id.
        return (FragmentConfigurationBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_configuration, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentConfigurationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view.
     */
    @androidx.annotation.NonNull
    public static FragmentConfigurationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable DataBindingComponent component) {
        return (FragmentConfigurationBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_configuration, null, false, component);
    }

    /**
     * Wraps an already inflated view with the default component.
     */
    public static FragmentConfigurationBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConfigurationBinding bind(@androidx.annotation.NonNull View view,
                                                    @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_configuration.
        return (FragmentConfigurationBinding)bind(component, view, R.layout.fragment_configuration);
    }
}
