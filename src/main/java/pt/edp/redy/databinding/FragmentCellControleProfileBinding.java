/*
 * Typed holder for the fragment_cell_controle_profile layout, with eleven final view fields: two
 * image buttons, two ConstraintLayout Groups, a plain View, the root layout and five text views.
 * It has no bindable variables, so callers use it only to reach these views directly. Inflate
 * overloads build the view tree and bind wraps an existing one. Overloads without a component
 * substitute DataBindingUtil's default component before the calls that name
 * R.layout.fragment_cell_controle_profile.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class FragmentCellControleProfileBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageButton menuButton;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references.
     */
    @androidx.annotation.NonNull
    public final Group controlGroup;

    @androidx.annotation.NonNull
    public final Group deviceGroup;

    @androidx.annotation.NonNull
    public final ImageButton helpButton;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView naLabel;

    @androidx.annotation.NonNull
    public final TextView totalConsumptionLabel;

    @androidx.annotation.NonNull
    public final TextView powerLabel;

    @androidx.annotation.NonNull
    public final TextView deviceNameLabel;

    @androidx.annotation.NonNull
    public final TextView questionMarkLabel;

    /**
     * The parameter order fixes which mapped view lands in each field, so the subclass must pass
     * its views in exactly this order.
     */
    protected FragmentCellControleProfileBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                                 int _localFieldCount, ImageButton menuButton, Group controlGroup, Group deviceGroup,
                                                 ImageButton helpButton, View divider, ConstraintLayout rootLayout, TextView naLabel,
                                                 TextView totalConsumptionLabel, TextView powerLabel, TextView deviceNameLabel,
                                                 TextView questionMarkLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuButton = menuButton;
        this.controlGroup = controlGroup;
        this.deviceGroup = deviceGroup;
        this.helpButton = helpButton;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.naLabel = naLabel;
        this.totalConsumptionLabel = totalConsumptionLabel;
        this.powerLabel = powerLabel;
        this.deviceNameLabel = deviceNameLabel;
        this.questionMarkLabel = questionMarkLabel;
    }

    /**
     * With attachToRoot false, root only lends layout params and the caller adds the view.
     */
    @androidx.annotation.NonNull
    public static FragmentCellControleProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentCellControleProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                             @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                             @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout id.
        return (FragmentCellControleProfileBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_cell_controle_profile, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentCellControleProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent.
     */
    @androidx.annotation.NonNull
    public static FragmentCellControleProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                             @androidx.annotation.Nullable DataBindingComponent component) {
        return (FragmentCellControleProfileBinding)DataBindingUtil
            .inflate(inflater, R.layout.fragment_cell_controle_profile, null, false, component);
    }

    /**
     * Wraps an already inflated view with the default component.
     */
    public static FragmentCellControleProfileBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCellControleProfileBinding bind(@androidx.annotation.NonNull View view,
                                                          @androidx.annotation.Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_cell_controle_profile.
        return (FragmentCellControleProfileBinding)bind(component, view, R.layout.fragment_cell_controle_profile);
    }
}
