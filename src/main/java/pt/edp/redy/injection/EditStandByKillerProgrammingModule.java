/*
 * Registers a hand-declared injector subcomponent for EditStandByKillerProgrammingActivity. It
 * installs the provision ProgrammingModule and the view-package module of the same simple name,
 * and its builder serves as the injector factory.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingActivity;

@Module(
        subcomponents = EditStandByKillerProgrammingModule.EditStandByKillerProgrammingSubcomponent.class
)
public abstract class EditStandByKillerProgrammingModule {

    private EditStandByKillerProgrammingModule() {

    }

    /**
     * The second module needs its full path: unqualified, the name would refer to this class,
     * which has no bindings of its own beyond the injector map entry.
     */
    @Subcomponent(modules = {
            ProgrammingModule.class,
            pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingModule.class
    })
    public interface EditStandByKillerProgrammingSubcomponent extends AndroidInjector<EditStandByKillerProgrammingActivity> {
        @Subcomponent.Builder
        abstract class EditStandByKillerProgrammingSubcomponentBuilder extends AndroidInjector.Builder<EditStandByKillerProgrammingActivity> {

        }
    }

    /**
     * The same key is bound by ActivityContributorsModule's stand-by edit contributor, so only one
     * of them may reach a component.
     */
    @Binds
    @ClassKey(EditStandByKillerProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditStandByKillerProgrammingSubcomponent.EditStandByKillerProgrammingSubcomponentBuilder builder);
}
