package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * Popup inflated from getLayoutResourceId(): views are bound and listeners set as it is built,
 * and it is shown centred over a parent view.
 */
public abstract class ShowablePopupWindow extends PopupWindow {

    @LayoutRes
    protected abstract int getLayoutResourceId();

    protected abstract void bindViews(View contentView);

    protected abstract void setupEventListeners();

    protected ShowablePopupWindow(Activity activity, int width, int height) {
        super(width, height);
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = activity.getLayoutInflater().inflate(getLayoutResourceId(), null);
        setContentView(contentView);
        bindViews(contentView);
        setupEventListeners();
    }

    public void showCentered(final View parent) {
        parent.post(() -> showAtLocation(parent, Gravity.CENTER, 0, 0));
    }
}
