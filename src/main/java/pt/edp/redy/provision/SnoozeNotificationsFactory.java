/*
 * Produces UseCaseSnoozeDeviceNotifications from a scheduler, user session and MessagingRepository
 * through UseCaseNotificationsModule.provideSnoozeNotifications. The module method has the same
 * name as this class's static method, so the static provideSnoozeNotifications takes the module as
 * an extra first argument and forwards the other three. get resolves the providers on each call
 * and goes through that static method.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.contracts.v2.MessagingRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.notifications.UseCaseSnoozeDeviceNotifications;

public final class SnoozeNotificationsFactory implements Factory<UseCaseSnoozeDeviceNotifications> {
    /**
     * The module that builds the use case, held for every get.
     */
    private final UseCaseNotificationsModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<MessagingRepository> thirdProvider;

    @Override
    public UseCaseSnoozeDeviceNotifications get() {
        // The providers are read in the order scheduler, session, repository, and each call
        // returns a new use case.
        return provideSnoozeNotifications(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public SnoozeNotificationsFactory(UseCaseNotificationsModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<MessagingRepository> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SnoozeNotificationsFactory create(UseCaseNotificationsModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<MessagingRepository> thirdProvider) {
        return new SnoozeNotificationsFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCaseSnoozeDeviceNotifications provideSnoozeNotifications(UseCaseNotificationsModule instance, SchedulerProvider schedulerProvider, UserSession userSession, MessagingRepository messagingRepository) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSnoozeNotifications(schedulerProvider, userSession, messagingRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
