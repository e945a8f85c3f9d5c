/*
 * Dagger factory that builds NewProgrammingFragmentViewModel by calling
 * NewProgrammingFragmentModule.provideViewModel with a fragment and a navigator. get() takes a
 * value from each provider on every call and passes them to the static provideViewModel. Callers
 * that already hold the instances can call provideViewModel directly. The module's result is
 * null-checked because the binding is not @Nullable.
 */
package pt.edp.redy.view.programming.newprogramming.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewProgrammingFragmentViewModelFactory implements Factory<NewProgrammingFragmentViewModel> {
  private final NewProgrammingFragmentModule module;

  /**
   * Despite its name, this provides the NewProgrammingFragment and not a view model.
   */
  private final Provider<NewProgrammingFragment> viewModelProvider;

  private final Provider<NewProgrammingNavigator> dependencyProvider;

  public NewProgrammingFragmentViewModelFactory(
      NewProgrammingFragmentModule module,
      Provider<NewProgrammingFragment> viewModelProvider,
      Provider<NewProgrammingNavigator> dependencyProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NewProgrammingFragmentViewModel get() {
    // The fragment comes first and the navigator second, matching the parameter order of
    // module.provideViewModel.
    return provideViewModel(module, viewModelProvider.get(), dependencyProvider.get());
  }

  public static NewProgrammingFragmentViewModelFactory create(
      NewProgrammingFragmentModule module,
      Provider<NewProgrammingFragment> viewModelProvider,
      Provider<NewProgrammingNavigator> dependencyProvider) {
    return new NewProgrammingFragmentViewModelFactory(
        module, viewModelProvider, dependencyProvider);
  }

  public static NewProgrammingFragmentViewModel provideViewModel(
      NewProgrammingFragmentModule module,
      NewProgrammingFragment viewModel,
      NewProgrammingNavigator dependency) {
    // A null from the module throws a NullPointerException carrying this message, so null is never
    // injected.
    return Preconditions.checkNotNull(
        module.provideViewModel(viewModel, dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
