/*
 * Registers DeviceListMenuActivity for injection by class key. The bound Builder creates a
 * subcomponent from five modules together with the parent's bindings, seeds it with the activity,
 * and injects the activity's fields.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.equipments.menu.DeviceListMenuActivity;
import pt.edp.redy.view.equipments.menu.DeviceListMenuModule;
import pt.edp.redy.view.equipments.menu.DeviceListMenuProvider;

@Module(subcomponents = DeviceListMenuActivityModule.DeviceListMenuActivitySubcomponent.class)
public abstract class DeviceListMenuActivityModule {

    /**
     * Private and never called; Dagger reads this module only through its annotations and abstract
     * binding method.
     */
    private DeviceListMenuActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceListMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindDeviceListMenuActivityInjector(
            DeviceListMenuActivitySubcomponent.Builder builder);

    /**
     * DeviceListMenuProvider is installed as a module like the others, so whatever it declares
     * becomes part of this activity's graph alongside the imported provision-package
     * ServiceModule.
     */
    @Subcomponent(
            modules = {
                    UseCaseModule.class,
                    DeviceListMenuModule.class,
                    DeviceListMenuProvider.class,
                    ServiceModule.class,
                    AppModule.class
            }
    )
    public interface DeviceListMenuActivitySubcomponent extends AndroidInjector<DeviceListMenuActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceListMenuActivity> {
        }
    }
}
