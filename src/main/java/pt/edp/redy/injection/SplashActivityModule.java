package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.activity.SplashActivity;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.AppModule;

/**
 * Provides {@link SplashActivity} through the components
 */

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

    private SplashActivityModule() {
    }

    /**
     * The dispatching injector looks up SplashActivity's runtime class in this map. A subclass
     * would not match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashActivityInjector(SplashActivitySubcomponent.Builder builder);

    /**
     * ServiceModule and AppModule bindings are visible only inside this activity's
     * graph, alongside what the app component provides.
     */
    @Subcomponent(modules = {
            ServiceModule.class,
            AppModule.class
    })
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
