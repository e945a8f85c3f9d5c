/*
 * Represents a question that allows any subset of its options, including none. A null answer is
 * stored as an empty list, and an empty list counts as unanswered. The answer is shown as
 * comma-space separated labels and sent as comma separated values.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public class MultipleChoiceQuestion extends EnumeratedQuestion {
    public MultipleChoiceQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order,  @NonNull Boolean required, @NonNull Map<String ,ChoiceOption> options) {
        super(position, title, placeholder, order, required, QuestionType.MultipleChoice, options);
    }

    @Override
    public boolean isAnswerable() {
        return getOptions().size() > 0;
    }

    @Override
    public void setAnswer(List<ChoiceOption> answer) throws InvalidQuestionAnswerException {
        // Normalising null to an empty list means that after this setter the field is never null,
        // which isAnswered relies on.
        if(answer == null){
            answer = new ArrayList<>();
        }

        // An empty list always passes containsAll. A rejected answer throws before assignment, so
        // the previous selection remains.
        if(!options.values().containsAll(answer))
            throw new InvalidQuestionAnswerException(getPosition(), answer.toString());
        else
            this.answer = answer;
    }

    @Override
    public String formatAnswer() {
        // An empty selection shows the placeholder and not an empty string.
        if(getSelectedOptions().isEmpty())
            return getPlaceholder();

        StringBuilder builder = new StringBuilder();

        for(final ChoiceOption option: getSelectedOptions()){
            builder.append(String.format("%s, ", option.getLabel()));
        }

        // Each label adds ", ", so the last two characters are dropped; labels A and B give "A, B,
        // " and then "A, B".
        if(builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public boolean isAnswered() {
        // The super check runs first, so isEmpty is never called on a null field; an empty
        // selection counts as unanswered.
        return super.isAnswered() && !answer.isEmpty();
    }

    @Override
    public String getAnswerText() {
        if (!isAnswered())
            return null;
        else {
            StringBuilder builder = new StringBuilder();

            // Values are joined with a bare comma, so values a and b give "a,b" once the trailing
            // comma is removed below.
            for (final ChoiceOption option : answer) {
                builder.append(option.getValue());
                builder.append(',');
            }

            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    }
}
