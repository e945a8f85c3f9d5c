/*
 * Builds UseCaseGetRedyTips through DataUseCaseModule.createRemoteLookupUseCase, giving it a
 * scheduler, user session and RemoteSource taken from providers. LookupUseCaseFactory builds the
 * same type the same way through DomainUseCaseModule, and the module type passed in decides which
 * of the two a component can use.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;

public final class RemoteLookupUseCaseFactory implements Factory<UseCaseGetRedyTips> {
    /**
     * Typed as DataUseCaseModule, not DomainUseCaseModule, so this factory needs a component that
     * holds the data module.
     */
    private final DataUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<RemoteSource> thirdProvider;

    @Override
    public UseCaseGetRedyTips get() {
        // Each call consults the providers again and returns a new use case.
        return provideRemoteLookupUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public RemoteLookupUseCaseFactory(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RemoteLookupUseCaseFactory create(DataUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        return new RemoteLookupUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCaseGetRedyTips provideRemoteLookupUseCase(DataUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RemoteSource remoteSource) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createRemoteLookupUseCase(schedulerProvider, userSession, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
