/*
 * Lets EditDeviceActivity be injected through the class-keyed factory map. The bound Builder takes
 * the activity and builds a subcomponent from FlowModule, UseCaseModule and EditDeviceModule plus
 * inherited bindings, which then injects the activity.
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
import pt.edp.redy.view.equipments.detail.onoff.EditDeviceActivity;
import pt.edp.redy.view.equipments.detail.onoff.EditDeviceModule;

@Module(subcomponents = EditDeviceActivityModule.EditDeviceActivitySubcomponent.class)
public abstract class EditDeviceActivityModule {

    private EditDeviceActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditDeviceActivity.class)
    abstract AndroidInjector.Factory<?> bindEditDeviceActivityInjector(
            EditDeviceActivitySubcomponent.Builder builder);

    /**
     * EditDeviceModule sits alongside FlowModule and UseCaseModule in one graph, so its providers
     * may take those modules' bindings, the parent's bindings or the seeded activity as
     * parameters.
     */
    @Subcomponent(
            modules = {
                    FlowModule.class,
                    UseCaseModule.class,
                    EditDeviceModule.class
            }
    )
    public interface EditDeviceActivitySubcomponent extends AndroidInjector<EditDeviceActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditDeviceActivity> {
        }
    }
}
