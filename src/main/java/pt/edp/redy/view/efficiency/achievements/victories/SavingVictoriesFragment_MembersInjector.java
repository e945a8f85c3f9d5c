/*
 * Fills the mViewModel field of a SavingVictoriesFragment. injectMembers gets one view model from
 * the provider per call and writes it through the static injectViewModel, which also works alone.
 */
package pt.edp.redy.view.efficiency.achievements.victories;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavingVictoriesFragment_MembersInjector
    implements MembersInjector<SavingVictoriesFragment> {
  private final Provider<SavingVictoriesViewModel> viewModelProvider;

  public SavingVictoriesFragment_MembersInjector(
      Provider<SavingVictoriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SavingVictoriesFragment> create(
      Provider<SavingVictoriesViewModel> viewModelProvider) {
    return new SavingVictoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SavingVictoriesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      SavingVictoriesFragment instance, SavingVictoriesViewModel viewModel) {
    // Assigns the field directly without checking for null, so mViewModel cannot be private.
    instance.mViewModel = viewModel;
  }
}
