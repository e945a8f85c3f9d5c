/*
 * Specialises the list selector to the 24 hours of a day and hands the pick, with a title, to the
 * attaching activity. newInstance fills the shared static items and selection and registers the
 * instance as its own option listener; onSelectedOption then converts the index back to an hour
 * for OptionPickedCallback. Title and zeroBased are instance fields, so they are saved and
 * restored across recreation.
 */
package pt.edp.redy.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;

import java.util.Locale;

/**
 * DialogFragment to load a list of hours where you can select one.
 */
public class OptionSelectorDialogFragment extends ListSelectorDialogFragment implements ListSelectorDialogFragment.OptionSelectedListener {

    private static final int HOUR_COUNT = 24;

    String title;
    boolean zeroBased;
    OptionPickedCallback listener2;

    public static OptionSelectorDialogFragment newInstance(final String title, final int currentIndex) {
        return newInstance(title, currentIndex, false);
    }

    /**
     * Set dialog parameter and display the 24 hours of a day.
     *
     * @param title        Title
     * @param currentIndex Current
     * @return New instance.
     */
    public static OptionSelectorDialogFragment newInstance(final String title, final int currentIndex, final boolean zeroBased) {
        final OptionSelectorDialogFragment dialogFragment = new OptionSelectorDialogFragment();
        // With zeroBased true the labels run 01 h to 24 h, otherwise 00 h to 23 h.
        final String[] items = new String[HOUR_COUNT];
        for (int i = 0; i < HOUR_COUNT; i++) {
            items[i] = String.format(Locale.getDefault(), "%02d h", i + (zeroBased ? 1 : 0));
        }

        ListSelectorDialogFragment.items = items;
        // The incoming value is an hour shifted to a list index; e.g. zeroBased true and
        // currentIndex 5 selects index 4, the row labelled 05 h.
        ListSelectorDialogFragment.selectedIndex = currentIndex - (zeroBased ? 1 : 0);

        dialogFragment.setTitle(title);
        dialogFragment.setZeroBased(zeroBased);
        dialogFragment.setOnOptionSelectedListener(dialogFragment);

        return dialogFragment;
    }

    public void setTitle(final String title){
        this.title = title;
    }

    public void setZeroBased(final boolean zeroBased){
        this.zeroBased = zeroBased;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the values saved below, since fields set by newInstance are gone when the
            // system recreates the fragment.
            title = savedInstanceState.getString("optionSelectorTitle");
            zeroBased = savedInstanceState.getBoolean("optionSelectorZeroBased");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("optionSelectorTitle", title);
        outState.putBoolean("optionSelectorZeroBased", zeroBased);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // listener2 is kept apart from the inherited static listener, which stays pointed at this
        // fragment.
        if (activity instanceof OptionPickedCallback) {
            this.listener2 = (OptionPickedCallback) activity;
        }
        // Registered again because the parent's onDetach clears the static listener; without this
        // a reattached dialog would report nothing.
        setOnOptionSelectedListener(this);
    }

    @Override
    public void onDetach() {
        if (listener2 != null) {
            listener2 = null;
        }
        super.onDetach();
    }

    @Override
    public void onSelectedOption(final int option) {
        if (listener2 != null) {
            // Shifts the index back by the same offset used for the labels, so index 4 is reported
            // as 5 when zeroBased is true.
            listener2.onOptionPicked(title, option + (zeroBased?1:0));
        }
    }

    public interface OptionPickedCallback {
        void onOptionPicked(String title, int option);
    }
}
