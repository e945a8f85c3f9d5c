/*
 * Connects NoPowerDeviceDetailActivity to dagger-android. Its subcomponent builder is bound under
 * the activity's class in the injector factory map. Injecting the activity builds a new
 * subcomponent, seeded with the instance, from flow, programming, detail and use case modules.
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
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = NoPowerDeviceDetailActivityModule.NoPowerDeviceDetailActivitySubcomponent.class)
public abstract class NoPowerDeviceDetailActivityModule {
    private NoPowerDeviceDetailActivityModule() {}

    @Binds
    @ClassKey(NoPowerDeviceDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNoPowerDeviceDetailActivityInjectorFactory(NoPowerDeviceDetailActivitySubcomponent.Builder builder);

    /**
     * Apart from the detail module, this list matches the AC device detail screen's. A binding
     * added to one shared module therefore reaches both screens.
     */
    @Subcomponent(modules = {FlowModule.class, ProgrammingModule.class, NoPowerDeviceDetailModule.class, UseCaseModule.class})
    public interface NoPowerDeviceDetailActivitySubcomponent extends AndroidInjector<NoPowerDeviceDetailActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<NoPowerDeviceDetailActivity>{}
    }
}
