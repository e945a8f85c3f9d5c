/*
 * Plugs NewRoutineModulesRoutineFragment into dagger-android by adding the subcomponent's Builder
 * to the injector-factory map, keyed by the fragment class. The subcomponent installs
 * NewRoutineModulesRoutineViewModelModule, which supplies the fragment's view model.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NewRoutineModulesRoutineModule.NewRoutineModulesRoutineSubcomponent.class})
public abstract class NewRoutineModulesRoutineModule {

    // This abstract module is never instantiated; only its binding is read.
    private NewRoutineModulesRoutineModule() {}

    @Binds
    @IntoMap
    @ClassKey(NewRoutineModulesRoutineFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NewRoutineModulesRoutineSubcomponent.Builder builder);

    @Subcomponent(modules = NewRoutineModulesRoutineViewModelModule.class)
    public interface NewRoutineModulesRoutineSubcomponent extends AndroidInjector<NewRoutineModulesRoutineFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewRoutineModulesRoutineFragment> {
        }
    }
}
