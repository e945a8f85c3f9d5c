/*
 * Supplies device rule use cases to a Dagger component. Every provider takes the scheduler
 * provider, the user session and DeviceRuleApiClient and hands them unchanged to the matching
 * constructor. The methods are unscoped, so each injection builds a fresh use case. Post, put,
 * get, delete, enable and retry operations are separate types, so a screen working on a rule
 * injects one use case per operation it calls.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.rule.UseCaseDeletePowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleLowTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleStandByKillerRule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetLowCostTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetPowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleLowTariffRule;
import pt.edp.redy.domain.usecase.rule.UseCasePutScheduleStandByKillerRule;

/**
 * Rule (schedule, stand-by killer, power limit, low tariff) use cases on the device rule API.
 */
@Module
public class ProgrammingModule {

    /**
     * Some providers here are named create… and others provide…. Dagger ignores method names and
     * matches on return type, so renaming them has no effect on injection.
     */
    @Provides
    UseCasePostPowerControlRule createPostPowerControlRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePostPowerControlRule(scheduler, session, client);
    }

    @Provides
    UseCasePostScheduleStandByKillerRule createPostScheduleStandByKillerRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePostScheduleStandByKillerRule(scheduler, session, client);
    }

    @Provides
    UseCasePutOnOffScheduleRule createPutOnOffScheduleRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePutOnOffScheduleRule(scheduler, session, client);
    }

    @Provides
    UseCasePutRetryRule createPutRetryRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePutRetryRule(scheduler, session, client);
    }

    @Provides
    UseCasePutScheduleLowTariffRule createPutScheduleLowTariffRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePutScheduleLowTariffRule(scheduler, session, client);
    }

    @Provides
    UseCasePutScheduleStandByKillerRule createPutScheduleStandByKillerRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePutScheduleStandByKillerRule(scheduler, session, client);
    }

    /**
     * Delete providers cover power control, low tariff and stand-by killer rules, plus
     * UseCaseDeleteScheduleRule as its own binding; each must be requested by its exact type.
     */
    @Provides
    UseCaseDeletePowerControlRule provideDeletePowerControlRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseDeletePowerControlRule(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteScheduleLowTariffRule provideDeleteScheduleLowTariffRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseDeleteScheduleLowTariffRule(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteScheduleRule provideDeleteScheduleRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseDeleteScheduleRule(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteScheduleStandByKillerRule provideDeleteScheduleStandByKillerRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseDeleteScheduleStandByKillerRule(scheduler, session, client);
    }

    /**
     * UseCaseEnableRule is bound once and is not split by rule kind, so every screen that toggles
     * a rule resolves this same provider while still receiving its own instance.
     */
    @Provides
    UseCaseEnableRule provideEnableRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseEnableRule(scheduler, session, client);
    }

    @Provides
    UseCaseGetAllScheduleRule provideGetAllScheduleRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetAllScheduleRule(scheduler, session, client);
    }

    @Provides
    UseCaseGetLowCostTariffRule provideGetLowCostTariffRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetLowCostTariffRule(scheduler, session, client);
    }

    @Provides
    UseCaseGetOnOffScheduleRule provideGetOnOffScheduleRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetOnOffScheduleRule(scheduler, session, client);
    }

    @Provides
    UseCaseGetPowerControlRule provideGetPowerControlRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetPowerControlRule(scheduler, session, client);
    }

    /**
     * Lookup by id is a separate binding from the kind-specific getters around it, so injecting
     * UseCaseGetRuleById never yields one of those, and the reverse also holds.
     */
    @Provides
    UseCaseGetRuleById provideGetRuleById(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetRuleById(scheduler, session, client);
    }

    @Provides
    UseCaseGetStandByKillerRule provideGetStandByKillerRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCaseGetStandByKillerRule(scheduler, session, client);
    }

    /**
     * These two post providers sit apart from the other post providers at the top of the class;
     * placement has no effect on the graph, since Dagger only reads the return types.
     */
    @Provides
    UseCasePostOnOffScheduleRule providePostOnOffScheduleRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePostOnOffScheduleRule(scheduler, session, client);
    }

    @Provides
    UseCasePostScheduleLowTariffRule providePostScheduleLowTariffRule(SchedulerProvider scheduler, UserSession session, DeviceRuleApiClient client) {
        return new UseCasePostScheduleLowTariffRule(scheduler, session, client);
    }
}
