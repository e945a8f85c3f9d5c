/*
 * Builds a SavingVictoriesViewModel by handing the fragment, a UseCaseUpdateRedyVictory and a
 * UseCaseGetRedyVictoryList to the module's provideViewModel. The three providers are kept as
 * fields. get reads them in that order on every call and delegates to the static
 * proxyProvideViewModel, which throws a NullPointerException when the module returns null.
 */
package pt.edp.redy.view.efficiency.achievements.victories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory;

public final class SavingVictoriesModule_ProvideViewModelFactory
    implements Factory<SavingVictoriesViewModel> {
  private final SavingVictoriesModule module;
  private final Provider<SavingVictoriesFragment> fragmentProvider;
  /**
   * Supplies the UseCaseUpdateRedyVictory that becomes the second argument to provideViewModel.
   */
  private final Provider<UseCaseUpdateRedyVictory> victoryRulesProvider;
  private final Provider<UseCaseGetRedyVictoryList> victoryDataProvider;

  public SavingVictoriesModule_ProvideViewModelFactory(
      SavingVictoriesModule module,
      Provider<SavingVictoriesFragment> fragmentProvider,
      Provider<UseCaseUpdateRedyVictory> victoryRulesProvider,
      Provider<UseCaseGetRedyVictoryList> victoryDataProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.victoryRulesProvider = victoryRulesProvider;
    this.victoryDataProvider = victoryDataProvider;
  }

  /**
   * This static form needs no factory object and passes its arguments in the same order the module
   * declares. A null result becomes a NullPointerException.
   */
  public static SavingVictoriesViewModel proxyProvideViewModel(
      SavingVictoriesModule instance,
      SavingVictoriesFragment fragment,
      UseCaseUpdateRedyVictory victoryRules,
      UseCaseGetRedyVictoryList victoryData) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, victoryRules, victoryData),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SavingVictoriesModule_ProvideViewModelFactory create(
      SavingVictoriesModule module,
      Provider<SavingVictoriesFragment> fragmentProvider,
      Provider<UseCaseUpdateRedyVictory> victoryRulesProvider,
      Provider<UseCaseGetRedyVictoryList> victoryDataProvider) {
    return new SavingVictoriesModule_ProvideViewModelFactory(
        module, fragmentProvider, victoryRulesProvider, victoryDataProvider);
  }

  /**
   * No result is kept, so repeated calls repeat the provider lookups and the module call.
   */
  @Override
  public SavingVictoriesViewModel get() {
    return proxyProvideViewModel(
        module, fragmentProvider.get(), victoryRulesProvider.get(), victoryDataProvider.get());
  }
}
