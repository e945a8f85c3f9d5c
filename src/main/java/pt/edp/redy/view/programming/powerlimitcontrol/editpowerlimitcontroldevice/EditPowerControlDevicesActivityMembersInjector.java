/*
 * Dagger members injector for the activity. It holds a provider of the power-control rule use
 * case. When asked to inject an activity instance, it takes one from the provider and writes it
 * into the package-visible controlDeviceRepository field.
 */
package pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule;

public final class EditPowerControlDevicesActivityMembersInjector
        implements MembersInjector<EditPowerControlDevicesActivity> {

    private final Provider<UseCasePostPowerControlRule> repositoryProvider;


    public EditPowerControlDevicesActivityMembersInjector(Provider<UseCasePostPowerControlRule> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    public static MembersInjector<EditPowerControlDevicesActivity> create(
            Provider<UseCasePostPowerControlRule> repositoryProvider) {
        return new EditPowerControlDevicesActivityMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(EditPowerControlDevicesActivity instance) {
        // get() is called on each injection, so each activity receives whatever instance the
        // provider supplies at that moment.
        injectDeviceRepository(instance, repositoryProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance; this depends on the field not
     * being private.
     */
    public static void injectDeviceRepository(EditPowerControlDevicesActivity instance,
                                             UseCasePostPowerControlRule controlDeviceRepository) {
        instance.controlDeviceRepository = controlDeviceRepository;
    }
}
