/*
 * Registers ConsumptionGasChartActivity for injection by class key. Its subcomponent adds only
 * MeteringUseCaseModule, so the activity's remaining dependencies have to be bound in the parent
 * component.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.gas.ConsumptionGasChartActivity;

@Module(subcomponents = ConsumptionGasChartActivityModule.ConsumptionGasChartActivitySubcomponent.class)
public abstract class ConsumptionGasChartActivityModule {

    private ConsumptionGasChartActivityModule() {
    }

    /**
     * The lookup is by exact runtime class, so this entry serves ConsumptionGasChartActivity
     * itself and no subclass of it.
     */
    @Binds
    @IntoMap
    @ClassKey(ConsumptionGasChartActivity.class)
    abstract AndroidInjector.Factory<?> bindConsumptionGasChartActivityInjector(
            ConsumptionGasChartActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    MeteringUseCaseModule.class
            }
    )
    public interface ConsumptionGasChartActivitySubcomponent extends AndroidInjector<ConsumptionGasChartActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConsumptionGasChartActivity> {
        }
    }
}
