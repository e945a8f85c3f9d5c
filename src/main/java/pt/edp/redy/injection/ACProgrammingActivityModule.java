/*
 * Lets ACProgrammingActivity be injected through the class-keyed injector map. The abstract
 * binding exposes the subcomponent's Builder as that activity's injector factory. On injection the
 * Builder takes the activity instance, builds a subcomponent with ProgrammingModule,
 * ACProgrammingModule and FlowModule, and fills the activity's injected members.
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
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingModule;

@Module(subcomponents = ACProgrammingActivityModule.ACProgrammingActivitySubcomponent.class)
public abstract class ACProgrammingActivityModule {

    private ACProgrammingActivityModule() {
    }

    /**
     * The map lookup uses the instance's exact runtime class, so a subclass of
     * ACProgrammingActivity finds no factory under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(ACProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindACProgrammingActivityInjector(
            ACProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    ACProgrammingModule.class,
                    FlowModule.class
            }
    )
    public interface ACProgrammingActivitySubcomponent extends AndroidInjector<ACProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ACProgrammingActivity> {
        }
    }
}
