/*
 * Registers SelfConsumptionEnergyChartActivity with dagger-android. Its subcomponent builder is
 * bound under the activity's class in the injector factory map. Injecting the activity creates a
 * subcomponent seeded with it, built from data, self-consumption and metering modules plus the
 * parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.DataUseCaseModule;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = SelfConsumptionEnergyChartActivityModule.SelfConsumptionEnergyChartActivitySubcomponent.class)
public abstract class SelfConsumptionEnergyChartActivityModule {
    private SelfConsumptionEnergyChartActivityModule() {}

    @Binds
    @ClassKey(SelfConsumptionEnergyChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindSelfConsumptionEnergyChartActivityInjectorFactory(SelfConsumptionEnergyChartActivitySubcomponent.Builder builder);

    /**
     * SelfConsumptionModule is specific to this screen. DataUseCaseModule and
     * MeteringUseCaseModule are shared with the peak power screens, each in its own subcomponent.
     */
    @Subcomponent(modules = {DataUseCaseModule.class, SelfConsumptionModule.class, MeteringUseCaseModule.class})
    public interface SelfConsumptionEnergyChartActivitySubcomponent extends AndroidInjector<SelfConsumptionEnergyChartActivity> {

        // create(activity) on this builder seeds the instance before building, so the activity
        // itself can be injected within this graph.
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SelfConsumptionEnergyChartActivity>{}
    }
}
