/*
 * Fills the two injected fields of EnergyEquipmentsAndGasActivity from providers. injectMembers
 * calls get on each provider at every injection, so the provider decides whether a value is new or
 * shared. The static setters write package-private fields directly, which requires the same
 * package.
 */
package pt.edp.redy.view.energy.gas;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.energy.EnergyDigestUseCase;
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase;

public final class EnergyEquipmentsAndGasActivity_MembersInjector implements MembersInjector<EnergyEquipmentsAndGasActivity> {
    private final Provider<GetEnergyTotalsUseCase> equipmentsUseCaseProvider;
    private final Provider<EnergyDigestUseCase> dataInteractorProvider;

    /**
     * The second parameter, viewModelProvider, supplies the dataInteractor field.
     */
    public EnergyEquipmentsAndGasActivity_MembersInjector(
            Provider<GetEnergyTotalsUseCase> equipmentsUseCaseProvider,
            Provider<EnergyDigestUseCase> viewModelProvider) {
        this.equipmentsUseCaseProvider = equipmentsUseCaseProvider;
        this.dataInteractorProvider = viewModelProvider;
    }

    public static MembersInjector<EnergyEquipmentsAndGasActivity> create(
            Provider<GetEnergyTotalsUseCase> equipmentsViewModelProvider,
            Provider<EnergyDigestUseCase> viewModelProvider) {
        return new EnergyEquipmentsAndGasActivity_MembersInjector(equipmentsViewModelProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(EnergyEquipmentsAndGasActivity instance) {
        // equipmentsUseCase is set first, then dataInteractor; no field here depends on the other.
        injectEquipmentsUseCase(instance, equipmentsUseCaseProvider.get());
        injectDataInteractor(instance, dataInteractorProvider.get());
    }

    public static void injectEquipmentsUseCase(final EnergyEquipmentsAndGasActivity instance, final GetEnergyTotalsUseCase equipmentsUseCase) {
        instance.equipmentsUseCase = equipmentsUseCase;
    }

    public static void injectDataInteractor(final EnergyEquipmentsAndGasActivity instance, final EnergyDigestUseCase dataInteractor) {
        instance.dataInteractor = dataInteractor;
    }
}
