/*
 * Supplies the activity's repository field from a Provider when AndroidInjection.inject runs:
 * injectMembers fetches one instance per call and injectRepository writes it straight into the
 * field, which therefore cannot be private.
 */
package pt.edp.redy.view.energy.producer;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

public final class ProductionEnergyChartActivity_Factory implements MembersInjector<ProductionEnergyChartActivity> {
  private final Provider<GetEnergyPowerChartUseCase> repositoryProvider;

  public ProductionEnergyChartActivity_Factory(Provider<GetEnergyPowerChartUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProductionEnergyChartActivity> create(
      Provider<GetEnergyPowerChartUseCase> repositoryProvider) {
    return new ProductionEnergyChartActivity_Factory(repositoryProvider);
  }

  @Override
  public void injectMembers(ProductionEnergyChartActivity instance) {
    // One get per injection, so each activity instance receives what the provider yields at that
    // moment.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ProductionEnergyChartActivity instance,
      GetEnergyPowerChartUseCase repository) {
    instance.repository = repository;
  }
}
