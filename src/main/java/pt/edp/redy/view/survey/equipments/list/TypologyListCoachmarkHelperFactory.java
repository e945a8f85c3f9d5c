/*
 * Dagger factory that builds the coachmark helper through TypologyListModule. Each get call
 * resolves the activity and screen registry from their providers and hands them to the module. The
 * static provideCoachmarkHelper can be called without a factory instance, and it rejects a null
 * result from the module with a NullPointerException carrying the given message.
 */
package pt.edp.redy.view.survey.equipments.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.screen.ScreenRegistry;

public final class TypologyListCoachmarkHelperFactory implements Factory<TypologyListCoachmarkHelper> {
  private final TypologyListModule module;

  private final Provider<TypologyListActivity> activityProvider;

  private final Provider<ScreenRegistry> domainProvider;

  public TypologyListCoachmarkHelperFactory(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider, Provider<ScreenRegistry> domainProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public TypologyListCoachmarkHelper get() {
    // No caching here: a new helper is built on every call unless the providers or an outer scope
    // reuse instances.
    return provideCoachmarkHelper(module, activityProvider.get(), domainProvider.get());
  }

  public static TypologyListCoachmarkHelperFactory create(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider, Provider<ScreenRegistry> domainProvider) {
    return new TypologyListCoachmarkHelperFactory(module, activityProvider, domainProvider);
  }

  public static TypologyListCoachmarkHelper provideCoachmarkHelper(TypologyListModule instance,
      TypologyListActivity activity, ScreenRegistry screenRegistry) {
    return Preconditions.checkNotNull(instance.provideCoachmarkHelper(activity, screenRegistry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
