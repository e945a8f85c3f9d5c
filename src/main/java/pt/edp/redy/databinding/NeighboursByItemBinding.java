/*
 * Declares typed handles to the views of fragment_neighbours_by_item, plus static entry points
 * that inflate or bind that layout. Each public field is set once in the constructor from the
 * views a subclass found, and is final afterwards. No layout variables are declared, so the
 * binding only exposes views. The inflate overloads funnel into DataBindingUtil.inflate with this
 * layout id, and the bind overloads into ViewDataBinding.bind. The shorter forms just fill in the
 * default DataBindingComponent.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.blissapplications.android.views.TextViewPlus;

/**
 * Holds eighteen non-null view references. NeighboursByItemBindingImpl supplies them, with
 * scrollView coming from slot 0, the root of the layout.
 */
public abstract class NeighboursByItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button btnHowToImprove;
    @androidx.annotation.NonNull
    public final Button btnShare;
    /**
     * chartBar is typed as a plain View, so only View methods can be called on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View chartBar;
    @androidx.annotation.NonNull
    public final ImageView ivResult;
    @androidx.annotation.NonNull
    public final ImageView ivWhoIsMyNeighbours;
    @androidx.annotation.NonNull
    public final RelativeLayout layoutButtons;
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutDetail;
    @androidx.annotation.NonNull
    public final TextViewPlus layoutEmptyContent;
    @androidx.annotation.NonNull
    public final LinearLayout linearRoot;
    @androidx.annotation.NonNull
    public final RelativeLayout layoutMessages;
    @androidx.annotation.NonNull
    public final LinearLayout linearMyNeighbours;
    @androidx.annotation.NonNull
    public final LinearLayout linearStage;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final TextView textView;
    @androidx.annotation.NonNull
    public final TextView textView2;
    @androidx.annotation.NonNull
    public final TextView txtLabelResult;
    @androidx.annotation.NonNull
    public final TextView txtResult;
    @androidx.annotation.NonNull
    public final TextView txtResultMessage;

    /**
     * localFieldCount sets how many observable registration slots the base class allocates;
     * NeighboursByItemBindingImpl passes 0. Views are matched to fields by position only, so
     * reordering these parameters means reordering every caller's arguments to match.
     */
    protected NeighboursByItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnHowToImprove
        , Button btnShare
        , View chartBar
        , ImageView ivResult
        , ImageView ivWhoIsMyNeighbours
        , RelativeLayout layoutButtons
        , ConstraintLayout layoutDetail
        , TextViewPlus layoutEmptyContent
        , LinearLayout linearRoot
        , RelativeLayout layoutMessages
        , LinearLayout linearMyNeighbours
        , LinearLayout linearStage
        , NestedScrollView scrollView
        , TextView textView
        , TextView textView2
        , TextView txtLabelResult
        , TextView txtResult
        , TextView txtResultMessage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnHowToImprove = btnHowToImprove;
        this.btnShare = btnShare;
        this.chartBar = chartBar;
        this.ivResult = ivResult;
        this.ivWhoIsMyNeighbours = ivWhoIsMyNeighbours;
        this.layoutButtons = layoutButtons;
        this.layoutDetail = layoutDetail;
        this.layoutEmptyContent = layoutEmptyContent;
        this.linearRoot = linearRoot;
        this.layoutMessages = layoutMessages;
        this.linearMyNeighbours = linearMyNeighbours;
        this.linearStage = linearStage;
        this.scrollView = scrollView;
        this.textView = textView;
        this.textView2 = textView2;
        this.txtLabelResult = txtLabelResult;
        this.txtResult = txtResult;
        this.txtResultMessage = txtResultMessage;
    }
    @androidx.annotation.NonNull
    public static NeighboursByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil.getDefaultComponent, which
        // is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NeighboursByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters, and with attachToRoot true the new views are also
        // added to it. The result is cast, so the layout must map to this binding type.
        return (NeighboursByItemBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_item, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static NeighboursByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as passing a null root with attachToRoot false, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static NeighboursByItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the new root view gets no parent-generated layout parameters until it is
        // added to a container.
        return (NeighboursByItemBinding)androidx.databinding.DataBindingUtil.inflate(inflater, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_item, null, false, bindingComponent);
    }
    public static NeighboursByItemBinding bind(@androidx.annotation.NonNull View view) {
        // Returns the binding for a view already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NeighboursByItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id. The result is cast to this type,
        // so the view must come from fragment_neighbours_by_item.
        return (NeighboursByItemBinding)bind(bindingComponent, view, pt.edp.edpc.redy.R.layout.fragment_neighbours_by_item);
    }
}
