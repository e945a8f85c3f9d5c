package pt.edp.redy.domain.chart.tuple;

/**
 * A tuple structure, with two obligations, and freedom to edit the values associated to them.
 */
public class Pair<F, S> {
    /**
     * Both values are mutable and may be null. Every holder of this instance sees a setter's
     * change. Equality is by identity, since equals and hashCode are not overridden.
     */
    private F first;
    private S second;

    /**
     * Instantiates a new Tuple with two obligations.
     *
     * @param first  the first value to put inside the tuple
     * @param second the second value to put inside the tuple
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Gets first.
     *
     * @return the value stored in the first position
     */
    public F getFirst() {
        return first;
    }

    /**
     * Sets first.
     *
     * @param first the value to store in the first position
     */
    public void setFirst(F first) {
        this.first = first;
    }

    /**
     * Gets second.
     *
     * @return the value stored in the second position
     */
    public S getSecond() {
        return second;
    }

    /**
     * Sets second.
     *
     * @param second the value to store in the second position
     */
    public void setSecond(S second) {
        this.second = second;
    }
}
