/*
 * Connects the fragment to its view model for Dagger: get() resolves the current fragment, and the
 * static provideViewModel hands it to the module and rejects a null result before returning.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the fragment's view model through NewRoutineModulesListViewModelModule, resolving the fragment
 * from its provider on each get().
 */
public final class NewRoutineModulesListViewModelProvider implements Factory<NewRoutineModulesListViewModel> {
  /**
   * The module instance whose provideViewModel does the actual construction.
   */
  private final NewRoutineModulesListViewModelModule module;

  private final Provider<NewRoutineModulesListFragment> fragmentProvider;

  public NewRoutineModulesListViewModelProvider(NewRoutineModulesListViewModelModule module,
      Provider<NewRoutineModulesListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewRoutineModulesListViewModel get() {
    // The fragment is resolved on each call, so the result belongs to whichever fragment instance
    // the provider yields at that moment.
    return provideViewModel(module, fragmentProvider.get());
  }

  public static NewRoutineModulesListViewModelProvider create(NewRoutineModulesListViewModelModule module,
      Provider<NewRoutineModulesListFragment> fragmentProvider) {
    return new NewRoutineModulesListViewModelProvider(module, fragmentProvider);
  }

  public static NewRoutineModulesListViewModel provideViewModel(NewRoutineModulesListViewModelModule module,
      NewRoutineModulesListFragment fragment) {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than letting null be injected.
    return Preconditions.checkNotNull(module.provideViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
