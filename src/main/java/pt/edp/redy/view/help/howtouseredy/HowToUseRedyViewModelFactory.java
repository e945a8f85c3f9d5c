/*
 * Dagger factory for the how-to-use view model. Each get() takes the current activity from its
 * provider and passes it to HowToUseRedyModule.provideViewModel, so every call runs that module
 * method again.
 */
package pt.edp.redy.view.help.howtouseredy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HowToUseRedyViewModelFactory implements Factory<HowToUseRedyViewModel> {
  private final HowToUseRedyModule module;

  private final Provider<HowToUseRedyActivity> activityProvider;

  public HowToUseRedyViewModelFactory(
      HowToUseRedyModule module, Provider<HowToUseRedyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HowToUseRedyViewModel get() {
    // The activity provider is asked on each call and its result is not cached here.
    return proxyProvideViewModel(module, activityProvider.get());
  }

  public static HowToUseRedyViewModelFactory create(
      HowToUseRedyModule module, Provider<HowToUseRedyActivity> activityProvider) {
    return new HowToUseRedyViewModelFactory(module, activityProvider);
  }

  public static HowToUseRedyViewModel proxyProvideViewModel(
      HowToUseRedyModule instance, HowToUseRedyActivity activity) {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
