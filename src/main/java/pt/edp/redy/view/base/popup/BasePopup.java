/*
 * A base for PopupWindow dialogs built from a subclass layout. The constructor inflates the
 * layout, sets size and focus, then calls bindViews and bindListeners. Subclass fields assigned in
 * those hooks must have no initialisers, because initialisers run after this constructor and would
 * overwrite them. Both show methods read the parent's screen position and post the display to the
 * parent. A string-keyed map holds typed action listeners that subclasses fire through
 * dispatchAction.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import java.util.HashMap;

public abstract class BasePopup extends PopupWindow {
    protected Context context;
    private HashMap<String, ActionListener> listeners;

    @LayoutRes
    protected abstract int getLayoutId();
    protected abstract void bindViews(View contentView);
    protected abstract void bindListeners();

    protected BasePopup(Activity activity, int specWidth, int specHeight) {
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Created before the subclass hooks run, since they run inside this constructor.
        listeners = new HashMap<>();
        final View contentView = inflateContent(activity);
        this.setContentView(contentView);
        this.setWidth(specWidth);
        this.setHeight(specHeight);
        this.context = contentView.getContext();
        bindViews(contentView);
        bindListeners();
    }

    public void setDismissListener(OnDismissListener listener){
        this.setOnDismissListener(listener);
    }

    protected Context getContext() {
        return this.context;
    }


    private View inflateContent(Activity activity) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        // With a null root, the root's layout params are not applied. Width and height come from
        // the constructor arguments instead.
        return inflater.inflate(getLayoutId(), null);
    }

    public void showCentered(final View parent) {
        final int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // The location is read now, but the popup is shown later from the parent's message queue.
        parent.post(() -> showCenteredAt(parent, location));
    }

    private void showCenteredAt(View parent, int[] location) {
        // Moves y up by half the parent's height. For example, a parent at y 400 with height 200
        // gives y 300.
        showAtLocation(parent, Gravity.CENTER_VERTICAL, location[0], location[1] - (parent.getHeight() / 2));
    }

    // The given array receives the parent's screen location before showing
    public void showAt(final View parent, final int[] location) {
        parent.getLocationOnScreen(location);
        parent.post(() -> showBelowAt(parent, location));
    }

    private void showBelowAt(View parent, int[] location) {
        showAtLocation(parent, Gravity.CENTER_VERTICAL, location[0], location[1]);
    }

    public void registerListener(String action, ActionListener listener) {
        listeners.put(action, listener);
    }

    /**
     * Unchecked cast. An actionId with no registered listener throws NullPointerException.
     */
    protected <T> void dispatchAction(String actionId, T content) {
        ((ActionListener<T>) listeners.get(actionId)).onActionPerformed(content);
    }

    public interface ActionListener<T> {
        void onActionPerformed(T content);
    }

    public interface PopupActions {
        String FINISH = "FINISH";
    }
}
