/*
 * Assigns a ProductionVictoriesViewModel to the mViewModel field of a ProductionVictoriesFragment.
 * injectMembers takes one value from the provider per call and delegates to the static
 * injectViewModel, which can also be used directly.
 */
package pt.edp.redy.view.efficiency.achievements.victories;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductionVictoriesFragment_MembersInjector
    implements MembersInjector<ProductionVictoriesFragment> {
  private final Provider<ProductionVictoriesViewModel> viewModelProvider;

  public ProductionVictoriesFragment_MembersInjector(
      Provider<ProductionVictoriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductionVictoriesFragment> create(
      Provider<ProductionVictoriesViewModel> viewModelProvider) {
    return new ProductionVictoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductionVictoriesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ProductionVictoriesFragment instance, ProductionVictoriesViewModel viewModel) {
    // The field is written directly and nothing is checked, so a null view model is stored as
    // null.
    instance.mViewModel = viewModel;
  }
}
