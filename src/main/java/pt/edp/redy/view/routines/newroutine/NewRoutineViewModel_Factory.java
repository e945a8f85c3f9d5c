/*
 * Creates a NewRoutineViewModel by calling NewRoutineModule with the activity and six use cases:
 * filtered modules, get, execute, delete, update and create routine. The factory stores the module
 * and one Provider per argument. Each get() resolves all seven providers and forwards the values
 * in order to the static provideViewModel. That method calls the module and rejects a null view
 * model.
 */
package pt.edp.redy.view.routines.newroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.routines.UseCaseCreateRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseDeleteRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseUpdateRoutine;

public final class NewRoutineViewModel_Factory implements Factory<NewRoutineViewModel> {
  private final NewRoutineModule module;

  private final Provider<NewRoutineActivity> activityProvider;

  /**
   * The number on each dependency provider is its position after the activity. For example,
   * dependency4Provider supplies deleteRoutine and dependency6Provider supplies createRoutine.
   */
  private final Provider<UseCaseGetFilteredModules> dependency1Provider;

  private final Provider<UseCaseGetRoutine> dependency2Provider;

  private final Provider<UseCaseExecuteRoutine> dependency3Provider;

  private final Provider<UseCaseDeleteRoutine> dependency4Provider;

  private final Provider<UseCaseUpdateRoutine> dependency5Provider;

  private final Provider<UseCaseCreateRoutine> dependency6Provider;

  public NewRoutineViewModel_Factory(NewRoutineModule module,
      Provider<NewRoutineActivity> activityProvider,
      Provider<UseCaseGetFilteredModules> dependency1Provider,
      Provider<UseCaseGetRoutine> dependency2Provider, Provider<UseCaseExecuteRoutine> dependency3Provider,
      Provider<UseCaseDeleteRoutine> dependency4Provider, Provider<UseCaseUpdateRoutine> dependency5Provider,
      Provider<UseCaseCreateRoutine> dependency6Provider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
    this.dependency4Provider = dependency4Provider;
    this.dependency5Provider = dependency5Provider;
    this.dependency6Provider = dependency6Provider;
  }

  @Override
  public NewRoutineViewModel get() {
    // This resolves seven providers on each call and caches nothing. Any reuse of use-case
    // instances comes from the providers themselves.
    return provideViewModel(module, activityProvider.get(), dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get(), dependency4Provider.get(), dependency5Provider.get(), dependency6Provider.get());
  }

  public static NewRoutineViewModel_Factory create(NewRoutineModule module,
      Provider<NewRoutineActivity> activityProvider,
      Provider<UseCaseGetFilteredModules> dependency1Provider,
      Provider<UseCaseGetRoutine> dependency2Provider, Provider<UseCaseExecuteRoutine> dependency3Provider,
      Provider<UseCaseDeleteRoutine> dependency4Provider, Provider<UseCaseUpdateRoutine> dependency5Provider,
      Provider<UseCaseCreateRoutine> dependency6Provider) {
    return new NewRoutineViewModel_Factory(module, activityProvider, dependency1Provider, dependency2Provider, dependency3Provider, dependency4Provider, dependency5Provider, dependency6Provider);
  }

  public static NewRoutineViewModel provideViewModel(NewRoutineModule module,
      NewRoutineActivity activity,
      UseCaseGetFilteredModules getFilteredModules,
      UseCaseGetRoutine getRoutine, UseCaseExecuteRoutine executeRoutine,
      UseCaseDeleteRoutine deleteRoutine, UseCaseUpdateRoutine updateRoutine,
      UseCaseCreateRoutine createRoutine) {
    // The module call takes the arguments in exactly this order; a null result makes checkNotNull
    // throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideViewModel(activity, getFilteredModules, getRoutine, executeRoutine, deleteRoutine, updateRoutine, createRoutine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
