/*
 * Registers SensorsMessagingRegistrationIntentService for injection. The Builder stored under its
 * class key builds a subcomponent with AppModule, seeds the service, and injects its fields.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.google.gcm.SensorsMessagingRegistrationIntentService;

@Module(subcomponents = SensorsMessagingRegistrationIntentServiceModule.SensorsMessagingRegistrationIntentServiceSubcomponent.class)
public abstract class SensorsMessagingRegistrationIntentServiceModule {

    private SensorsMessagingRegistrationIntentServiceModule() {
    }

    /**
     * The map key and the injected type must name the same class, because the dispatcher looks up
     * the factory by the instance's runtime class and creates this subcomponent for it.
     */
    @Binds
    @IntoMap
    @ClassKey(SensorsMessagingRegistrationIntentService.class)
    abstract AndroidInjector.Factory<?> bindSensorsMessagingRegistrationIntentServiceInjector(
            SensorsMessagingRegistrationIntentServiceSubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    AppModule.class
            }
    )
    public interface SensorsMessagingRegistrationIntentServiceSubcomponent extends AndroidInjector<SensorsMessagingRegistrationIntentService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SensorsMessagingRegistrationIntentService> {
        }
    }
}
