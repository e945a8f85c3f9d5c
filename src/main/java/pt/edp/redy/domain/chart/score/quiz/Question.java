package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;
import pt.edp.redy.domain.question.Progress;
import pt.edp.redy.domain.question.Questionnaire;

/**
 * Progress view over one Questionnaire. Recording an answer changes that stats object, which is
 * shared with whoever supplied it.
 */
public class Question implements Progress {
    private final Questionnaire stats;
    private final String title;
    private final String category;
    private final String subtitle;

    public Question(@NonNull String title, @NonNull String category, @NonNull String subtitle, @NonNull Questionnaire stats) {
        this.stats = stats;
        this.title = title;
        this.category = category;
        this.subtitle = subtitle;
    }

    public Questionnaire getStats() {
        return stats;
    }

    /**
     * The score is the percentage of a question in a questionnaire, or else,
     * the ratio of the answers answered in a question answered.
     *
     * @return a value within the range {@code [0;1]} from False to True respectively.
     */
    @Deprecated
    public float getScore() {
        return stats.getCompletionRatio();
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public float getRatio() throws ArithmeticException {
        // Reads the same completion ratio as getScore, so the two always agree.
        return stats.getCompletionRatio();
    }

    @Override
    public int getAnsweredCount() {
        return stats.getQuestionCount();
    }

    @Override
    public int getTotalCount() {
        return stats.getAnsweredCount();
    }

    /**
     * Passes the index and answer through unchanged. The questionnaire decides validity and may
     * throw InvalidQuestionAnswerException.
     */
    public <A> void recordAnswer(int questionIndex, A answer) throws InvalidQuestionAnswerException {
        stats.answerQuestion(questionIndex, answer);
    }
}
