/*
 * Makes ConsumptionEnergyChartActivity injectable. The Builder bound under the activity's class
 * key is the factory the dispatcher calls. It builds a subcomponent from DataUseCaseModule,
 * ConsumptionEnergyModule and MeteringUseCaseModule, which then injects the activity's fields.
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
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyModule;

@Module(subcomponents = ConsumptionEnergyChartActivityModule.ConsumptionEnergyChartActivitySubcomponent.class)
public abstract class ConsumptionEnergyChartActivityModule {

    private ConsumptionEnergyChartActivityModule() {
    }

    /**
     * Each injection goes through a freshly built subcomponent, so two activity instances share an
     * object from these modules only if it comes from a scoped binding in an ancestor component.
     */
    @Binds
    @IntoMap
    @ClassKey(ConsumptionEnergyChartActivity.class)
    abstract AndroidInjector.Factory<?> bindConsumptionEnergyChartActivityInjector(
            ConsumptionEnergyChartActivitySubcomponent.Builder builder);

    /**
     * Three modules share one graph, so ConsumptionEnergyModule providers may use bindings from
     * DataUseCaseModule and MeteringUseCaseModule; duplicate bindings across them fail compilation.
     */
    @Subcomponent(
            modules = {
                    DataUseCaseModule.class,
                    ConsumptionEnergyModule.class,
                    MeteringUseCaseModule.class
            }
    )
    public interface ConsumptionEnergyChartActivitySubcomponent extends AndroidInjector<ConsumptionEnergyChartActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConsumptionEnergyChartActivity> {
        }
    }
}
