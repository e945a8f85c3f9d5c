package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.search.ConsumptionDateEnergyChartActivity;

@Module(subcomponents = ConsumptionDateEnergyChartActivityModule.ConsumptionDateEnergyChartActivitySubcomponent.class)
public abstract class ConsumptionDateEnergyChartActivityModule {

    private ConsumptionDateEnergyChartActivityModule() {
    }

    /**
     * Key is the exact class; the sibling consumption chart activities each register separately
     * despite sharing MeteringUseCaseModule.
     */
    @Binds
    @IntoMap
    @ClassKey(ConsumptionDateEnergyChartActivity.class)
    abstract AndroidInjector.Factory<?> bindConsumptionDateEnergyChartActivityInjector(
            ConsumptionDateEnergyChartActivitySubcomponent.Builder builder);

    /**
     * Only MeteringUseCaseModule is added here; anything else the activity injects must come from
     * the parent component.
     */
    @Subcomponent(
            modules = {
                    MeteringUseCaseModule.class
            }
    )
    public interface ConsumptionDateEnergyChartActivitySubcomponent extends AndroidInjector<ConsumptionDateEnergyChartActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConsumptionDateEnergyChartActivity> {
        }
    }
}
