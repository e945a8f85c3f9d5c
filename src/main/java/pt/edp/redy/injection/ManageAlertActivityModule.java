package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AlertsModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.alerts.ManageAlertActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ManageAlertActivityModule.ManageAlertActivitySubcomponent.class)
public abstract class ManageAlertActivityModule {
    private ManageAlertActivityModule() {}

    /**
     * Without this map entry, ManageAlertActivity cannot be injected, and the failure shows at
     * runtime rather than at compile time.
     */
    @Binds
    @ClassKey(ManageAlertActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindManageAlertActivityInjectorFactory(ManageAlertActivitySubcomponent.Builder builder);

    /**
     * This screen uses UseCaseModule, not the MeteringUseCaseModule that the energy chart screens
     * install.
     */
    @Subcomponent(modules = {AlertsModule.class, UseCaseModule.class})
    public interface ManageAlertActivitySubcomponent extends AndroidInjector<ManageAlertActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ManageAlertActivity>{}
    }
}
