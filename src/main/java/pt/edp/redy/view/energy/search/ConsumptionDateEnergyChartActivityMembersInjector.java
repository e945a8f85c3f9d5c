/*
 * Fills the useCase field of a ConsumptionDateEnergyChartActivity for Dagger. The provider is kept
 * from construction. Each injectMembers call asks it for a GetEnergyPowerChartUseCase and hands
 * that to the static injectUseCase, which can also be called on its own.
 */
package pt.edp.redy.view.energy.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

public final class ConsumptionDateEnergyChartActivityMembersInjector implements MembersInjector<ConsumptionDateEnergyChartActivity> {
  private final Provider<GetEnergyPowerChartUseCase> useCaseProvider;

  public ConsumptionDateEnergyChartActivityMembersInjector(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ConsumptionDateEnergyChartActivity> create(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    return new ConsumptionDateEnergyChartActivityMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ConsumptionDateEnergyChartActivity instance) {
    // A value is fetched from the provider on every call, so injecting the same activity twice
    // asks the provider twice.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * The use case is written into the activity's useCase field, which must therefore
   * accept a GetEnergyPowerChartUseCase and be visible from this package.
   */
  public static void injectUseCase(ConsumptionDateEnergyChartActivity instance, GetEnergyPowerChartUseCase useCase) {
    instance.useCase = useCase;
  }
}
