/*
 * Analytics error with code 3 and no message of its own.
 */
package pt.edp.redy.domain.errors.analytics;

public class InvalidEquipmentDeletionRequestException extends AnalyticsException {

  @Override
  public int getErrorCode() {
    return 3;
  }
}
