/*
 * Wraps a Questionnaire with a key, category, section and display text, and reports progress by
 * delegating to that questionnaire. setStats and fromQuiz store copies without answers rather than
 * the questionnaire they are given. Quiz reads getScore and getTotalCount from each of its items.
 */
package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

import pt.edp.redy.domain.question.Progress;
import pt.edp.redy.domain.question.Questionnaire;

public class Item implements Progress {
    private final String key;
    private final String category;
    private final String section;
    private String text;
    /**
     * Not final: setStats can replace it.
     */
    private Questionnaire stats;

    public Item(@NonNull String key, @NonNull String category, @NonNull String section, @NonNull String text, @NonNull Questionnaire stats) {
        this.key = key;
        this.category = category;
        this.section = section;
        this.text = text;
        this.stats = stats;
    }

    /**
     * Leaves the key null.
     */
    public Item(@NonNull String category, @NonNull String section, @NonNull String text, @NonNull Questionnaire stats) {
        this.key = null;
        this.category = category;
        this.section = section;
        this.text = text;
        this.stats = stats;
    }

    /**
     * Copies the metadata but shares the same Questionnaire reference as the source item. Answers
     * recorded through either item are seen by both.
     */
    public Item(@NonNull Item item, @NonNull String text) {
        this.key = item.getKey();
        this.category = item.getCategory();
        this.section = item.getSection();
        this.text = text;
        this.stats = item.getStats();
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public Questionnaire getStats() {
        return stats;
    }

    public String getCategory() {
        return category;
    }

    public String getSection() {
        return section;
    }

    /**
     * The score is the percentage of a questionnaire, or else,
     * the ratio of questions answered against the number of questions existent in a questionnaire.
     *
     * @return a value within the range {@code [0;1]} from False to True respectively.
     *
     * @see #getAnsweredCount()
     * @see #getTotalCount()
     */
    public float getScore() {
        // Quiz counts an item as finished only when this returns exactly 1F.
        return stats.getCompletionRatio();
    }

    public void setStats(Questionnaire stats) {
        // Keeps an answer-free copy, so the questionnaire passed in is never stored.
        this.stats = stats.copyWithoutAnswers();
    }

    /**
     * Uses the four-argument constructor, so the key stays null, the quiz key becomes the category
     * and the quiz title becomes the section. For example, description "Energy" and section "2"
     * give the text "Energy 2".
     */
    public static Item fromQuiz(Quiz quiz, String section) {
        return new Item(quiz.getKey(),
                        quiz.getTitle(),
                        String.format("%s %s", quiz.getDescription(), section),
                        quiz.getSummary().copyWithoutAnswers()
        );
    }

    @Override
    public float getRatio() {
        // Evaluates to the questionnaire's answered count over its question count: 3 answered of 4
        // gives 0.75. The int is cast to float before dividing, so a count of zero gives Infinity
        // or NaN rather than an exception.
        return (float) getTotalCount() / getAnsweredCount();
    }

    @Override
    public int getAnsweredCount() {
        // Returns the questionnaire's question count, which Quiz sums per item.
        return stats.getQuestionCount();
    }

    @Override
    public int getTotalCount() {
        // Returns the number of answered questions.
        return stats.getAnsweredCount();
    }

    public void setText(String text) {
        this.text = text;
    }
}
