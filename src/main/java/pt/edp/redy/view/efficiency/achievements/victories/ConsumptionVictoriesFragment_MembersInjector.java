/*
 * Sets the mViewModel field of a ConsumptionVictoriesFragment from a Provider. injectMembers calls
 * get once per call and passes the result to the static injectViewModel, which can also be used on
 * its own.
 */
package pt.edp.redy.view.efficiency.achievements.victories;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsumptionVictoriesFragment_MembersInjector
    implements MembersInjector<ConsumptionVictoriesFragment> {
  private final Provider<ConsumptionVictoriesViewModel> viewModelProvider;

  public ConsumptionVictoriesFragment_MembersInjector(
      Provider<ConsumptionVictoriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConsumptionVictoriesFragment> create(
      Provider<ConsumptionVictoriesViewModel> viewModelProvider) {
    return new ConsumptionVictoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConsumptionVictoriesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ConsumptionVictoriesFragment instance, ConsumptionVictoriesViewModel viewModel) {
    // This is a direct field write with no null check, so mViewModel must be visible to this
    // package.
    instance.mViewModel = viewModel;
  }
}
