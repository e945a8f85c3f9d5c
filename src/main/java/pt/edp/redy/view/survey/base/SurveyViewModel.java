/*
 * Backing state for SurveyView that holds one of three survey sources, publishes its questions and
 * routes answers to it. Each setter records the active source in target, keeps the source and
 * publishes a new list copied from its questionnaire. Answers from submitAnswer or
 * submitListAnswer go to dispatchAnswer. It writes them into the active source's questionnaire and
 * reports InvalidQuestionAnswerException to the navigator instead of throwing.
 */
package pt.edp.redy.view.survey.base;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import pt.edp.redy.view.base.BaseViewModel;

public class SurveyViewModel extends BaseViewModel<SurveyNavigator> implements SurveyActions {

    // region Observables
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableBoolean visible = new ObservableBoolean(false);

    /**
     * Observed by SurveyView. Each setter posts a fresh copy, so edits to this list do not reach
     * the questionnaire's own list.
     */
    public final MutableLiveData<List<Question>> questions = new MutableLiveData<>();

    // endregion

    // region Fields
    public enum SurveyTarget {
        House,
        Equipment,
        AllEquipments
    }

    /**
     * Stays null until a setter runs. dispatchAnswer switches on it, and a switch on null throws
     * NullPointerException, so a setter must run before any answer.
     */
    private SurveyTarget target = null;

    /**
     * Assigned by every setter, but dispatchAnswer reads the source objects directly rather than
     * this field.
     */
    private Questionnaire survey;

    /**
     * Earlier sources are not cleared when another setter runs; only target decides which one
     * receives answers.
     */
    private pt.edp.redy.domain.chart.score.quiz.Question houseSurvey;
    private Item equipmentSurvey;
    private Quiz allEquipmentsSurvey;


    // endregion

    // region Constructors and inits



    SurveyViewModel() {

    }


    // endregion

    // region Properties

    public void setHouseSurvey(pt.edp.redy.domain.chart.score.quiz.Question houseSurvey) {
        target = SurveyTarget.House;
        this.houseSurvey = houseSurvey;
        survey = houseSurvey.getStats();
        questions.setValue(new ArrayList<>(this.survey.getQuestions()));
    }

    public void setEquipmentSurvey(Item item) {
        this.target = SurveyTarget.Equipment;
        this.survey = item.getStats();
        this.equipmentSurvey = item;
        questions.setValue(new ArrayList<>(this.survey.getQuestions()));
        // Only the equipment path sets the title.
        title.set(item.getText());
    }


    public void setAllEquipmentsSurvey(Quiz quiz) {
        this.target = SurveyTarget.AllEquipments;
        this.allEquipmentsSurvey = quiz;
        this.survey = quiz.getSummary();
        this.questions.setValue(new ArrayList<>(this.survey.getQuestions()));
    }

    // endregion


    // region Methods

    @Override
    public void onHelpClick(View view) {
        timber.log.Timber.e("deprecated");
    }

    @Override
    public void onInfoClick(View view) {
        timber.log.Timber.e("deprecated");
    }

    @Override
    public void onSkipClick(View view) {
        // Skipping is not supported here and throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void submitListAnswer(Integer tag, List<ChoiceOption> o) {
        // Declared in SurveyActions as throwing InvalidQuestionAnswerException, but it does not
        // throw it; dispatchAnswer reports failures to the navigator.
        dispatchAnswer(tag, o);
    }

    @Override
    public void submitAnswer(Integer tag, Object o) {
        dispatchAnswer(tag, o);
    }

    private <A> void dispatchAnswer(Integer tag, A o) {
        switch (target) {
            case House:
                try {
                    // The questionnaire is fetched from houseSurvey again instead of using the
                    // survey field.
                    houseSurvey.getStats().answerQuestion(tag, o);
                    checkHouseState(houseSurvey);
                    break;
                } catch (InvalidQuestionAnswerException e) {
                    getNavigator().onError(e);
                }
                break;
            case Equipment:
                try {
                    equipmentSurvey.getStats().answerQuestion(tag, o);

                    checkEquipmentState(equipmentSurvey);
                    break;
                } catch (InvalidQuestionAnswerException e) {
                    getNavigator().onError(e);
                }
                break;
            case AllEquipments:
                try {
                    // The same tag and value go to every item in order. If one rejects the answer,
                    // earlier items keep it and later ones are never reached; e.g. with three
                    // items where the second throws, only the first ends up answered.
                    for (Item answer : allEquipmentsSurvey.getAnswers())
                        answer.getStats().answerQuestion(tag, o);
                    checkAllEquipmentsState(allEquipmentsSurvey);
                    break;
                } catch (InvalidQuestionAnswerException e) {
                    getNavigator().onError(e);
                }
                break;
        }
    }

    private void checkAllEquipmentsState(Quiz quiz) {
        // Re-checks the target that chose this branch in dispatchAnswer.
        if (!target.equals(SurveyTarget.AllEquipments))
            throw new RuntimeException();
    }

    private void checkHouseState(pt.edp.redy.domain.chart.score.quiz.Question houseSurvey) {

        if (!target.equals(SurveyTarget.House))
            throw new RuntimeException();
    }

    private void checkEquipmentState(Item data) {

        if (!target.equals(SurveyTarget.Equipment))
            throw new RuntimeException();
    }

    private void loadHouseQuestions(pt.edp.redy.domain.chart.score.quiz.Question houseSurvey) {
        // Publishes a fresh copy of the house questionnaire's questions without changing target.
        questions.setValue(new ArrayList<>(houseSurvey.getStats().getQuestions()));
    }

    private void createErrorHandler(boolean notNull) {
        timber.log.Timber.d("Equipment updated");
    }

    private void createCompletionAction(boolean notNull) {
        timber.log.Timber.d("All equipments updated");
    }


    // endregion

    @Override
    protected String getScreenName() {
        return "Survey";
    }
}
