/*
 * Binding for the activity_base_edit_programing layout: a toolbar with back and save buttons and
 * two title lines, a scroll view with a RecyclerView, and a delete button inside its own wrapper.
 * The protected constructor stores the views a subclass has located, after ViewDataBinding has
 * been set up. The static factories end in DataBindingUtil.inflate with
 * R.layout.activity_base_edit_programing, or in ViewDataBinding.bind. Each result is cast to this
 * abstract type.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.ButtonPlus;

public abstract class ActivityBaseEditProgramingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout activityContent;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView activitySubName;

    @NonNull
    public final ImageButton backButton;

    /**
     * ButtonPlus sits inside deleteWrapper. The wrapper is kept as its own field so the whole
     * delete area can be handled apart from the button.
     */
    @NonNull
    public final ButtonPlus deleteButton;

    @NonNull
    public final FrameLayout deleteWrapper;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton saveButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Three pairs of parameters share a type: activityContent and deleteWrapper, activityName and
     * activitySubName, and backButton and saveButton. Swapping either member of a pair compiles
     * silently, so subclasses must keep this order.
     */
    protected ActivityBaseEditProgramingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout activityContent
        , TextView activityName
        , TextView activitySubName
        , ImageButton backButton
        , ButtonPlus deleteButton
        , FrameLayout deleteWrapper
        , RecyclerView recyclerView
        , ImageButton saveButton
        , ScrollView scrollView
        , Toolbar toolbar
    ) {
        // Stores the binding component and root in the base class before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.activityContent = activityContent;
        this.activityName = activityName;
        this.activitySubName = activitySubName;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.deleteWrapper = deleteWrapper;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBaseEditProgramingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseEditProgramingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // later.
        return (ActivityBaseEditProgramingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_edit_programing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseEditProgramingBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless convenience overload using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseEditProgramingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root carries no parent layout params.
        return (ActivityBaseEditProgramingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_edit_programing
                , null, false, bindingComponent);
    }

    public static ActivityBaseEditProgramingBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseEditProgramingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an inflated activity_base_edit_programing tree instead of inflating a new one.
        return (ActivityBaseEditProgramingBinding)bind(bindingComponent, view, R.layout.activity_base_edit_programing);
    }
}
