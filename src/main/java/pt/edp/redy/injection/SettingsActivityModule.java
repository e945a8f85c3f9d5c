/*
 * Registers a subcomponent that injects SettingsActivity; the bind method files its builder in the
 * class-keyed injector map so dispatching injection can find it by the activity's class.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.settings.SettingsActivity;
import pt.edp.redy.view.settings.SettingsViewModelModule;

/**
Provides {@link SettingsActivity} through the components
*/
@Module(subcomponents = SettingsActivityModule.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule {

    private SettingsActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindSettingsActivityInjector(SettingsActivitySubcomponent.Builder builder);

    /**
     * Only the settings view-model module is installed; anything else the activity needs must come
     * from the parent component.
     */
    @Subcomponent(modules = {
            SettingsViewModelModule.class
    })
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
        }
    }
}
