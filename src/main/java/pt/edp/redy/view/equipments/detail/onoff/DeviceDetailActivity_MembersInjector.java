/*
 * Fills a DeviceDetailActivity's viewModel and energyRepository fields for Dagger. injectMembers
 * pulls one instance from each provider and writes it straight into the matching field. The static
 * inject methods let a caller set either field on its own.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

public final class DeviceDetailActivity_MembersInjector implements MembersInjector<DeviceDetailActivity> {
  private final Provider<DeviceDetailViewModel> viewModelProvider;

  private final Provider<GetEnergyPowerChartUseCase> repositoryProvider;

  public DeviceDetailActivity_MembersInjector(
      Provider<DeviceDetailViewModel> viewModelProvider,
      Provider<GetEnergyPowerChartUseCase> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeviceDetailActivity> create(
      Provider<DeviceDetailViewModel> viewModelProvider,
      Provider<GetEnergyPowerChartUseCase> repositoryProvider) {
    return new DeviceDetailActivity_MembersInjector(viewModelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DeviceDetailActivity instance) {
    // Each provider is asked once per injectMembers call, view model first, so the activity gets
    // whatever instance those providers hand out.
    injectViewModel(instance, viewModelProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectViewModel(DeviceDetailActivity instance, DeviceDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRepository(DeviceDetailActivity instance,
      GetEnergyPowerChartUseCase repository) {
    // The GetEnergyPowerChartUseCase goes into the activity field named energyRepository.
    instance.energyRepository = repository;
  }
}
