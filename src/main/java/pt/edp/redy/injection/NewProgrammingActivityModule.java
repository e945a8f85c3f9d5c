/*
 * Registers NewProgrammingActivity for dagger-android injection. The activity's subcomponent
 * builder is keyed by its class in the injector factory map. An injection seeds the activity into
 * a new subcomponent that joins four modules to the parent graph.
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
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingModule;
import pt.edp.redy.view.programming.newprogramming.fragment.NewProgrammingFragmentProvider;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = NewProgrammingActivityModule.NewProgrammingActivitySubcomponent.class)
public abstract class NewProgrammingActivityModule {
    private NewProgrammingActivityModule() {}

    @Binds
    @ClassKey(NewProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNewProgrammingActivityInjectorFactory(NewProgrammingActivitySubcomponent.Builder builder);

    /**
     * Installing NewProgrammingFragmentProvider inside this subcomponent places whatever it
     * declares within the activity's graph. Those bindings can then draw on everything this
     * subcomponent provides, including the seeded activity.
     */
    @Subcomponent(modules = {ProgrammingModule.class, UseCaseModule.class, NewProgrammingModule.class, NewProgrammingFragmentProvider.class})
    public interface NewProgrammingActivitySubcomponent extends AndroidInjector<NewProgrammingActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<NewProgrammingActivity>{}
    }
}
