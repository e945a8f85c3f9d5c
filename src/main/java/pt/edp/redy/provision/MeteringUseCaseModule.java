/*
 * Declares how Dagger builds six metering use cases: energy totals, prediction chart, prediction
 * totals, power peak, energy power chart and cost per kWh chart. Each method takes the same three
 * dependencies, a scheduler, the user session and the metering client. It passes them straight to
 * the use case constructor in that order, creating a new object per call. The module holds no
 * fields, so every method depends only on its arguments, and the matching factory classes call
 * these methods after resolving their providers.
 */
package pt.edp.redy.provision;

import dagger.Provides;
import dagger.Module;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.domain.metering.GetCostPerKwhChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;
import pt.edp.redy.domain.metering.GetPredictionChartUseCase;
import pt.edp.redy.domain.metering.GetPredictionTotalsUseCase;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * None of these methods checks its arguments for null, so a null dependency reaches the use case
 * constructor as is.
 */
@Module
public class MeteringUseCaseModule {

    @Provides
    GetEnergyTotalsUseCase provideEnergyTotalsUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetEnergyTotalsUseCase(schedulerProvider, userSession, rxMeteringService);
    }

    @Provides
    GetPredictionChartUseCase providePredictionChartUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetPredictionChartUseCase(schedulerProvider, userSession, rxMeteringService);
    }

    @Provides
    GetPredictionTotalsUseCase providePredictionTotalsUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetPredictionTotalsUseCase(schedulerProvider, userSession, rxMeteringService);
    }

    @Provides
    GetPowerPeekUseCase providePowerPeekUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetPowerPeekUseCase(schedulerProvider, userSession, rxMeteringService);
    }

    @Provides
    GetEnergyPowerChartUseCase provideEnergyPowerChartUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetEnergyPowerChartUseCase(schedulerProvider, userSession, rxMeteringService);
    }

    @Provides
    GetCostPerKwhChartUseCase provideCostPerKwhChartUseCase(SchedulerProvider schedulerProvider, UserSession userSession, RxMeteringClient rxMeteringService) {
        return new GetCostPerKwhChartUseCase(schedulerProvider, userSession, rxMeteringService);
    }
}
