/*
 * Produces UseCasePutScheduleStandByKillerRule by giving
 * ProgrammingModule.createPutScheduleStandByKillerRule a scheduler, user session and
 * DeviceRuleApiClient drawn from three providers. get resolves the providers, and the static
 * providePutScheduleStandByKillerRule calls the module and rejects null. The class mirrors
 * PostScheduleStandByKillerRuleFactory and differs only in the module method it calls and the type
 * it returns.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule;

public final class PutScheduleStandByKillerRuleFactory implements Factory<UseCasePutScheduleStandByKillerRule> {
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePutScheduleStandByKillerRule get() {
        // The providers are read on every call, in the order scheduler, session, client, so no
        // instance is reused.
        return providePutScheduleStandByKillerRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PutScheduleStandByKillerRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PutScheduleStandByKillerRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        // The static equivalent of the constructor.
        return new PutScheduleStandByKillerRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePutScheduleStandByKillerRule providePutScheduleStandByKillerRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // A NullPointerException with this message replaces a null module result.
        return Preconditions.checkNotNull(instance.createPutScheduleStandByKillerRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
