/*
 * Analytics error with code 4 whose message is either a fixed default or names the rejected answer
 * and the question id.
 */
package pt.edp.redy.domain.errors.analytics;

import java.util.Locale;

public class InvalidQuestionAnswerException extends AnalyticsException {

  /**
   * The no-argument constructor keeps this text, and the two-argument constructor replaces it.
   */
  private String message = "Invalid answer";

  public InvalidQuestionAnswerException() {
  }

  public InvalidQuestionAnswerException(Integer questionId, String answer) {
    this.message = String
        .format(Locale.ROOT, "Invalid answer '%s', for question '%d'", answer, questionId);
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  @Override
  public int getErrorCode() {
    return 4;
  }
}
