/*
 * Gives AlertsMenuActivity its own injection subcomponent, reached through the class-keyed factory
 * map, which adds AlertsModule and UseCaseModule to the inherited bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AlertsModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.alerts.AlertsMenuActivity;

@Module(subcomponents = AlertsMenuActivityModule.AlertsMenuActivitySubcomponent.class)
public abstract class AlertsMenuActivityModule {

    private AlertsMenuActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(AlertsMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAlertsMenuActivityInjector(
            AlertsMenuActivitySubcomponent.Builder builder);

    /**
     * Both modules are installed in one subcomponent, so a key bound in both would be a
     * compile-time duplicate binding error.
     */
    @Subcomponent(
            modules = {
                    AlertsModule.class,
                    UseCaseModule.class
            }
    )
    public interface AlertsMenuActivitySubcomponent extends AndroidInjector<AlertsMenuActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertsMenuActivity> {
        }
    }
}
