/*
 * Abstract base that keeps the immutable metadata of an assessment: key, texts, count limits,
 * timestamp and required/active flags. Identity is the key alone. Subclasses supply the Progress
 * counts, the separate "2" counts and the uniformity check that Section and Quiz build on.
 */
package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

import java.util.Objects;

import pt.edp.redy.domain.chart.tuple.Validatable;
import pt.edp.redy.domain.question.Progress;

/**
 * Base type for the entries of a Section. The Progress counts and the "2" counts are summed
 * separately by the group.
 */
public abstract class Assessment implements Validatable, Progress {
    private final String key;
    private final String title;
    private final String description;
    private final int minCount;
    private final int maxCount;
    private final long timestamp;
    private final boolean required;
    private final boolean active;

    /**
     * Each boxed argument is unboxed into a primitive field, so passing null for any of them
     * throws NullPointerException.
     */
    public Assessment(@NonNull String key, @NonNull String title, @NonNull String description, @NonNull Integer minCount, @NonNull Integer maxCount, @NonNull Long timestamp, @NonNull Boolean required, @NonNull Boolean active) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.timestamp = timestamp;
        this.required = required;
        this.active = active;
    }

    public final String getKey() {
        return key;
    }

    public final String getDescription() {
        return description;
    }

    public final int getMinCount() {
        return minCount;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final boolean isRequired() {
        return required;
    }

    public final String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public final int hashCode() {
        // Hashes only the key, which keeps hashCode consistent with equals.
        return Objects.hash(key);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares keys only, across all subclasses. A Quiz and a SingleChoice with the
        // same key are equal even if their titles or counts differ. Both methods are final so
        // subclasses cannot break this.
        return o != null && o instanceof Assessment
                && Objects.equals(key, ((Assessment) o).key);
    }

    /**
     * Summed by Section.sumAnsweredCounts, while the Progress counts are summed separately by
     * getAnsweredCount.
     */
    public abstract int getAnsweredCount2();

    public abstract boolean isUniform();

    /**
     * Summed by Section.sumTotalCounts.
     */
    public abstract int getTotalCount2();
}
