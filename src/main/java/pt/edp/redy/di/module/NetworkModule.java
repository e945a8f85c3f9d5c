/*
 * Declares the Dagger bindings for the app's remote API clients. Each @Provides method takes a
 * String URL picked out by @ServiceName, plus the UserSession, and constructs one client. Each
 * method is marked @Singleton, so within a component of that scope it runs at most once and its
 * result is shared. Twelve of the sixteen clients get null for their two middle constructor
 * arguments. Only provideAchievements, provideMessagingClient, provideCoreRepository and
 * provideCoreClient also take an @ApiCredential string or an AccessTokenApi. provideCoreClient is
 * the provider here for AccessTokenApi, which three of the others consume, so it must be built
 * before them.
 */
package pt.edp.redy.di.module;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.service.HvacBrandApi;
import pt.edp.redy.data.service.MessageApi;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.data.network.rx.reports.AnalyticsRepository;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.data.network.achievements.RxAchievementsRepository;
import pt.edp.redy.data.network.messaging.MessagingService;
import pt.edp.redy.data.network.rx.reports.AuthService;
import pt.edp.redy.data.network.rx.reports.DeviceRuleApiClient;
import pt.edp.redy.data.network.rx.reports.HvacBrandService;
import pt.edp.redy.data.network.rx.reports.RemoteSource;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIAlertsClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIEquipmentClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIInterfaceDataClient;
import pt.edp.redy.data.network.rx.client.RxUIAPIMeteringClient;
import pt.edp.redy.data.network.rx.reports.RxMeteringClient;
import pt.edp.redy.data.network.rx.reports.RxRoutinesApiClient;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.data.network.rx.reports.UserMessagesService;
import pt.edp.redy.qualifiers.ApiCredential;
import pt.edp.redy.qualifiers.ServiceName;
import pt.edp.redy.domain.protocols.UserSession;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    RxUIAPIUserManagementClient provideUseManagement(@ServiceName(name = "uiapi-use-management-api") String serviceUrl, UserSession userSession) {
        // The two nulls fill the constructor's middle parameters; this four-argument shape repeats
        // for every client built from only a URL and a session.
        return new RxUIAPIUserManagementClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxUIAPIAlertsClient provideAlerts(@ServiceName(name = "uiapi-alerts-api") String serviceUrl, UserSession userSession) {
        return new RxUIAPIAlertsClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxReportsApiClient provideReports(@ServiceName(name = "reports-api") String serviceUrl, UserSession userSession) {
        return new RxReportsApiClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RemoteSource provideTips(@ServiceName(name = "uiapi-tips-api") String serviceUrl, UserSession userSession) {
        return new RemoteSource(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    DeviceRuleApiClient provideRules(@ServiceName(name = "uiapi-rule-api") String serviceUrl, UserSession userSession) {
        return new DeviceRuleApiClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxUIAPIMeteringClient provideMetering(@ServiceName(name = "uiapi-metering-api") String serviceUrl, UserSession userSession) {
        return new RxUIAPIMeteringClient(serviceUrl, null, null, userSession);
    }

    /**
     * This method and provideMetering read the same uiapi-metering-api qualifier, so two client
     * types are built on one URL value, and changing that value moves both.
     */
    @Provides
    @Singleton
    RxMeteringClient provideMeteringClient(@ServiceName(name = "uiapi-metering-api") String serviceUrl, UserSession userSession) {
        return new RxMeteringClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxRoutinesApiClient provideRoutines(@ServiceName(name = "uiapi-routines-api") String serviceUrl, UserSession userSession) {
        return new RxRoutinesApiClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RedyApi provideAnalytics(@ServiceName(name = "analytics-api") String serviceUrl, UserSession userSession) {
        // The binding type is RedyApi while the object is an AnalyticsRepository, so injection
        // points must request RedyApi; a request for AnalyticsRepository does not match this
        // method.
        return new AnalyticsRepository(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxUIAPIEquipmentClient provideEquipment(@ServiceName(name = "uiapi-equipment-api") String serviceUrl, UserSession userSession) {
        return new RxUIAPIEquipmentClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    RxUIAPIInterfaceDataClient provideInterfaceData(@ServiceName(name = "uiapi-interfacedata-api") String serviceUrl, UserSession userSession) {
        return new RxUIAPIInterfaceDataClient(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    AchievementsRepository provideAchievements(
            @ServiceName(name = "messaging-api") String serviceUrl,
            @ApiCredential(key = "messagingApiKey") String apiKey,
            AccessTokenApi credentials,
            UserSession userSession
    ) {
        // This method and provideMessagingClient use the same messaging-api URL and
        // messagingApiKey credential, so one qualifier value drives both.
        return new RxAchievementsRepository(serviceUrl, apiKey, credentials, userSession);
    }

    @Provides
    @Singleton
    MessagingRepository provideMessagingClient(
            @ServiceName(name = "messaging-api") String serviceUrl,
            @ApiCredential(key = "messagingApiKey") String apiKey,
            AccessTokenApi credentials,
            UserSession userSession
    ) {
        // MessagingService takes six arguments: URL, key, null, the AccessTokenApi, another null,
        // then the session. The credentials sit one place later than in the achievements
        // constructor.
        return new MessagingService(serviceUrl, apiKey, null, credentials, null,
                userSession);
    }

    @Provides
    @Singleton
    HvacBrandApi provideCoreService(
            @ServiceName(name = "core-prod") String serviceUrl,
            UserSession userSession
    ) {
        // The three providers qualified with core-prod share one URL; this is the only one of them
        // that takes neither credential strings nor an AccessTokenApi.
        return new HvacBrandService(serviceUrl, null, null, userSession);
    }

    @Provides
    @Singleton
    MessageApi provideCoreRepository(
            @ServiceName(name = "core-prod") String serviceUrl,
            AccessTokenApi credentials,
            UserSession userSession
    ) {
        // UserMessagesService receives the AccessTokenApi second, right after the URL, with the
        // two nulls after it.
        return new UserMessagesService(serviceUrl, credentials, null, null,
                userSession);
    }

    @Provides
    @Singleton
    AccessTokenApi provideCoreClient(
            @ServiceName(name = "core-prod") String serviceUrl,
            @ApiCredential(key = "cside-client-id") String clientId,
            @ApiCredential(key = "cside-client-secret") String clientSecret,
            UserSession userSession
    ) {
        // AuthService gets the client id and secret right after the URL, then two nulls and the
        // session. Its result is the AccessTokenApi the other providers depend on, so an exception
        // here also stops those bindings from resolving.
        return new AuthService(serviceUrl, clientId, clientSecret, null, null,
                userSession);
    }
}
