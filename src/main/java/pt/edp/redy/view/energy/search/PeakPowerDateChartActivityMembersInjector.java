/*
 * Gives a PeakPowerDateChartActivity its GetPowerPeekUseCase: injectMembers pulls one value from
 * the stored provider and passes it to the static injectUseCase, which writes the activity's
 * useCase field.
 */
package pt.edp.redy.view.energy.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;

public final class PeakPowerDateChartActivityMembersInjector implements MembersInjector<PeakPowerDateChartActivity> {
  private final Provider<GetPowerPeekUseCase> useCaseProvider;

  public PeakPowerDateChartActivityMembersInjector(Provider<GetPowerPeekUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<PeakPowerDateChartActivity> create(Provider<GetPowerPeekUseCase> useCaseProvider) {
    return new PeakPowerDateChartActivityMembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(PeakPowerDateChartActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(PeakPowerDateChartActivity instance, GetPowerPeekUseCase useCase) {
    // A direct field write with no null check, so the field must be non-private and reachable from
    // this package.
    instance.useCase = useCase;
  }
}
