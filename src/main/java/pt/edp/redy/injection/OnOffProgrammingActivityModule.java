/*
 * Registers OnOffProgrammingActivity with dagger-android by placing its subcomponent builder in
 * the class-keyed factory map. Each injection seeds the activity into a new subcomponent combining
 * three modules with the parent graph.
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
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = OnOffProgrammingActivityModule.OnOffProgrammingActivitySubcomponent.class)
public abstract class OnOffProgrammingActivityModule {
    private OnOffProgrammingActivityModule() {}

    @Binds
    @ClassKey(OnOffProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindOnOffProgrammingActivityInjectorFactory(OnOffProgrammingActivitySubcomponent.Builder builder);

    /**
     * ProgrammingModule and UseCaseModule recur across the programming screens.
     * OnOffProgrammingModule is the only module here specific to this activity.
     */
    @Subcomponent(modules = {ProgrammingModule.class, OnOffProgrammingModule.class, UseCaseModule.class})
    public interface OnOffProgrammingActivitySubcomponent extends AndroidInjector<OnOffProgrammingActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<OnOffProgrammingActivity>{}
    }
}
