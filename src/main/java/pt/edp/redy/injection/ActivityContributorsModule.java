/*
 * Registers one Dagger subcomponent per screen through dagger-android's
 * @ContributesAndroidInjector. For each abstract method, the annotation processor generates a
 * subcomponent whose modules are exactly the ones listed. It also adds a map entry, keyed by the
 * returned activity class, that yields that subcomponent's injector factory. Injecting an activity
 * looks up its concrete class in that map. Modules such as ProgrammingModule or UseCaseModule
 * recur across methods, and each subcomponent builds its own bindings from them. Any dependency a
 * screen needs that no listed module provides has to come from the component that installs this
 * module.
 */
package pt.edp.redy.injection;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import pt.edp.redy.activity.EditConfigsActivity;
import pt.edp.redy.activity.LoginActivity;
import pt.edp.redy.activity.SplashActivity;
import pt.edp.redy.activity.ThermostatWeeklyScheduleActivity;
import pt.edp.redy.provision.AlertsModule;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.CommonModule;
import pt.edp.redy.provision.DataUseCaseModule;
import pt.edp.redy.provision.DomainUseCaseModule;
import pt.edp.redy.provision.MeteringUseCaseModule;
import pt.edp.redy.provision.EntityModule;
import pt.edp.redy.provision.FlowModule;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.account.AccountActivity;
import pt.edp.redy.view.account.AccountFragmentsModule;
import pt.edp.redy.view.address.AddressActivity;
import pt.edp.redy.view.alerts.AlertsActivity;
import pt.edp.redy.view.alerts.AlertsMenuActivity;
import pt.edp.redy.view.alerts.ManageAlertActivity;
import pt.edp.redy.view.dashboard.DashboardActivity;
import pt.edp.redy.view.efficiency.TipsMenuActivity;
import pt.edp.redy.view.efficiency.TipsMenuModule;
import pt.edp.redy.view.efficiency.achievements.AchievementsActivity;
import pt.edp.redy.view.efficiency.achievements.AchievementsFragmentProvider;
import pt.edp.redy.view.efficiency.achievements.AchievementsModule;
import pt.edp.redy.view.efficiency.neighbours.NeighboursActivity;
import pt.edp.redy.view.efficiency.neighbours.NeighboursActivityCoachmarkModule;
import pt.edp.redy.view.efficiency.tips.TipsActivity;
import pt.edp.redy.view.efficiency.tips.TipsFragmentProvider;
import pt.edp.redy.view.energy.EnergyEquipmentsActivity;
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyModule;
import pt.edp.redy.view.energy.gas.ConsumptionGasChartActivity;
import pt.edp.redy.view.energy.gas.EnergyEquipmentsAndGasActivity;
import pt.edp.redy.view.energy.power.PeakPowerChartActivity;
import pt.edp.redy.view.energy.power.PeakPowerModule;
import pt.edp.redy.view.energy.prediction.PredictionChartActivity;
import pt.edp.redy.view.energy.producer.ProductionEnergyChartActivity;
import pt.edp.redy.view.energy.reports.ReportsActivity;
import pt.edp.redy.view.energy.search.ConsumptionDateEnergyChartActivity;
import pt.edp.redy.view.energy.search.PeakPowerDateChartActivity;
import pt.edp.redy.view.energy.search.ProductionDateEnergyChartActivity;
import pt.edp.redy.view.energy.search.SelfConsumptionDateEnergyChartActivity;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionEnergyChartActivity;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionModule;
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailModule;
import pt.edp.redy.view.equipments.detail.ac.EditACDeviceActivity;
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailActivity;
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailModule;
import pt.edp.redy.view.equipments.detail.onoff.EditDeviceActivity;
import pt.edp.redy.view.equipments.detail.onoff.EditDeviceModule;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorActivity;
import pt.edp.redy.view.equipments.detail.sensor.edit.EditSensorTemperatureActivity;
import pt.edp.redy.view.equipments.detail.thermostat.EditThermostatActivity;
import pt.edp.redy.view.equipments.detail.thermostat.ThermostatDeviceDetailActivity;
import pt.edp.redy.view.equipments.menu.DeviceListMenuActivity;
import pt.edp.redy.view.equipments.menu.DeviceListMenuModule;
import pt.edp.redy.view.equipments.menu.DeviceListMenuProvider;
import pt.edp.redy.view.help.HelpActivity;
import pt.edp.redy.view.help.HelpModule;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyActivity;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyModule;
import pt.edp.redy.view.login.confirmaccount.ConfirmAccountActivity;
import pt.edp.redy.view.mailbox.MailboxMenuActivity;
import pt.edp.redy.view.mailbox.MailboxMenuModule;
import pt.edp.redy.view.mailbox.MailboxModule;
import pt.edp.redy.view.mailbox.detail.MessageDetailActivity;
import pt.edp.redy.view.mailbox.detail.MessageDetailModule;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyActivity;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyModule;
import pt.edp.redy.view.profile.MyProfileActivity;
import pt.edp.redy.view.profile.manageuser.ManageUserActivity;
import pt.edp.redy.view.profile.userprofile.UserProfileActivity;
import pt.edp.redy.view.programming.ProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.BaseProgrammingModule;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.basedetailprogramming.BaseDetailProgrammingModule;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingModule;
import pt.edp.redy.view.programming.economictariff.EconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.newprogramming.NewProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingModule;
import pt.edp.redy.view.programming.onoffschedule.detailonoffschedule.DetailOnOffProgrammingActivity;
import pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingActivity;
import pt.edp.redy.view.programming.powerlimitcontrol.PowerLimitControlActivity;
import pt.edp.redy.view.programming.powerlimitcontrol.PowerLimitControlModule;
import pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice.EditPowerControlDevicesActivity;
import pt.edp.redy.view.programming.setpoint.SetpointProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.ac.ACProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.detailsetpointschedule.DetailSetpointProgrammingActivity;
import pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.StandByKillerProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule.DetailStandByKillerProgrammingActivity;
import pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingActivity;
import pt.edp.redy.view.routines.RoutinesActivity;
import pt.edp.redy.view.routines.RoutinesModule;
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity;
import pt.edp.redy.view.routines.newroutine.NewRoutineModule;
import pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListFragmentProvider;
import pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine.NewRoutineModulesRoutineFragmentProvider;
import pt.edp.redy.view.settings.SettingsActivity;
import pt.edp.redy.view.settings.SettingsViewModelModule;
import pt.edp.redy.view.survey.equipments.list.TypologyListActivity;
import pt.edp.redy.view.survey.equipments.list.TypologyListModule;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyActivity;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyModule;
import pt.edp.redy.view.survey.house.HouseSurveyActivity;
import pt.edp.redy.view.survey.house.HouseSurveyModule;

/**
 * Contains only abstract methods and is never instantiated; including it in a component brings in
 * every generated subcomponent below. An activity with no entry here fails when injected, because
 * the dispatching injector finds no factory for its class. The order of classes inside a modules
 * array does not matter, since Dagger treats the list as a set.
 */
@Module
public abstract class ActivityContributorsModule {

    //region Programming
    @ContributesAndroidInjector(modules =
            {
                    UseCaseModule.class,
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.ProgrammingModule.class
            })
    abstract ProgrammingActivity contributeProgrammingActivity();

    /**
     * Unlike the ProgrammingActivity contributor above, which lists both the provision
     * ProgrammingModule and the view-package ProgrammingModule, this one uses only the provision
     * one plus its own screen module. The full path is required whenever the view-package class is
     * meant, because the imported simple name points to the provision class.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.economictariff.EconomicTariffProgrammingModule.class,
                    UseCaseModule.class
            })
    abstract EconomicTariffProgrammingActivity contributeEconomicTariffProgrammingActivity();

    /**
     * Same trio as the other programming list screens: the provision ProgrammingModule, a screen
     * module and UseCaseModule, each built fresh for this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    OnOffProgrammingModule.class,
                    UseCaseModule.class
            })
    abstract OnOffProgrammingActivity contributeOnOffProgrammingActivity();

    /**
     * Matches the tariff and on/off list screens, and only the screen-specific module differs, so
     * a change to a shared module reaches all of them.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.standbykiller.StandByKillerProgrammingModule.class,
                    UseCaseModule.class
            })
    abstract StandByKillerProgrammingActivity contributeStandByKillerProgrammingActivity();

    /**
     * The two provision modules are spelled out in full here, but they are the same classes the
     * imports name, so this subcomponent gets the same shared bindings as its sibling list
     * screens.
     */
    @ContributesAndroidInjector(modules =
            {
                    pt.edp.redy.provision.ProgrammingModule.class,
                    pt.edp.redy.view.programming.setpoint.SetpointProgrammingModule.class,
                    pt.edp.redy.provision.UseCaseModule.class
            })
    abstract SetpointProgrammingActivity contributeSetpointProgrammingActivity();

    /**
     * No UseCaseModule here, so any use case this edit screen injects has to be bound in the
     * parent component, or Dagger reports a missing binding when compiling.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTrafficProgrammingModule.class
            })
    abstract EditDeviceEconomicTariffProgrammingActivity contributeEditDeviceEconomicTariffProgrammingActivity();

    /**
     * Power-limit list screen with the usual shared trio; its edit screen below drops both the
     * screen module and UseCaseModule.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    PowerLimitControlModule.class,
                    UseCaseModule.class
            })
    abstract PowerLimitControlActivity contributePowerLimitControlActivity();

    /**
     * Only ProgrammingModule is installed. EditPowerControlDevicesModule declares a subcomponent
     * for this same activity class, so the two cannot reach one component: two entries under one
     * class key fail Dagger's map multibinding at compile time.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class
            })
    abstract EditPowerControlDevicesActivity contributeEditPowerControlDevicesActivity();

    /**
     * Edit screens list ProgrammingModule and their own module but no UseCaseModule, unlike their
     * list screens.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.onoffschedule.editonoffschedule.EditOnOffProgrammingModule.class
            })
    abstract EditOnOffProgrammingActivity contributeEditOnOffProgrammingActivity();

    /**
     * The screen module needs its full path because, in this package, an unqualified
     * EditStandByKillerProgrammingModule names the injection-package module of the same simple
     * name. That module declares its own subcomponent for this activity under the same class key,
     * so it and this method must not share a component.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.standbykiller.editstandbykillerschedule.EditStandByKillerProgrammingModule.class
            })
    abstract EditStandByKillerProgrammingActivity contributeEditStandByKillerProgrammingActivity();

    /**
     * FlowModule replaces UseCaseModule here, so anything UseCaseModule would bind has to come
     * from the parent component instead.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.setpoint.ac.ACProgrammingModule.class,
                    FlowModule.class
            })
    abstract ACProgrammingActivity contributeACProgrammingActivity();

    /**
     * Detail screens carry only ProgrammingModule and their own module; the setpoint detail module
     * is written with its full path.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.setpoint.detailsetpointschedule.DetailSetpointProgrammingModule.class
            })
    abstract DetailSetpointProgrammingActivity contributeDetailSetpointProgrammingActivity();


    /**
     * Same two-module shape as the setpoint detail contributor above, for on/off schedules.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.onoffschedule.detailonoffschedule.DetailOnOffProgrammingModule.class
            })
    abstract DetailOnOffProgrammingActivity contributeDetailOnOffProgrammingActivity();

    /**
     * The stand-by detail screen follows the same two-module shape, so a change to
     * ProgrammingModule affects all three detail screens at once.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    pt.edp.redy.view.programming.standbykiller.detailstandbykillerschedule.DetailStandByKillerProgrammingModule.class
            })
    abstract DetailStandByKillerProgrammingActivity contributeDetailStandByKillerProgrammingActivity();

    /**
     * The fragment provider module is resolved inside this activity's subcomponent. Any fragment
     * injectors it declares therefore become children of that subcomponent and can use the
     * programming and use-case bindings listed beside it.
     */
    @ContributesAndroidInjector(modules =
            {
                    ProgrammingModule.class,
                    UseCaseModule.class,
                    pt.edp.redy.view.programming.newprogramming.NewProgrammingModule.class,
                    pt.edp.redy.view.programming.newprogramming.fragment.NewProgrammingFragmentProvider.class
            })
    abstract NewProgrammingActivity contributeNewProgrammingActivity();
    //endregion

    //region Device Detail
    @ContributesAndroidInjector(modules = {
            FlowModule.class,
            ProgrammingModule.class,
            ACDeviceDetailModule.class,
            UseCaseModule.class
    }
    )
    abstract ACDeviceDetailActivity contributeACDeviceDetailActivity();

    /**
     * The AC edit screen installs FlowModule and UseCaseModule but, unlike the AC detail screen
     * above it, no ProgrammingModule or screen module.
     */
    @ContributesAndroidInjector(modules = {
            FlowModule.class,
            UseCaseModule.class
    })
    abstract EditACDeviceActivity contributeEditACDeviceActivity();

    /**
     * This is the only device-detail screen that also needs the energy use cases. The other detail
     * screens leave MeteringUseCaseModule out.
     */
    @ContributesAndroidInjector(modules =
            {
                    FlowModule.class,
                    MeteringUseCaseModule.class,
                    ProgrammingModule.class,
                    UseCaseModule.class,
                    DeviceDetailModule.class
            })
    abstract DeviceDetailActivity contributeDeviceDetailActivity();

    /**
     * Adds a screen module to the same three shared modules that the AC and thermostat detail
     * screens use.
     */
    @ContributesAndroidInjector(modules =
            {
                    FlowModule.class,
                    ProgrammingModule.class,
                    UseCaseModule.class,
                    pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailModule.class
            })
    abstract NoPowerDeviceDetailActivity contributeNoPowerDeviceDetailActivity();

    /**
     * No screen-specific module, so every binding this activity needs beyond FlowModule,
     * ProgrammingModule and UseCaseModule has to come from the parent component.
     */
    @ContributesAndroidInjector(modules =
            {
                    FlowModule.class,
                    ProgrammingModule.class,
                    UseCaseModule.class
            })
    abstract ThermostatDeviceDetailActivity contributeThermostatDeviceDetailActivity();

    /**
     * EditThermostatModule declares a hand-written subcomponent for this same activity with the
     * same UseCaseModule, so only one of the two may be installed in a given component.
     */
    @ContributesAndroidInjector(modules = {UseCaseModule.class})
    abstract EditThermostatActivity contributeEditThermostatActivity();

    /**
     * The full path is required: unqualified, EditThermostatProgrammingModule would resolve to the
     * injection-package module that declares its own subcomponent for this activity. This
     * contributor and that module bind the same class key and cannot share a component.
     */
    @ContributesAndroidInjector(modules = {
            pt.edp.redy.view.programming.setpoint.thermostat.EditThermostatProgrammingModule.class,
            ProgrammingModule.class
    })
    abstract EditThermostatProgrammingActivity contributeEditThermostatProgrammingActivity();
    //endregion

    //region EDIT SENSOR
    @ContributesAndroidInjector(modules = {UseCaseModule.class})
    abstract EditSensorActivity contributeEditSensorActivity();

    /**
     * Uses the same class key as EditSensorTemperatureModule's subcomponent, which installs the
     * same UseCaseModule, so a component may hold only one of them.
     */
    @ContributesAndroidInjector(modules = {UseCaseModule.class})
    abstract EditSensorTemperatureActivity contributeEditSensorTemperatureActivity();
    //endregion

    //region THERMOSTAT NEW SCHEDULE
    @ContributesAndroidInjector(modules = {ProgrammingModule.class})
    abstract ThermostatWeeklyScheduleActivity contributeThermostatWeeklyScheduleActivity();
    //endregion

    //region Data
    @ContributesAndroidInjector(modules = ServiceModule.class)
    abstract ReportsActivity contributeReportsActivity();
    //endregion

    @ContributesAndroidInjector(modules = {ServiceModule.class, AppModule.class})
    abstract SplashActivity contributeSplashActivity();


    /**
     * Chart screens combine DataUseCaseModule and MeteringUseCaseModule with a chart-specific
     * module.
     */
    @ContributesAndroidInjector(modules =
            {
                    DataUseCaseModule.class,
                    ConsumptionEnergyModule.class,
                    MeteringUseCaseModule.class
            })
    abstract ConsumptionEnergyChartActivity contributeConsumptionEnergyChartActivity();

    /**
     * Same pairing of data and metering use cases as the consumption chart, with the
     * self-consumption module.
     */
    @ContributesAndroidInjector(modules =
            {
                    DataUseCaseModule.class,
                    SelfConsumptionModule.class,
                    MeteringUseCaseModule.class
            })
    abstract SelfConsumptionEnergyChartActivity contributeSelfConsumptionEnergyChartActivity();

    /**
     * PeakPowerModule is reused by the date-search variant below, and each subcomponent builds its
     * own bindings from it.
     */
    @ContributesAndroidInjector(modules =
            {
                    DataUseCaseModule.class,
                    PeakPowerModule.class,
                    MeteringUseCaseModule.class
            })
    abstract PeakPowerChartActivity contributePeakPowerChartActivity();

    /**
     * The consumption, production and self-consumption date-search charts further down list only
     * MeteringUseCaseModule. This one instead carries the full module set of the peak power chart
     * screen.
     */
    @ContributesAndroidInjector(modules =
            {
                    DataUseCaseModule.class,
                    PeakPowerModule.class,
                    MeteringUseCaseModule.class
            })
    abstract PeakPowerDateChartActivity contributePeakPowerDateChartActivity();

    /**
     * MeteringUseCaseModule is the only module, so every other dependency of this chart has to come
     * from the parent component.
     */
    @ContributesAndroidInjector (modules =
            {
                    MeteringUseCaseModule.class
            })
    abstract PredictionChartActivity contributePredictionChartActivity();

    /**
     * The only contributor here that installs DomainUseCaseModule, mixed with the app, common and
     * tips-menu modules.
     */
    @ContributesAndroidInjector(modules =
            {
                    TipsMenuModule.class,
                    AppModule.class,
                    DomainUseCaseModule.class,
                    CommonModule.class
            })
    abstract TipsMenuActivity contributeTipsMenuActivity();

    /**
     * Each survey screen installs only its own module, leaving every shared dependency to the
     * parent component.
     */
    @ContributesAndroidInjector(modules = TypologyListModule.class)
    abstract TypologyListActivity contributeTypologyListActivity();

    @ContributesAndroidInjector(modules = EquipmentSurveyModule.class)
    abstract EquipmentSurveyActivity contributeEquipmentSurveyActivity();

    @ContributesAndroidInjector(modules = HouseSurveyModule.class)
    abstract HouseSurveyActivity contributeHouseSurveyActivity();

    /**
     * Only a coachmark module is installed, so everything else this screen injects comes from the
     * parent.
     */
    @ContributesAndroidInjector(modules = NeighboursActivityCoachmarkModule.class)
    abstract NeighboursActivity contributeNeighboursActivity();

    /**
     * TipsModule declares a subcomponent for this activity with the same three modules. Both
     * register TipsActivity as the map key, so a component may include only one of them.
     */
    @ContributesAndroidInjector (modules =
            {
                    DataUseCaseModule.class,
                    UseCaseModule.class,
                    TipsFragmentProvider.class
            })
    abstract TipsActivity contributeTipsActivity();

    /**
     * Like TipsActivity, the achievements screen lists a fragment provider, so any fragment
     * injectors it declares hang off this activity's subcomponent.
     */
    @ContributesAndroidInjector (modules =
            {
                    AchievementsModule.class,
                    AchievementsFragmentProvider.class,
                    CommonModule.class,
                    AppModule.class
            })
    abstract AchievementsActivity contributeAchievementsActivity();

    @ContributesAndroidInjector(modules = PrivacyPolicyModule.class)
    abstract PrivacyPolicyActivity contributePrivacyPolicyActivity();

    @ContributesAndroidInjector(modules = SettingsViewModelModule.class)
    abstract SettingsActivity contributeSettingsActivity();


    /**
     * The help and how-to screens each rely on a single module, with everything else from the
     * parent.
     */
    @ContributesAndroidInjector(modules = HelpModule.class)
    abstract HelpActivity contributeHelpActivity();

    @ContributesAndroidInjector(modules = HowToUseRedyModule.class)
    abstract HowToUseRedyActivity contributeHowToUseRedyActivity();


    /**
     * The alerts list has only AlertsModule, whereas the manage and menu alert screens below also
     * install UseCaseModule.
     */
    @ContributesAndroidInjector(modules = AlertsModule.class)
    abstract AlertsActivity contributeAlertsActivity();

    @ContributesAndroidInjector(modules =
            {
                    AlertsModule.class,
                    UseCaseModule.class
            })
    abstract ManageAlertActivity contributeManageAlertActivity();

    @ContributesAndroidInjector(modules =
            {
                    AlertsModule.class,
                    UseCaseModule.class

            })
    abstract AlertsMenuActivity contributeAlertsMenuActivity();

    /**
     * The dashboard combines ServiceModule, UseCaseModule and EntityModule; EntityModule appears
     * elsewhere only in the two routine screens.
     */
    @ContributesAndroidInjector (modules =
            {
                    ServiceModule.class,
                    UseCaseModule.class,
                    EntityModule.class
            })
    abstract DashboardActivity contributeDashboardActivity();

    /**
     * Login and account confirmation install the same ServiceModule and AppModule pair as the
     * splash screen.
     */
    @ContributesAndroidInjector(modules = {
            ServiceModule.class,
            AppModule.class
    })
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector(modules = {
            ServiceModule.class,
            AppModule.class
    })
    abstract ConfirmAccountActivity contributeConfirmAccountActivity();

    /**
     * AccountFragmentsModule sits inside this subcomponent, so any fragment injectors it declares
     * can reach the service, app and use-case bindings installed alongside it.
     */
    @ContributesAndroidInjector (modules =
            {
                    AccountFragmentsModule.class,
                    UseCaseModule.class,
                    ServiceModule.class,
                    AppModule.class
            })
    abstract AccountActivity contributeAccountActivity();

    /**
     * AppModule is the only module installed for this screen, as for the profile screens below.
     */
    @ContributesAndroidInjector (modules = {AppModule.class})
    abstract EditConfigsActivity contributeEditConfigsActivity();

    /**
     * The mailbox menu installs both MailboxMenuModule and MailboxModule, while the message detail
     * screen further down uses MessageDetailModule instead.
     */
    @ContributesAndroidInjector(modules =
            {
                    AppModule.class,
                    MailboxMenuModule.class,
                    MailboxModule.class
            })
    abstract MailboxMenuActivity contributeMailboxMenuActivity();


    @ContributesAndroidInjector(modules = AppModule.class)
    abstract MyProfileActivity contributeMyProfileActivity();

    /**
     * The address screen adds UseCaseModule to AppModule, unlike the neighbouring profile screens.
     */
    @ContributesAndroidInjector (modules =
            {
                    AppModule.class,
                    UseCaseModule.class
            })
    abstract AddressActivity contributeAddressActivity();

    @ContributesAndroidInjector (modules = AppModule.class)
    abstract UserProfileActivity contributeUserProfileActivity();

    @ContributesAndroidInjector (modules = AppModule.class)
    abstract ManageUserActivity contributeManageUserActivity();

    /**
     * Energy equipments need only metering use cases; the gas variant below adds ServiceModule.
     */
    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract EnergyEquipmentsActivity contributeEnergyEquipmentsActivity();

    @ContributesAndroidInjector (modules = {MeteringUseCaseModule.class, ServiceModule.class})
    abstract EnergyEquipmentsAndGasActivity contributeEnergyEquipmentsAndGasActivity();


    /**
     * The date-search charts for consumption, production and self-consumption install
     * MeteringUseCaseModule alone, without the data use cases the main chart screens carry.
     */
    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract ConsumptionDateEnergyChartActivity contributeConsumptionDateEnergyChartActivity();

    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract ProductionDateEnergyChartActivity contributeProductionDateEnergyChartActivity();

    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract SelfConsumptionDateEnergyChartActivity contributeSelfConsumptionDateEnergyChartActivity();

    /**
     * The production and gas charts are also metering-only, unlike the consumption chart near the
     * top.
     */
    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract ProductionEnergyChartActivity contributeProductionEnergyChartActivity();

    @ContributesAndroidInjector (modules = MeteringUseCaseModule.class)
    abstract ConsumptionGasChartActivity contributeConsumptionGasChartActivity();

    /**
     * The routines list installs its own module plus the entity and use-case modules; the
     * new-routine screen below installs the same shared pair.
     */
    @ContributesAndroidInjector (modules =
            {
                    RoutinesModule.class,
                    EntityModule.class,
                    UseCaseModule.class
            })
    abstract RoutinesActivity contributeRoutinesActivity();


    /**
     * Both fragment provider modules are resolved inside this activity's subcomponent, so any
     * fragment injectors they declare can use NewRoutineModule, UseCaseModule and EntityModule
     * bindings.
     */
    @ContributesAndroidInjector (modules =
            {
                    NewRoutineModule.class,
                    UseCaseModule.class,
                    EntityModule.class,
                    NewRoutineModulesListFragmentProvider.class,
                    NewRoutineModulesRoutineFragmentProvider.class
            })
    abstract NewRoutineActivity contributeNewRoutineActivity();

    @ContributesAndroidInjector (modules =
            {
                    MessageDetailModule.class,
                    AppModule.class
            })
    abstract MessageDetailActivity contributeMessageDetailActivity();

    /**
     * DeviceListMenuProvider is installed next to the screen module, so any fragment injectors it
     * declares are children of this subcomponent with access to the service, app and use-case
     * bindings.
     */
    @ContributesAndroidInjector (modules =
            {
                    UseCaseModule.class,
                    DeviceListMenuModule.class,
                    DeviceListMenuProvider.class,
                    ServiceModule.class,
                    AppModule.class
            })
    abstract DeviceListMenuActivity contributeDeviceListMenuActivity();

    /**
     * The on/off edit screen installs FlowModule and UseCaseModule like the AC edit screen, plus
     * EditDeviceModule.
     */
    @ContributesAndroidInjector (modules =
            {
                    FlowModule.class,
                    UseCaseModule.class,
                    EditDeviceModule.class
            })
    abstract EditDeviceActivity contributeEditDeviceActivity();


    /**
     * The base programming list installs ServiceModule instead of ProgrammingModule, unlike its
     * detail and edit screens below.
     */
    @ContributesAndroidInjector (modules =
            {
                    UseCaseModule.class,
                    BaseProgrammingModule.class,
                    ServiceModule.class
            })
    abstract BaseProgrammingActivity contributeBaseProgrammingActivity();

    /**
     * The base detail and edit screens follow the same two-module shape as the other programming
     * detail screens.
     */
    @ContributesAndroidInjector (modules =
            {
                    ProgrammingModule.class,
                    BaseDetailProgrammingModule.class
            })
    abstract BaseDetailProgrammingActivity contributeBaseDetailProgrammingActivity();

    @ContributesAndroidInjector (modules =
            {
                    ProgrammingModule.class,
                    BaseEditProgrammingModule.class
            })
    abstract BaseEditProgrammingActivity contributeBaseEditProgrammingActivity();




}
