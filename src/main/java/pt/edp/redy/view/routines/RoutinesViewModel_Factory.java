/*
 * Builds a RoutinesViewModel from RoutinesModule. Each get() pulls the activity and three use
 * cases from their providers: get routines, execute routine and get device. It passes them to the
 * static provideViewModel, which calls the module and turns a null result into an exception.
 */
package pt.edp.redy.view.routines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines;

public final class RoutinesViewModel_Factory implements Factory<RoutinesViewModel> {
  /**
   * Kept as an instance because provideViewModel is invoked on this module object.
   */
  private final RoutinesModule module;

  private final Provider<RoutinesActivity> activityProvider;

  /**
   * The providers are numbered by their position after the activity in the module call.
   */
  private final Provider<UseCaseGetRoutines> dependency1Provider;

  private final Provider<UseCaseExecuteRoutine> dependency2Provider;

  private final Provider<UseCaseGetDevice> dependency3Provider;

  public RoutinesViewModel_Factory(RoutinesModule module,
      Provider<RoutinesActivity> activityProvider, Provider<UseCaseGetRoutines> dependency1Provider,
      Provider<UseCaseExecuteRoutine> dependency2Provider,
      Provider<UseCaseGetDevice> dependency3Provider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
  }

  @Override
  public RoutinesViewModel get() {
    // All four providers are resolved again on every call; this factory holds no result between
    // calls.
    return provideViewModel(module, activityProvider.get(), dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get());
  }

  public static RoutinesViewModel_Factory create(RoutinesModule module,
      Provider<RoutinesActivity> activityProvider, Provider<UseCaseGetRoutines> dependency1Provider,
      Provider<UseCaseExecuteRoutine> dependency2Provider,
      Provider<UseCaseGetDevice> dependency3Provider) {
    return new RoutinesViewModel_Factory(module, activityProvider, dependency1Provider, dependency2Provider, dependency3Provider);
  }

  public static RoutinesViewModel provideViewModel(RoutinesModule module,
      RoutinesActivity activity, UseCaseGetRoutines getRoutines,
      UseCaseExecuteRoutine executeRoutine,
      UseCaseGetDevice getDevice) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideViewModel(activity, getRoutines, executeRoutine, getDevice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
