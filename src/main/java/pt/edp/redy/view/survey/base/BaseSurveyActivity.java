package pt.edp.redy.view.survey.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.domain.question.EnumeratedQuestion;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.QuestionType;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import pt.edp.redy.view.base.BaseMVVMActivity;

/**
 * Base for survey screens. The activity is the SurveyNavigator: it opens the options popup and
 * forwards each answer to the view model.
 */
public abstract class BaseSurveyActivity<T extends ViewDataBinding, V extends BaseSurveyViewModel>
        extends BaseMVVMActivity<T, V> implements SurveyNavigator {

    protected static final String FIRST_TIME_EXTRA = "EXTRA_FIRST_TIME";

    public static Intent createIntent() {

        return createIntent(false);
    }

    public static Intent createIntent(boolean isFirstTime) {

        throw new UnsupportedOperationException();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate, so its work comes before everything the base onCreate does.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    protected final boolean isFirstTime() {
        // A missing extra reads as false, the same value createIntent() passes.
        return getIntent().getBooleanExtra(FIRST_TIME_EXTRA, false);
    }


    /**
     * Branches the view model in order to show the correct options modal
     *
     * @param questionViewModel - the visible answer ui
     * @param viewForAnswer     - the question containing the options
     */
    @Override
    public final void showOptions(SurveyQuestionViewModel questionViewModel, Question viewForAnswer) {
        // Only enumerated questions carry options. Any other question type throws here.
        if (!(viewForAnswer instanceof EnumeratedQuestion))
            throw new RuntimeException("Not an option based question");

        // SingleChoice renders radio buttons. Every other enumerated type renders checkboxes.
        boolean singleChoice = viewForAnswer.getType().equals(QuestionType.SingleChoice);
        EnumeratedQuestion selectedOptions = (EnumeratedQuestion) viewForAnswer;

        SurveyOptionsPopup popup = new SurveyOptionsPopup(this, selectedOptions.getSelectedOptions(), singleChoice);
        // Setting the question's options as the popup value renders one row per option.
        popup.setValue(selectedOptions.getOptions());

        popup.registerListener("FINISH",
                options -> onOptionsConfirmed(viewForAnswer, questionViewModel, popup, (List<ChoiceOption>) options));
        showPopupWindow(popup);
    }

    private void onOptionsConfirmed(Question tag, SurveyQuestionViewModel questionViewModel, SurveyOptionsPopup popup, List<ChoiceOption> options) {

        // If submitting throws InvalidQuestionAnswerException, the question row is not updated
        // and the popup stays open.
        try {
            getViewModel().submitListAnswer(tag.getPosition(), options);
        } catch (InvalidQuestionAnswerException e) {
            return;
        }

        questionViewModel.isValid(options);
        popup.dismiss();
    }

    /**
     * Branches the view model to set the correct answer
     *
     * @param surveyQuestionView - the requester
     * @param position           - the ordinal position of the question within the answer
     * @param answer             - parsed value of the answer
     * @param <A>                - the type of the answer
     */
    @Override
    public final <A> void onAnswerChanged(SurveyQuestionView surveyQuestionView, Integer position, A answer) {
        // position is the question position, which the view model uses as the question tag.
        getViewModel().submitAnswer(position, answer);
    }
}
