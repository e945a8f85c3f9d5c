package pt.edp.redy.domain.chart.score;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * An immutable triple of value, weight and count. Every field is fixed at construction.
 */
public class Score {
    /**
     * The value.
     */
    private final float value;
    /**
     * The weight of the value.
     */
    private final float weight;

    private final int count;

    /**
     * Instantiates a new Score.
     *
     * @param value  the value
     * @param weight the weight of the value
     * @param count  the count
     */
    public Score(@NonNull Float value, @NonNull Float weight, @NonNull Integer count) {
        // Each boxed argument is unboxed on assignment, so a null value, weight or count throws
        // NullPointerException here.
        this.value = value;
        this.weight = weight;
        this.count = count;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public float getValue() {
        return value;
    }

    /**
     * Gets the weight.
     *
     * @return the weight
     */
    public float getWeight() {
        return weight;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public int getCount() {
        return count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, weight, count);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Score)) {
            return false;
        }
        Score other = (Score) o;
        return Float.compare(value, other.value) == 0
                && Float.compare(weight, other.weight) == 0
                && count == other.count;
    }
}
