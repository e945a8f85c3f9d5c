/*
 * Registers the injector for AlertsActivity. The Builder bound under the activity's class key
 * creates a subcomponent whose only added module is AlertsModule, so everything else must resolve
 * from the parent component.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AlertsModule;
import pt.edp.redy.view.alerts.AlertsActivity;

@Module(subcomponents = AlertsActivityModule.AlertsActivitySubcomponent.class)
public abstract class AlertsActivityModule {

    private AlertsActivityModule() {
    }

    /**
     * A Binds method rather than a Provides method, so no factory code runs here; Dagger uses the
     * generated Builder directly as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(AlertsActivity.class)
    abstract AndroidInjector.Factory<?> bindAlertsActivityInjector(
            AlertsActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    AlertsModule.class
            }
    )
    public interface AlertsActivitySubcomponent extends AndroidInjector<AlertsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertsActivity> {
        }
    }
}
