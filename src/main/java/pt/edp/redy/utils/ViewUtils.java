package pt.edp.redy.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Moves the view sideways without end, from one fraction of the screen width to another.
     */
    public static void animateHorizontally(View view, float fromFraction, float toFraction) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromFraction * width, toFraction * width);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
