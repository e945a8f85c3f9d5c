// Stand-in for the Medallia Digital SDK (vendor repository, not served): form events listener.
package com.medallia.digital.mobilesdk;

public interface MDFormListener {
    void onFormSubmitted(long formId, String formName, FormTriggerType formTriggerType);

    void onFormDismissed(long formId, String formName, FormTriggerType formTriggerType);

    void onFormClosed(long formId, String formName, FormTriggerType formTriggerType);

    void onFormDisplayed(long formId, String formName, FormTriggerType formTriggerType);

    void onFormExternalUrlBlocked(long formId, String formName, FormTriggerType formTriggerType, String url);
}
