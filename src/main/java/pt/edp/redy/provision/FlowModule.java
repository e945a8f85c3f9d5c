package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.interfacedata.GetAcModel;
import pt.edp.redy.domain.interfacedata.GetAcModels;
import pt.edp.redy.domain.interfacedata.GetCategories;
import pt.edp.redy.domain.interfacedata.GetModulesStateVariables;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;

/**
 * Bindings for the interface-data lookups. None declares a scope, so each request builds a new
 * instance, and all of them pass scheduler, session and client in that order.
 */
@Module
public class FlowModule {
    /**
     * These take RxUIAPIInterfaceDataClient rather than the equipment client, so the graph using
     * this module must also bind that client.
     */
    @Provides
    GetModulesStateVariables provideGetModulesStateVariables(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new GetModulesStateVariables(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    GetAcModel provideGetAcModel(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new GetAcModel(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    GetAcModels provideGetAcModels(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new GetAcModels(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    GetCategories provideGetCategories(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new GetCategories(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }
}
