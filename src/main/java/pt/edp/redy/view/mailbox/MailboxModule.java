/*
 * Asks Dagger to create an injector subcomponent for each of three mailbox fragments:
 * MailboxFragment with the redymail package's MailboxModule, AlertsFragment with
 * AlertsFragmentModule, and MailboxBaseFragment with no extra modules.
 */
package pt.edp.redy.view.mailbox;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import pt.edp.redy.view.mailbox.alerts.AlertsFragment;
import pt.edp.redy.view.mailbox.alerts.AlertsFragmentModule;
import pt.edp.redy.view.mailbox.redymail.MailboxFragment;

@Module
public abstract class MailboxModule {

    @ContributesAndroidInjector(modules = pt.edp.redy.view.mailbox.redymail.MailboxModule.class)
    abstract MailboxFragment contributeRedymailFragment();

    @ContributesAndroidInjector(modules = AlertsFragmentModule.class)
    abstract AlertsFragment contributeAlertsFragment();

    @ContributesAndroidInjector
    abstract MailboxBaseFragment contributeMailboxFragment();
}
