/*
 * Registers SnoozeSensorAlertService for class-keyed injection. Its Builder builds a subcomponent
 * with UseCaseNotificationsModule and the parent's bindings, seeds the service instance, and
 * injects it.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.UseCaseNotificationsModule;
import pt.edp.redy.services.SnoozeSensorAlertService;

@Module(subcomponents = SnoozeSensorAlertServiceModule.SnoozeSensorAlertServiceSubcomponent.class)
public abstract class SnoozeSensorAlertServiceModule {

    private SnoozeSensorAlertServiceModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SnoozeSensorAlertService.class)
    abstract AndroidInjector.Factory<?> bindSnoozeSensorAlertServiceInjector(
            SnoozeSensorAlertServiceSubcomponent.Builder builder);

    /**
     * Only UseCaseNotificationsModule is installed, so any other type the service injects must be
     * resolvable from an ancestor component.
     */
    @Subcomponent(
            modules = {
                    UseCaseNotificationsModule.class
            }
    )
    public interface SnoozeSensorAlertServiceSubcomponent extends AndroidInjector<SnoozeSensorAlertService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SnoozeSensorAlertService> {
        }
    }
}
