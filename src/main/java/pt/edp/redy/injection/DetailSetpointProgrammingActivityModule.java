/*
 * Registers DetailSetpointProgrammingActivity for class-keyed injection. The Builder found under
 * that key takes the activity, builds a subcomponent from ProgrammingModule and
 * DetailSetpointProgrammingModule on top of the parent graph, and injects the activity's members.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.setpoint.detailsetpointschedule.DetailSetpointProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.detailsetpointschedule.DetailSetpointProgrammingModule;

@Module(subcomponents = DetailSetpointProgrammingActivityModule.DetailSetpointProgrammingActivitySubcomponent.class)
public abstract class DetailSetpointProgrammingActivityModule {

    private DetailSetpointProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DetailSetpointProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindDetailSetpointProgrammingActivityInjector(
            DetailSetpointProgrammingActivitySubcomponent.Builder builder);

    /**
     * Both modules join the same graph, so providers in DetailSetpointProgrammingModule can depend
     * on anything ProgrammingModule or the parent provides, and on the seeded activity.
     */
    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    DetailSetpointProgrammingModule.class
            }
    )
    public interface DetailSetpointProgrammingActivitySubcomponent extends AndroidInjector<DetailSetpointProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DetailSetpointProgrammingActivity> {
        }
    }
}
