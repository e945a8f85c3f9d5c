/*
 * Dagger factory for TipsMenuViewModel. get() pulls the activity and the use case from their
 * providers on each call and passes them to the module's provideViewModel through the static
 * helper. The helper rejects a null result.
 */
package pt.edp.redy.view.efficiency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList;

public final class TipsMenuModuleProvideViewModelFactory implements Factory<TipsMenuViewModel> {
  private final TipsMenuModule module;

  private final Provider<TipsMenuActivity> activityProvider;

  private final Provider<UseCaseGetRedyVictoryList> domainProvider;

  public TipsMenuModuleProvideViewModelFactory(TipsMenuModule module,
      Provider<TipsMenuActivity> activityProvider,
      Provider<UseCaseGetRedyVictoryList> domainProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public TipsMenuViewModel get() {
    // A new get() on both providers each time, so nothing is cached in this factory.
    return provideViewModel(module, activityProvider.get(), domainProvider.get());
  }

  public static TipsMenuModuleProvideViewModelFactory create(TipsMenuModule module,
      Provider<TipsMenuActivity> activityProvider,
      Provider<UseCaseGetRedyVictoryList> domainProvider) {
    return new TipsMenuModuleProvideViewModelFactory(module, activityProvider, domainProvider);
  }

  public static TipsMenuViewModel provideViewModel(TipsMenuModule instance,
      TipsMenuActivity activity, UseCaseGetRedyVictoryList domain) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, domain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
