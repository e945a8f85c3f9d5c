/*
 * Sets the view model field on a mailbox fragment. injectMembers takes one view model from the
 * stored provider and hands it to the static injectViewModel. That method can also be called
 * directly with a view model already in hand.
 */
package pt.edp.redy.view.mailbox.redymail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailboxMembersInjector 
    implements MembersInjector<MailboxFragment> {
  private final Provider<MailboxViewModel> viewModelProvider;

  public MailboxMembersInjector(Provider<MailboxViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MailboxFragment> create(
      Provider<MailboxViewModel> viewModelProvider) {
    return new MailboxMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MailboxFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MailboxFragment mailboxFragment, MailboxViewModel viewModel) {
    mailboxFragment.mailboxViewModel = viewModel;
  }
}
