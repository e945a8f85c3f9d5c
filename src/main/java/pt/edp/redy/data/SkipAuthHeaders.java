package pt.edp.redy.data;

/**
 * Header that marks a request as not needing authentication.
 */

public interface SkipAuthHeaders {
    String HEADER_NAME = "Skip-Auth";
    /**
     * Full header line in "name: value" form, evaluating to "Skip-Auth: true".
     */
    String HEADER_VALUE = HEADER_NAME + ": true";
}
