/*
 * A full-screen popup that offers an app update and opens the store on confirm. When dismissable
 * is false, the constructor hides the cancel button, turns off focus and outside touches, and
 * replaces the background click handler. As a result, no control in the popup closes it.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.utils.IntentUtils;

public class AppUpdatePopup extends BasePopup {
    private View rootView;
    private Button confirmButton;
    private Button cancelButton;

    private final Integer actionCode;
    private final Boolean dismissable;

    public AppUpdatePopup(Activity activity, @NonNull Integer actionCode, @NonNull Boolean dismissable) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.actionCode = actionCode;
        this.dismissable = dismissable;

        // Runs after the super constructor, so bindViews has already set cancelButton and
        // rootView. bindListeners has also installed onRootClick, which this block replaces.
        if (!dismissable) {
            cancelButton.setVisibility(View.GONE);
            this.setFocusable(false);
            this.setOutsideTouchable(false);
            setIgnoreCheekPress();
            rootView.setOnClickListener(AppUpdatePopup::ignoreClick);
        }
    }

    // Swallows clicks on the background so the popup cannot be closed there
    private static void ignoreClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_app_update_available;
    }

    @Override
    protected void bindViews(View contentView) {
        rootView = contentView.findViewById(R.id.root);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
    }

    @Override
    protected void bindListeners() {
        confirmButton.setOnClickListener(this::openStore);
        cancelButton.setOnClickListener(this::onCancel);
        rootView.setOnClickListener(this::onRootClick);
    }

    private void openStore(View view) {
        try {
            // If no activity handles the store intent, the fallback intent is tried instead. A
            // failure of the fallback is not caught here.
            getContext().startActivity(IntentUtils.getStoreIntent(getContext()));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(IntentUtils.getStoreFallbackIntent(getContext()));
        }
        // A non-dismissable popup stays on screen after the store opens.
        if (dismissable) {
            dismiss();
        }
    }

    private void onCancel(View view) {
        // Records the dismissal against actionCode before the popup closes.
        EdpRedyApplication.getSettingsRepository().setUpdateDismissed(actionCode);
        dismiss();
    }

    private void onRootClick(View view) {
        dismiss();
    }

}
