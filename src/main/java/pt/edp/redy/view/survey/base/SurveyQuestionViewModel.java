/*
 * View model for one survey question row, bound to a Question through bindQuestion. Binding copies
 * the question's fields into observables and switches on the flag for text input, options or an
 * unsupported type. Typed text goes through onAnswerTextChanged, which parses it by type, stores
 * it on the question and forwards it to the navigator under the question's position. Choice
 * questions instead ask the navigator to show options, and the result comes back through isValid.
 * lastAnswer holds the last accepted text, and the field reverts to it after an error.
 */
package pt.edp.redy.view.survey.base;

import android.text.InputType;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.QuestionType;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import pt.edp.redy.view.base.BaseViewModel;

public class SurveyQuestionViewModel extends BaseViewModel<SurveyNavigator> {


    // region Observables

    public final ObservableField<Integer> inputType = new ObservableField<>();

    public final ObservableField<String> hint = new ObservableField<>();

    public final ObservableField<QuestionType> questionType = new ObservableField<>();

    public final ObservableField<String> answer = new ObservableField<>();

    private final ObservableField<String> description = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableBoolean answerRequired = new ObservableBoolean(false);

    public final ObservableBoolean enabled = new ObservableBoolean(false);

    public final ObservableBoolean optionsVisible = new ObservableBoolean(false);

    public final ObservableBoolean textInputVisible = new ObservableBoolean(false);

    public final ObservableInt inputTypeField = new ObservableInt(InputType.TYPE_CLASS_TEXT);

    public final ObservableBoolean unsupportedVisible = new ObservableBoolean(false);

    /**
     * Data entry field for event triggering
     */
    final io.reactivex.subjects.PublishSubject<Object> answerSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Holds the bound Question; isValid and onAnswerTextChanged write answers into it.
     */
    public final MutableLiveData<Question> question = new MutableLiveData<Question>();

    // endregion

    private String lastAnswer = null;

    // region Methods

    public void bindQuestion(Question question) {
        this.question.setValue(question);
        // inputType carries the question's position, which later serves as the tag passed to
        // onAnswerChanged.
        this.inputType.set(question.getPosition());
        // hint takes the question's title, title takes its description, and the private
        // description field takes the placeholder.
        this.hint.set(question.getTitle());

        this.questionType.set(question.getType());
        this.title.set(question.getDescription());

        // The answer text is set only for answered questions, so an unanswered one keeps whatever
        // answer held before.
        if (question.isAnswered())
            answer.set(question.formatAnswer());

        description.set(question.getPlaceholder());

        updateInputType(question.getType());
        // A null answer text becomes an empty string, so an empty field on an unanswered question
        // compares equal and counts as unchanged.
        lastAnswer = question.getAnswerText() == null ? "" : question.getAnswerText();
    }

    void setLastAnswer(String s) {
        this.lastAnswer = s;
    }

    /**
     * Stores the values on the question and shows their formatted form. Any exception is logged
     * and swallowed, and the displayed answer stays as it was.
     */
    public void isValid(Object values) {
        try {
            question.getValue().setAnswer(values);
            answer.set(question.getValue().formatAnswer());
        } catch (Exception e) {

            timber.log.Timber.e(e);
        }
    }

    public void updateInputType(QuestionType type) {
        questionType.set(type);
        // Each branch only turns its own flag on and none clears another, so flags set by an
        // earlier call stay set. Example: Float shows text input with the number class plus the
        // decimal flag.
        switch (type) {
            case Text:
                textInputVisible.set(true);
                inputTypeField.set(InputType.TYPE_CLASS_TEXT);
                break;
            case Integer:
                textInputVisible.set(true);
                inputTypeField.set(InputType.TYPE_CLASS_NUMBER);
                break;
            case Float:
                textInputVisible.set(true);
                inputTypeField.set(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case SingleChoice:
            case MultipleChoice:
                optionsVisible.set(true);
                break;
            default:
                unsupportedVisible.set(true);
                break;
        }
    }

    public void onSubmitClick(View view) {
        // Focus moves to the clicked view first; the options popup opens only for choice
        // questions.
        view.requestFocus();
        if (optionsVisible.get())
            getNavigator().showOptions(this, question.getValue());
    }

    void onAnswerTextChanged(SurveyQuestionView surveyQuestionView, String answer) {

        // Text changes are ignored unless this is a text-input question.
        if (!textInputVisible.get())
            return;

        // The match ignores case, so with lastAnswer "Yes" an input of "yes" counts as unchanged
        // and only navigates back.
        if (answer.equalsIgnoreCase(lastAnswer)) {
            timber.log.Timber.i("Answer did not change");
            getNavigator().onNavigateBack();
            return;
        }

        boolean isEmpty = answer.isEmpty();

        try {
            // Empty text clears the answer: parsedAnswer stays null and setAnswer receives null.
            if (isEmpty)
                answer = null;

            Object parsedAnswer = null;

            // Throws NullPointerException if bindQuestion has not set a type yet. Under Integer,
            // "12" gives 12 and "1.5" throws NumberFormatException, which is handled below; under
            // Float, "1.5" gives 1.5.
            switch (Objects.requireNonNull(questionType.get())) {
                case Integer:
                    parsedAnswer = answer != null ? Integer.valueOf(answer) : null;
                    break;
                case Float:
                    parsedAnswer = answer != null ? Double.valueOf(answer) : null;
                    break;
                default:
                    parsedAnswer = answer;
                    break;
            }

            // Null values are not emitted, since an RxJava subject rejects null items.
            if (parsedAnswer != null)
                answerSubject.onNext(parsedAnswer);

            try {
                if (question.getValue() != null)
                    question.getValue().setAnswer(parsedAnswer);
            } catch (InvalidQuestionAnswerException e) {
                // A rejected answer is reported, and the field is reset without notifying
                // onAnswerChanged.
                getNavigator().onError(e);
                this.answer.set(lastAnswer);
                this.answer.notifyChange();
                return;
            }
            // Updated only after parsing succeeds and the question accepts the answer, so after an
            // error it keeps the previous text.
            this.lastAnswer = answer;

            // The tag is the question position that bindQuestion stored in inputType.
            getNavigator().onAnswerChanged(surveyQuestionView, inputType.get(), parsedAnswer);


        } catch (NumberFormatException e) {

            // The parse failure is reported as InvalidQuestionAnswerException; setAnswer was never
            // reached, so the question keeps its previous answer.
            getNavigator().onError(new InvalidQuestionAnswerException());
            // Puts the last accepted text back into the field, also when answer already holds it.
            this.answer.set(lastAnswer);
            this.answer.notifyChange();
        }
    }

    public void onAnswerToggled(SurveyQuestionView surveyQuestionView, boolean checked) {
        // Toggles skip parsing and lastAnswer: the boolean is emitted and forwarded under the
        // question position, and nothing is stored on the question here.
        answerSubject.onNext(checked);
        getNavigator().onAnswerChanged(surveyQuestionView, inputType.get(), checked);
    }

    // endregion

    @Override
    protected String getScreenName() {
        return "SurveyQuestion";
    }


}
