/*
 * Represents a question answered by at most one option from its map. A null answer is stored as an
 * empty list, and only a one-element list counts as answered. The chosen option's label is shown
 * and its value is sent.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public class SingleChoiceQuestion extends EnumeratedQuestion {
    public SingleChoiceQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order,  @NonNull Boolean required, @NonNull Map<String ,ChoiceOption> options) {
        super(position, title, placeholder, order, required, QuestionType.SingleChoice, options);
    }

    @Override
    public boolean isAnswerable() {
        return getOptions().size() > 0;
    }

    @Override
    public boolean isAnswered() {
        // An empty list, which is what setAnswer stores for null, counts as unanswered.
        return (answer != null) && answer.size() == 1;
    }

    @Override
    public void setAnswer(List<ChoiceOption> answer) throws InvalidQuestionAnswerException {
        if(answer == null){
            answer = new ArrayList<>();
        }

        // A list of two options throws even when both are valid; the previous answer stays in
        // place.
        if(!options.values().containsAll(answer) || answer.size() > 1)
            throw new InvalidQuestionAnswerException(getPosition(), answer.toString());
        else
            this.answer = answer;
    }

    @Override
    public String formatAnswer() {
        if(getSelectedOptions().isEmpty())
            return getPlaceholder();

        // setAnswer keeps at most one element, so the first element is the whole selection.
        return getSelectedOptions().get(0).getLabel();
    }

    @Override
    public String getAnswerText() {
        // isAnswered guarantees exactly one element here, so get(0) cannot fail.
        if (!isAnswered())
            return null;
        else
            return getSelectedOptions().get(0).getValue();
    }
}
