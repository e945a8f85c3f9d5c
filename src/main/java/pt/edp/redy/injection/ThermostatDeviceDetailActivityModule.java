/*
 * Gives ThermostatDeviceDetailActivity its injector: a subcomponent built from the flow,
 * programming and use-case modules, whose builder is bound into the class-keyed injector map so
 * the activity is found by class when it requests injection.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.FlowModule;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.thermostat.ThermostatDeviceDetailActivity;

@Module(subcomponents = ThermostatDeviceDetailActivityModule.ThermostatDeviceDetailActivitySubcomponent.class)
public abstract class ThermostatDeviceDetailActivityModule {

    private ThermostatDeviceDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ThermostatDeviceDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindThermostatDeviceDetailActivityInjector(ThermostatDeviceDetailActivitySubcomponent.Builder builder);

    /**
     * No activity-specific module is listed, so bindings unique to this screen must come from
     * these three provision modules or the parent.
     */
    @Subcomponent(modules = {
            FlowModule.class,
            ProgrammingModule.class,
            UseCaseModule.class
    })
    public interface ThermostatDeviceDetailActivitySubcomponent extends AndroidInjector<ThermostatDeviceDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ThermostatDeviceDetailActivity> {
        }
    }
}
