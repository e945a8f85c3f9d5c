package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.view.energy.prediction.PredictionChartActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = PredictionChartActivityModule.PredictionChartActivitySubcomponent.class)
public abstract class PredictionChartActivityModule {
    private PredictionChartActivityModule() {}

    /**
     * Registers the factory under PredictionChartActivity's class key for the dispatching
     * injector.
     */
    @Binds
    @ClassKey(PredictionChartActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPredictionChartActivityInjectorFactory(PredictionChartActivitySubcomponent.Builder builder);

    /**
     * Only MeteringUseCaseModule is installed, so anything else the activity injects must come from the
     * parent component.
     */
    @Subcomponent(modules = {MeteringUseCaseModule.class})
    public interface PredictionChartActivitySubcomponent extends AndroidInjector<PredictionChartActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PredictionChartActivity>{}
    }
}
