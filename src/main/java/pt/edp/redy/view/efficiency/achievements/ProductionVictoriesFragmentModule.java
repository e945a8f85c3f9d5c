/*
 * Hooks ProductionVictoriesFragment into dagger.android injection. The nested subcomponent
 * installs ProductionVictoriesModule, and its Builder is bound into a class-keyed map of
 * AndroidInjector factories. A dispatching injector finds the builder there when it injects a
 * fragment of this class.
 */
package pt.edp.redy.view.efficiency.achievements;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesFragment;
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesModule;

@Module(subcomponents = ProductionVictoriesFragmentModule.ProductionVictoriesFragmentSubcomponent.class)
public abstract class ProductionVictoriesFragmentModule {

    private ProductionVictoriesFragmentModule() {

    }

    @Subcomponent(modules = ProductionVictoriesModule.class)
    public interface ProductionVictoriesFragmentSubcomponent extends AndroidInjector<ProductionVictoriesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductionVictoriesFragment> {

        }
    }

    /**
     * The entry is keyed by ProductionVictoriesFragment.class, and a duplicate key in this map is
     * rejected by Dagger.
     */
    @Binds
    @IntoMap
    @ClassKey(ProductionVictoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(ProductionVictoriesFragmentSubcomponent.Builder builder);
}
