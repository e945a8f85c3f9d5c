/*
 * Turns the Application provider into the Context binding: get fetches the current Application and
 * passes it through AppModule.provideContext, and a null return fails with a NullPointerException.
 */
package pt.edp.redy.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is read from its provider at each get, so no value is captured when the
    // factory is created.
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
