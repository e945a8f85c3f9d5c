/*
 * Makes StandByKillerProgrammingActivity injectable: the bind method files this module's
 * subcomponent builder under the activity's class in the injector map, and that subcomponent
 * builds the activity's graph from the programming, stand-by programming and use-case modules plus
 * everything the parent exposes.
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
import pt.edp.redy.view.programming.standbykiller.StandByKillerProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.StandByKillerProgrammingModule;

@Module(subcomponents = StandByKillerProgrammingActivityModule.StandByKillerProgrammingActivitySubcomponent.class)
public abstract class StandByKillerProgrammingActivityModule {

    private StandByKillerProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(StandByKillerProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindStandByKillerProgrammingActivityInjector(StandByKillerProgrammingActivitySubcomponent.Builder builder);

    /**
     * The order of modules in this list has no effect on how bindings are resolved.
     */
    @Subcomponent(modules = {
            ProgrammingModule.class,
            StandByKillerProgrammingModule.class,
            UseCaseModule.class
    })
    public interface StandByKillerProgrammingActivitySubcomponent extends AndroidInjector<StandByKillerProgrammingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StandByKillerProgrammingActivity> {
        }
    }
}
