/*
 * Hands out UseCasePutRetryRule objects that ProgrammingModule.createPutRetryRule builds from a
 * scheduler, user session and DeviceRuleApiClient. The factory keeps the module and the three
 * providers and resolves the providers on each get. It then sends them through the static
 * providePutRetryRule, which can also be called directly with already-resolved arguments.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class PutRetryRuleFactory implements Factory<UseCasePutRetryRule> {
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    /**
     * The source of the DeviceRuleApiClient passed as the third argument.
     */
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePutRetryRule get() {
        // Each call produces a separate use case, so a caller that needs one shared instance has
        // to keep it.
        return providePutRetryRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PutRetryRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PutRetryRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        return new PutRetryRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePutRetryRule providePutRetryRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // A null result raises a NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(instance.createPutRetryRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
