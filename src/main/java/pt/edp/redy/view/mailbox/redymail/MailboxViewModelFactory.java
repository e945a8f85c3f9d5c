/*
 * Supplies the mailbox view model on each get call. getViewModel draws the fragment, the navigator
 * and the mail list use case from its three providers, in that order. It forwards them to the
 * module's provideMailboxViewModel through the static provideViewModel, which refuses a null
 * result. Nothing is cached here, so each call asks the module again.
 */
package pt.edp.redy.view.mailbox.redymail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList;

public final class MailboxViewModelFactory 
    implements Factory {
  private final MailboxModule module;

  private final Provider<MailboxFragment> ownerProvider;

  /**
   * Supplies the navigator, which is the module's second argument; ownerProvider supplies the
   * fragment.
   */
  private final Provider<MailboxNavigator> fragmentProvider;

  private final Provider<UseCaseGetRedyMailList> inputProvider;

  public MailboxViewModelFactory(MailboxModule 
      module, Provider<MailboxFragment> ownerProvider,
      Provider<MailboxNavigator> fragmentProvider, Provider<UseCaseGetRedyMailList> inputProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.fragmentProvider = fragmentProvider;
    this.inputProvider = inputProvider;
  }

  public MailboxViewModel getViewModel() {
    return provideViewModel(module, ownerProvider.get(), fragmentProvider.get(), inputProvider.get());
  }

  public static MailboxViewModelFactory create(
      MailboxModule module, Provider<MailboxFragment> ownerProvider, Provider<MailboxNavigator> fragmentProvider, Provider<UseCaseGetRedyMailList> inputProvider) {
    return new MailboxViewModelFactory(module, ownerProvider, fragmentProvider, inputProvider);
  }
  
  @Override
  public Object get() {
    return getViewModel();
  }

  public static MailboxViewModel provideViewModel(MailboxModule instance, MailboxFragment mailboxFragment, MailboxNavigator navigator, UseCaseGetRedyMailList useCaseGetRedyMailList) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMailboxViewModel(mailboxFragment, navigator, useCaseGetRedyMailList), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
