/*
 * A full-screen popup that shows one error description set at construction. The close button and a
 * tap on the root view both dismiss it.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import pt.edp.edpc.redy.R;

public class ErrorPopup extends BasePopup {
    private TextView descriptionView;
    private Button closeButton;
    private View rootView;

    public ErrorPopup(Activity activity, String description) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // descriptionView was set by bindViews during the super call, so it is ready here.
        descriptionView.setText(description);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_error;
    }

    @Override
    protected void bindViews(View contentView) {
        descriptionView = contentView.findViewById(R.id.txt_description);
        closeButton = contentView.findViewById(R.id.btn_close);
        rootView = contentView.findViewById(R.id.root);
    }

    @Override
    protected void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        // A tap on the background view also dismisses the popup, unlike InfoPopup, which closes
        // only from its button.
        rootView.setOnClickListener(this::onRootClick);
    }


    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onRootClick(View v) {
        this.dismiss();
    }

}
