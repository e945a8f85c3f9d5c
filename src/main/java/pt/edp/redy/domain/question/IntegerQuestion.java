/*
 * Represents a question whose answer is a non-negative Integer or null. The answer is shown and
 * sent as its plain decimal text.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public class IntegerQuestion extends Question<Integer> {
    protected IntegerQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order,  @NonNull Boolean required, @Nullable String description) {
        super(position, title, placeholder, order, required, QuestionType.Integer, description);
    }

    @Override
    public void setAnswer(Integer answer) throws InvalidQuestionAnswerException {
        // Null is accepted and clears the answer, while any negative value throws and keeps the
        // previous answer; for example -1 throws and 0 is stored.
        if (answer != null && answer < 0)
            throw new InvalidQuestionAnswerException();
        else
            this.answer = answer;
    }

    @Override
    public String formatAnswer() {
        // String.valueOf on a null Integer gives "null", so an unanswered question is shown as
        // that text, not as an empty string.
        return String.valueOf(getAnswer());
    }

    @Override
    public String getAnswerText() {
        if (!isAnswered())
            return null;
        else
            return String.valueOf(getAnswer());
    }

    @Override
    public boolean isAnswerable() {
        return true;
    }
}
