/*
 * Logs the result of a Medallia form submission reported by the SDK. Both the success line and the
 * error line carry the form id read from the stored helper.
 */
package pt.edp.redy.medallia;

import timber.log.Timber;

import com.medallia.digital.mobilesdk.MDExternalError;
import com.medallia.digital.mobilesdk.MDResultCallback;

class MedalliaResultCallback implements MDResultCallback {

    final MedalliaHelper helper;

    MedalliaResultCallback(MedalliaHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess() {
        Timber.i("@Medallia" + " form %s " + "submitted with success", helper.formId);
    }

    @Override
    public void onError(MDExternalError mdExternalError) {
        Timber.e("@" + "Failed to submit Medallia form %s, because %s", helper.formId, mdExternalError.getMessage());
    }
}
