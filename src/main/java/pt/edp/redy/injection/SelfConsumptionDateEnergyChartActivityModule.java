package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.search.SelfConsumptionDateEnergyChartActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = SelfConsumptionDateEnergyChartActivityModule.SelfConsumptionDateEnergyChartActivitySubcomponent.class)
public abstract class SelfConsumptionDateEnergyChartActivityModule {
    private SelfConsumptionDateEnergyChartActivityModule() {}

    /**
     * Registers the builder under SelfConsumptionDateEnergyChartActivity's class. The lookup uses
     * the activity's exact runtime class.
     */
    @Binds
    @ClassKey(SelfConsumptionDateEnergyChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSelfConsumptionDateEnergyChartActivityInjectorFactory(SelfConsumptionDateEnergyChartActivitySubcomponent.Builder builder);

    /**
     * Unlike the self-consumption chart screen, this one installs only MeteringUseCaseModule, so
     * DataUseCaseModule and SelfConsumptionModule bindings are absent here.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class})
    public interface SelfConsumptionDateEnergyChartActivitySubcomponent extends AndroidInjector<SelfConsumptionDateEnergyChartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SelfConsumptionDateEnergyChartActivity>{}
    }
}
