/*
 * Checked exception with no fields or constructors of its own.
 */
package pt.edp.redy.domain.errors;

public class RedyException  extends Exception {
}
