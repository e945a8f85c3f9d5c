/*
 * Dagger members injector for EnergyEquipmentsActivity. create wraps a provider of
 * EquipmentRepository, and each injectMembers call takes one repository from that provider and
 * passes it to injectRepository, which stores it in the activity's preferences field.
 */
package pt.edp.redy.view.energy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.repository.equipment.EquipmentRepository;

public final class EnergyEquipmentsActivityMembersInjector
        implements MembersInjector<EnergyEquipmentsActivity> {
    private final Provider<EquipmentRepository> repositoryProvider;

    public EnergyEquipmentsActivityMembersInjector(
            Provider<EquipmentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<EnergyEquipmentsActivity> create(
            Provider<EquipmentRepository> repositoryProvider) {
        return new EnergyEquipmentsActivityMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(EnergyEquipmentsActivity instance) {
        // get() is called on every injection, so whether activities share one repository depends
        // on how the provider is scoped.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(EnergyEquipmentsActivity instance, EquipmentRepository repository) {
        instance.preferences= repository;
    }
}
