/*
 * Supplies the Room database: get reads the Context provider and calls AppModule.provideDatabase,
 * which opens "redy-db" with destructive migration fallback; a null return becomes a
 * NullPointerException.
 */
package pt.edp.redy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.local.RedyDatabase;

public final class RedyDatabaseFactory implements Factory<RedyDatabase> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public RedyDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RedyDatabase get() {
    // Each call builds a new Room database object; a single shared database depends on the caller
    // reusing the first result.
    return provideDatabase(module, contextProvider.get());
  }

  public static RedyDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new RedyDatabaseFactory(module, contextProvider);
  }

  public static RedyDatabase provideDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
