// Stand-in for the Medallia Digital SDK (vendor repository, not served): result of an SDK request.
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
