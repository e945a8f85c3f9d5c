package pt.edp.redy.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Drives the views of one dashboard value: the value text, a progress bar while it loads, a
 * warning icon when there is no data, and a retry button after a failure. One of them shows at a
 * time. The views are bound by the screen under several names.
 */
public class TextPlusWarningLoading {
    private TextView valueView;
    private View warningView;
    private ProgressBar progressView;
    private View retryView;
    private String valueText = "";

    //region views
    public TextView getValueView() { return valueView; }

    public void setValueView(TextView view) { valueView = view; }

    public void setConsumingValueView(TextView view) { valueView = view; }

    public void bindToTextView(TextView view) { valueView = view; }

    public View getWarningView() { return warningView; }

    public void setWarningView(View view) { warningView = view; }

    public View getWarningIcon() { return warningView; }

    public void setWarningIcon(View view) { warningView = view; }

    public View getWarningImage() { return warningView; }

    public void setWarningImage(View view) { warningView = view; }

    public View getWarningContainer() { return warningView; }

    public void bindToImageView(ImageView view) { warningView = view; }

    public View getWarningImageView() { return warningView; }

    public View getIconView() { return warningView; }

    public View getInfoIcon() { return warningView; }

    public ProgressBar getProgressView() { return progressView; }

    public void setProgressView(ProgressBar view) { progressView = view; }

    public ProgressBar getProgressBar() { return progressView; }

    public void setProgressBar(ProgressBar view) { progressView = view; }

    public void bindToProgressBar(ProgressBar view) { progressView = view; }

    public View getRetryView() { return retryView; }

    public void setRetryView(View view) { retryView = view; }

    public View getRetryButton() { return retryView; }

    public void setRetryButton(View view) { retryView = view; }

    public View getActionView() { return retryView; }

    public void setActionView(View view) { retryView = view; }

    public void bindToRetryImageView(View view) { retryView = view; }

    public View getRetryImageView() { return retryView; }
    //endregion

    public String getValueText() { return valueText; }

    /** Shows text as the value. */
    public void setValueText(String text) {
        valueText = text;
        showOnly(valueView);
        if (valueView != null) valueView.setText(text);
    }

    public void setValue(String text) { setValueText(text); }

    public void showTextView(String text) { setValueText(text); }

    public void hideTextView() { setVisibility(valueView, View.GONE); }

    public void hideValue() { setVisibility(valueView, View.INVISIBLE); }

    public void clearValue() {
        valueText = "";
        if (valueView != null) valueView.setText("");
    }

    public void showLoading() { showOnly(progressView); }

    /** Loads again: the progress shows until a value, warning or retry replaces it. */
    public void reload() { showLoading(); }

    public void showNoData() { showOnly(warningView); }

    public void showRetry() { showOnly(retryView); }

    /** Back to the empty state: nothing shown. */
    public void reset() {
        clearValue();
        showOnly(null);
    }

    private void showOnly(View shown) {
        for (View view : new View[]{valueView, warningView, progressView, retryView}) {
            if (view != null && view != shown) view.setVisibility(view == valueView ? View.INVISIBLE : View.GONE);
        }
        setVisibility(shown, View.VISIBLE);
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }
}
