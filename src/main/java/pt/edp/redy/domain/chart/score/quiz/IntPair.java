package pt.edp.redy.domain.chart.score.quiz;

import pt.edp.redy.domain.chart.tuple.Pair;

public class IntPair extends Pair<Integer, Integer> {
    /**
     * Instantiates a new Tuple with two obligations.
     *
     * @param first  the first value to put inside the tuple
     * @param second the second value to put inside the tuple
     */
    public IntPair(Integer first, Integer second) {
        super(first, second);
    }

    /**
     * Unboxes the stored value, so a null first value throws NullPointerException. getSecondValue
     * behaves the same way.
     */
    public int getFirstValue() {
        return getFirst();
    }

    public int getSecondValue() {
        return getSecond();
    }
}
