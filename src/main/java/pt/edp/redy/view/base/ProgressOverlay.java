package pt.edp.redy.view.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import pt.edp.edpc.redy.R;

/**
 * A screen's progress view: the layout's R.id.loading, or, for a layout without one, a spinner
 * over the whole screen that takes the touches while shown.
 */
public final class ProgressOverlay {

    /** Shows or hides the progress view; returns it for the screen to keep. */
    public static View show(Activity activity, View progressView, boolean visible) {
        if (progressView == null) {
            progressView = activity.findViewById(R.id.loading);
        }
        if (progressView == null) {
            FrameLayout overlay = new FrameLayout(activity);
            overlay.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            overlay.setClickable(true);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressView = overlay;
        }
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return progressView;
    }

    private ProgressOverlay() {
    }
}
