package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.gas.EnergyEquipmentsAndGasActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = EnergyEquipmentsAndGasActivityModule.EnergyEquipmentsAndGasActivitySubcomponent.class)
public abstract class EnergyEquipmentsAndGasActivityModule {
    private EnergyEquipmentsAndGasActivityModule() {}

    /**
     * This entry is keyed by EnergyEquipmentsAndGasActivity's class. A second entry for the same
     * class anywhere in this map is a compile-time duplicate key error.
     */
    @Binds
    @ClassKey(EnergyEquipmentsAndGasActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindEnergyEquipmentsAndGasActivityInjectorFactory(EnergyEquipmentsAndGasActivitySubcomponent.Builder builder);

    /**
     * ServiceModule is added alongside MeteringUseCaseModule. Removing either module drops its bindings
     * from this activity's graph.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class, ServiceModule.class})
    public interface EnergyEquipmentsAndGasActivitySubcomponent extends AndroidInjector<EnergyEquipmentsAndGasActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<EnergyEquipmentsAndGasActivity> {
        }
    }
}
