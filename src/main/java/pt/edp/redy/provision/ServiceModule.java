/*
 * Declares how Dagger builds eight use cases. Each method constructs a new use case from a
 * SchedulerProvider and the UserSession, plus any extra dependencies that use case needs.
 * EnergyDigestUseCase needs none, and VersionCheckUseCase adds an Android Context and a
 * MessagingRepository. RxUIAPIEquipmentClient serves getting houses, changing house and the
 * RedyBox online check. RxUIAPIInterfaceDataClient serves module state variables, and
 * RxReportsApiClient serves reports. The module holds no fields, so each result depends only on
 * its arguments.
 */
package pt.edp.redy.provision;

import android.content.Context;
import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.energy.EnergyDigestUseCase;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReports;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseIsRedyBoxOnline;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;

@Module
public class ServiceModule {
    @Provides
    VersionCheckUseCase provideVersionCheckUseCase(Context context, SchedulerProvider schedulerProvider, UserSession session, MessagingRepository messagingRepository) {
        // Argument order differs from the parameter list, because the use case constructor takes
        // the scheduler, session, context and then the messaging repository. Reordering the
        // provider parameters therefore does not affect this call.
        return new VersionCheckUseCase(schedulerProvider, session, context, messagingRepository);
    }

    /**
     * Needs only the scheduler and session, making EnergyDigestUseCase the one use case here
     * without a data client. ServiceFactory reaches it through this method.
     */
    @Provides
    EnergyDigestUseCase provideEnergyDigestUseCase(SchedulerProvider schedulerProvider, UserSession session) {
        return new EnergyDigestUseCase(schedulerProvider, session);
    }

    @Provides
    UseCaseGetHouses provideUseCaseGetHouses(SchedulerProvider schedulerProvider, UserSession session, RxUIAPIEquipmentClient rxHouseService) {
        return new UseCaseGetHouses(schedulerProvider, session, rxHouseService);
    }

    /**
     * FlowModule also provides UseCaseGetModulesStateVariables. If a component installs both modules,
     * Dagger reports a duplicate binding.
     */
    @Provides
    UseCaseGetModulesStateVariables provideGetModulesStateVariables(SchedulerProvider schedulerProvider, UserSession session, RxUIAPIInterfaceDataClient rxInterfaceDataService) {
        return new UseCaseGetModulesStateVariables(schedulerProvider, session, rxInterfaceDataService);
    }


    /**
     * Report credentials and report listing share RxReportsApiClient. The house use cases in this
     * module take RxUIAPIEquipmentClient instead.
     */
    @Provides
    UseCaseGetReportAuthCredentials provideUseCaseGetReportAuthCredentials(SchedulerProvider schedulerProvider, UserSession session, RxReportsApiClient rxReportsApiClient) {
        return new UseCaseGetReportAuthCredentials(schedulerProvider, session, rxReportsApiClient);
    }

    @Provides
    UseCaseGetReports provideUseCaseGetReports(SchedulerProvider schedulerProvider, UserSession session, RxReportsApiClient rxReportsApiClient) {
        return new UseCaseGetReports(schedulerProvider, session, rxReportsApiClient);
    }

    /**
     * Uses the same RxUIAPIEquipmentClient binding as the house lookup and house change cases. As
     * in every method of this module, the scheduler and session are passed first.
     */
    @Provides
    UseCaseIsRedyBoxOnline provideUseCaseIsRedyBoxOnline(SchedulerProvider schedulerProvider, UserSession session, RxUIAPIEquipmentClient rxHouseService) {
        return new UseCaseIsRedyBoxOnline(schedulerProvider, session, rxHouseService);
    }

    @Provides
    UseCaseChangeHouse provideUseCaseChangeHouse(SchedulerProvider schedulerProvider, UserSession session, RxUIAPIEquipmentClient rxHouseService) {
        return new UseCaseChangeHouse(schedulerProvider, session, rxHouseService);
    }
}
