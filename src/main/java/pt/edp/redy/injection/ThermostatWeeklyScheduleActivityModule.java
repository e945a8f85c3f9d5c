/*
 * Registers the injector for ThermostatWeeklyScheduleActivity: the bind method stores this
 * subcomponent's builder in the class-keyed injector map, and injection of that activity then runs
 * through a graph made of ProgrammingModule plus the parent's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.activity.ThermostatWeeklyScheduleActivity;
import pt.edp.redy.provision.ProgrammingModule;

@Module(subcomponents = ThermostatWeeklyScheduleActivityModule.ThermostatWeeklyScheduleActivitySubcomponent.class)
public abstract class ThermostatWeeklyScheduleActivityModule {

    private ThermostatWeeklyScheduleActivityModule() {
    }

    /**
     * Binds the builder itself as the injector factory, since AndroidInjector.Builder already
     * implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ThermostatWeeklyScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindThermostatWeeklyScheduleActivityInjector(ThermostatWeeklyScheduleActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {
            ProgrammingModule.class
    })
    public interface ThermostatWeeklyScheduleActivitySubcomponent extends AndroidInjector<ThermostatWeeklyScheduleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ThermostatWeeklyScheduleActivity> {
        }
    }
}
