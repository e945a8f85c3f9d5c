package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.producer.ProductionEnergyChartActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ProductionEnergyChartActivityModule.ProductionEnergyChartActivitySubcomponent.class)
public abstract class ProductionEnergyChartActivityModule {
    private ProductionEnergyChartActivityModule() {}

    /**
     * Registers ProductionEnergyChartActivity's builder in the class-keyed injector map.
     */
    @Binds
    @ClassKey(ProductionEnergyChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindProductionEnergyChartActivityInjectorFactory(ProductionEnergyChartActivitySubcomponent.Builder builder);

    /**
     * A new subcomponent is created each time an instance of the activity is injected, so unscoped
     * MeteringUseCaseModule objects are rebuilt.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class})
    public interface ProductionEnergyChartActivitySubcomponent extends AndroidInjector<ProductionEnergyChartActivity> {

        // The abstract class form is required by AndroidInjector.Builder.
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ProductionEnergyChartActivity>{}
    }
}
