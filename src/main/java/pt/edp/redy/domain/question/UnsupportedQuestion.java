/*
 * Stands in for a question whose type is not recognised, accepting any answer object while never
 * producing answer text. It logs an error each time one is created.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;

import java.util.Locale;

import timber.log.Timber;

public class UnsupportedQuestion extends Question<Object> {

    public UnsupportedQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order, @NonNull Boolean required) {
        super(position, title, placeholder, order, required, QuestionType.Unsupported, null);
        // Logged in the constructor, so copying a questionnaire logs the question again.
        Timber.e(String.format(Locale.ROOT, "Invalid question <%s, %s>", position, getTitle()));
    }

    @Override
    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    @Override
    public boolean isAnswerable() {
        // Reports true despite the type, so it is not filtered out as unanswerable.
        return true;
    }

    @Override
    public String formatAnswer() {
        return "Unsupported";
    }

    @Override
    public String getAnswerText() {
        // Always null, even once an answer has been set.
        return null;
    }
}
