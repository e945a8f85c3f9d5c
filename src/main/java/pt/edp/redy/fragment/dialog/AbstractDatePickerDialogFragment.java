/*
 * Builds the date picker dialog that subclasses receive dates from. onCreateDialog starts from
 * today's date, lets any keyed argument override the year, month, day or the min and max bounds,
 * then creates a DatePickerDialog with the fragment itself as the date-set listener. Subclasses
 * supply onDateSet, so the only input shared with them is the arguments bundle read here.
 */
package pt.edp.redy.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Objects;

import timber.log.Timber;

import pt.edp.redy.models.DTO.CalendarDTO;

/**
 * DialogFragment to load a date picker.
 * <p>
 * The initial date and the optional bounds are read from the arguments; the current date is used by default.
 */
public abstract class AbstractDatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Keys that callers put into the fragment's arguments; the day, month and year entries are
     * read as ints and the two bounds as parcelable CalendarDTO values.
     */
    public static final String YEAR_KEY = "YEAR";
    public static final String MONTH_KEY = "MONTH";
    public static final String DAY_OF_MONTH_KEY = "DAY_OF_MONTH";
    public static final String MAX_DATE_KEY = "MAX_DATE";
    public static final String MIN_DATE_KEY = "MIN_DATE";

    @org.jetbrains.annotations.NotNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Defaults come from the device's current date, so a missing key keeps today's value.
        // MONTH is zero-based, e.g. March gives 2, and a MONTH_KEY argument must use the same base
        // because it is passed to the dialog unchanged.
        final Calendar currentCal = Calendar.getInstance();
        int year = currentCal.get(Calendar.YEAR);
        int month = currentCal.get(Calendar.MONTH);
        int day = currentCal.get(Calendar.DAY_OF_MONTH);
        CalendarDTO minCal = null;
        CalendarDTO maxCal = null;

        if (getArguments() != null) {
            // Walking the keys means unknown keys are skipped and each recognised key overrides
            // only its own default.
            for (final String key : getArguments().keySet()) {
                switch (key) {
                    case AbstractDatePickerDialogFragment.YEAR_KEY:
                        year = getArguments().getInt(key);
                        break;
                    case AbstractDatePickerDialogFragment.MONTH_KEY:
                        month = getArguments().getInt(key);
                        break;
                    case AbstractDatePickerDialogFragment.DAY_OF_MONTH_KEY:
                        day = getArguments().getInt(AbstractDatePickerDialogFragment.DAY_OF_MONTH_KEY);
                        break;
                    case AbstractDatePickerDialogFragment.MIN_DATE_KEY:
                        // A value of another type under this key throws on the assignment; it is
                        // logged and the bound stays null, so the picker opens without a minimum.
                        try {
                            minCal = getArguments().getParcelable(MIN_DATE_KEY);
                        } catch (ClassCastException castException) {
                            Timber.e("Key {" + MIN_DATE_KEY + "} should be of type " + CalendarDTO.class.getSimpleName());
                        }
                        break;
                    case AbstractDatePickerDialogFragment.MAX_DATE_KEY:
                        try {
                            maxCal = getArguments().getParcelable(MAX_DATE_KEY);
                        } catch (ClassCastException castException) {
                            Timber.e("Key {" + MAX_DATE_KEY + "} should be of type " + CalendarDTO.class.getSimpleName());
                        }
                        break;
                }
            }
        }

        // requireNonNull throws a NullPointerException if the fragment has no activity at this
        // point, rather than passing null into the dialog.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                Objects.requireNonNull(getActivity()),
                this,
                year,
                month,
                day);

        // Each bound is applied after construction and only when present, converted to epoch
        // milliseconds from its cal field.
        if (minCal != null) {
            datePickerDialog.getDatePicker().setMinDate(minCal.cal.getTimeInMillis());
        }
        if (maxCal != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxCal.cal.getTimeInMillis());
        }

        return datePickerDialog;
    }
}
