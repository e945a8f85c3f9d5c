package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.edp.edpc.redy.R;

/**
 * Binding of activity_achievements under the name its screen uses; the views are those of TabbedActivityBindingImpl, some also under the names the screen uses.
 */
public class ActivityAchievementsBinding extends TabbedActivityBindingImpl {
    public final android.widget.FrameLayout layoutCoachmarkContainer;
    public final android.widget.TextView subtitle;
    public final pt.edp.redy.ui.views.TabLayoutPlus tablayout;
    public final pt.edp.redy.view.base.viewpager.UnSwipeableViewPager viewpager;

    public ActivityAchievementsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.layoutCoachmarkContainer = root.findViewById(R.id.layout_coachmark_container);
        this.subtitle = subtitleText;
        this.tablayout = tabLayout;
        this.viewpager = viewPager;
    }
}
