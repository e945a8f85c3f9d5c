/*
 * Text field row for editing the text of one equipment answer, bound to an
 * EquipmentInputViewModel. The text is committed to the view model on the keyboard's done action,
 * on an enter key-down, or on focus loss when it differs from the stored answer. updateAnswerText
 * then notifies the screen. setViewModel must be called before use, because it installs the
 * filters and both listeners.
 */
package pt.edp.redy.view.survey.equipments.survey;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.SurveyEquipmentInputBinding;
import pt.edp.redy.ui.views.EditTextUtils;

public class EquipmentInputView extends FrameLayout {

  private SurveyEquipmentInputBinding binding;

  public EquipmentInputView(@NonNull final Context context) {
    super(context);
    inflateBinding();
  }

  private void inflateBinding() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_survey_equipment_input, this, true);
  }

  public void setViewModel(final EquipmentInputViewModel viewModel) {
    binding.setViewModel(viewModel);
    // Limits what can be typed to what EditTextUtils.DeviceNameFilters allows.
    binding.valueInput.setFilters(EditTextUtils.DeviceNameFilters.getFilters());
    binding.valueInput.setOnEditorActionListener(
        (view, actionId, event) -> onEditorAction(viewModel, view, actionId, event));
    binding.valueInput.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(viewModel, view, hasFocus));
  }

  private static boolean onEditorAction(final EquipmentInputViewModel viewModel, final TextView view, final int actionId, final KeyEvent event) {
    // && binds tighter than ||: either the done action alone, or a non-null enter key-down,
    // commits the text. Returning true consumes the event.
    if(actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
      viewModel.updateAnswerText(view.getText().toString());
      return true;
    }
    return false;
  }

  private void onFocusChanged(final EquipmentInputViewModel viewModel, final View view, final boolean hasFocus) {
    final String text = binding.valueInput.getText().toString();
    // Comparing with the stored text skips a second commit after the done action has already saved
    // the same text.
    if(!hasFocus && !text.equals(viewModel.getAnswerText())) {
      viewModel.updateAnswerText(text);
    }
  }

}
