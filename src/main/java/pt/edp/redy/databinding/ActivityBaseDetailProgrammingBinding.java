/*
 * Binding for the activity_base_detail_programming layout, which exposes a toolbar header, a
 * scrolling area with two RecyclerViews, labels, an empty-state text and an add button. A subclass
 * collects the views and passes them to the protected constructor, which assigns them to public
 * final fields once ViewDataBinding is initialised. The static inflate overloads end in
 * DataBindingUtil.inflate with R.layout.activity_base_detail_programming. The bind overloads end
 * in ViewDataBinding.bind. Each result is cast to this abstract type, so the layout's registered
 * binding class must extend it.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.DeviceInitialsView;

public abstract class ActivityBaseDetailProgrammingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout activityContent;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView activitySubName;

    @NonNull
    public final LinearLayout addProgrammingButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextViewPlus emptyProgramming;

    @NonNull
    public final DeviceInitialsView initials;

    @NonNull
    public final ImageView inactiveInfoIcon;

    @NonNull
    public final TextViewPlus label;

    @NonNull
    public final TextViewPlus moduleName;

    @NonNull
    public final ConstraintLayout inactiveLabel;

    @NonNull
    public final LinearLayout programmingLabel;

    @NonNull
    public final TextViewPlus programmingLabelText;

    /**
     * Shares its type with programmingRecyclerView. Only constructor order decides which list is
     * which.
     */
    @NonNull
    public final RecyclerView inactiveRecyclerView;

    @NonNull
    public final RecyclerView programmingRecyclerView;

    @NonNull
    public final FrameLayout scrollWrapper;

    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Declared as a plain View, so only base View operations such as visibility or elevation are
     * available without a cast.
     */
    @NonNull
    public final View shadowView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Many parameters share a type: four TextViewPlus, and two each of TextView, LinearLayout,
     * FrameLayout and RecyclerView. The compiler therefore cannot catch two swapped arguments of
     * the same type, and a subclass must pass views in exactly this order. localFieldCount sizes
     * the table of observable fields that ViewDataBinding tracks.
     */
    protected ActivityBaseDetailProgrammingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout activityContent
        , TextView activityName
        , TextView activitySubName
        , LinearLayout addProgrammingButton
        , ImageButton backButton
        , TextViewPlus emptyProgramming
        , DeviceInitialsView initials
        , ImageView inactiveInfoIcon
        , TextViewPlus label
        , TextViewPlus moduleName
        , ConstraintLayout inactiveLabel
        , LinearLayout programmingLabel
        , TextViewPlus programmingLabelText
        , RecyclerView inactiveRecyclerView
        , RecyclerView programmingRecyclerView
        , FrameLayout scrollWrapper
        , NestedScrollView scrollContainer
        , View shadowView
        , Toolbar toolbar
    ) {
        // The base class must be initialised before any field is assigned. Java requires the super
        // call first in any case.
        super(bindingComponent, root, localFieldCount);
        this.activityContent = activityContent;
        this.activityName = activityName;
        this.activitySubName = activitySubName;
        this.addProgrammingButton = addProgrammingButton;
        this.backButton = backButton;
        this.emptyProgramming = emptyProgramming;
        this.initials = initials;
        this.inactiveInfoIcon = inactiveInfoIcon;
        this.label = label;
        this.moduleName = moduleName;
        this.inactiveLabel = inactiveLabel;
        this.programmingLabel = programmingLabel;
        this.programmingLabelText = programmingLabelText;
        this.inactiveRecyclerView = inactiveRecyclerView;
        this.programmingRecyclerView = programmingRecyclerView;
        this.scrollWrapper = scrollWrapper;
        this.scrollContainer = scrollContainer;
        this.shadowView = shadowView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBaseDetailProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseDetailProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root or only takes root's
        // layout params.
        return (ActivityBaseDetailProgrammingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_detail_programming, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseDetailProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that still applies the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseDetailProgrammingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment. The caller is responsible for placing the
        // returned root.
        return (ActivityBaseDetailProgrammingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base_detail_programming
                , null, false, bindingComponent);
    }

    public static ActivityBaseDetailProgrammingBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseDetailProgrammingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for a view tree that was inflated from
        // activity_base_detail_programming.
        return (ActivityBaseDetailProgrammingBinding)bind(bindingComponent, view, R.layout.activity_base_detail_programming);
    }
}
