/*
 * Task states with their string codes; fromValue maps codes back and sends any unknown code to
 * NoStatus.
 */
package pt.edp.redy.domain.filter;

public enum TaskStatus {

  NoStatus("no_status"),
  ToDo("todo"),
  Done("done");

  public final String value;

  TaskStatus(String value) {
    this.value = value;
  }

  public static TaskStatus fromValue(String value) {

    // A null value throws NullPointerException at this switch.
    switch (value) {
      case "todo":
        return ToDo;
      case "done":
        return Done;
      case "no_status":
      default:
        return NoStatus;
    }

  }
}
