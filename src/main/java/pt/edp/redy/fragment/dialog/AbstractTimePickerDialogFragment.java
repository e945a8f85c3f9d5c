/*
 * Builds a 24-hour time picker for subclasses that implement onTimeSet. onCreateDialog requires
 * the initial values in the arguments, then returns a BoundedTimePickerDialog when all four min
 * and max entries are present, or a plain TimePickerDialog otherwise, with the fragment itself as
 * the listener in both cases.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.security.InvalidParameterException;

import timber.log.Timber;

import pt.edp.redy.ui.dialogs.BoundedTimePickerDialog;

/**
 * DialogFragment to load a time picker.
 * The initial hour and minute must be passed in the arguments, otherwise an {@link InvalidParameterException} is thrown.
 * When all four bounds are given, a bounded picker is shown.
 */
public abstract class AbstractTimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Keys of int arguments; the entries under YEAR_KEY and MONTH_KEY hold the initial hour and
     * minute respectively, as read below.
     */
    public static final String YEAR_KEY = "YEAR";
    public static final String MONTH_KEY = "MONTH";
    public static final String MAX_HOUR_KEY = "MAX_HOUR";
    public static final String MAX_MINUTE_KEY = "MAX_MINUTE";
    public static final String MIN_HOUR_KEY = "MIN_HOUR";
    public static final String MIN_MINUTE_KEY = "MIN_MINUTE";

    @org.jetbrains.annotations.NotNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Without arguments, or without either of the two initial-value keys, no dialog can be
        // built, so it logs and throws InvalidParameterException.
        if (getArguments() == null ||
                !getArguments().containsKey(YEAR_KEY) ||
                !getArguments().containsKey(MONTH_KEY)) {
            Timber.e("TimePicker Initiated without, HOUR or MINUTES arguments.");
            throw new InvalidParameterException("TimePicker Initiated without, HOUR or MINUTES arguments.");
        }

        final int hour = getArguments().getInt(YEAR_KEY);
        final int minute = getArguments().getInt(MONTH_KEY);

        // Bounds are all-or-nothing: if even one of the four keys is missing, every bound is
        // ignored and the unbounded picker is used.
        if (getArguments().containsKey(MAX_HOUR_KEY) &&
                getArguments().containsKey(MAX_MINUTE_KEY) &&
                getArguments().containsKey(MIN_HOUR_KEY) &&
                getArguments().containsKey(MIN_MINUTE_KEY)) {

            final int maxHour = getArguments().getInt(MAX_HOUR_KEY);
            final int maxMinute = getArguments().getInt(MAX_MINUTE_KEY);
            final int minHour = getArguments().getInt(MIN_HOUR_KEY);
            final int minMinute = getArguments().getInt(MIN_MINUTE_KEY);

            // The final true selects 24-hour display, as in the plain dialog below.
            return new BoundedTimePickerDialog(getActivity(), this, hour, minute, maxHour, maxMinute, minHour, minMinute, true);
        } else {
            return new TimePickerDialog(getActivity(), this, hour, minute, true);
        }
    }
}
