/*
 * A full-screen popup with a message and a close button. The message is set through chained
 * setMessage calls after construction.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import pt.edp.edpc.redy.R;

public class InfoPopup extends BasePopup {
    private TextView messageView;
    private Button closeButton;

    public InfoPopup(Activity activity) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_info;
    }

    @Override
    protected void bindViews(View contentView) {
        closeButton = contentView.findViewById(R.id.btn_close);
        messageView = contentView.findViewById(R.id.txt_information);
    }

    /**
     * Returns this so that construction, message and display can be chained. The overloads take
     * either text or a string resource.
     */
    public InfoPopup setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public InfoPopup setMessage(@StringRes int message) {
        messageView.setText(message);
        return this;
    }

    @Override
    protected void bindListeners() {
        // Only the close button dismisses. Outside touches still follow the base popup's
        // outside-touchable setting.
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }
}
