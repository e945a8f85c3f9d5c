/*
 * Fills two fields of a NewProgrammingActivity, its view model and a DispatchingAndroidInjector
 * for fragments, each taken from its own provider whenever injectMembers runs. The static
 * injectors assign one field each and can be used without a provider.
 */
package pt.edp.redy.view.programming.newprogramming;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewProgrammingActivityMembersInjector
    implements MembersInjector<NewProgrammingActivity> {
  private final Provider<NewProgrammingViewModel> viewModelProvider;

  /**
   * Provides the fragment dispatcher assigned to fragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public NewProgrammingActivityMembersInjector(
      Provider<NewProgrammingViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<NewProgrammingActivity> create(
      Provider<NewProgrammingViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new NewProgrammingActivityMembersInjector(viewModelProvider, fragmentInjectorProvider);
  }

  /**
   * The view model is set before the fragment injector; each call fetches fresh values and
   * overwrites both fields.
   */
  @Override
  public void injectMembers(NewProgrammingActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(
      NewProgrammingActivity instance, NewProgrammingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Like injectViewModel, assigns directly with no null check, so the field cannot be private.
   */
  public static void injectFragmentInjector(
      NewProgrammingActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
