// Stand-in for the Medallia Digital SDK (vendor repository, not served): invitation events listener.
package com.medallia.digital.mobilesdk;

public interface MDInvitationListener {
    void onInvitationDisplayed(long formId, String formName);

    void onInvitationAccepted(long formId, String formName);

    void onInvitationDeclined(long formId, String formName);

    void onInvitationDeferred(long formId, String formName, String reason);
}
