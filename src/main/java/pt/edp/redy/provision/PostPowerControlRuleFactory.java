/*
 * Creates UseCasePostPowerControlRule objects by calling
 * ProgrammingModule.createPostPowerControlRule with a scheduler, user session and
 * DeviceRuleApiClient. The constructor only stores the module and the providers. The dependencies
 * are resolved lazily inside get, which forwards them to the static providePostPowerControlRule
 * that direct callers can also use.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule;

public final class PostPowerControlRuleFactory implements Factory<UseCasePostPowerControlRule> {
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePostPowerControlRule get() {
        // Each call makes three provider reads and one module call, so repeated calls give
        // separate instances.
        return providePostPowerControlRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PostPowerControlRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PostPowerControlRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        // The static route to the constructor, taking the same four arguments.
        return new PostPowerControlRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePostPowerControlRule providePostPowerControlRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // A null from the module ends in a NullPointerException with this message, so get never
        // returns null.
        return Preconditions.checkNotNull(instance.createPostPowerControlRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
