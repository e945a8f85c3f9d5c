/*
 * Full-screen information popup configured through chained setters that each return this. The
 * setters cover the title, an optional subtitle, a description (plain or re-parsed as HTML), the
 * icon and up to two action buttons. The view fields are filled only in bindViews, so any setter
 * called before the base class invokes it hits a null field. bindListeners wires only the close
 * button, which dismisses the popup; the other buttons get listeners only through their setters.
 */
package pt.edp.redy.view.survey.popup;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import pt.edp.edpc.redy.R;
import pt.edp.redy.view.base.popup.BasePopup;

public class CharacterizationInfoPopup extends BasePopup {

    private ImageView icon;
    private TextView title;
    private TextView subtitle;
    private TextView description;
    private Button primaryButton;
    private Button secondaryButton;
   private View closeButton;

    public CharacterizationInfoPopup(Activity dialogContext) {
        super(dialogContext, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Every title/description setter resets the icon to house_icon, so a custom icon from setIcon
     * must be applied afterwards. Visibility set by hideIcon is left untouched.
     */
    public CharacterizationInfoPopup setTitleAndDescription(@StringRes int titleId, @StringRes int descriptionId) {
        title.setText(titleId);
        description.setText(descriptionId);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.house_icon));
        return this;
    }

    public CharacterizationInfoPopup setTitleAndDescriptionText(@NonNull String titleText, @NonNull String descriptionText) {
        title.setText(titleText);
        description.setText(descriptionText);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.house_icon));
        return this;
    }

    /**
     * This is the only setter that makes the subtitle visible; the others leave its visibility as
     * the layout defines it.
     */
    public CharacterizationInfoPopup setTitleSubtitleAndDescription(@StringRes int titleId,
                                                        @StringRes int subtitleId, @StringRes int descriptionId) {
        title.setText(titleId);
        subtitle.setText(subtitleId);
        description.setText(descriptionId);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.house_icon));
        subtitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CharacterizationInfoPopup setIcon(@DrawableRes int id) {
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
        return this;
    }

    public CharacterizationInfoPopup hideIcon() {
        icon.setVisibility(View.GONE);
        return this;
    }

    /**
     * Must run after a description setter. It reads the description's current text as a plain
     * string, which drops any styling, and replaces it with the HTML-parsed result.
     */
    @SuppressWarnings("deprecation")
    public CharacterizationInfoPopup formatDescriptionAsHtml() {
        String textContent = description.getText().toString();
        // API 24 and later use the compact-mode overload; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            description.setText(Html.fromHtml(textContent, Html.FROM_HTML_MODE_COMPACT));
        else
            description.setText(Html.fromHtml(textContent));
        return this;
    }

    public CharacterizationInfoPopup setTitleAllCaps(boolean yes) {
        title.setAllCaps(yes);
        return this;
    }

    /**
     * Caches each view from the inflated popup layout; all setters work on these references.
     */
    @Override
    protected void bindViews(View view) {
        closeButton = view.findViewById(R.id.btn_close);
        icon = (ImageView) view.findViewById(R.id.popup_icon);
        title = (TextView) view.findViewById(R.id.popup_title);
        subtitle = (TextView) view.findViewById(R.id.popup_sub_title);
        description = (TextView) view.findViewById(R.id.popup_description);
        primaryButton = (Button) view.findViewById(R.id.btn_primary);
        secondaryButton = (Button) view.findViewById(R.id.btn_secondary);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_characterization_info;
    }

    @Override
    protected void bindListeners() {
        // Only the close button is wired here, and its click calls dismiss().
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Makes the primary button visible with the given label. A click runs the runnable but does
     * not dismiss the popup, and a repeat call replaces the previous listener.
     */
    public CharacterizationInfoPopup setPrimaryButton(@StringRes int id, final Runnable runnable) {
        primaryButton.setText(id);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setOnClickListener(view -> runPrimaryAction(runnable, view));
        return this;
    }

    /**
     * A null runnable given to setSecondaryButton fails only here, at click time.
     */
    private static void runSecondaryAction(Runnable actionContent, View v) {
        actionContent.run();
    }

        private void onCloseClicked(View view) {
            dismiss();
        }

    private static void runPrimaryAction(Runnable actionContent, View v) {
        actionContent.run();
    }

    /**
     * Works like setPrimaryButton for the secondary button: it shows the label, a click runs the
     * runnable without dismissing, and a repeat call replaces the listener.
     */
    public CharacterizationInfoPopup setSecondaryButton(@StringRes int id, final Runnable runnable) {
        secondaryButton.setText(id);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(view -> runSecondaryAction(runnable, view));
        return this;
    }



}
