/*
 * Supplies four interface-data use cases to the dependency graph. Each @Provides method takes the
 * scheduler provider, the user session and the interface-data API client, and passes all three
 * straight into the use case's constructor. No method carries a scope annotation, so Dagger runs
 * the matching method again on every injection request and each consumer gets its own new
 * instance.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModels;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetCategories;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;

/**
 * All four methods are package-private and share the same three parameters. Any code that calls
 * them directly must therefore sit in pt.edp.redy.provision, and a change to the client binding
 * reaches all four use cases at once.
 */
@Module
public class FlowModule {
    @Provides
    UseCaseGetModulesStateVariables provideGetModulesStateVariables(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new UseCaseGetModulesStateVariables(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    UseCaseGetAcModel provideGetAcModel(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new UseCaseGetAcModel(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    UseCaseGetAcModels provideGetAcModels(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new UseCaseGetAcModels(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }

    @Provides
    UseCaseGetCategories provideGetCategories(SchedulerProvider schedulerProvider, UserSession userSession, RxUIAPIInterfaceDataClient rxUIAPIInterfaceDataClient) {
        return new UseCaseGetCategories(schedulerProvider, userSession, rxUIAPIInterfaceDataClient);
    }
}
