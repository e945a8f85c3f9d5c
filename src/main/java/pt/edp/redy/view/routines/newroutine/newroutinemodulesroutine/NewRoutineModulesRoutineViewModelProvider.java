package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates the fragment's view model via NewRoutineModulesRoutineModule2; the fragment is taken
 * from its provider each time get() runs.
 */
public final class NewRoutineModulesRoutineViewModelProvider implements Factory<NewRoutineModulesRoutineViewModel> {
  private final NewRoutineModulesRoutineModule2 module;

  private final Provider<NewRoutineModulesRoutineFragment> fragmentProvider;

  public NewRoutineModulesRoutineViewModelProvider(NewRoutineModulesRoutineModule2 module,
      Provider<NewRoutineModulesRoutineFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewRoutineModulesRoutineViewModel get() {
    return provideViewModel(module, fragmentProvider.get());
  }

  public static NewRoutineModulesRoutineViewModelProvider create(
      NewRoutineModulesRoutineModule2 module,
      Provider<NewRoutineModulesRoutineFragment> fragmentProvider) {
    return new NewRoutineModulesRoutineViewModelProvider(module, fragmentProvider);
  }

  public static NewRoutineModulesRoutineViewModel provideViewModel(
      NewRoutineModulesRoutineModule2 module, NewRoutineModulesRoutineFragment fragment) {
    // If the module method returns null, this throws NullPointerException with the message below
    // rather than injecting null.
    return Preconditions.checkNotNull(module.provideViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
