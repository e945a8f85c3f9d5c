/*
 * Registers ACDeviceDetailActivity with dagger-android injection. The abstract binding adds this
 * screen's subcomponent builder to a map keyed by the activity class. When the activity is
 * injected, its builder is looked up by that class, seeded with the activity and built. Each
 * injection therefore gets a new subcomponent that joins four modules to the parent's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.FlowModule;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ACDeviceDetailActivityModule.ACDeviceDetailActivitySubcomponent.class)
public abstract class ACDeviceDetailActivityModule {
    private ACDeviceDetailActivityModule() {}

    @Binds
    @ClassKey(ACDeviceDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> ACDeviceDetailActivityInjectorFactory(ACDeviceDetailActivitySubcomponent.Builder builder);

    /**
     * The same four modules back the no-power device detail screen, but the two subcomponents
     * never share unscoped objects.
     */
    @Subcomponent(modules = {FlowModule.class, ProgrammingModule.class, ACDeviceDetailModule.class, UseCaseModule.class})
    public interface ACDeviceDetailActivitySubcomponent extends AndroidInjector<ACDeviceDetailActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ACDeviceDetailActivity>{}
    }
}
