/*
 * Wires PeakPowerDateChartActivity into dagger-android. The activity's subcomponent builder is
 * bound into the injector factory map keyed by its class. Injection then builds a subcomponent,
 * seeded with the activity, from data, peak power and metering modules.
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
import pt.edp.redy.view.energy.power.PeakPowerModule;
import pt.edp.redy.view.energy.search.PeakPowerDateChartActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = PeakPowerDateChartActivityModule.PeakPowerDateChartActivitySubcomponent.class)
public abstract class PeakPowerDateChartActivityModule {
    private PeakPowerDateChartActivityModule() {}

    @Binds
    @ClassKey(PeakPowerDateChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPeakPowerDateChartActivityInjectorFactory(PeakPowerDateChartActivitySubcomponent.Builder builder);

    /**
     * PeakPowerModule comes from the peak power chart screen's package and is reused here. Both
     * screens install these same three modules in separate subcomponents.
     */
    @Subcomponent(modules = {DataUseCaseModule.class, PeakPowerModule.class, MeteringUseCaseModule.class})
    public interface PeakPowerDateChartActivitySubcomponent extends AndroidInjector<PeakPowerDateChartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PeakPowerDateChartActivity>{}
    }
}
