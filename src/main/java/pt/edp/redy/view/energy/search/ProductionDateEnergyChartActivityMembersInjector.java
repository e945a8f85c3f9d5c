/*
 * Supplies a ProductionDateEnergyChartActivity with its GetEnergyPowerChartUseCase: create wraps a
 * provider in a new injector, and injectMembers takes one value from that provider and stores it
 * through injectUseCase.
 */
package pt.edp.redy.view.energy.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

public final class ProductionDateEnergyChartActivityMembersInjector implements MembersInjector<ProductionDateEnergyChartActivity> {
  private final Provider<GetEnergyPowerChartUseCase> useCaseProvider;

  public ProductionDateEnergyChartActivityMembersInjector(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ProductionDateEnergyChartActivity> create(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    return new ProductionDateEnergyChartActivityMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ProductionDateEnergyChartActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(ProductionDateEnergyChartActivity instance,
      GetEnergyPowerChartUseCase useCase) {
    // Overwrites whatever the field held before; the field has to be visible from this package for
    // this assignment to compile.
    instance.useCase = useCase;
  }
}
