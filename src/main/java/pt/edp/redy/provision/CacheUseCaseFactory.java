/*
 * Builds a FilteredFlagUseCase for injection by taking a scheduler, user session and RedyApi from
 * three providers and passing them to DataUseCaseModule.createCacheUseCase. The instance method
 * get and the static provideCacheUseCase share one path, so callers that already hold the three
 * plain objects can skip the providers.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.FilteredFlagUseCase;

public final class CacheUseCaseFactory implements Factory<FilteredFlagUseCase> {
    private final DataUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<RedyApi> thirdProvider;

    @Override
    public FilteredFlagUseCase get() {
        // Each call reads all three providers in order and builds a new use case, because nothing
        // here keeps the result.
        return provideCacheUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public CacheUseCaseFactory(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RedyApi> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CacheUseCaseFactory create(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RedyApi> thirdProvider) {
        return new CacheUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static FilteredFlagUseCase provideCacheUseCase(DataUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RedyApi redyApi) {
        // If the module returns null, this throws NullPointerException with this message instead
        // of passing null to the caller.
        return Preconditions.checkNotNull(instance.createCacheUseCase(schedulerProvider, userSession, redyApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
