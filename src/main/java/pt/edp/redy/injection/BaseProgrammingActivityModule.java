/*
 * Registers the injector factory for BaseProgrammingActivity. Dagger stores the subcomponent
 * Builder in the activity-class-keyed map. A lookup by the activity's exact class creates the
 * subcomponent, seeds the activity into it, and injects its fields from UseCaseModule,
 * BaseProgrammingModule, ServiceModule and the parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingModule;

@Module(subcomponents = BaseProgrammingActivityModule.BaseProgrammingActivitySubcomponent.class)
public abstract class BaseProgrammingActivityModule {

    private BaseProgrammingActivityModule() {
    }

    /**
     * The parameter type is the subcomponent's Builder, which Dagger can supply only because the
     * module annotation lists the subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindBaseProgrammingActivityInjector(
            BaseProgrammingActivitySubcomponent.Builder builder);

    /**
     * ServiceModule sits next to the use-case modules here, so its bindings are visible to
     * BaseProgrammingModule's providers within this graph.
     */
    @Subcomponent(
            modules = {
                    UseCaseModule.class,
                    BaseProgrammingModule.class,
                    ServiceModule.class
            }
    )
    public interface BaseProgrammingActivitySubcomponent extends AndroidInjector<BaseProgrammingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseProgrammingActivity> {
        }
    }
}
