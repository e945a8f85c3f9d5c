package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.edp.edpc.redy.R;

/**
 * Binding of activity_neighbours under the name its screen uses; the views are those of NeighboursLayoutBinding, some also under the names the screen uses.
 */
public class ActivityNeighboursBinding extends NeighboursLayoutBinding {
    public final android.widget.FrameLayout layoutCoachmarkParent;
    public final pt.edp.redy.ui.views.TabLayoutPlus tablayout;
    public final pt.edp.redy.view.base.viewpager.UnSwipeableViewPager viewpager;

    public ActivityNeighboursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.layoutCoachmarkParent = root.findViewById(R.id.layout_coachmark_parent);
        this.tablayout = tabLayout;
        this.viewpager = viewPager;
    }
}
