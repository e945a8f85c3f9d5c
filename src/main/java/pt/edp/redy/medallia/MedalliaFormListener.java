/*
 * Receives Medallia SDK form events and writes each one to the log with the form name. Only a
 * submission is passed on, to the FormSubmitListener given at construction.
 */
package pt.edp.redy.medallia;

import timber.log.Timber;

import com.medallia.digital.mobilesdk.FormTriggerType;
import com.medallia.digital.mobilesdk.MDFormListener;

class MedalliaFormListener implements MDFormListener {
    final MedalliaHelper helper;
    final FormSubmitListener listener;

    MedalliaFormListener(MedalliaHelper helper, FormSubmitListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onFormSubmitted(long formId, String formName, FormTriggerType formTriggerType) {
        // Timber fills each %s from the trailing arguments, in String.format style.
        Timber.i("@Medallia" + " Form %s s was submitted", formName);
        // The caller's callback runs on the thread that invoked onFormSubmitted.
        listener.onSubmitted();
    }

    @Override
    public void onFormDismissed(long l, String s, FormTriggerType formTriggerType) {
        Timber.i("@Medallia" + " Form %s s was dismissed", s);
    }

    @Override
    public void onFormClosed(long formId, String formName, FormTriggerType formTriggerType) {
        Timber.i("@Medallia" + " Form %s s was closed", formName);
    }

    @Override
    public void onFormDisplayed(long formId, String formName, FormTriggerType formTriggerType) {
        Timber.i("@Medallia" + " Form %s s was displayed", formName);
    }

    @Override
    public void onFormExternalUrlBlocked(long formId, String formName, FormTriggerType formTriggerType, String url) {
        Timber.i("@Medallia" + " Form %s s has been block from external url %s", formName, url);
    }
}
