package pt.edp.redy.domain.chart.tuple;

/**
 * A Tuple with three obligations.
 */
public class Triple<F, S, T> {
    /**
     * Same rules as Pair: each position has its own type, may be null and can be replaced in
     * place. Equality is by identity.
     */
    private F first;
    private S second;
    private T third;

    /**
     * Instantiates a new Tuple with three items.
     *
     * @param first  the first value to store in the first position
     * @param second the second value to store in the second position
     * @param third  the third value to store in the third position
     */
    public Triple(F first, S second, T third) {
        // Values are stored as given, not copied. A mutable argument stays shared with the caller.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Gets the value stored in the first position.
     *
     * @return the first position
     */
    public F getFirst() {
        return first;
    }

    /**
     * Changes the first value to be stored.
     *
     * @param first the value to store in the first position
     */
    public void setFirst(F first) {
        this.first = first;
    }

    /**
     * Gets the value stored in the second position.
     *
     * @return the second position
     */
    public S getSecond() {
        return second;
    }

    /**
     * Changes the second value to be stored.
     *
     * @param second the value to store in the second position
     */
    public void setSecond(S second) {
        this.second = second;
    }

    /**
     * Gets the value stored in the third position.
     *
     * @return the third position
     */
    public T getThird() {
        return third;
    }

    /**
     * Changes the third value to be stored.
     *
     * @param third the value to store in the third position
     */
    public void setThird(T third) {
        this.third = third;
    }
}
