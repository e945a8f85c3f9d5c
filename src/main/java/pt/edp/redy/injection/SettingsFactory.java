/*
 * Wraps AppModule.provideSettings, which builds a RefreshTokenUIAPIInterceptor. The binding is
 * unscoped and get caches nothing, so each call yields a new interceptor; a null from the module
 * becomes a NullPointerException with the fixed message.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor;

public final class SettingsFactory implements Factory<RefreshTokenUIAPIInterceptor> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenUIAPIInterceptor get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  public static RefreshTokenUIAPIInterceptor provideSettings(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
