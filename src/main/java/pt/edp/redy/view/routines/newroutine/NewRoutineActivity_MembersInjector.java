/*
 * Fills two fields of a NewRoutineActivity: a DispatchingAndroidInjector for Fragment instances
 * and a NewRoutineViewModel. injectMembers takes one value from each Provider and writes them
 * through the matching static helpers, fragment injector first.
 */
package pt.edp.redy.view.routines.newroutine;

import androidx.fragment.app.Fragment;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class NewRoutineActivity_MembersInjector implements MembersInjector<NewRoutineActivity> {
  /**
   * The Provider wraps a dispatching injector typed to androidx Fragment, so it is wired for
   * androidx fragments only.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NewRoutineViewModel> viewModelProvider;

  public NewRoutineActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewRoutineViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewRoutineActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NewRoutineViewModel> viewModelProvider) {
    return new NewRoutineActivity_MembersInjector(fragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(NewRoutineActivity instance) {
    // Both providers are asked afresh per injection, in this order.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectFragmentInjector(
      NewRoutineActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The mFragmentInjector field is assigned directly, so its name and visibility must match this
    // line.
    instance.mFragmentInjector = fragmentInjector;
  }

  public static void injectViewModel(
      NewRoutineActivity instance, NewRoutineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
