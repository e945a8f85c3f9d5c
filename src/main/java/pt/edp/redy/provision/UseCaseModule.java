/*
 * Registers eleven equipment use cases with the dependency graph, each built by a @Provides method
 * from the same three inputs: a scheduler provider, the user session and the equipment API client.
 * Factory classes in this package hold an instance of this module, call these methods from their
 * static provide methods, and reject a null result. No method carries a scope annotation, so each
 * request for a use case runs its method again and yields a new object.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModulesAnd;
import pt.edp.redy.domain.usecase.equipment.StandByKillerStatus;
import pt.edp.redy.domain.usecase.equipment.UseCaseClientHasSmartMeter;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetContractedPower;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateHouseInfo;

/**
 * Neither the class nor its methods are final or public. The methods can therefore be overridden
 * by a subclass, and they are reachable only from pt.edp.redy.provision, where the factories that
 * call them live.
 */
@Module
public class UseCaseModule {
    /**
     * Each method returns a newly constructed object and never null, which is what lets the
     * factories' null check pass. An override returning null would instead make that check throw a
     * NullPointerException.
     */
    @Provides
    UseCaseGetDevice provideUseCaseGetDevice(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetDevice(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseGetModule provideUseCaseGetModule(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetModule(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseGetModules provideUseCaseGetModules(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetModules(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseGetFilteredModules provideUseCaseGetFilteredModules(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetFilteredModules(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    /**
     * Uses the same three inputs as every other method here, so a change to the bound equipment
     * client or session reaches this use case and all its siblings together.
     */
    @Provides
    StandByKillerStatus provideStandByKillerStatus(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new StandByKillerStatus(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseClientHasSmartMeter provideUseCaseClientHasSmartMeter(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseClientHasSmartMeter(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseUpdateModuleInfo provideUseCaseUpdateModuleInfo(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseUpdateModuleInfo(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseGetHouseTariff provideUseCaseGetHouseTariff(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetHouseTariff(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseGetContractedPower provideUseCaseGetContractedPower(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetContractedPower(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    @Provides
    UseCaseUpdateHouseInfo provideUseCaseUpdateHouseInfo(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseUpdateHouseInfo(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }

    /**
     * Takes the same inputs as provideUseCaseGetFilteredModules but returns the separate
     * UseCaseGetFilteredModulesAnd type. The two are bound independently, and a consumer injects
     * whichever type it declares.
     */
    @Provides
    UseCaseGetFilteredModulesAnd provideUseCaseGetFilteredModulesAnd(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIEquipmentClient rxUIAPIEquipmentClient) {
        return new UseCaseGetFilteredModulesAnd(schedulerProvider, userSession, rxUIAPIEquipmentClient);
    }
}
