/*
 * Supplies four use cases, each built from a scheduler, the user session and one data source. The
 * two flag use cases get RedyApi and the tips and optimization ones get RemoteSource. No method
 * carries a scope annotation, so each binding returns a fresh instance on every request.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.FilteredFlagUseCase;
import pt.edp.redy.domain.flags.FlagQueryUseCase;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;

@Module
public class DataUseCaseModule {
    @Provides
    FlagQueryUseCase createSyncUseCase(SchedulerProvider scheduler, UserSession userSession, RedyApi redyApi) {
        return new FlagQueryUseCase(scheduler, userSession, redyApi);
    }

    @Provides
    FilteredFlagUseCase createCacheUseCase(SchedulerProvider scheduler, UserSession userSession, RedyApi redyApi) {
        return new FilteredFlagUseCase(scheduler, userSession, redyApi);
    }

    /**
     * DomainUseCaseModule also binds UseCaseGetRedyTips, and Dagger reports a duplicate binding if
     * both modules are installed in one component.
     */
    @Provides
    UseCaseGetRedyTips createRemoteLookupUseCase(SchedulerProvider scheduler, UserSession userSession, RemoteSource remoteSource) {
        return new UseCaseGetRedyTips(scheduler, userSession, remoteSource);
    }

    @Provides
    UseCaseRequestRedyOptimization createFilterUseCase(SchedulerProvider scheduler, UserSession userSession, RemoteSource remoteSource) {
        return new UseCaseRequestRedyOptimization(scheduler, userSession, remoteSource);
    }
}
