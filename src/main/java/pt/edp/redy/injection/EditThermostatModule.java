/*
 * Declares a UseCaseModule subcomponent for EditThermostatActivity and puts its builder into the
 * activity injector map.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.thermostat.EditThermostatActivity;

@Module(
        subcomponents = EditThermostatModule.EditThermostatSubcomponent.class
)
public abstract class EditThermostatModule {

    private EditThermostatModule() {

    }

    @Subcomponent(modules = UseCaseModule.class)
    public interface EditThermostatSubcomponent extends AndroidInjector<EditThermostatActivity> {
        @Subcomponent.Builder
        abstract class EditThermostatSubcomponentBuilder extends AndroidInjector.Builder<EditThermostatActivity> {

        }
    }

    /**
     * Dagger accepts the builder as a Factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @ClassKey(EditThermostatActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditThermostatSubcomponent.EditThermostatSubcomponentBuilder builder);
}
