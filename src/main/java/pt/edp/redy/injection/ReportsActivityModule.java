/*
 * Makes ReportsActivity injectable by binding its subcomponent builder into the class-keyed
 * factory map. Each injection builds a new subcomponent from ServiceModule, seeded with the
 * activity.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.view.energy.reports.ReportsActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ReportsActivityModule.ReportsActivitySubcomponent.class)
public abstract class ReportsActivityModule {
    private ReportsActivityModule() {}

    @Binds
    @ClassKey(ReportsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindReportsActivityInjectorFactory(ReportsActivitySubcomponent.Builder builder);

    /**
     * ServiceModule is the only module installed here. Any other type the activity injects must be
     * bound by the parent component.
     */
    @Subcomponent(modules = {ServiceModule.class})
    public interface ReportsActivitySubcomponent extends AndroidInjector<ReportsActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ReportsActivity>{}
    }
}
