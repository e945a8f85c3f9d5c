package pt.edp.redy.view.energy.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;

/**
 * Supplies the use case that onCreate passes on to the view model.
 */
public final class SelfConsumptionDateEnergyChartActivityMembersInjector implements MembersInjector<SelfConsumptionDateEnergyChartActivity> {
  private final Provider<GetEnergyPowerChartUseCase> useCaseProvider;

  public SelfConsumptionDateEnergyChartActivityMembersInjector(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SelfConsumptionDateEnergyChartActivity> create(Provider<GetEnergyPowerChartUseCase> useCaseProvider) {
    return new SelfConsumptionDateEnergyChartActivityMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(SelfConsumptionDateEnergyChartActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * This must run before setupViewModel reads useCase. onCreate ensures that by injecting first.
   * The field must be non-private.
   */
  public static void injectUseCase(SelfConsumptionDateEnergyChartActivity instance,
      GetEnergyPowerChartUseCase useCase) {
    instance.useCase = useCase;
  }
}
