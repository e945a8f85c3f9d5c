/*
 * Holds the house survey state. The Question on display lives in the answer LiveData, and each
 * submitted answer is recorded on that Question and sets answered. onHelpClick uses the answered
 * flag, together with the first-time flag stored by createErrorHandler, to decide whether the
 * navigator asks for a discard confirmation or goes straight back. Failures while recording
 * answers are reported through the navigator's onError.
 */
package pt.edp.redy.view.survey.house;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import pt.edp.redy.view.survey.base.BaseSurveyViewModel;

public class HouseSurveyViewModel extends BaseSurveyViewModel<HouseSurveyNavigator> {

    /**
     * Observed by the activity; it must hold a Question before either submit method runs, because
     * both dereference its value.
     */
    public final MutableLiveData<Question> answer = new MutableLiveData<>();
    @Deprecated
    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /**
     * Set on every submit attempt, even when the answer is rejected, so a later help click can
     * lead to confirmDiscard.
     */
    private boolean answered = false;
    private boolean firstTime = false;

    public HouseSurveyViewModel() {
        saveSuccess.setValue(false);
    }

    @Override
    public void observeLifecycle(@NonNull LifecycleOwner lifecycle) {

    }

    protected void createErrorHandler(boolean isFirstTime) {
        firstTime = isFirstTime;
    }


    public void setOnBackListener(Runnable onBackListener) {
    }


    @Override
    public void onHelpClick(View view) {
        // Only a returning user who has submitted at least once is asked to confirm; a first-time
        // user, or one with no submissions, goes back directly.
        if (answered && !firstTime) {
            getNavigator().confirmDiscard();
        } else {
            getNavigator().onBackPressed2();
        }
    }

    @Override
    public void onInfoClick(View view) {
        onEstimate(answer.getValue());
    }

    @SuppressWarnings("unused")
    private void onEstimate(Question answer) {
    }

    @Override
    public void onSkipClick(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void submitListAnswer(Integer questionId, List<ChoiceOption> value) {
        // InvalidQuestionAnswerException is swallowed here; any other exception, including
        // NullPointerException when answer holds no Question, reaches onError.
        answered = true;
        try {
            answer.getValue().recordAnswer(questionId, value);
            saveSuccess.setValue(true);
        } catch (InvalidQuestionAnswerException e) {
            // invalid answers are ignored
        } catch (Exception e) {
            getNavigator().onError(e);
        }


    }

    @Override
    public void submitAnswer(Integer questionId, Object value) {
        answered = true;
        try {
            answer.getValue().recordAnswer(questionId, value);
            saveSuccess.setValue(true);
        } catch (InvalidQuestionAnswerException | NullPointerException | ClassCastException e) {
            getNavigator().onError(e);
        }
    }

    @Override
    protected String getScreenName() {
        return "HouseSurvey";
    }

}
