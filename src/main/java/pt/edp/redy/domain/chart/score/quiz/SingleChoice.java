/*
 * Counts as one question when required and as nothing otherwise. Each ratio and count is therefore
 * 1 or 0 depending only on the required flag; the active flag plays no part.
 */
package pt.edp.redy.domain.chart.score.quiz;

import androidx.annotation.NonNull;

/**
 * Assessment that counts as a single question.
 */
public class SingleChoice extends Assessment {
    public SingleChoice(@NonNull String key, @NonNull String title, @NonNull String description, @NonNull Integer minCount, @NonNull Integer maxCount,
                        @NonNull Long timestamp, @NonNull Boolean required, @NonNull Boolean active) {
        super(key, title, description, minCount, maxCount, timestamp, required, active);
    }

    @Override
    public float getRatio() {
        return isRequired() ? 1 : 0;
    }

    @Override
    public int getTotalCount() {
        return isRequired() ? 1 : 0;
    }

    @Override
    public int getAnsweredCount() {
        return isRequired() ? 1 : 0;
    }

    @Override
    public int getAnsweredCount2() {
        return isRequired() ? 1 : 0;
    }

    @Override
    public boolean isUniform() {
        // A required choice is reported as uniform; an optional one is not.
        return isRequired();
    }

    @Override
    public int getTotalCount2() {
        return isRequired() ? 1 : 0;
    }

    @Override
    public boolean isValid() {
        // Reports valid whatever the count limits are.
        return true;
    }
}
