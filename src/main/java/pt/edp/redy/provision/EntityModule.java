/*
 * Declares Dagger bindings for six routine use case types. Every method takes the same three
 * dependencies, SchedulerProvider, UserSession and RxRoutinesApiClient, and passes them unchanged,
 * in that order, to the use case constructor. No method carries a scope annotation, and the module
 * keeps no instance, so each request constructs a new object. The per-use-case factories call
 * these methods through an EntityModule instance.
 */
package pt.edp.redy.provision;

import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.routines.UseCaseCreateRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseDeleteRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutine;
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines;
import pt.edp.redy.domain.usecase.routines.UseCaseUpdateRoutine;

/**
 * The methods are package-private and non-static, so calling them needs an EntityModule instance
 * from within this package, as the factories here hold.
 */
@dagger.Module
public class EntityModule {
    @dagger.Provides
    UseCaseGetRoutines provideGetRoutines(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UseCaseGetRoutines(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UseCaseGetRoutine provideGetRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UseCaseGetRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UseCaseExecuteRoutine provideExecuteRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UseCaseExecuteRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UseCaseCreateRoutine provideCreateRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        // Returns the constructor result directly, which is why the matching factory's null check
        // never fails for this binding.
        return new UseCaseCreateRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UseCaseUpdateRoutine provideUpdateRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UseCaseUpdateRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }

    @dagger.Provides
    UseCaseDeleteRoutine provideDeleteRoutine(SchedulerProvider schedulerProvider, UserSession userSession, RxRoutinesApiClient rxRoutinesApiClient) {
        return new UseCaseDeleteRoutine(schedulerProvider, userSession, rxRoutinesApiClient);
    }
}
