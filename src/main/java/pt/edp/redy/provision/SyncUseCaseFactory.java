/*
 * Builds FlagQueryUseCase by handing a scheduler, user session and RedyApi to
 * DataUseCaseModule.createSyncUseCase. It mirrors CacheUseCaseFactory, with the same inputs and
 * module, but calls the other method and returns the other flag type.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.FlagQueryUseCase;

public final class SyncUseCaseFactory implements Factory<FlagQueryUseCase> {
    /**
     * The module is reached through its package-private createSyncUseCase, which this class can
     * call because both are in the same package.
     */
    private final DataUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<RedyApi> thirdProvider;

    @Override
    public FlagQueryUseCase get() {
        // Each call resolves all three providers and returns a new FlagQueryUseCase.
        return provideSyncUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public SyncUseCaseFactory(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RedyApi> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SyncUseCaseFactory create(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RedyApi> thirdProvider) {
        // The static form of the constructor, taking identical arguments.
        return new SyncUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static FlagQueryUseCase provideSyncUseCase(DataUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RedyApi redyApi) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createSyncUseCase(schedulerProvider, userSession, redyApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
