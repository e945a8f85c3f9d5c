/*
 * Formats a power reading given in watts as text. Values up to 1000 are shown as whole watts, and
 * larger ones are divided by 1000 and shown with two decimals in kW, using the default locale.
 * formatPowerOptional returns "--" when the reading is not available.
 */
package pt.edp.redy.view.utils;

import java.util.Locale;

public class PowerFormatter {

    public static String formatPower(float watts) {
        if (watts == 0) {
            return "0 W";
        }
        final String unit = unitFor(watts);
        return formatValue(watts, unit);
    }

    public static String formatPowerOptional(float watts, boolean isAvailable) {
        if (!isAvailable) {
            return "--";
        }
        if (watts == 0) {
            return "0 W";
        }
        final String unit = unitFor(watts);
        return formatValue(watts, unit);
    }

    private static String formatValue(float value, String unit) {
        try {
            // The same 1000 limit as unitFor keeps the value and the unit in step: 999.6 gives
            // "1000 W", 1000 gives "1000 W", 1500 gives "1.50 kW" (or "1,50 kW" where the locale
            // uses a decimal comma), and -2500 stays "-2500 W".
            if (value <= 1000) {
                return String.format(Locale.getDefault(), "%.0f %s", value, unit);
            } else {
                return String.format(Locale.getDefault(), "%.2f %s", value / 1000.0f, unit);
            }
        } catch (Exception ex) {
            // If formatting fails, the text falls back to "0 W".
            return "0 W";
        }
    }

    private static String unitFor(float value) {
        if (value <= 1000) {
            return "W";
        } else {
            return "kW";
        }
    }
}
