package pt.edp.redy.domain.chart.tuple;

/**
 * An interface for validation.
 */
public interface Validatable {

    /**
     * Checks if is a valid object.
     *
     * @return boolean
     */
    boolean isValid();
}
