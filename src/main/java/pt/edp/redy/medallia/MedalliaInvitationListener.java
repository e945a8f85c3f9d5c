/*
 * Logs each Medallia SDK invitation event (displayed, accepted, declined or deferred) with the
 * string the SDK passes as s. None of these events changes any state.
 */
package pt.edp.redy.medallia;

import timber.log.Timber;

import com.medallia.digital.mobilesdk.MDInvitationListener;

class MedalliaInvitationListener implements MDInvitationListener {

    final MedalliaHelper helper;

    MedalliaInvitationListener(MedalliaHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onInvitationDisplayed(long l, String s) {
        Timber.i("@Medallia " + "onInvitationDisplayed %s", s);
    }

    @Override
    public void onInvitationAccepted(long l, String s) {
        Timber.i("@Medallia " + "onInvitationAccepted %s", s);

    }

    @Override
    public void onInvitationDeclined(long l, String s) {
        Timber.i("@Medallia " + "onInvitationDeclined %s", s);
    }

    @Override
    public void onInvitationDeferred(long l, String s, String s1) {
        // Only s is logged here; the extra s1 argument is not written.
        Timber.i("@Medallia " + "onInvitationDeferred %s", s);
    }
}
