/*
 * Dagger members injector for the snooze service. It holds a provider of the snooze use case, and
 * each injectMembers call asks the provider for one instance and writes it into the service's
 * package-private useCase field. create and the constructor build the same thing. The static
 * injectUseCase lets the field be set directly without a provider.
 */
package pt.edp.redy.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.notifications.UseCaseSnoozeDeviceNotifications;

public final class SnoozeSensorAlertServiceInjector implements MembersInjector<SnoozeSensorAlertService> {
    private final Provider<UseCaseSnoozeDeviceNotifications> useCaseProvider;

    public SnoozeSensorAlertServiceInjector(Provider<UseCaseSnoozeDeviceNotifications> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static MembersInjector<SnoozeSensorAlertService> create(Provider<UseCaseSnoozeDeviceNotifications> useCaseProvider) {
        return new SnoozeSensorAlertServiceInjector(useCaseProvider);
    }

    @Override
    public void injectMembers(SnoozeSensorAlertService instance) {
        // Calls get on each injection, so what the service receives depends on how the provider is
        // scoped.
        injectUseCase(instance, useCaseProvider.get());
    }

    /**
     * Assigns the field directly, which works because the injector shares the service's package
     * and the field is package-private.
     */
    public static void injectUseCase(SnoozeSensorAlertService instance, UseCaseSnoozeDeviceNotifications useCase) {
        instance.useCase = useCase;
    }
}
