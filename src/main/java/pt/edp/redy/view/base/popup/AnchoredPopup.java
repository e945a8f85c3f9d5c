/*
 * A full-screen dark popup that fills an icon, a title, a subtitle, a description, notes and one
 * primary button from a PopupContent value. BasePopup's constructor calls bindViews and then
 * bindListeners, so every view field is set before showContent can run. Only the close button is
 * wired at that point. The primary button gets its label, its visibility and its click action when
 * showContent is called. Closing dismisses the popup.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import pt.edp.edpc.redy.R;

public class AnchoredPopup extends BasePopup {

    /**
     * A bundle of the texts, icon resource and action that one showContent call renders. Its
     * fields are package-private and are read directly.
     */
    public static class PopupContent {
        @DrawableRes
        final Integer iconRes;
        final String title;
        final String subTitle;
        final String description;
        final String notes;
        final String primaryLabel;
        final Runnable primaryAction;

        public PopupContent(@NonNull @DrawableRes Integer iconRes,
                            @NonNull String title, @NonNull String subTitle, @NonNull String description,
                            @NonNull String notes, @NonNull String primaryLabel, @NonNull Runnable primaryAction) {
            this.iconRes = iconRes;
            this.title = title;
            this.subTitle = subTitle;
            this.description = description;
            this.notes = notes;
            this.primaryLabel = primaryLabel;
            this.primaryAction = primaryAction;
        }
    }

    private View closeButton;
    private TextView titleView;
    private TextView subTitleView;
    private TextView descriptionView;
    private TextView notesView;
    private ImageView iconView;
    private Button primaryButton;

    public AnchoredPopup(Activity activity) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_dark_anchored;
    }

    @Override
    protected void bindViews(View contentView) {
        closeButton = contentView.findViewById(R.id.btn_close);
        iconView = contentView.findViewById(R.id.popup_icon);
        titleView = contentView.findViewById(R.id.popup_title);
        subTitleView = contentView.findViewById(R.id.popup_sub_title);
        descriptionView = contentView.findViewById(R.id.popup_description);
        notesView = contentView.findViewById(R.id.txt_notes);
        primaryButton = contentView.findViewById(R.id.btn_primary);
    }

    @Override
    protected void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void showContent(PopupContent content) {
        // iconRes is an Integer that is unboxed for this call, so a null icon fails here.
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), content.iconRes));
        titleView.setText(content.title);
        subTitleView.setText(content.subTitle);
        descriptionView.setText(content.description);
        notesView.setText(content.notes);

        // Visibility is set on every call. Each call also replaces the previous click listener.
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(content.primaryLabel);
        primaryButton.setOnClickListener(view -> onPrimaryClick(content, view));
    }

    /**
     * Runs only the action. The popup stays open unless the action dismisses it.
     */
    private static void onPrimaryClick(PopupContent content, View view) {
        content.primaryAction.run();
    }

}
