// Stand-in for the Medallia Digital SDK (vendor repository, not served): an SDK error with its message.
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
