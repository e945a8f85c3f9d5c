/*
 * Subclass of RedyException that adds no members, giving callers a separate type to catch.
 */
package pt.edp.redy.models.errors;

import pt.edp.redy.domain.errors.RedyException;

public class NoAutomationException extends RedyException {
}
