/*
 * Produces UseCaseHasSavingTips, the only use case here that depends on another use case. Its
 * third input is a UseCaseGetRedyTips, which is passed with a scheduler and user session to
 * DomainUseCaseModule.createSearchUseCase. get resolves all three providers, so building this use
 * case also pulls a tips lookup from whatever binding backs the third provider.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseHasSavingTips;

public final class SearchUseCaseFactory implements Factory<UseCaseHasSavingTips> {
    private final DomainUseCaseModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    /**
     * Supplies the lookup use case and is read once for each get.
     */
    private final Provider<UseCaseGetRedyTips> thirdProvider;

    @Override
    public UseCaseHasSavingTips get() {
        // Nothing is cached: each call yields a new UseCaseHasSavingTips that wraps whatever the
        // third provider returns.
        return provideSearchUseCase(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public SearchUseCaseFactory(DomainUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<UseCaseGetRedyTips> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SearchUseCaseFactory create(DomainUseCaseModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<UseCaseGetRedyTips> thirdProvider) {
        return new SearchUseCaseFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCaseHasSavingTips provideSearchUseCase(DomainUseCaseModule instance, SchedulerProvider schedulerProvider, UserSession userSession, UseCaseGetRedyTips useCaseFlagLookup) {
        // A null result triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createSearchUseCase(schedulerProvider, userSession, useCaseFlagLookup), "Cannot return null from a non-@Nullable @Provides method");
    }
}
