/*
 * Registers a dagger.android injector for ConsumptionVictoriesFragment. The nested subcomponent
 * installs ConsumptionVictoriesModule, and its Builder serves as the AndroidInjector.Factory. The
 * @Binds @IntoMap method puts that builder into a map keyed by the fragment class. A dispatching
 * injector looks up the factory for each fragment in that map.
 */
package pt.edp.redy.view.efficiency.achievements;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesFragment;
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesModule;

@Module(subcomponents = ConsumptionVictoriesFragmentModule.ConsumptionVictoriesFragmentSubcomponent.class)
public abstract class ConsumptionVictoriesFragmentModule {

    private ConsumptionVictoriesFragmentModule() {

    }

    @Subcomponent(modules = ConsumptionVictoriesModule.class)
    public interface ConsumptionVictoriesFragmentSubcomponent extends AndroidInjector<ConsumptionVictoriesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConsumptionVictoriesFragment> {

        }
    }

    /**
     * The key is the fragment class, so a second binding for ConsumptionVictoriesFragment in the
     * same map would be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(ConsumptionVictoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(ConsumptionVictoriesFragmentSubcomponent.Builder builder);
}
