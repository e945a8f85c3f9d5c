/*
 * Makes TipsMenuActivity injectable through a subcomponent that combines the tips menu module with
 * the provision package's AppModule, domain use-case and common modules; its builder is registered
 * under the activity class in the injector map.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.CommonModule;
import pt.edp.redy.provision.DomainUseCaseModule;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.efficiency.TipsMenuActivity;
import pt.edp.redy.view.efficiency.TipsMenuModule;

@Module(subcomponents = TipsMenuActivityModule.TipsMenuActivitySubcomponent.class)
public abstract class TipsMenuActivityModule {

    private TipsMenuActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(TipsMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindTipsMenuActivityInjector(TipsMenuActivitySubcomponent.Builder builder);

    /**
     * AppModule here is the one imported from the provision package, not the injection package's
     * AppModule used by the root component.
     */
    @Subcomponent(modules = {
            TipsMenuModule.class,
            AppModule.class,
            DomainUseCaseModule.class,
            CommonModule.class
    })
    public interface TipsMenuActivitySubcomponent extends AndroidInjector<TipsMenuActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TipsMenuActivity> {
        }
    }
}
