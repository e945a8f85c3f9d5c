/*
 * Member injection for NewRoutineModulesRoutineFragment: injectMembers gets a view model from the
 * provider, and the static injectViewModel assigns it straight to the fragment's viewModel field,
 * so that field must stay non-private.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRoutineModulesRoutineMembersInjector implements MembersInjector<NewRoutineModulesRoutineFragment> {
  private final Provider<NewRoutineModulesRoutineViewModel> viewModelProvider;

  public NewRoutineModulesRoutineMembersInjector(
      Provider<NewRoutineModulesRoutineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewRoutineModulesRoutineFragment> create(
      Provider<NewRoutineModulesRoutineViewModel> viewModelProvider) {
    return new NewRoutineModulesRoutineMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewRoutineModulesRoutineFragment instance) {
    // The provider is asked again on every injection; any sharing of instances comes from its
    // binding, not from this class.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NewRoutineModulesRoutineFragment instance,
      NewRoutineModulesRoutineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
