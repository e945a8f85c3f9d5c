/*
 * Connects DashboardActivity to the injector map. The bound Builder, seeded with the activity,
 * creates a subcomponent from ServiceModule, UseCaseModule and EntityModule, which then fills the
 * activity's injected members.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.EntityModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.dashboard.DashboardActivity;

@Module(subcomponents = DashboardActivityModule.DashboardActivitySubcomponent.class)
public abstract class DashboardActivityModule {

    private DashboardActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindDashboardActivityInjector(
            DashboardActivitySubcomponent.Builder builder);

    /**
     * The ServiceModule listed is the provision package's class, chosen by the import over the
     * same-named module in this package; module order in the array does not affect binding
     * resolution.
     */
    @Subcomponent(
            modules = {
                    ServiceModule.class,
                    UseCaseModule.class,
                    EntityModule.class
            }
    )
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DashboardActivity> {
        }
    }
}
