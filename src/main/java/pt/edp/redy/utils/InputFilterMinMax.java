package pt.edp.redy.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit when the resulting text is empty or a number no greater than max, read as
 * ManageAlertsFragmentViewModel reads it (a comma is the decimal separator, so "120," and "0,5" can
 * be typed). A number below min may still be on its way ("0," before "0,5"), so min is not checked
 * here: the screen checks it when the value is confirmed (validateValue).
 */
public class InputFilterMinMax implements InputFilter {

    private final float max;

    public InputFilterMinMax(String min, String max) {
        this.max = Float.parseFloat(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            float value = Float.parseFloat(result.replace(",", "."));
            if (value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
