/*
 * Registers ProgrammingActivity for dagger-android. The activity's subcomponent builder is keyed
 * by its class in the injector factory map. Each injection creates a subcomponent seeded with the
 * activity, using use case, programming and view modules plus the parent graph.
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
import pt.edp.redy.view.programming.ProgrammingActivity;
import pt.edp.redy.view.programming.ProgrammingViewModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ProgrammingActivityModule.ProgrammingActivitySubcomponent.class)
public abstract class ProgrammingActivityModule {
    private ProgrammingActivityModule() {}

    @Binds
    @ClassKey(ProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindProgrammingActivityInjectorFactory(ProgrammingActivitySubcomponent.Builder builder);

    /**
     * ProgrammingViewModule is specific to this screen. The other two modules are installed by
     * every programming screen.
     */
    @Subcomponent(modules = {UseCaseModule.class, ProgrammingModule.class, ProgrammingViewModule.class})
    public interface ProgrammingActivitySubcomponent extends AndroidInjector<ProgrammingActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ProgrammingActivity>{}
    }
}
