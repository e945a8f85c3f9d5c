/*
 * A full-screen popup with a title, a message and confirm and cancel buttons whose labels and
 * actions are set after construction. bindListeners wires nothing, so each button does nothing
 * until its setter attaches an action. Both click handlers dismiss the popup first and then run
 * the action.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import pt.edp.edpc.redy.R;

public class ConfirmPopup extends BasePopup {
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private TextView messageView;

    public ConfirmPopup(Activity activity, String title, String message) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The text views are already bound here because the base constructor ran bindViews.
        titleView.setText(title);
        messageView.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    protected void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.txt_title);
        messageView = contentView.findViewById(R.id.txt_information);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
    }

    @Override
    protected void bindListeners() { }

    public void setConfirmAction(Runnable onConfirm) {
        confirmButton.setOnClickListener(view -> onConfirmClick(onConfirm, view));
    }


    private void onConfirmClick(Runnable action, View view) {
        dismiss();
        action.run();
    }


    public void hideCancel() {
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * The two overloads differ only in taking literal text or a string resource. Both replace any
     * earlier confirm action.
     */
    public void setConfirm(final String confirm, Runnable action) {
        confirmButton.setText(confirm);
        setConfirmAction(action);
    }

    public void setConfirm(@StringRes int confirm, Runnable action) {
        confirmButton.setText(confirm);
        setConfirmAction(action);
    }


    /**
     * Each call replaces the previous cancel listener.
     */
    public void setCancelAction(Runnable onCancel) {
        cancelButton.setOnClickListener(view -> onCancelClick(onCancel, view));
    }

    private void onCancelClick(Runnable action, View view) {
        dismiss();
        action.run();
    }

    public void setCancel(final String cancel, Runnable action) {
        cancelButton.setText(cancel);
        setCancelAction(action);
    }
}
