package pt.edp.redy.provision;

import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.CreateRoutine;
import pt.edp.redy.domain.usecase.routines.DeleteRoutine;
import pt.edp.redy.domain.usecase.routines.ExecuteRoutine;
import pt.edp.redy.domain.usecase.routines.GetRoutine;
import pt.edp.redy.domain.usecase.routines.GetRoutines;
import pt.edp.redy.domain.usecase.routines.UpdateRoutine;

/**
 * Supplies the six routine use cases. No method has a scope annotation and each one calls new, so
 * every injection gets its own instance and none can be null.
 */
@dagger.Module
public class EntityModule {
    /**
     * All six methods take the same three dependencies in the same order. The matching factories
     * pass them by position, so reordering parameters here requires the same change in those
     * factories.
     */
    @dagger.Provides
    GetRoutines provideGetRoutines(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new GetRoutines(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    GetRoutine provideGetRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new GetRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    ExecuteRoutine provideExecuteRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new ExecuteRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    CreateRoutine provideCreateRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new CreateRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UpdateRoutine provideUpdateRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UpdateRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    DeleteRoutine provideDeleteRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new DeleteRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }
}
