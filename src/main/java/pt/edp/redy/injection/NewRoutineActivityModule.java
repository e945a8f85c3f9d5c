/*
 * Makes NewRoutineActivity injectable by binding its subcomponent builder into the class-keyed
 * injector factory map. On each injection a subcomponent is created, seeded with the activity, and
 * assembled from five modules plus the parent's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.EntityModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity;
import pt.edp.redy.view.routines.newroutine.NewRoutineModule;
import pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListFragmentProvider;
import pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine.NewRoutineModulesRoutineFragmentProvider;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = NewRoutineActivityModule.NewRoutineActivitySubcomponent.class)
public abstract class NewRoutineActivityModule {
    private NewRoutineActivityModule() {}

    @Binds
    @ClassKey(NewRoutineActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNewRoutineActivityInjectorFactory(NewRoutineActivitySubcomponent.Builder builder);

    /**
     * The two fragment provider modules are installed here rather than higher up, so whatever they
     * declare resolves inside this activity's graph. EntityModule and UseCaseModule are also used
     * by the routines list screen, each screen with its own instances.
     */
    @Subcomponent(modules = {NewRoutineModule.class, UseCaseModule.class, EntityModule.class, NewRoutineModulesListFragmentProvider.class, NewRoutineModulesRoutineFragmentProvider.class})
    public interface NewRoutineActivitySubcomponent extends AndroidInjector<NewRoutineActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<NewRoutineActivity>{}
    }
}
