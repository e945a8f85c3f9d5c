/*
 * Registers EditACDeviceActivity with the class-keyed injector map. The bound Builder seeds the
 * activity, creates a subcomponent that adds FlowModule and UseCaseModule to the parent bindings,
 * and injects it.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.FlowModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.ac.EditACDeviceActivity;

@Module(subcomponents = EditACDeviceActivityModule.EditACDeviceActivitySubcomponent.class)
public abstract class EditACDeviceActivityModule {

    private EditACDeviceActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditACDeviceActivity.class)
    abstract AndroidInjector.Factory<?> bindEditACDeviceActivityInjector(
            EditACDeviceActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    FlowModule.class,
                    UseCaseModule.class
            }
    )
    public interface EditACDeviceActivitySubcomponent extends AndroidInjector<EditACDeviceActivity> {

        // Extending AndroidInjector.Builder makes this Builder an AndroidInjector.Factory, which
        // is why the binding method can return it as the map's value type.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditACDeviceActivity> {
        }
    }
}
