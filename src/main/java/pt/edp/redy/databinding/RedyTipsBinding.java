/*
 * Typed entry point for the tips fragment layout. The static inflate and bind overloads resolve
 * R.layout.fragment_redy_tips through DataBindingUtil and cast the result to this type, and the
 * constructor stores the ten views the subclass locates. Screen code uses the two tip cards, the
 * empty-state texts and icon, the loading overlay and its image directly, while the subclass
 * drives the visibility of the content group and the scroll view from the view model.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.redy.RedyTipsViewModel;
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCard;

public abstract class RedyTipsBinding extends ViewDataBinding {

    @NonNull
    public final RedyTipCard cardPower;

    @NonNull
    public final RedyTipCard cardTariff;

    @NonNull
    public final TextView emptyBody;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptySubtitle;

    @NonNull
    public final TextView emptyTitle;

    /**
     * The subclass sets its visibility from the view model's hasRedyTips flag.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * The subclass sets its visibility from both the loading and hasRedyTips flags.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final ImageView progressImg;

    /**
     * Written by the subclass's setViewModel, which also schedules a rebind; read back through
     * getViewModel.
     */
    @Bindable
    protected RedyTipsViewModel viewModel;

    /**
     * The parameters come in this fixed order, not in the order of the mapped array, so the
     * subclass picks each view from its own slot.
     */
    protected RedyTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RedyTipCard cardPower, RedyTipCard cardTariff, TextView emptyBody, ImageView emptyIcon,
        TextView emptySubtitle, TextView emptyTitle, Group contentGroup, ScrollView scrollView,
        FrameLayout loadingLayout, ImageView progressImg) {
        super(bindingComponent, root, localFieldCount);
        this.cardPower = cardPower;
        this.cardTariff = cardTariff;
        this.emptyBody = emptyBody;
        this.emptyIcon = emptyIcon;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
        this.contentGroup = contentGroup;
        this.scrollView = scrollView;
        this.loadingLayout = loadingLayout;
        this.progressImg = progressImg;
    }

    @Nullable
    public RedyTipsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and schedule a rebind so the bound visibilities follow it.
     */
    public abstract void setViewModel(@Nullable RedyTipsViewModel viewModel);

    @NonNull
    public static RedyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil builds the binding generated for this layout id;
        // with attachToRoot false, root only supplies layout parameters.
        return (RedyTipsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_redy_tips, root, attachToRoot, component);
    }

    @NonNull
    public static RedyTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // attached.
        return (RedyTipsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_redy_tips, null, false, component);
    }

    public static RedyTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RedyTipsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout.
        return (RedyTipsBinding) bind(component, view, R.layout.fragment_redy_tips);
    }
}
