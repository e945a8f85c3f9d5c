/*
 * Produces UseCaseRequestRedyOptimization by taking a scheduler, user session and RemoteSource
 * from its providers and handing them to DataUseCaseModule.createFilterUseCase. get delegates to
 * the static provideFilterUseCase, which callers that already hold the three objects can also use.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;

public final class FilterUseCaseFactory implements Factory<UseCaseRequestRedyOptimization> {
    /**
     * The module instance whose package-private method does the construction.
     */
    private final DataUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<RemoteSource> thirdProvider;

    @Override
    public UseCaseRequestRedyOptimization get() {
        // The providers are queried on every call, scheduler first, then session, then source, so
        // each get yields a new use case.
        return provideFilterUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public FilterUseCaseFactory(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static FilterUseCaseFactory create(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        return new FilterUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCaseRequestRedyOptimization provideFilterUseCase(DataUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RemoteSource remoteSource) {
        // A null result is rejected with a NullPointerException carrying the given message.
        return Preconditions.checkNotNull(instance.createFilterUseCase(schedulerProvider, userSession, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
