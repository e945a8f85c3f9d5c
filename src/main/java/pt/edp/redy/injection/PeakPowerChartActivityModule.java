package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.DataUseCaseModule;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.power.PeakPowerChartActivity;
import pt.edp.redy.view.energy.power.PeakPowerModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = PeakPowerChartActivityModule.PeakPowerChartActivitySubcomponent.class)
public abstract class PeakPowerChartActivityModule {
    private PeakPowerChartActivityModule() {}

    /**
     * Adds this builder to the injector map under PeakPowerChartActivity's class key.
     */
    @Binds
    @ClassKey(PeakPowerChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPeakPowerChartActivityInjectorFactory(PeakPowerChartActivitySubcomponent.Builder builder);

    /**
     * Shares DataUseCaseModule, PeakPowerModule and MeteringUseCaseModule with the date chart screen, yet
     * each screen gets separate instances of unscoped bindings.
     */
    @Subcomponent(modules = {DataUseCaseModule.class, PeakPowerModule.class, MeteringUseCaseModule.class})
    public interface PeakPowerChartActivitySubcomponent extends AndroidInjector<PeakPowerChartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PeakPowerChartActivity>{}
    }
}
