/*
 * Declares by hand an injector subcomponent for EditThermostatProgrammingActivity, combining the
 * view-package thermostat programming module with the provision ProgrammingModule, and maps its
 * builder under the activity class.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity;

@Module(
        subcomponents = EditThermostatProgrammingModule.EditThermostatProgrammingSubcomponent.class
)
public abstract class EditThermostatProgrammingModule {

    private EditThermostatProgrammingModule() {

    }

    /**
     * The view-package module is written in full because this class shares its simple name;
     * unqualified, it would point back here.
     */
    @Subcomponent(modules = {
            pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingModule.class,
            ProgrammingModule.class
    })
    public interface EditThermostatProgrammingSubcomponent extends AndroidInjector<EditThermostatProgrammingActivity> {
        @Subcomponent.Builder
        abstract class EditThermostatProgrammingSubcomponentBuilder extends AndroidInjector.Builder<EditThermostatProgrammingActivity> {

        }
    }

    /**
     * ActivityContributorsModule also contributes this activity, and both together would give the
     * map a duplicate key.
     */
    @Binds
    @ClassKey(EditThermostatProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditThermostatProgrammingSubcomponent.EditThermostatProgrammingSubcomponentBuilder builder);
}
