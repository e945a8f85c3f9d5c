/*
 * Registers a Dagger subcomponent that injects NewProgrammingFragment using the bindings of
 * NewProgrammingFragmentModule. It also binds that subcomponent's builder into the map of
 * AndroidInjector factories under the key NewProgrammingFragment.class, which is how Android
 * injection finds the injector for that fragment class.
 */
package pt.edp.redy.view.programming.newprogramming.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NewProgrammingFragmentModule2.Subcomponent.class
)
public abstract class NewProgrammingFragmentModule2 {
    /**
     * The constructor is private because the module only declares abstract bindings and is never
     * instantiated.
     */
    private NewProgrammingFragmentModule2(){
    }

    @Binds
    @ClassKey(
            NewProgrammingFragment.class
    )
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(Subcomponent.Builder builder);

    // Qualified because the nested interface hides the annotation's simple name
    @dagger.Subcomponent(
            modules = NewProgrammingFragmentModule.class
    )
    public interface Subcomponent extends AndroidInjector<NewProgrammingFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewProgrammingFragment> {
        }
    }
}
