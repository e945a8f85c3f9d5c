/*
 * Checked exception with an optional detail message passed straight to Exception.
 */
package pt.edp.redy.domain.errors;

public class UnableToParseDTOException extends Exception {

  public UnableToParseDTOException() {
    super();
  }

  public UnableToParseDTOException(String message) {
    super(message);
  }
}
