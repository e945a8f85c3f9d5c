/*
 * Defines the common shape of a question: identity fields fixed at construction plus one mutable
 * answer whose type each subclass fixes. Subclasses decide how answers are validated, whether they
 * count as answered, and how they are shown and sent. QuestionBuilder picks the concrete subclass
 * from a QuestionType and applies the answer through that subclass's setAnswer, so validation also
 * runs on copies. Equality depends on position, title, order, required flag and type, never on the
 * answer.
 */
package pt.edp.redy.domain.question;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import timber.log.Timber;

/**
 * Base question
 *
 * @param <A> The class the answer to this question should be
 */
public abstract class Question<A> {

    private final Integer position;
    private final String title;
    private final int order;
    private final boolean required;
    private final QuestionType type;
    private final String placeholder;
    /**
     * Protected so subclasses can assign it directly after their own validation; it starts as null
     * for every question.
     */
    protected A answer;
    private final String description;

    /**
     * Order and required are unboxed into primitive fields, so passing null for either throws
     * NullPointerException here.
     */
    protected Question(@NonNull Integer position, @NonNull String title, @NonNull String placeholder, @NonNull Integer order, @NonNull Boolean required, @NonNull QuestionType type, @Nullable String description) {
        this.position = position;
        this.title = title;
        this.order = order;
        this.required = required;
        this.type = type;
        this.placeholder = placeholder;
        this.answer = null;
        this.description = description;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public boolean isRequired() {
        return required;
    }

    public QuestionType getType() {
        return type;
    }

    public A getAnswer() {
        return answer;
    }

    /**
     * Subclasses override this: choice questions also require a non-empty or exactly one-element
     * selection.
     */
    public boolean isAnswered() {
        return answer != null;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getDescription() { return description; }

    @Override
    public int hashCode() {
        // Only position is hashed; Objects.hash(p) is 31 plus the Integer's value, so equal hashes
        // mean equal positions.
        return Objects.hash(position);
    }

    @Override
    @CallSuper
    public boolean equals(Object object) {
        if(object == null)
            return false;

        // The hash test stands in for a position comparison. Placeholder, description and answer
        // are not compared, so an answered question equals its copy without the answer.
        if(object instanceof Question && object.hashCode() == hashCode()) {
            Question question = (Question)object;
            return question.getTitle().equals(this.getTitle()) &&
                    question.getOrder() == this.order && question.required == this.required && question.type.equals(this.type);
        }
        else
            return false;
    }

    @Override
    public String toString() {
        return String.valueOf(getPosition());
    }

    public Question copyWithoutAnswer() {
        return copy(false);
    }

    /**
     * No options are set, so the builder's empty map is used; EnumeratedQuestion overrides this to
     * pass its own options. With withAnswer the answer object is shared, not duplicated.
     */
    public Question copy(boolean withAnswer) {
        QuestionBuilder<A> builder = new QuestionBuilder<A>(this.type)
                .setPosition(this.position)
                .setPlaceholder(this.placeholder)
                .setRequired(this.required)
                .setOrder(this.order)
                .setDescription(this.getDescription())
                .setTitle(this.title);

        if (withAnswer)
            builder.setAnswer(this.answer);

        return builder.build();
    }

    public abstract void setAnswer(A answer) throws InvalidQuestionAnswerException;

    public abstract boolean isAnswerable();

    public abstract String formatAnswer();

    public abstract String getAnswerText();

    /**
     * Collects constructor arguments and builds the subclass matching the type given at
     * construction. Setters return the raw builder type, so chaining drops the generic parameter.
     * Position, order and required must be set before build, because unset values are null and
     * order and required are unboxed in the constructor.
     */
    public static class QuestionBuilder<A> {
        private Integer position = null;
        private String title = null;
        private String placeholder = null;
        private String description = null;
        private Integer order = null;
        private Boolean required = null;
        /**
         * Defaults to an empty map, so choice questions built without setOptions have no options
         * and report themselves as not answerable.
         */
        private Map<String, ChoiceOption> options = new HashMap<>();
        private A answer = null;
        private QuestionType type;

        public QuestionBuilder(QuestionType type) {
            this.type = type;
        }

        public QuestionBuilder setPosition(Integer position) {
            this.position = position;
            return this;
        }

        public QuestionBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public QuestionBuilder setAnswer(A answer) {
            this.answer = answer;
            return this;
        }

        public QuestionBuilder setOrder(int order) {
            this.order = order;
            return this;
        }

        public QuestionBuilder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public QuestionBuilder setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public QuestionBuilder setOptions(Map<String, ChoiceOption> options) {
            this.options = options;
            return this;
        }

        public QuestionBuilder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * A null type makes the switch throw NullPointerException. Each of the six constants has a
         * case, so the default branch is reached only for a constant without one.
         */
        public Question build() {
            Question question;

            switch (type) {
                case Integer:
                    question = new IntegerQuestion(position, title, placeholder, order, required, description);
                    break;
                case Text:
                    question = new TextQuestion(position, title, placeholder, order, required, description);
                    break;
                case Float:
                    question = new DecimalQuestion(position, title, placeholder, order, required, description);
                    break;
                case SingleChoice:
                    question = new SingleChoiceQuestion(position, title, placeholder, order, required, options);
                    break;
                case MultipleChoice:
                    question = new MultipleChoiceQuestion(position, title, placeholder, order, required, options);
                    break;
                case Unsupported:
                    // UnsupportedQuestion takes no description, so any description set on the
                    // builder is dropped here.
                    question = new UnsupportedQuestion(position, title, placeholder, order, required);
                    break;
                default:
                    Timber.e("Unsupported type");
                    return null;
            }

            // Runs even when no answer was set, so null goes through each subclass's rules; choice
            // questions turn it into an empty list. A rejected answer is printed and the question
            // is still returned, without an answer.
            try {
                question.setAnswer(answer);
            } catch (InvalidQuestionAnswerException e) {
                e.printStackTrace();
            }

            return question;
        }
    }
}
