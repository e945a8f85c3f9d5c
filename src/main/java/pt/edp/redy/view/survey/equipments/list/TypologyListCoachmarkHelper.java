/*
 * Places the characterization-list coachmark so that its container sits just below the anchor
 * view. Once the coachmark is shown, it waits for one global layout pass. It then clones the root
 * ConstraintLayout's constraints, sets the container's top margin and applies the constraints
 * back. The margin is the anchor's visible bottom on screen minus the platform status bar height,
 * and the stored Context is used only to look up that height.
 */
package pt.edp.redy.view.survey.equipments.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;

import pt.edp.redy.databinding.CoachmarkCharacterizationListBinding;
import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper;
import pt.edp.redy.view.base.coachmarks.CoachmarkHost;

public class TypologyListCoachmarkHelper
    extends CoachmarkHelper<CoachmarkCharacterizationListBinding> {

  private final Context context;

  public TypologyListCoachmarkHelper(@NonNull CoachmarkHost host, int coachmarkId,
                                     int requiredSteps,
                                     @NonNull LifecycleOwner lifecycleOwner,
                                     @NonNull ScreenRegistry screenRegistry,
                                     @NonNull Context context) {
    super(host, coachmarkId, requiredSteps, lifecycleOwner, screenRegistry);

    this.context = context;
  }

  @Override public void onShown() {
    final ViewTreeObserver observer = getBinding().getRoot().getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // The listener removes itself first so it runs once; applying the constraints causes
        // another layout pass, which would otherwise call it again.
        getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

        final ConstraintLayout root = getBinding().rootLayout;

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps every existing constraint, so only the top margin below changes.
        constraintSet.clone(root);

        final int topId = getBinding().container.getId();

        // Place the container right below the anchor view
        constraintSet
            .setMargin(topId, ConstraintSet.TOP, calculateTopMargin(anchorView));

        constraintSet.applyTo(root);
        getBinding().container.requestLayout();
      }
    });
  }

  private int calculateTopMargin(View anchorView) {
    final Rect rectGlobal = new Rect();
    anchorView.getGlobalVisibleRect(rectGlobal);

    // Example: an anchor whose visible bottom is at 900 px with a 72 px status bar gives a margin
    // of 828 px.
    return rectGlobal.bottom - getStatusBarHeight();
  }

  private int getStatusBarHeight() {
    int statusBarHeight = 0;
    final int resourceId =
        context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
    }
    return statusBarHeight;
  }

  @Override public int getLayoutRes() {
    return 7;
  }
}
