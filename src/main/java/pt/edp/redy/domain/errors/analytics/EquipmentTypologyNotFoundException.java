/*
 * Analytics error with code 1 whose message quotes the typology that could not be found.
 */
package pt.edp.redy.domain.errors.analytics;

import java.util.Locale;

public class EquipmentTypologyNotFoundException extends AnalyticsException {

  private final String message;

  public EquipmentTypologyNotFoundException(String typology) {
    // Locale.ROOT keeps the text the same whatever the device locale is.
    this.message = String.format(Locale.ROOT, "Equipment typology '%s' not found.", typology);
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int getErrorCode() {
    return 1;
  }
}
