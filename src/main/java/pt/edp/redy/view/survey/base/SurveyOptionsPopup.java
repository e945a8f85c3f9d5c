/*
 * Full-screen popup that lists a choice question's options and tracks the picked ones in a list.
 * Single-choice questions get radio buttons and the rest get checkboxes. The caller passes the
 * previous answer to the constructor, then calls setValue with all options, which triggers
 * onValueSet to build the rows inside the option group. Each check change edits the selection list
 * at once. The confirm button dispatches a FINISH action carrying that list, and cancel only
 * dismisses. The OptionSelector methods work on the same list.
 */
package pt.edp.redy.view.survey.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.utils.ResourceHelper;
import pt.edp.redy.view.base.popup.ValuePopup;

/**
 * Popup listing the options of a choice question
 */

public class SurveyOptionsPopup extends ValuePopup<Collection<ChoiceOption>> implements OptionSelector {

    private Button confirmButton;
    private Button cancelButton;
    /**
     * Holds the list passed to the constructor itself, not a copy, so every add, remove and clear
     * here also changes the caller's list.
     */
    private List<ChoiceOption> selectedOptions;
    private RadioGroup optionGroup;
    /**
     * Fixed at construction: true selects radio rendering and false selects checkbox rendering.
     */
    private final boolean singleChoice;

    // region Constructors

    SurveyOptionsPopup(@NonNull Activity context, @NonNull List<ChoiceOption> previousAnswer, boolean singleChoice) {
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.singleChoice = singleChoice;
        selectedOptions = previousAnswer;
    }

    // endregion

    // region Methods

    @Override
    protected void onValueSet() {
        // Runs after the value is set, with value holding the full option collection; each call
        // appends one row per option to the group and removes none.
        if (singleChoice) {
            renderRadioOptions(value);
        } else {
            renderCheckOptions(value);
        }

    }


    @Override
    protected void bindViews(View view) {

        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        // In multiple-choice mode this RadioGroup also hosts the checkboxes; it only makes
        // RadioButton children mutually exclusive.
        optionGroup = view.findViewById(R.id.layout_single_choice);
    }

    private void onConfirmClick(View view) {
        // Sends the live selection list, not a snapshot, under the FINISH key that the activity
        // listens for.
        dispatchAction("FINISH", selectedOptions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_survey_options;
    }

    @Override
    protected void bindListeners() {
        // Needs bindViews to have run first, or both buttons are still null.
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Closes without dispatching FINISH; check changes already went into the shared list, so they
     * are not rolled back.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void addOption(ChoiceOption option) {
        // Appends without a duplicate check; onRadioChecked clears the list first, so single
        // choice keeps one entry.
        selectedOptions.add(option);
    }

    @Override
    public void removeOption(ChoiceOption option) {
        selectedOptions.remove(option);
    }

    @Override
    public boolean containsOption(ChoiceOption option) {
        return selectedOptions.contains(option);
    }

    @Override
    public void clearOptions() {
        selectedOptions.clear();
    }

    // endregion

    private void renderRadioOptions(Collection<ChoiceOption> options) {
        for (final ChoiceOption option : options) {
            final RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(option.getLabel());
            // The option is stored as the tag so that selectOption can match rows back to options
            // with equals.
            radioButton.setTag(option);
            radioButton.setOnCheckedChangeListener((compoundButton, checked) -> onRadioChecked(option, compoundButton, checked));
            RadioGroup.LayoutParams radioLayout = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Start margin of 27dp and top and bottom margins of 14dp, each converted to pixels
            // for the screen density.
            int value2Dp = (int) ResourceHelper.convertDpToPx(getContext(), 27);
            int value10Dp = (int) ResourceHelper.convertDpToPx(getContext(), 14);
            radioLayout.setMargins(value2Dp, value10Dp, 0, value10Dp);
            radioButton.setLayoutParams(radioLayout);
            optionGroup.addView(radioButton);
            // One listener is added per option, and each removes itself on its first layout pass,
            // so the pre-selection check runs once per row.
            optionGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            optionGroup.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);

                            // Restores the previous answer by checking, through the group, the row
                            // whose option is already in the selection list.
                            if (selectedOptions.contains(option))
                                optionGroup.check(radioButton.getId());
                        }
                    });
        }
    }

    private void onRadioChecked(ChoiceOption option, CompoundButton compoundButton, boolean checked) {
        // Events with checked false leave the list alone. Only a row turning checked replaces the
        // whole list with its option, e.g. list [A] becomes [B] when B is tapped.
        optionGroup.clearCheck(); //cancels the previous answer
        if (checked) {
            clearOptions();
            addOption(option);
        }
    }

    private void renderCheckOptions(Collection<ChoiceOption> options) {
        for (final ChoiceOption option : options) {
            final CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(option.getLabel());
            checkBox.setTag(option);
            // The initial state is applied before the listener is attached, so building rows does
            // not alter the selection list.
            checkBox.setChecked(selectedOptions.contains(option));
            checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCheckChanged(option, compoundButton, checked));
            RadioGroup.LayoutParams checkLayout = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int value2Dp = (int) ResourceHelper.convertDpToPx(getContext(), 27);
            int value10Dp = (int) ResourceHelper.convertDpToPx(getContext(), 14);
            checkLayout.setMargins(value2Dp, value10Dp, 0, value10Dp);
            checkBox.setLayoutParams(checkLayout);
            optionGroup.addView(checkBox);
        }
    }

    private void onCheckChanged(ChoiceOption option, CompoundButton compoundButton, boolean checked) {

        // Checking an option not yet in the list appends it, and unchecking removes it. Example:
        // with list [A], checking B gives [A, B], then unchecking A gives [B].
        if (checked && !selectedOptions.contains(option))
            selectedOptions.add(option);
        else
            selectedOptions.remove(option);

    }


    public void selectOption(List<ChoiceOption> options) {


        // Only the first element is used; an empty list throws IndexOutOfBoundsException.
        ChoiceOption selectedOption = options.get(0);

        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            // Every child is cast to RadioButton, so this works only after radio rendering;
            // checkbox rows would throw ClassCastException.
            RadioButton option = (RadioButton) optionGroup.getChildAt(i);
            if (option.getTag().equals(selectedOption)) {
                option.setChecked(true);
            }
        }
    }
}
