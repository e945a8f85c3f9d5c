/*
 * Builds UseCasePutOnOffScheduleRule for injection. get pulls a scheduler, user session and
 * DeviceRuleApiClient from the stored providers and passes them, with the ProgrammingModule, to
 * the static providePutOnOffScheduleRule, which calls createPutOnOffScheduleRule. Nothing is
 * cached, so each get yields a fresh use case.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule;

public final class PutOnOffScheduleRuleFactory implements Factory<UseCasePutOnOffScheduleRule> {
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePutOnOffScheduleRule get() {
        // Provider lookups happen here rather than in the constructor, so the factory can be built
        // before its dependencies are resolved.
        return providePutOnOffScheduleRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PutOnOffScheduleRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PutOnOffScheduleRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        // Same as calling the constructor with these four arguments.
        return new PutOnOffScheduleRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePutOnOffScheduleRule providePutOnOffScheduleRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // The null check turns a null module result into a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(instance.createPutOnOffScheduleRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
