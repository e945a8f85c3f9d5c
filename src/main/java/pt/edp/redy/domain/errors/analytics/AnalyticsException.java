package pt.edp.redy.domain.errors.analytics;

/**
 * Base of the analytics errors; each subclass has its own error code.
 */
public abstract class AnalyticsException extends Exception {

    public abstract int getErrorCode();
}
