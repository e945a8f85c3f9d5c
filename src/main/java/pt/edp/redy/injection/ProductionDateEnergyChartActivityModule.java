package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.search.ProductionDateEnergyChartActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ProductionDateEnergyChartActivityModule.ProductionDateEnergyChartActivitySubcomponent.class)
public abstract class ProductionDateEnergyChartActivityModule {
    private ProductionDateEnergyChartActivityModule() {}

    /**
     * Maps ProductionDateEnergyChartActivity to its subcomponent builder. The key must name the
     * exact activity class.
     */
    @Binds
    @ClassKey(ProductionDateEnergyChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindProductionDateEnergyChartActivityInjectorFactory(ProductionDateEnergyChartActivitySubcomponent.Builder builder);

    /**
     * Installs MeteringUseCaseModule alone, the same as the production chart screen, but the two screens
     * do not share unscoped instances.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class})
    public interface ProductionDateEnergyChartActivitySubcomponent extends AndroidInjector<ProductionDateEnergyChartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ProductionDateEnergyChartActivity>{}
    }
}
