/*
 * Callback with one method that is fired, without arguments, when something triggers.
 */
package pt.edp.redy.callbacks;

public interface Trigger {
    void onTrigger();
}
