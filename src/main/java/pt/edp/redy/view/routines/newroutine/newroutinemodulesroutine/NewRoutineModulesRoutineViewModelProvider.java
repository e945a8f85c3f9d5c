/*
 * Supplies NewRoutineModulesRoutineViewModel to Dagger: get() resolves the fragment, and the
 * static provideViewModel passes it to the module and null-checks the result. A module that
 * returns null therefore fails at injection time instead of leaving the fragment with a null view
 * model.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates the fragment's view model via NewRoutineModulesRoutineViewModelModule; the fragment is taken
 * from its provider each time get() runs.
 */
public final class NewRoutineModulesRoutineViewModelProvider implements Factory<NewRoutineModulesRoutineViewModel> {
  private final NewRoutineModulesRoutineViewModelModule module;

  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<NewRoutineModulesRoutineFragment> fragmentProvider;

  public NewRoutineModulesRoutineViewModelProvider(NewRoutineModulesRoutineViewModelModule module,
      Provider<NewRoutineModulesRoutineFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewRoutineModulesRoutineViewModel get() {
    // Each call returns the module's result for the fragment the provider yields at that moment.
    return provideViewModel(module, fragmentProvider.get());
  }

  public static NewRoutineModulesRoutineViewModelProvider create(
      NewRoutineModulesRoutineViewModelModule module,
      Provider<NewRoutineModulesRoutineFragment> fragmentProvider) {
    return new NewRoutineModulesRoutineViewModelProvider(module, fragmentProvider);
  }

  public static NewRoutineModulesRoutineViewModel provideViewModel(
      NewRoutineModulesRoutineViewModelModule module, NewRoutineModulesRoutineFragment fragment) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
