/*
 * Declares the how-to-use screen's four views and its bindable view model, along with factories
 * that inflate or bind activity_how_to_use_redy. DataBindingUtil creates the concrete subclass,
 * which must implement setViewModel. getViewModel simply returns the field that this setter fills.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyViewModel;

public abstract class HowToUseRedyActivityBinding extends ViewDataBinding {

    @Bindable
    protected HowToUseRedyViewModel viewModel;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The four views arrive already found and cast, and the base stores them while ViewDataBinding
     * receives the rest.
     */
    protected HowToUseRedyActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBarLayout, ImageButton backButton, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Nullable
    public HowToUseRedyViewModel getViewModel() {
        // This is null until setViewModel is called, and null again if null is set.
        return viewModel;
    }

    /**
     * The setter is abstract so the subclass can combine storing the model with its own dirty-flag
     * and notify steps.
     */
    public abstract void setViewModel(@Nullable HowToUseRedyViewModel viewModel);

    @NonNull
    public static HowToUseRedyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowToUseRedyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, a non-null root still supplies layout parameters without
        // receiving the view.
        return (HowToUseRedyActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_how_to_use_redy, root, attachToRoot, component);
    }

    @NonNull
    public static HowToUseRedyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowToUseRedyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (HowToUseRedyActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_how_to_use_redy, null, false, component);
    }

    public static HowToUseRedyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HowToUseRedyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This binds a view already inflated from activity_how_to_use_redy rather than inflating a
        // new one.
        return (HowToUseRedyActivityBinding) bind(component, view, R.layout.activity_how_to_use_redy);
    }
}
