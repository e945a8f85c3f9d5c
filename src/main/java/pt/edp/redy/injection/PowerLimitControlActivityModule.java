/*
 * Lets PowerLimitControlActivity be injected by class. Its subcomponent builder goes into
 * dagger-android's injector factory map. A new subcomponent is built for each injection, seeded
 * with the activity and drawing on three modules plus the parent's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.programming.powerlimitcontrol.PowerLimitControlActivity;
import pt.edp.redy.view.programming.powerlimitcontrol.PowerLimitControlModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = PowerLimitControlActivityModule.PowerLimitControlActivitySubcomponent.class)
public abstract class PowerLimitControlActivityModule {
    private PowerLimitControlActivityModule() {}

    @Binds
    @ClassKey(PowerLimitControlActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPowerLimitControlActivityInjectorFactory(PowerLimitControlActivitySubcomponent.Builder builder);

    /**
     * PowerLimitControlModule supplies this screen's own bindings. The other two modules repeat
     * those of the other programming screens.
     */
    @Subcomponent(modules = {ProgrammingModule.class, PowerLimitControlModule.class, UseCaseModule.class})
    public interface PowerLimitControlActivitySubcomponent extends AndroidInjector<PowerLimitControlActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PowerLimitControlActivity>{}
    }
}
