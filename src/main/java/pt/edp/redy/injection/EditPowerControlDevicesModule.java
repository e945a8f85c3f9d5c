/*
 * Hand-writes what @ContributesAndroidInjector generates for EditPowerControlDevicesActivity: a
 * subcomponent over ProgrammingModule, plus a map entry that hands its builder to dagger-android's
 * injector lookup.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice.EditPowerControlDevicesActivity;

/**
 * Listing the subcomponent here is what lets Dagger supply its builder to bindInjectorFactory.
 */
@Module(
        subcomponents = EditPowerControlDevicesModule.EditPowerControlDevicesSubcomponent.class
)
public abstract class EditPowerControlDevicesModule {

    private EditPowerControlDevicesModule() {

    }

    @Subcomponent(modules = ProgrammingModule.class)
    public interface EditPowerControlDevicesSubcomponent extends AndroidInjector<EditPowerControlDevicesActivity> {
        @Subcomponent.Builder
        abstract class EditPowerControlDevicesSubcomponentBuilder extends AndroidInjector.Builder<EditPowerControlDevicesActivity> {

        }
    }

    /**
     * Must not share a component with ActivityContributorsModule, whose contributor for the same
     * class key would be a duplicate map entry.
     */
    @Binds
    @ClassKey(EditPowerControlDevicesActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            EditPowerControlDevicesSubcomponent.EditPowerControlDevicesSubcomponentBuilder builder);
}
