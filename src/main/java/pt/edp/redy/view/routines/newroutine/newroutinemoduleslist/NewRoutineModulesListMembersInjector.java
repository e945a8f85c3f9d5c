/*
 * Dagger member injection for NewRoutineModulesListFragment: injectMembers takes a view model from
 * the held provider and passes it to the static injectViewModel, which assigns the fragment's
 * viewModel field directly.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewRoutineModulesListMembersInjector implements MembersInjector<NewRoutineModulesListFragment> {
  private final Provider<NewRoutineModulesListViewModel> viewModelProvider;

  public NewRoutineModulesListMembersInjector(Provider<NewRoutineModulesListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewRoutineModulesListFragment> create(Provider<NewRoutineModulesListViewModel> viewModelProvider) {
    return new NewRoutineModulesListMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewRoutineModulesListFragment instance) {
    // The provider is queried on every call, so whether instances are shared depends on how it is
    // bound, not on this class.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NewRoutineModulesListFragment instance,
      NewRoutineModulesListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
