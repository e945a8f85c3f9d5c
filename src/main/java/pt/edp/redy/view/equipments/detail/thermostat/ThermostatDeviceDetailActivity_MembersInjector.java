/*
 * Fills five rule- and module-related use-case fields of a ThermostatDeviceDetailActivity, each
 * from its own provider. The create method and the constructor store the providers. injectMembers
 * then fetches one value from each provider and passes it to a matching static setter, which
 * assigns it to the activity. The setters are static and public, so other code can set a single
 * field without building the injector.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById;
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule;

public final class ThermostatDeviceDetailActivity_MembersInjector implements MembersInjector<ThermostatDeviceDetailActivity> {
    /**
     * Provider names do not follow their types. The status provider supplies the schedule-rule
     * listing, sensor the module lookup, config the rule enabler, temperature the retry update,
     * and program the rule-by-id lookup.
     */
    private final Provider<UseCaseGetAllScheduleRule> statusUseCaseProvider;
    private final Provider<UseCaseGetModule> sensorUseCaseProvider;
    private final Provider<UseCaseEnableRule> configUseCaseProvider;
    private final Provider<UseCasePutRetryRule> temperatureUseCaseProvider;
    private final Provider<UseCaseGetRuleById> programUseCaseProvider;

    /**
     * Parameters come in the order status, config, program, temperature, sensor, which differs
     * from the field order above. Each Provider has a distinct type argument, so passing them in
     * the wrong slots fails to compile.
     */
    public ThermostatDeviceDetailActivity_MembersInjector(Provider<UseCaseGetAllScheduleRule> statusUseCaseProvider, Provider<UseCaseEnableRule> configUseCaseProvider,
                                                          Provider<UseCaseGetRuleById> programUseCaseProvider, Provider<UseCasePutRetryRule> temperatureUseCaseProvider,
                                                          Provider<UseCaseGetModule> sensorUseCaseProvider) {
        this.statusUseCaseProvider = statusUseCaseProvider;
        this.configUseCaseProvider = configUseCaseProvider;
        this.programUseCaseProvider = programUseCaseProvider;
        this.temperatureUseCaseProvider = temperatureUseCaseProvider;
        this.sensorUseCaseProvider = sensorUseCaseProvider;
    }

    public static MembersInjector<ThermostatDeviceDetailActivity> create(Provider<UseCaseGetAllScheduleRule> statusUseCaseProvider,
                                                           Provider<UseCaseEnableRule> configUseCaseProvider, Provider<UseCaseGetRuleById> programUseCaseProvider,
                                                           Provider<UseCasePutRetryRule> temperatureUseCaseProvider, Provider<UseCaseGetModule> sensorUseCaseProvider) {
        // Passes the providers through in the same order the constructor expects.
        return new ThermostatDeviceDetailActivity_MembersInjector(statusUseCaseProvider, configUseCaseProvider, programUseCaseProvider, temperatureUseCaseProvider,
                sensorUseCaseProvider);
    }

    @Override
    public void injectMembers(ThermostatDeviceDetailActivity instance) {
        // Fields are written in this fixed order. If a provider throws partway, the fields already
        // set stay set and the remaining ones keep their old values.
        injectStatusUseCase(instance, statusUseCaseProvider.get());
        injectEnergyUseCase(instance, configUseCaseProvider.get());
        injectProgramUseCase(instance, programUseCaseProvider.get());
        injectTemperatureUseCase(instance, temperatureUseCaseProvider.get());
        injectSensorUseCase(instance, sensorUseCaseProvider.get());
    }

    /**
     * Receives the value from the config provider and stores it in useCaseEnableRule, even though
     * the method name says energy.
     */
    public static void injectEnergyUseCase(ThermostatDeviceDetailActivity instance, UseCaseEnableRule energyUseCase) {
        instance.useCaseEnableRule = energyUseCase;
    }

    public static void injectStatusUseCase(ThermostatDeviceDetailActivity instance, UseCaseGetAllScheduleRule statusUseCase) {
        instance.useCaseGetAllScheduleRule = statusUseCase;
    }

    public static void injectProgramUseCase(ThermostatDeviceDetailActivity instance, UseCaseGetRuleById programUseCase) {
        instance.useCaseGetRuleById = programUseCase;
    }

    /**
     * Receives the value from the temperature provider and stores it in useCasePutRetryRule.
     */
    public static void injectTemperatureUseCase(ThermostatDeviceDetailActivity instance, UseCasePutRetryRule temperatureUseCase) {
        instance.useCasePutRetryRule = temperatureUseCase;
    }

    /**
     * Receives the value from the sensor provider and stores it in useCaseGetModule.
     */
    public static void injectSensorUseCase(ThermostatDeviceDetailActivity instance, UseCaseGetModule sensorUseCase) {
        instance.useCaseGetModule = sensorUseCase;
    }
}
