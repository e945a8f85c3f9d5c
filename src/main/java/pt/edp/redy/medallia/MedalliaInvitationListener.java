package pt.edp.redy.medallia;

import common.logging.Logger;

import com.medallia.digital.mobilesdk.MDInvitationListener;

class MedalliaInvitationListener implements MDInvitationListener {

    final MedalliaHelper helper;

    MedalliaInvitationListener(MedalliaHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onInvitationDisplayed(long l, String s) {
        Logger.info("@Medallia " + "onInvitationDisplayed %s", s);
    }

    @Override
    public void onInvitationAccepted(long l, String s) {
        Logger.info("@Medallia " + "onInvitationAccepted %s", s);

    }

    @Override
    public void onInvitationDeclined(long l, String s) {
        Logger.info("@Medallia " + "onInvitationDeclined %s", s);
    }

    @Override
    public void onInvitationDeferred(long l, String s, String s1) {
        Logger.info("@Medallia " + "onInvitationDeferred %s", s);
    }
}
