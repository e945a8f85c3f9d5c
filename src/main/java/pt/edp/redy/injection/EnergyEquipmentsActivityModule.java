package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.EnergyEquipmentsActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = EnergyEquipmentsActivityModule.EnergyEquipmentsActivitySubcomponent.class)
public abstract class EnergyEquipmentsActivityModule {
    private EnergyEquipmentsActivityModule() {}

    /**
     * Dagger only reads the abstract binding below, so this class is never instantiated.
     */
    @Binds
    @ClassKey(EnergyEquipmentsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindEnergyEquipmentsActivityInjectorFactory(EnergyEquipmentsActivitySubcomponent.Builder builder);

    /**
     * A new subcomponent is built for each injection, so unscoped MeteringUseCaseModule objects are not
     * shared with other screens.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class})
    public interface EnergyEquipmentsActivitySubcomponent extends AndroidInjector<EnergyEquipmentsActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<EnergyEquipmentsActivity>{}
    }
}
