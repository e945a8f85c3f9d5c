/*
 * Produces UseCaseGetRedyTips through DomainUseCaseModule.createLookupUseCase, using a scheduler,
 * user session and RemoteSource taken from three providers. RemoteLookupUseCaseFactory builds the
 * same type through DataUseCaseModule, so which factory runs depends on which module the component
 * installs.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;

public final class LookupUseCaseFactory implements Factory<UseCaseGetRedyTips> {
    private final DomainUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    /**
     * The RemoteSource provider is read only when get runs, not when the factory is constructed.
     */
    private final Provider<RemoteSource> thirdProvider;

    @Override
    public UseCaseGetRedyTips get() {
        // Nothing is memoized: each get reads the providers again and asks the module for a new
        // instance.
        return provideLookupUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public LookupUseCaseFactory(DomainUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static LookupUseCaseFactory create(DomainUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<RemoteSource> thirdProvider) {
        return new LookupUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCaseGetRedyTips provideLookupUseCase(DomainUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, RemoteSource remoteSource) {
        // If createLookupUseCase returns null, Preconditions throws NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.createLookupUseCase(schedulerProvider, userSession, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
