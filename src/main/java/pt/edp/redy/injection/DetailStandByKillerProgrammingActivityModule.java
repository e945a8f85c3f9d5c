/*
 * Makes DetailStandByKillerProgrammingActivity injectable through the class-keyed factory map. The
 * stored Builder receives the activity instance, assembles a subcomponent from ProgrammingModule
 * and DetailStandByKillerProgrammingModule plus inherited bindings, and uses it to inject the
 * activity.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule.DetailStandByKillerProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule.DetailStandByKillerProgrammingModule;

/**
 * Listing the subcomponent in the module annotation is what makes its Builder available to the
 * binding method below; without it the graph would not compile.
 */
@Module(subcomponents = DetailStandByKillerProgrammingActivityModule.DetailStandByKillerProgrammingActivitySubcomponent.class)
public abstract class DetailStandByKillerProgrammingActivityModule {

    private DetailStandByKillerProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DetailStandByKillerProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindDetailStandByKillerProgrammingActivityInjector(
            DetailStandByKillerProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    DetailStandByKillerProgrammingModule.class
            }
    )
    public interface DetailStandByKillerProgrammingActivitySubcomponent extends AndroidInjector<DetailStandByKillerProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DetailStandByKillerProgrammingActivity> {
        }
    }
}
