/*
 * Bare checked Throwable subclass with no fields, constructors or overridden behaviour of its own.
 */
package pt.edp.redy.models.error;

public class ConnectionError extends Throwable {
}
