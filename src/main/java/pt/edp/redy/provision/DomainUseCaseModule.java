/*
 * Supplies the tips lookup use case and a second use case built on it. createSearchUseCase takes
 * the UseCaseGetRedyTips binding as a dependency, so the graph resolves the lookup before the
 * search.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseHasSavingTips;

@Module
public class DomainUseCaseModule {
    @Provides
    UseCaseGetRedyTips createLookupUseCase(SchedulerProvider scheduler, UserSession userSession, RemoteSource remoteSource) {
        return new UseCaseGetRedyTips(scheduler, userSession, remoteSource);
    }

    @Provides
    UseCaseHasSavingTips createSearchUseCase(SchedulerProvider scheduler, UserSession userSession, UseCaseGetRedyTips lookupUseCase) {
        return new UseCaseHasSavingTips(scheduler, userSession, lookupUseCase);
    }
}
