/*
 * Registers NewRoutineModulesListFragment with dagger-android by binding its subcomponent's
 * Builder into the injector-factory map under the fragment's class key. The subcomponent installs
 * NewRoutineModulesListViewModelModule, which is where injection of the fragment gets its view
 * model.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NewRoutineModulesListModule.NewRoutineModulesListSubcomponent.class})
public abstract class NewRoutineModulesListModule {

    // The module is abstract and is never instantiated; only its binding declarations are read.
    private NewRoutineModulesListModule() {}

    @Binds
    @IntoMap
    @ClassKey(NewRoutineModulesListFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(NewRoutineModulesListSubcomponent.Builder builder);

    @Subcomponent(modules = pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListViewModelModule.class)
    public interface NewRoutineModulesListSubcomponent extends AndroidInjector<NewRoutineModulesListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewRoutineModulesListFragment> {
        }
    }
}
