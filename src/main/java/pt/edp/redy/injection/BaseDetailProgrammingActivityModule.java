/*
 * Connects BaseDetailProgrammingActivity to the injection map. Its Builder is the factory stored
 * under the activity class. Each injection call builds a subcomponent from ProgrammingModule and
 * BaseDetailProgrammingModule plus the parent's bindings, then injects the activity.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingModule;

@Module(subcomponents = BaseDetailProgrammingActivityModule.BaseDetailProgrammingActivitySubcomponent.class)
public abstract class BaseDetailProgrammingActivityModule {

    private BaseDetailProgrammingActivityModule() {
    }

    /**
     * If this module is not included where the dispatching injector is built, injecting
     * BaseDetailProgrammingActivity fails at runtime with an IllegalArgumentException, since no
     * factory exists for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseDetailProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindBaseDetailProgrammingActivityInjector(
            BaseDetailProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    BaseDetailProgrammingModule.class
            }
    )
    public interface BaseDetailProgrammingActivitySubcomponent extends AndroidInjector<BaseDetailProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseDetailProgrammingActivity> {
        }
    }
}
