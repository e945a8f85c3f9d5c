/*
 * Binding for the activity_alerts_menu layout, which holds two card buttons, a progress bar, a
 * RedyMenu and a RedyToolbar. The protected constructor stores the views a subclass has found,
 * after ViewDataBinding is initialised. Every static factory ends either in
 * DataBindingUtil.inflate with R.layout.activity_alerts_menu or in ViewDataBinding.bind. Each
 * result is cast to this abstract type.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class ActivityAlertsMenuBinding extends ViewDataBinding {

    @NonNull
    public final CardView deviceAlertsButton;

    @NonNull
    public final CardView houseAlertsButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RedyMenu redyMenu;

    @NonNull
    public final RedyToolbar toolbar;

    /**
     * The two CardView parameters come first and share a type, so swapping deviceAlertsButton and
     * houseAlertsButton would still compile.
     */
    protected ActivityAlertsMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView deviceAlertsButton
        , CardView houseAlertsButton
        , ProgressBar progressBar
        , RedyMenu redyMenu
        , RedyToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deviceAlertsButton = deviceAlertsButton;
        this.houseAlertsButton = houseAlertsButton;
        this.progressBar = progressBar;
        this.redyMenu = redyMenu;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAlertsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlertsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot false lets a caller such as an adapter or a fragment add the view
        // later, while root still provides layout params.
        return (ActivityAlertsMenuBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alerts_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlertsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlertsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view has no parent layout params until it is
        // added somewhere.
        return (ActivityAlertsMenuBinding)DataBindingUtil.inflate(inflater, R.layout.activity_alerts_menu
                , null, false, bindingComponent);
    }

    public static ActivityAlertsMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlertsMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an already inflated activity_alerts_menu tree instead of building a new one.
        return (ActivityAlertsMenuBinding)bind(bindingComponent, view, R.layout.activity_alerts_menu);
    }
}
