/*
 * Makes EditOnOffProgrammingActivity injectable by class key. The Builder in the factory map
 * receives the activity, builds a subcomponent from ProgrammingModule and
 * EditOnOffProgrammingModule on top of the parent graph, and injects the activity.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingModule;

@Module(subcomponents = EditOnOffProgrammingActivityModule.EditOnOffProgrammingActivitySubcomponent.class)
public abstract class EditOnOffProgrammingActivityModule {

    private EditOnOffProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditOnOffProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindEditOnOffProgrammingActivityInjector(
            EditOnOffProgrammingActivitySubcomponent.Builder builder);

    /**
     * EditOnOffProgrammingModule shares this graph with ProgrammingModule, so its providers can
     * consume ProgrammingModule's bindings and the seeded activity instance.
     */
    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    EditOnOffProgrammingModule.class
            }
    )
    public interface EditOnOffProgrammingActivitySubcomponent extends AndroidInjector<EditOnOffProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditOnOffProgrammingActivity> {
        }
    }
}
