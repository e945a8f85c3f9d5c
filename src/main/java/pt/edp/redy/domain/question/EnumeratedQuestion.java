/*
 * Base for questions answered by picking entries from a fixed map of ChoiceOption values. The
 * selection is a List kept in the inherited answer field. Getters turn an unset selection into an
 * empty list. Copies go through QuestionBuilder, so the subtype's setAnswer checks the copied
 * selection again.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class EnumeratedQuestion extends Question<List<ChoiceOption>> {

    /**
     * Keyed by String for lookup through getOption; getOptions returns the map's live values view.
     */
    protected final Map<String, ChoiceOption> options;

    @Override
    public List<ChoiceOption> getAnswer() {
        // Never returns null: an unset answer comes back as an empty list, so callers can iterate
        // without a null check.
        return getSelectedOptions();
    }

    EnumeratedQuestion(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order, @NonNull Boolean required, @NonNull QuestionType type, @NonNull Map<String ,ChoiceOption> options) {
        super(position, title, placeholder, order, required, type, null);
        this.options = options;
    }

    public Collection<ChoiceOption> getOptions() {
        return options.values();
    }

    public ChoiceOption getOption(String key) {
        return options.get(key);
    }

    public List<ChoiceOption> getSelectedOptions() {
        // Reads the raw field through Question.getAnswer; the empty list made below is not stored,
        // so the field stays null.
        List<ChoiceOption> result = super.getAnswer();

        if(result == null)
            result = new ArrayList<>();

        return result;
    }

    @Override
    public Question copyWithoutAnswer() {
        return copy(false);
    }

    @Override
    public Question copy(boolean withAnswer) {
        // Create a new QuestionBuilder with options set to the same reference options, *not* the copied options
        QuestionBuilder<List<ChoiceOption>> builder = new QuestionBuilder<List<ChoiceOption>>(getType())
                .setPosition(getPosition())
                .setPlaceholder(getPlaceholder())
                .setRequired(isRequired())
                .setOrder(getOrder())
                .setTitle(getTitle())
                .setDescription(getDescription())
                .setOptions(options);

        // The answer list is handed over by reference, and build() passes it to setAnswer. A
        // selection the subtype rejects is caught inside build() and leaves the copy unanswered.
        if (withAnswer)
            builder.setAnswer(this.answer);

        return builder.build();
    }
}
