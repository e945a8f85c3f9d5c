/*
 * Analytics error with code 6 and no message of its own.
 */
package pt.edp.redy.domain.errors.analytics;

public class UnableToUpdateEquipmentCategoryException extends AnalyticsException {

  @Override
  public int getErrorCode() {
    return 6;
  }
}
