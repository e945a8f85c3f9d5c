/*
 * Supplies the Play services InstanceID: get takes the Context from its provider and calls
 * AppModule.provideInstanceId, which asks InstanceID for the instance tied to that context.
 */
package pt.edp.redy.injection;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleInstanceIdFactory implements Factory<InstanceID> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public GoogleInstanceIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstanceID get() {
    return provideInstanceId(module, contextProvider.get());
  }

  public static GoogleInstanceIdFactory create(AppModule module, Provider<Context> contextProvider) {
    return new GoogleInstanceIdFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null, so consumers never receive a null InstanceID.
   */
  public static InstanceID provideInstanceId(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideInstanceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
