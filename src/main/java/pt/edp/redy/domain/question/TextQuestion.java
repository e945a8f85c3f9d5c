/*
 * Represents a free-text question whose answer is stored unchanged. The same string is used for
 * display and as answer text.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextQuestion extends Question<String> {
    TextQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order, @NonNull Boolean required, @Nullable String description) {
        super(position, title, placeholder, order, required, QuestionType.Text, description);
    }

    @Override
    public void setAnswer(@NonNull String answer) {
        // The annotation is not enforced at runtime; null can still arrive, for example from
        // QuestionBuilder.build, and leaves the question unanswered.
        this.answer = answer;
    }

    @Override
    public String formatAnswer() {
        // Returns null when unanswered, with no placeholder fallback, unlike the choice questions.
        return getAnswer();
    }

    @Override
    public String getAnswerText() {
        if (!isAnswered())
            return null;
        else
            return getAnswer();
    }

    @Override
    public boolean isAnswerable() {
        return true;
    }
}
