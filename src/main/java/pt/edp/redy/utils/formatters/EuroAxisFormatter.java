/*
 * Formats chart axis values as euro amounts, switching precision by size. Zero or negative values
 * read "0 €", values up to 0.001 read "~0.001 €", values below 0.01 get three decimals and the
 * rest two. The default locale sets the decimal separator, so 0.0052 shows as "0.005 €" or "0,005
 * €".
 */
package pt.edp.redy.utils.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

public class EuroAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String result;
        if (value <= 0) {
            result = "0 €";
        } else if (value <= 0.001F) {
            result = "~0.001 €";
        } else if (value < 0.01F) {
            result = String.format(Locale.getDefault(), "%.3f", value) + " €";
        } else {
            result = String.format(Locale.getDefault(), "%.2f", value) + " €";
        }

        return result;
    }
}
