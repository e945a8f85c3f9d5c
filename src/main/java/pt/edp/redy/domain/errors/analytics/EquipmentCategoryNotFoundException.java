/*
 * Analytics error with code 2 whose message quotes the category that could not be found.
 */
package pt.edp.redy.domain.errors.analytics;

import java.util.Locale;

public class EquipmentCategoryNotFoundException extends AnalyticsException {

  private final String message;

  public EquipmentCategoryNotFoundException(String category) {
    // Locale.ROOT keeps the text the same whatever the device locale is.
    this.message = String.format(Locale.ROOT, "Equipment category '%s' not found", category);
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int getErrorCode() {
    return 2;
  }
}
