/*
 * Shared date and number formatting for charts and screens. Each date-format accessor builds a new
 * SimpleDateFormat, so instances are never shared between callers or threads. The UTC variants
 * pair the root locale with the UTC zone, while the display variants use the device locale and
 * default zone. The Calendar helpers change and return the calendar passed in, and the text
 * helpers parse a number string and append a unit.
 */
package pt.edp.redy.utils;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pt.edp.redy.models.DTO.ModuleDTO;

/**
 * Date formats, number texts and small helpers the charts and screens share. Every format call
 * returns a new SimpleDateFormat, so callers may change its time zone.
 */
public final class FormatUtils {

    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm";
    /**
     * A second name for the same pattern string; both constants hold identical text.
     */
    public static final String dateTimePattern = DATE_TIME_PATTERN;

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private FormatUtils() {
    }

    /**
     * Device locale and default time zone, so month and weekday names follow the user's language.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * The root locale keeps digits and names the same on every device, and the UTC zone makes
     * parsing and formatting independent of the device zone.
     */
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(UTC);
        return format;
    }

    /**
     * Unlike the other ISO formats this one has no 'Z' and keeps the device time zone, so a text
     * such as 2020-03-01T10:00:00 is read as local time.
     */
    public static SimpleDateFormat isoFormat() { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT); }
    /**
     * The quoted 'Z' is a literal character, not a zone pattern; the zone comes only from the UTC
     * setting.
     */
    public static SimpleDateFormat isoUtcFormat() { return utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); }
    public static SimpleDateFormat isoMillisUtcFormat() { return utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); }
    public static SimpleDateFormat utcDateTimeFormat() { return utcFormat("yyyy-MM-dd HH:mm:ss"); }
    public static SimpleDateFormat dateFormat() { return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT); }
    public static SimpleDateFormat weekdayDateTimeFormat() { return format("EEEE, dd MMM HH:mm"); }
    /**
     * The quoted h is literal, so 14:05 formats as 14h.
     */
    public static SimpleDateFormat hourFormat() { return format("HH'h'"); }
    public static SimpleDateFormat hourMinuteFormat() { return format("HH:mm"); }
    public static SimpleDateFormat dayMonthFormat() { return format("dd/MM"); }
    public static SimpleDateFormat dayMonthAltFormat() { return format("dd MMM"); }
    public static SimpleDateFormat monthShortFormat() { return format("MMM"); }
    public static SimpleDateFormat monthYearFormatAlt() { return format("MMM yy"); }
    public static SimpleDateFormat yearAltFormat() { return format("yyyy"); }

    /**
     * The date text re-written from one format to the other; text the input format cannot parse
     * comes back unchanged.
     */
    public static String reformat(String date, SimpleDateFormat input, SimpleDateFormat output) {
        // parse reads from the start of the text and may ignore trailing characters. Only a
        // ParseException falls back to the input; other exceptions propagate. Example:
        // "2020-03-05" read with dateFormat and written with dayMonthFormat gives "05/03".
        try {
            return output.format(input.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The current moment with its fields computed in UTC, so startOfDay on it gives UTC midnight.
     */
    public static Calendar nowUtc() {
        return Calendar.getInstance(UTC);
    }

    /**
     * Changes the calendar in place and returns the same instance; the date and zone are kept, so
     * the result is midnight in the calendar's own zone.
     */
    public static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Sets the last millisecond of the day, 23:59:59.999, which pairs with startOfDay for a closed
     * day range.
     */
    public static Calendar endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    /**
     * Year, month and day of month under the keys the date picker dialogs read.
     */
    public static Bundle toDateBundle(Calendar calendar) {
        Bundle bundle = new Bundle();
        // Calendar.MONTH is zero-based, so March is stored as 2.
        bundle.putInt("YEAR", calendar.get(Calendar.YEAR));
        bundle.putInt("MONTH", calendar.get(Calendar.MONTH));
        bundle.putInt("DAY_OF_MONTH", calendar.get(Calendar.DAY_OF_MONTH));
        return bundle;
    }

    /**
     * Zero-based month index of "M", "MM" or a date ending in the month ("yyyy-MM").
     */
    public static int parseMonthIndex(String month) {
        // Takes the text after the last '-', or the whole text when there is none, because
        // lastIndexOf then gives -1 and substring starts at 0. "2021-03" gives "03", which parses
        // as 3 and returns 2. Non-numeric text throws NumberFormatException.
        String part = month.substring(month.lastIndexOf('-') + 1);
        return Integer.parseInt(part.trim()) - 1;
    }

    public static String formatTwoDecimals(float value) {
        // Uses the device locale, so the decimal separator may be a comma: 3.456 becomes "3,46"
        // under Portuguese.
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    public static String formatEuroText(String value) {
        // Float.parseFloat expects a dot separator, so a comma-separated text such as "12,5"
        // throws NumberFormatException.
        return formatTwoDecimals(Float.parseFloat(value)) + " €";
    }

    public static String formatKwhText(String value) {
        return formatTwoDecimals(Float.parseFloat(value)) + " kWh";
    }

    /**
     * "EUR" becomes the euro sign; any other unit label is shown as given.
     */
    public static String unitSymbol(String unitLabel) {
        return "EUR".equals(unitLabel) ? "€" : unitLabel;
    }

    public static void tintBackground(View view, int color) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background. A view without a background throws here.
        view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static ModuleDTO findModule(String moduleId, List<ModuleDTO> modules) {
        for (ModuleDTO module : modules) {
            // The comparison calls equals on moduleId, so a null moduleId throws, while a module
            // with a null PKID simply does not match. Returns the first match, or null when none
            // matches.
            if (moduleId.equals(module.getPKID())) {
                return module;
            }
        }
        return null;
    }
}
