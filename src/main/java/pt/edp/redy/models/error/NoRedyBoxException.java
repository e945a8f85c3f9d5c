/*
 * Checked exception whose getMessage always returns one fixed sentence, whatever message it was
 * built with.
 */
package pt.edp.redy.models.error;

public class NoRedyBoxException extends Exception {
    @Override
    public String getMessage() {
        return "You don't have a Re:dy Box.";
    }
}
