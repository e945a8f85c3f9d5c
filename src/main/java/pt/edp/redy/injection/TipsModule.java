/*
 * Declares a subcomponent for TipsActivity over the data and general use-case modules plus its
 * fragment provider, and registers the subcomponent's builder as the activity's injector factory.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.DataUseCaseModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.efficiency.tips.TipsActivity;
import pt.edp.redy.view.efficiency.tips.TipsFragmentProvider;

@Module(
        subcomponents = TipsModule.TipsSubcomponent.class
)
public abstract class TipsModule {

    private TipsModule() {

    }

    /**
     * TipsFragmentProvider is resolved inside this subcomponent, so any fragment injectors it
     * declares can use both use-case modules.
     */
    @Subcomponent(modules = {
            DataUseCaseModule.class,
            UseCaseModule.class,
            TipsFragmentProvider.class
    })
    public interface TipsSubcomponent extends AndroidInjector<TipsActivity> {
        @Subcomponent.Builder
        abstract class TipsSubcomponentBuilder extends AndroidInjector.Builder<TipsActivity> {

        }
    }

    /**
     * TipsActivity is also contributed by ActivityContributorsModule under the same key, so only
     * one may be installed.
     */
    @Binds
    @ClassKey(TipsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorFactory(
            TipsSubcomponent.TipsSubcomponentBuilder builder);
}
