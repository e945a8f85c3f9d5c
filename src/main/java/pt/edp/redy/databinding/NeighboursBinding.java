/*
 * Holds typed references to the app bar, back button, frame layout, subtitle, TabLayoutPlus and
 * UnSwipeableViewPager of the activity_neighbours layout, and creates bindings for it through
 * DataBindingUtil. The protected constructor only stores views resolved by a concrete subclass
 * such as NeighboursLayoutBinding, so nothing here reads or writes view state. The factories
 * without a component delegate with DataBindingUtil.getDefaultComponent(). Every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.view.base.viewpager.UnSwipeableViewPager;

public abstract class NeighboursBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TabLayoutPlus tabLayout;
    @NonNull
    public final Toolbar toolbar3;
    @NonNull
    public final UnSwipeableViewPager viewPager;


    /**
     * The subclass must pass views in this order. Several parameters share broad types such as
     * View subclasses, so a mismatch would only show as a ClassCastException in the caller's
     * casts.
     */
    protected NeighboursBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ImageButton backButton
            , FrameLayout frameLayout
            , TextView subtitle
            , TabLayoutPlus tabLayout
            , Toolbar toolbar3
            , UnSwipeableViewPager viewPager
    ) {
        // localFieldCount sizes the observed-field table in ViewDataBinding, and
        // NeighboursLayoutBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.frameLayout = frameLayout;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.toolbar3 = toolbar3;
        this.viewPager = viewPager;
    }

    @NonNull
    public static NeighboursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NeighboursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_neighbours, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NeighboursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NeighboursBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the view comes back detached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_neighbours, null, false, bindingComponent);
  }

    public static NeighboursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    public static NeighboursBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding already stored on the view, or creates one for activity_neighbours. The
    // cast holds only for views from that layout.
    return (NeighboursBinding)bind(bindingComponent, view, R.layout.activity_neighbours);
  }
}
