/*
 * An assessment made of Items plus a summary questionnaire. Every count is zero unless the quiz is
 * both required and active. The Progress counts multiply the item count by the summary's question
 * count and sum the items' answered questions. The "2" counts work per item and treat a score of 1
 * as finished. Section adds these figures across its assessments.
 */
package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

import java.util.List;

import pt.edp.redy.domain.question.Questionnaire;

public class Quiz extends Assessment {
    /**
     * Held by reference; the list is not copied.
     */
    private final List<Item> answers;
    private final Questionnaire summary;

    public Quiz(@NonNull String key, @NonNull String title, @NonNull String description, @NonNull Integer minCount, @NonNull List<Item> answers,
                @NonNull Questionnaire summary, @NonNull Integer maxCount, @NonNull Long timestamp, @NonNull Boolean required, @NonNull Boolean active) {
        super(key, title, description, minCount, maxCount, timestamp, required, active);
        this.answers = answers;
        // answers must be assigned before this line because isUniform iterates it. When the list
        // is non-empty and every item's stats match, the summary is replaced by copy(true) of the
        // first item's stats, and the summary argument is ignored.
        if (getAnswers().size() > 0 && isUniform()) this.summary = getAnswers().get(0).getStats().copy(true);
        else this.summary = summary;
    }

    public List<Item> getAnswers() {
        return answers;
    }

    public Questionnaire getSummary() {
        return summary;
    }

    @Override
    public int getAnsweredCount2() {
        // Counts the items whose score is exactly 1F.
        if (!isRequired() || !isActive()) return 0;

        int count = 0;
        for (Item item : getAnswers())
            if (item.getScore() == 1F)
                count++;

        return count;
    }

    @Override
    public boolean isUniform() {
        boolean uniform = true;

        // Compares every item with every other, itself included, so n items cost n² calls to
        // matchesAnswers. An empty list stays true.
        for (Item item : getAnswers())
            for (Item item2 : getAnswers())
                uniform = uniform && item.getStats().matchesAnswers(item2.getStats());

        return uniform;
    }

    @Override
    public int getTotalCount2() {
        // Also returns 0 when the answers list is null.
        return !isRequired() || !isActive() || answers == null ? 0 : answers.size();
    }

    public boolean hasAnswers() {
        return answers != null && answers.size() > 0;
    }

    @Override
    public float getRatio() {
        // Avoids a division by zero when the quiz is inactive, not required or has no items or
        // questions.
        if (getAnsweredCount() == 0) return 0;
        // For example, 2 items and a 5-question summary give 10. If the items' answered counts are
        // 3 and 4, the ratio is 7/10 = 0.7.
        return (float) getTotalCount() / getAnsweredCount();
    }

    @Override
    public int getAnsweredCount() {
        // Multiplies the item count by the summary's question count. For example, 3 items and 4
        // questions give 12.
        return isRequired() && isActive() ? (answers.size() * summary.getQuestions().size()) : 0;
    }

    @Override
    public int getTotalCount() {
        if (!isRequired() || !isActive()) return 0;

        int answeredCount = 0;
        for (Item item : answers)
            answeredCount += item.getTotalCount();

        return answeredCount;
    }

    /**
     * Checks if the Quiz is valid or not by checking that the size of the contained values
     * is not larger than {@link #getMaxCount()}
     *
     * @return {@code true} if valid, {@code false} otherwise.
     */
    @Override
    public boolean isValid() {
        // Only the upper bound is compared: with maxCount 3, three answers are valid and four are
        // not.
        return getMaxCount() >= answers.size();
    }
}
