/*
 * Wires DeviceDetailActivity into class-keyed injection. Its Builder, stored in the factory map,
 * seeds the activity, builds a subcomponent that combines five modules with the parent graph, and
 * injects it.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.provision.FlowModule;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailModule;

@Module(subcomponents = DeviceDetailActivityModule.DeviceDetailActivitySubcomponent.class)
public abstract class DeviceDetailActivityModule {

    private DeviceDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindDeviceDetailActivityInjector(
            DeviceDetailActivitySubcomponent.Builder builder);

    /**
     * The five modules merge into one graph with no precedence by array order, so
     * DeviceDetailModule's providers can draw on bindings from FlowModule, MeteringUseCaseModule,
     * ProgrammingModule and UseCaseModule.
     */
    @Subcomponent(
            modules = {
                    FlowModule.class,
                    MeteringUseCaseModule.class,
                    ProgrammingModule.class,
                    UseCaseModule.class,
                    DeviceDetailModule.class
            }
    )
    public interface DeviceDetailActivitySubcomponent extends AndroidInjector<DeviceDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceDetailActivity> {
        }
    }
}
