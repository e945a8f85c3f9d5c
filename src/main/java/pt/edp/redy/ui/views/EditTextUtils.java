/*
 * Input filtering that removes emoji and other symbols from typed text. inputFilters and the
 * device-name methods each return a new array holding the same shared filter instance.
 */
package pt.edp.redy.ui.views;

import android.text.InputFilter;

/**
 * Input filters for the app's text fields: typed emoji and other pictographs are dropped.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        // Walks by code point rather than char, so a surrogate pair is judged as one character and
        // dropped whole.
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int type = Character.getType(codePoint);
            // Drops any character outside the Basic Multilingual Plane, any OTHER_SYMBOL character
            // and any lone surrogate.
            if (Character.isSupplementaryCodePoint(codePoint) || type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                changed = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Returning null tells Android to keep the input as typed. The filtered string is returned
        // only when something was removed.
        return changed ? kept.toString() : null;
    };

    public static InputFilter[] inputFilters() {
        return new InputFilter[]{NO_EMOJI};
    }

    public static InputFilter[] getDeviceNameFilters() {
        return DeviceNameFilters.getFilters();
    }

    public static final class DeviceNameFilters {
        private DeviceNameFilters() {
        }

        public static InputFilter[] getFilters() {
            return create();
        }

        public static InputFilter[] create() {
            return new InputFilter[]{NO_EMOJI};
        }
    }
}
