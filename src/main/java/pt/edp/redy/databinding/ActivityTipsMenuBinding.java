/*
 * Gives typed access to the views of activity_tips_menu (three cards, three images, a progress
 * bar, a menu and a toolbar) and carries one bindable TipsMenuViewModel. Instances come from the
 * static inflate and bind overloads, each going through DataBindingUtil with
 * R.layout.activity_tips_menu. The view model is read back through getTipsMenuViewModel and
 * written only through the abstract setter that a subclass implements.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.efficiency.TipsMenuViewModel;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public abstract class ActivityTipsMenuBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass implementing setTipsMenuViewModel can assign it. It stays
     * null until then.
     */
    @androidx.databinding.Bindable
    protected TipsMenuViewModel tipsMenuViewModel;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RedyMenu menu;

    @NonNull
    public final RedyToolbar toolbar;

    /**
     * Nine views of five types arrive in a fixed order. The cards and the images are same-typed
     * triples, so a subclass that swaps arguments still compiles but exposes the wrong view under
     * each name.
     */
    protected ActivityTipsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldId
            , CardView cardOne
            , CardView cardTwo
            , CardView cardThree
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ProgressBar progressBar
            , RedyMenu menu
            , RedyToolbar toolbar

    ) {
        super(bindingComponent, root_, localFieldId);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
        this.menu = menu;
        this.toolbar = toolbar;

    }

    /**
     * Returns the stored view model unchanged, or null if none was set.
     */
    @Nullable
    public TipsMenuViewModel getTipsMenuViewModel() {
        return tipsMenuViewModel;
    }

    /**
     * Delegates with the default DataBindingComponent. The root and attachToRoot arguments behave
     * as in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityTipsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsMenuBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tips_menu, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityTipsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsMenuBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tips_menu, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_tips_menu, the layout id used for the binding.
     */
    public static ActivityTipsMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTipsMenuBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTipsMenuBinding)bind(bindingComponent, view, R.layout.activity_tips_menu);
    }
    /**
     * Abstract, so the concrete subclass controls how the value is stored and whether a rebind
     * follows.
     */
    public abstract void setTipsMenuViewModel(@Nullable TipsMenuViewModel TipsMenuViewModel);

}
