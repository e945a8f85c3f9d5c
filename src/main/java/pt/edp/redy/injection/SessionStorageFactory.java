/*
 * Supplies the Preferences binding: get pulls the Context from its provider and calls
 * AppModule.provideSessionStorage, which wraps it in PreferencesImpl; a null return fails with a
 * NullPointerException carrying the fixed message.
 */
package pt.edp.redy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.protocols.Preferences;

public final class SessionStorageFactory implements Factory<Preferences> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public SessionStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // The Context is fetched at every get, and no PreferencesImpl is kept between calls.
    return provideSessionStorage(module, contextProvider.get());
  }

  public static SessionStorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SessionStorageFactory(module, contextProvider);
  }

  public static Preferences provideSessionStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSessionStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
