/*
 * Inflates the question layout into itself and wires its input field and toggle to a
 * SurveyQuestionViewModel, which receives each answer together with this view. setQuestion binds a
 * question and flushes pending bindings at once, setValue writes the answer field, and
 * setOnValueChanged subscribes a listener to the view model's answer stream. The navigator lives
 * on the view model, so setViewModel carries it over to a replacement.
 */
package pt.edp.redy.view.survey.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import io.reactivex.functions.Consumer;
import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.SurveyQuestionBinding;
import pt.edp.redy.domain.question.Question;

/**
 * One survey question row (layout view_survey_question) driven by a SurveyQuestionViewModel: a
 * typed answer is submitted when the field loses focus or its done key is pressed, a toggle at
 * once.
 */
public class SurveyQuestionView extends FrameLayout {

    private final SurveyQuestionBinding binding;
    private SurveyQuestionViewModel viewModel;

    public SurveyQuestionView(@NonNull Context context, SurveyNavigator navigator) {
        // The AttributeSet constructor runs first and creates the default view model, so there is
        // one to receive the navigator here.
        this(context, (AttributeSet) null);
        setNavigator(navigator);
    }

    public SurveyQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey_question, this, true);
        setViewModel(new SurveyQuestionViewModel());
        binding.answerInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) submitText();
        });
        binding.answerInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) submitText();
            // Returning false leaves the action unconsumed, so the framework still runs its
            // default handling for it.
            return false;
        });
        // The lambda reads the viewModel field when it fires, so toggles reach whichever view
        // model is current.
        binding.toggleSwitch.setOnCheckedChangeListener((v, checked) -> viewModel.onAnswerToggled(this, checked));
    }

    private void submitText() {
        viewModel.onAnswerTextChanged(this, binding.answerInput.getText().toString());
    }

    public void setViewModel(SurveyQuestionViewModel viewModel) {
        // A navigator already held overrides whatever the incoming view model had; if none was
        // set, the incoming one keeps its own.
        if (this.viewModel != null && this.viewModel.getNavigator() != null) {
            viewModel.setNavigator(this.viewModel.getNavigator());
        }
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
    }

    public void setNavigator(SurveyNavigator navigator) {
        viewModel.setNavigator(navigator);
    }

    public void setQuestion(Question question) {
        viewModel.bindQuestion(question);
        binding.executePendingBindings();
    }

    /**
     * Each answer the row takes (parsed number, text or toggle) goes to the listener.
     */
    public void setOnValueChanged(Consumer<Object> listener) {
        // The subscription is made on the current view model's subject, so a view model set later
        // does not feed this listener.
        viewModel.answerSubject.subscribe(listener);
    }

    public void setValue(String value) {
        viewModel.answer.set(value);
    }
}
