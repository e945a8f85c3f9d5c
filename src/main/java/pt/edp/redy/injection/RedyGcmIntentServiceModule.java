/*
 * Registers RedyGcmIntentService for class-keyed injection with a subcomponent that installs no
 * modules of its own, so every dependency the service injects must come from the parent component.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.google.gcm.RedyGcmIntentService;

@Module(subcomponents = RedyGcmIntentServiceModule.RedyGcmIntentServiceSubcomponent.class)
public abstract class RedyGcmIntentServiceModule {

    private RedyGcmIntentServiceModule() {
    }

    /**
     * The Builder seeds the service instance before building, so the service itself is still a
     * binding in the otherwise empty subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(RedyGcmIntentService.class)
    abstract AndroidInjector.Factory<?> bindRedyGcmIntentServiceInjector(
            RedyGcmIntentServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface RedyGcmIntentServiceSubcomponent extends AndroidInjector<RedyGcmIntentService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedyGcmIntentService> {
        }
    }
}
