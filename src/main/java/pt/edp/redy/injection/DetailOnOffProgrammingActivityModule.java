/*
 * Defines how DetailOnOffProgrammingActivity gets injected. Its subcomponent Builder is
 * contributed to the class-keyed factory map. When the dispatcher finds that entry, it seeds the
 * activity, builds a subcomponent from ProgrammingModule and DetailOnOffViewModelModule, and
 * injects the activity.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.onoffschedule.detailonoffschedule.DetailOnOffProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.detailonoffschedule.DetailOnOffViewModelModule;

@Module(subcomponents = DetailOnOffProgrammingActivityModule.DetailOnOffProgrammingActivitySubcomponent.class)
public abstract class DetailOnOffProgrammingActivityModule {

    private DetailOnOffProgrammingActivityModule() {
    }

    /**
     * IntoMap with ClassKey contributes one entry to a map from Class to a provider of factory; a
     * second contribution with the same key to that map fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(DetailOnOffProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindDetailOnOffProgrammingActivityInjector(
            DetailOnOffProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    DetailOnOffViewModelModule.class
            }
    )
    public interface DetailOnOffProgrammingActivitySubcomponent extends AndroidInjector<DetailOnOffProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DetailOnOffProgrammingActivity> {
        }
    }
}
