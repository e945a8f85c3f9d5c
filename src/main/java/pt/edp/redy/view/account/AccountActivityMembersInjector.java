/*
 * Dagger members injector that fills AccountActivity's two @Inject fields. On each injectMembers
 * call it takes one value from each provider: first the fragment injector, then the house-change
 * use case. The static inject methods write a single field directly, so either value can also be
 * set without the providers.
 */
package pt.edp.redy.view.account;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse;

public final class AccountActivityMembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UseCaseChangeHouse> repositoryProvider;

  public AccountActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UseCaseChangeHouse> repositoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UseCaseChangeHouse> repositoryProvider) {
    return new AccountActivityMembersInjector(fragmentInjectorProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Each call pulls a fresh value from the provider, so the provider's own scoping decides
    // whether instances are shared.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectFragmentInjector(AccountActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectRepository(AccountActivity instance, UseCaseChangeHouse repository) {
    instance.accountRepository = repository;
  }
}
