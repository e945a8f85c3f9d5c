/*
 * Supplies IoTDeviceManager: get fetches the Context from its provider and calls
 * AppModule.provideWsService, which passes the application context to the manager's constructor; a
 * null result becomes a NullPointerException.
 */
package pt.edp.redy.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.com.calrozo.redyaws.iot.IoTDeviceManager;

public final class WsServiceFactory implements Factory<IoTDeviceManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public WsServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IoTDeviceManager get() {
    // Each get yields a new manager, as neither the binding nor this factory keeps an instance.
    return provideWsService(module, contextProvider.get());
  }

  public static WsServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new WsServiceFactory(module, contextProvider);
  }

  public static IoTDeviceManager provideWsService(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
