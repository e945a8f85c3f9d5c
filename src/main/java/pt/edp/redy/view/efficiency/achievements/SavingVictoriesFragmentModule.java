/*
 * Makes SavingVictoriesFragment injectable through dagger.android. A subcomponent built from
 * SavingVictoriesModule is declared here, and its Builder is bound into the map of AndroidInjector
 * factories under the fragment's class. A dispatching injector finds the builder through that key.
 */
package pt.edp.redy.view.efficiency.achievements;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesFragment;
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesModule;

@Module(subcomponents = SavingVictoriesFragmentModule.SavingVictoriesFragmentSubcomponent.class)
public abstract class SavingVictoriesFragmentModule {

    private SavingVictoriesFragmentModule() {

    }

    @Subcomponent(modules = SavingVictoriesModule.class)
    public interface SavingVictoriesFragmentSubcomponent extends AndroidInjector<SavingVictoriesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SavingVictoriesFragment> {

        }
    }

    /**
     * Only one factory may be bound under SavingVictoriesFragment.class in this map, because
     * duplicate keys are rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(SavingVictoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(SavingVictoriesFragmentSubcomponent.Builder builder);
}
