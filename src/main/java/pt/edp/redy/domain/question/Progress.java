/*
 * Contract for reporting answered and total counts and their ratio, which may throw
 * ArithmeticException.
 */
package pt.edp.redy.domain.question;

public interface Progress {
    int getAnsweredCount();
    int getTotalCount();

    float getRatio() throws ArithmeticException;
}
