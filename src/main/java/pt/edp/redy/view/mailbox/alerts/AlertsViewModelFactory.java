/*
 * Builds an AlertsViewModel on demand by resolving the fragment, MailboxNavigator and
 * UseCaseGetRedyMailList from their providers and passing them to the module's provideViewModel.
 * get and getViewModel take fresh values from every provider on each call, so nothing is cached
 * here. A null result from the module fails in checkNotNull instead of being returned.
 */
package pt.edp.redy.view.mailbox.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList;
import pt.edp.redy.view.mailbox.redymail.MailboxNavigator;

public final class AlertsViewModelFactory
    implements Factory{
  private final AlertsFragmentModule module;

  private final Provider<AlertsFragment> fragmentProvider;

  private final Provider<MailboxNavigator> redyMailProvider;

  private final Provider<UseCaseGetRedyMailList> repositoryProvider;

  public AlertsViewModelFactory(
      AlertsFragmentModule module,
      Provider<AlertsFragment> fragmentProvider,
      Provider<MailboxNavigator> redyMailProvider,
      Provider<UseCaseGetRedyMailList> repositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.redyMailProvider = redyMailProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Untyped entry point of the Factory interface; the value returned is always an AlertsViewModel.
   */
  @Override
  public Object get() {
    return getViewModel();
  }

  public AlertsViewModel getViewModel() {
    return provideViewModel(
        module, fragmentProvider.get(), redyMailProvider.get(), repositoryProvider.get());
  }

  public static AlertsViewModelFactory create(
      AlertsFragmentModule module,
      Provider<AlertsFragment> fragmentProvider,
      Provider<MailboxNavigator> redyMailProvider,
      Provider<UseCaseGetRedyMailList> repositoryProvider) {
    return new AlertsViewModelFactory(
        module, fragmentProvider, redyMailProvider, repositoryProvider);
  }

  /**
   * Static form usable without a factory instance; the module argument must be non-null because
   * its method is called directly.
   */
  public static AlertsViewModel provideViewModel(
      AlertsFragmentModule instance,
      AlertsFragment context,
      MailboxNavigator navigator,
      UseCaseGetRedyMailList repository) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(context, navigator, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
