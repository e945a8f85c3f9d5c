/*
 * Creates UseCasePutScheduleLowTariffRule instances for injection by calling
 * ProgrammingModule.createPutScheduleLowTariffRule with a scheduler, user session and
 * DeviceRuleApiClient. Construction only stores references. get reads the three providers in
 * declaration order and delegates to the static providePutScheduleLowTariffRule, the one place in
 * this class where the module is called.
 */
package pt.edp.redy.provision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleLowTariffRule;

public final class PutScheduleLowTariffRuleFactory implements Factory<UseCasePutScheduleLowTariffRule> {
    /**
     * The module whose createPutScheduleLowTariffRule does the construction; it must not be null,
     * because get dereferences it through the static method.
     */
    private final ProgrammingModule module;
    private final Provider<SchedulerProvider> firstProvider;
    private final Provider<UserSession> secondProvider;
    private final Provider<DeviceRuleApiClient> thirdProvider;

    @Override
    public UseCasePutScheduleLowTariffRule get() {
        // Each call returns a fresh use case, since neither this class nor the static method keeps
        // the result.
        return providePutScheduleLowTariffRule(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public PutScheduleLowTariffRuleFactory(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PutScheduleLowTariffRuleFactory create(ProgrammingModule module, Provider<SchedulerProvider> firstProvider, Provider<UserSession> secondProvider, Provider<DeviceRuleApiClient> thirdProvider) {
        return new PutScheduleLowTariffRuleFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static UseCasePutScheduleLowTariffRule providePutScheduleLowTariffRule(ProgrammingModule instance, SchedulerProvider schedulerProvider, UserSession userSession, DeviceRuleApiClient deviceRuleApiClient) {
        // A null result raises a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createPutScheduleLowTariffRule(schedulerProvider, userSession, deviceRuleApiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
