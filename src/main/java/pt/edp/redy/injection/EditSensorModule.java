/*
 * Declares by hand an injector subcomponent for EditSensorActivity, built over UseCaseModule, and
 * registers its builder under the activity class.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorActivity;

@Module(
        subcomponents = EditSensorModule.EditSensorSubcomponent.class
)
public abstract class EditSensorModule {

    private EditSensorModule() {

    }

    @Subcomponent(modules = UseCaseModule.class)
    public interface EditSensorSubcomponent extends AndroidInjector<EditSensorActivity> {
        @Subcomponent.Builder
        abstract class EditSensorSubcomponentBuilder extends AndroidInjector.Builder<EditSensorActivity> {

        }
    }

    /**
     * dagger-android looks up the injected activity's concrete class in this map, so the key has
     * to be exactly EditSensorActivity.
     */
    @Binds
    @ClassKey(EditSensorActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditSensorSubcomponent.EditSensorSubcomponentBuilder builder);
}
