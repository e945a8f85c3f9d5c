/*
 * Builds a UseCaseModule subcomponent for EditSensorTemperatureActivity and registers its builder
 * as that activity's injector factory.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorTemperatureActivity;

@Module(
        subcomponents = EditSensorTemperatureModule.EditSensorTemperatureSubcomponent.class
)
public abstract class EditSensorTemperatureModule {

    private EditSensorTemperatureModule() {

    }

    @Subcomponent(modules = UseCaseModule.class)
    public interface EditSensorTemperatureSubcomponent extends AndroidInjector<EditSensorTemperatureActivity> {
        /**
         * As an AndroidInjector.Builder, its create call seeds the activity instance and then
         * builds, so bindings in the subcomponent can depend on the activity itself.
         */
        @Subcomponent.Builder
        abstract class EditSensorTemperatureSubcomponentBuilder extends AndroidInjector.Builder<EditSensorTemperatureActivity> {

        }
    }

    /**
     * The class key matches ActivityContributorsModule's contributor for this activity, so the two
     * cannot be installed together.
     */
    @Binds
    @ClassKey(EditSensorTemperatureActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditSensorTemperatureSubcomponent.EditSensorTemperatureSubcomponentBuilder builder);
}
