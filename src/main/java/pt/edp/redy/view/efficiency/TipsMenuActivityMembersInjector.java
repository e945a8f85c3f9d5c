/*
 * Dagger members injector for TipsMenuActivity that sets its viewModel field from a
 * TipsMenuViewModel provider.
 */
package pt.edp.redy.view.efficiency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsMenuActivityMembersInjector implements MembersInjector<TipsMenuActivity> {
  private final Provider<TipsMenuViewModel> viewModelProvider;

  public TipsMenuActivityMembersInjector(Provider<TipsMenuViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TipsMenuActivity> create(
      Provider<TipsMenuViewModel> viewModelProvider) {
    return new TipsMenuActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TipsMenuActivity instance) {
    // Calls get() on every injection; the provider decides whether the same instance comes back.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TipsMenuActivity instance, TipsMenuViewModel viewModel) {
    // The field is written directly, so it cannot be private.
    instance.viewModel = viewModel;
  }
}
