/*
 * Dagger factory that gets the HelpActivity from its provider on every get() and passes it to
 * HelpModule.provideViewModel, then returns that result.
 */
package pt.edp.redy.view.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpViewModelFactory implements Factory<HelpViewModel> {
  private final HelpModule module;

  private final Provider<HelpActivity> activityProvider;

  public HelpViewModelFactory(HelpModule module, Provider<HelpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HelpViewModel get() {
    // The provider is asked again on each call, so every get() runs the module method again.
    return proxyProvideViewModel(module, activityProvider.get());
  }

  public static HelpViewModelFactory create(
      HelpModule module, Provider<HelpActivity> activityProvider) {
    return new HelpViewModelFactory(module, activityProvider);
  }

  public static HelpViewModel proxyProvideViewModel(
      HelpModule instance, HelpActivity activity) {
    // A null view model from the module throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
