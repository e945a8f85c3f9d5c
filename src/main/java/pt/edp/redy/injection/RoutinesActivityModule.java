/*
 * Connects RoutinesActivity to dagger-android by keying its subcomponent builder by class in the
 * injector factory map. An injection seeds the activity into a fresh subcomponent built from three
 * modules and the parent's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.EntityModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.routines.RoutinesActivity;
import pt.edp.redy.view.routines.RoutinesModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = RoutinesActivityModule.RoutinesActivitySubcomponent.class)
public abstract class RoutinesActivityModule {
    private RoutinesActivityModule() {}

    @Binds
    @ClassKey(RoutinesActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindRoutinesActivityInjectorFactory(RoutinesActivitySubcomponent.Builder builder);

    /**
     * EntityModule and UseCaseModule are also installed for the new routine screen. Changing them
     * affects both graphs.
     */
    @Subcomponent(modules = {RoutinesModule.class, EntityModule.class, UseCaseModule.class})
    public interface RoutinesActivitySubcomponent extends AndroidInjector<RoutinesActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<RoutinesActivity>{}
    }
}
