package pt.edp.redy.medallia;

import common.logging.Logger;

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
        Logger.info("@Medallia" + " Form %s s was submitted", formName);
        listener.onSubmitted();
    }

    @Override
    public void onFormDismissed(long l, String s, FormTriggerType formTriggerType) {
        Logger.info("@Medallia" + " Form %s s was dismissed", s);
    }

    @Override
    public void onFormClosed(long formId, String formName, FormTriggerType formTriggerType) {
        Logger.info("@Medallia" + " Form %s s was closed", formName);
    }

    @Override
    public void onFormDisplayed(long formId, String formName, FormTriggerType formTriggerType) {
        Logger.info("@Medallia" + " Form %s s was displayed", formName);
    }

    @Override
    public void onFormExternalUrlBlocked(long formId, String formName, FormTriggerType formTriggerType, String url) {
        Logger.info("@Medallia" + " Form %s s has been block from external url %s", formName, url);
    }
}
