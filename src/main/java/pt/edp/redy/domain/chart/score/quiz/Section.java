/*
 * Groups Assessments and reports their progress in two parallel ways. The "2" sums add each
 * assessment's getTotalCount2 and getAnsweredCount2. The Progress methods add getTotalCount and
 * getAnsweredCount and divide them into a ratio. Hashing and equality are computed from these sums
 * on every call rather than from the code or title.
 */
package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import pt.edp.redy.domain.question.Progress;

public class Section implements Progress {
    private final String code;
    private final String title;
    private final int count;
    private final String subtitle;
    /**
     * Held by reference; every sum is recomputed from the current contents.
     */
    private final List<Assessment> items;

    public Section(@NonNull String code, @NonNull String title, @NonNull Integer count, @NonNull String subtitle, @NonNull List<Assessment> items) {
        this.code = code;
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.items = items;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Assessment> getItems() {
        return this.items;
    }

    public int sumTotalCounts() {
        int sum = 0;
        for (Assessment assessment : getItems())
            sum += assessment.getTotalCount2();
        return sum;
    }

    public int sumAnsweredCounts() {
        int sum = 0;
        for (Assessment assessment : getItems())
            sum += assessment.getAnsweredCount2();
        return sum;
    }

    @Override
    public float getRatio() throws ArithmeticException {
        if (getAnsweredCount() <= 0) return 0;
        // For example, answered counts 10 and 1 with total counts 7 and 1 give 8/11, about 0.727.
        return (float) getTotalCount() / getAnsweredCount();
    }

    @Override
    public int getAnsweredCount() {
        int sum = 0;

        for (Assessment assessment : getItems())
            sum += assessment.getAnsweredCount();

        return sum;
    }

    @Override
    public int getTotalCount() {
        int sum = 0;

        for (Assessment assessment : getItems())
            sum += assessment.getTotalCount();

        return sum;
    }

    @Override
    public int hashCode() {
        // Uses only the total-count sum. Equal sections have equal sums, so this stays consistent
        // with equals.
        return Objects.hashCode(sumTotalCounts());
    }

    @Override
    public boolean equals(Object o) {
        // Ignores code, title and subtitle. Two sections with the same total-count sum and ratio
        // are equal, and a change to an item list can change the result.
        return o != null && o instanceof Section
                && sumTotalCounts() == ((Section) o).sumTotalCounts()
                && ((Section) o).getRatio() == getRatio();
    }
}
