/*
 * Supplies UseCasePostScheduleStandByKillerRule instances by asking
 * ProgrammingModule.createPostScheduleStandByKillerRule to combine a scheduler, user session and
 * DeviceRuleApiClient. The four fields are set once and never changed. get resolves the providers
 * at call time and routes through the static providePostScheduleStandByKillerRule, which callers
 * holding plain objects can call without providers.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule;

public final class PostScheduleStandByKillerRuleFactory implements Factory<UseCasePostScheduleStandByKillerRule> {
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    /**
     * The provider for the rule API client, whose get runs once for each call to this factory's
     * get.
     */
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePostScheduleStandByKillerRule get() {
        // The reads happen in the order scheduler, session, client, and a provider that throws
        // stops the call before the module is touched.
        return providePostScheduleStandByKillerRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PostScheduleStandByKillerRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PostScheduleStandByKillerRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        return new PostScheduleStandByKillerRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePostScheduleStandByKillerRule providePostScheduleStandByKillerRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // Throws NullPointerException with this message when the module yields null, so get never
        // returns null.
        return Preconditions.checkNotNull(instance.createPostScheduleStandByKillerRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
