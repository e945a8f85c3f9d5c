/*
 * Represents a question whose answer is a Double, stored as given with no range check. The answer
 * is shown rounded to two decimals and sent as answer text at full precision.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public class DecimalQuestion extends Question<Double> {
    DecimalQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order, @NonNull Boolean required, @Nullable String description) {
        super(position, title, placeholder, order, required, QuestionType.Float, description);
    }

    @Override
    public void setAnswer(Double answer) throws InvalidQuestionAnswerException {
        this.answer = answer;
    }

    @Override
    public String formatAnswer() {
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale, so an answer
        // of 3.14159 is shown as "3.14".
        return String.format(Locale.ROOT, "%.2f", getAnswer());
    }

    @Override
    public String getAnswerText() {
        // String.valueOf keeps full precision, unlike formatAnswer, so 2.5 gives "2.5" and not
        // "2.50".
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
