/*
 * Declares injectors for four service classes through ContributesAndroidInjector. For each method,
 * Dagger generates a subcomponent and its class-keyed factory binding, with the return type as the
 * injection target and the modules attribute as the subcomponent's installed modules.
 */
package pt.edp.redy.injection;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.UseCaseNotificationsModule;
import pt.edp.redy.google.gcm.RedyGcmIntentService;
import pt.edp.redy.google.gcm.SensorsMessagingRegistrationIntentService;
import pt.edp.redy.google.gcm.UIAPIRegistrationIntentService;
import pt.edp.redy.services.SnoozeSensorAlertService;

@Module
public abstract class ServiceModule {

    @ContributesAndroidInjector(
            modules = UseCaseNotificationsModule.class)
    abstract SnoozeSensorAlertService bindSnoozeSensorAlertService();

    @ContributesAndroidInjector(
            modules = AppModule.class)
    abstract SensorsMessagingRegistrationIntentService bindSensorsMessagingRegistrationIntentService();

    @ContributesAndroidInjector(
            modules = AppModule.class)
    abstract UIAPIRegistrationIntentService bindUIAPIRegistrationIntentService();

    /**
     * No modules are listed, so this generated subcomponent relies only on the parent's bindings
     * and the seeded service.
     */
    @ContributesAndroidInjector
    abstract RedyGcmIntentService bindRedyGcmIntentService();
}
