/*
 * Makes SetpointProgrammingActivity injectable: its subcomponent builder is bound into the
 * class-keyed injector map, and the subcomponent combines the programming, setpoint and use-case
 * modules with the parent's bindings for each activity instance it injects.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.programming.setpoint.SetpointProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.SetpointProgrammingModule;

@Module(subcomponents = SetpointProgrammingActivityModule.SetpointProgrammingActivitySubcomponent.class)
public abstract class SetpointProgrammingActivityModule {

    private SetpointProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SetpointProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindSetpointProgrammingActivityInjector(SetpointProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {
            ProgrammingModule.class,
            SetpointProgrammingModule.class,
            UseCaseModule.class
    })
    public interface SetpointProgrammingActivitySubcomponent extends AndroidInjector<SetpointProgrammingActivity> {
        // Extending AndroidInjector.Builder seeds the activity instance into the subcomponent, so
        // its modules can depend on the activity itself.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SetpointProgrammingActivity> {
        }
    }
}
