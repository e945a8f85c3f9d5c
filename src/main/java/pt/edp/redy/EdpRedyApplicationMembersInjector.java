/*
 * Fills the injectable fields of EdpRedyApplication from fifteen javax.inject providers. A caller
 * builds the injector with create or the constructor, which only store the providers. Nothing is
 * resolved until injectMembers runs; it calls get() once per provider and hands each value to a
 * matching static setter that assigns the field directly. The application's static getters return
 * these fields, so they see null until injection has run on that instance. The setters reach
 * package-private fields, which only works because this class sits in the same package.
 */
package pt.edp.redy;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import timber.log.Timber;
import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redyaws.iot.IoTDeviceManager;
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.domain.protocols.Preferences;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.screen.ScreenRegistry;

public final class EdpRedyApplicationMembersInjector implements MembersInjector<EdpRedyApplication> {
    /**
     * The three String providers share one type, so they are told apart only by position. Swapping
     * two of them in a constructor or create call still compiles, and it silently stores the wrong
     * value, such as the token in hostForSsl.
     */
    private final Provider<String> medalliaApiTokenProvider;

    private final Provider<String> coreProdKeyProvider;

    private final Provider<String> hostForSslProvider;

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<UserSession> userRepositoryProvider;

    private final Provider<Preferences> settingsRepositoryProvider;

    private final Provider<ScreenRegistry> screenRegistryProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<Timber.Tree> crashReporterProvider;

    private final Provider<NotificationsPubSub> notificationsPubSubProvider;

    private final Provider<RedyLoginManager> authServiceProvider;

    private final Provider<IoTDeviceManager> pushServiceProvider;

    private final Provider<RefreshTokenPubSub> refreshTokenPubSubProvider;

    private final Provider<RxReportsApiClient> apiClientProvider;

    /**
     * Only stores the providers, without calling them or checking for null. A null provider fails
     * later, with a NullPointerException when injectMembers calls get() on it.
     */
    public EdpRedyApplicationMembersInjector(
            Provider<String> medalliaApiTokenProvider,
            Provider<String> coreProdKeyProvider,
            Provider<String> hostForSslProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<UserSession> userRepositoryProvider,
            Provider<Preferences> settingsRepositoryProvider,
            Provider<ScreenRegistry> screenRegistryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<Timber.Tree> crashReporterProvider,
            Provider<NotificationsPubSub> notificationsPubSubProvider,
            Provider<RedyLoginManager> authServiceProvider,
            Provider<IoTDeviceManager> pushServiceProvider,
            Provider<RefreshTokenPubSub> refreshTokenPubSubProvider,
            Provider<RxReportsApiClient> apiClientProvider) {
        this.medalliaApiTokenProvider = medalliaApiTokenProvider;
        this.coreProdKeyProvider = coreProdKeyProvider;
        this.hostForSslProvider = hostForSslProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.screenRegistryProvider = screenRegistryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.notificationsPubSubProvider = notificationsPubSubProvider;
        this.authServiceProvider = authServiceProvider;
        this.pushServiceProvider = pushServiceProvider;
        this.refreshTokenPubSubProvider = refreshTokenPubSubProvider;
        this.apiClientProvider = apiClientProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor, with the arguments in the
     * same order. It adds no caching, so each call yields a fresh injector.
     */
    public static MembersInjector<EdpRedyApplication> create(
            Provider<String> medalliaApiTokenProvider,
            Provider<String> coreProdKeyProvider,
            Provider<String> hostForSslProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<UserSession> userRepositoryProvider,
            Provider<Preferences> settingsRepositoryProvider,
            Provider<ScreenRegistry> screenRegistryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<Timber.Tree> crashReporterProvider,
            Provider<NotificationsPubSub> notificationsPubSubProvider,
            Provider<RedyLoginManager> authServiceProvider,
            Provider<IoTDeviceManager> pushServiceProvider,
            Provider<RefreshTokenPubSub> refreshTokenPubSubProvider,
            Provider<RxReportsApiClient> apiClientProvider) {
        return new EdpRedyApplicationMembersInjector(medalliaApiTokenProvider, coreProdKeyProvider,
				hostForSslProvider, activityInjectorProvider, serviceInjectorProvider,
				userRepositoryProvider, settingsRepositoryProvider, screenRegistryProvider,
				schedulerProviderProvider, crashReporterProvider, notificationsPubSubProvider,
				authServiceProvider, pushServiceProvider, refreshTokenPubSubProvider, apiClientProvider);
    }

    @Override
    public void injectMembers(EdpRedyApplication instance) {
        setMedalliaApiToken(instance, medalliaApiTokenProvider.get());
        setCoreProdKey(instance, coreProdKeyProvider.get());
        setHostForSsl(instance, hostForSslProvider.get());
        setActivityInjector(instance, activityInjectorProvider.get());
        setServiceInjector(instance, serviceInjectorProvider.get());
        setUserRepository(instance, userRepositoryProvider.get());
        setSettingsRepository(instance, settingsRepositoryProvider.get());
        setScreenRegistry(instance, screenRegistryProvider.get());
        setSchedulerProvider(instance, schedulerProviderProvider.get());
        setCrashReporter(instance, crashReporterProvider.get());
        setNotificationsPubSub(instance, notificationsPubSubProvider.get());
        setAuthService(instance, authServiceProvider.get());
        setPushService(instance, pushServiceProvider.get());
        setRefreshTokenPubSub(instance, refreshTokenPubSubProvider.get());
        setApiClient(instance, apiClientProvider.get());
    }

    /**
     * Sets the value that getMedalliaApiToken returns. That getter falls back to an empty string
     * only when there is no application instance, so a null stored here reaches callers as null.
     */
    public static void setMedalliaApiToken(EdpRedyApplication instance, String medalliaApiToken) {
        instance.medalliaApiToken = medalliaApiToken;
    }

    public static void setCoreProdKey(EdpRedyApplication instance, String coreProdKey) {
        instance.coreProdKey = coreProdKey;
    }

    /**
     * The same rule as the token setter applies: once an instance exists, getHostForSsl passes
     * this value through unchanged.
     */
    public static void setHostForSsl(EdpRedyApplication instance, String hostForSsl) {
        instance.hostForSsl = hostForSsl;
    }

    /**
     * Becomes the result of activityInjector(), which dagger.android asks for when injecting
     * activities. It must be set before any activity is injected.
     */
    public static void setActivityInjector(EdpRedyApplication instance,
            DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    /**
     * Likewise backs serviceInjector() for injecting services.
     */
    public static void setServiceInjector(EdpRedyApplication instance,
            DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    /**
     * When the demo resource flag is true, onCreate casts the object stored here to
     * AccountManager. In that mode it must be an AccountManager, or the cast throws
     * ClassCastException. logOut also clears language, username and contracts through it.
     */
    public static void setUserRepository(EdpRedyApplication instance, UserSession userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * onCreate calls isOnboarded on this value right after initDagger, so it must be non-null by
     * then. Every Preferences-returning getter on the application returns this same field.
     */
    public static void setSettingsRepository(EdpRedyApplication instance,
            Preferences settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void setScreenRegistry(EdpRedyApplication instance,
            ScreenRegistry screenRegistry) {
        instance.screenRegistry = screenRegistry;
    }

    public static void setSchedulerProvider(EdpRedyApplication instance,
            SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setCrashReporter(EdpRedyApplication instance,
            Timber.Tree crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void setNotificationsPubSub(EdpRedyApplication instance,
            NotificationsPubSub notificationsPubSub) {
        instance.notificationsPubSub = notificationsPubSub;
    }

    /**
     * Shared by getAuthService, getLoginManager and getRedyLoginManager. logOut calls logOutUser
     * on it first, before clearing the session fields.
     */
    public static void setAuthService(EdpRedyApplication instance, RedyLoginManager authService) {
        instance.authService = authService;
    }

    /**
     * Backs getPushService, getIotDeviceManager and getModulesStorage, which all return this one
     * field.
     */
    public static void setPushService(EdpRedyApplication instance, IoTDeviceManager pushService) {
        instance.pushService = pushService;
    }

    public static void setRefreshTokenPubSub(EdpRedyApplication instance, RefreshTokenPubSub refreshTokenPubSub) {
        instance.refreshTokenPubSub = refreshTokenPubSub;
    }

    /**
     * Stored as apiClient, the value that getApiClient returns.
     */
    public static void setApiClient(EdpRedyApplication instance, RxReportsApiClient apiClient) {
        instance.apiClient = apiClient;
    }


}
