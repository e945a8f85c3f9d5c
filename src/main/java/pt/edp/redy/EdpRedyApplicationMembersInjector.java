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

/**
 * Dagger members injector for EdpRedyApplication. It copies one value from each provider into the
 * matching field. Those fields must stay non-private and in this package, or the setters below
 * will not compile.
 */
public final class EdpRedyApplicationMembersInjector implements MembersInjector<EdpRedyApplication> {
    private final Provider<String> medalliaApiTokenProvider;

    private final Provider<String> coreProdKeyProvider;

    private final Provider<String> hostForSslProvider;

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<UserSession> userRepositoryProvider;

    private final Provider<Preferences> settingsRepositoryProvider;

    private final Provider<ScreenRegistry> preferencesRepositoryProvider;

    private final Provider<SchedulerProvider> notificationRepositoryProvider;

    private final Provider<Timber.Tree> crashReporterProvider;

    private final Provider<NotificationsPubSub> profileRepositoryProvider;

    private final Provider<RedyLoginManager> authServiceProvider;

    private final Provider<IoTDeviceManager> pushServiceProvider;

    private final Provider<RefreshTokenPubSub> dataStoreProvider;

    private final Provider<RxReportsApiClient> apiClientProvider;

    /**
     * Parameters are positional and must keep the same order as in create().
     */
    public EdpRedyApplicationMembersInjector(
            Provider<String> medalliaApiTokenProvider,
            Provider<String> coreProdKeyProvider,
            Provider<String> hostForSslProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<UserSession> userRepositoryProvider,
            Provider<Preferences> settingsRepositoryProvider,
            Provider<ScreenRegistry> preferencesRepositoryProvider,
            Provider<SchedulerProvider> notificationRepositoryProvider,
            Provider<Timber.Tree> crashReporterProvider,
            Provider<NotificationsPubSub> profileRepositoryProvider,
            Provider<RedyLoginManager> authServiceProvider,
            Provider<IoTDeviceManager> pushServiceProvider,
            Provider<RefreshTokenPubSub> dataStoreProvider,
            Provider<RxReportsApiClient> apiClientProvider) {
        this.medalliaApiTokenProvider = medalliaApiTokenProvider;
        this.coreProdKeyProvider = coreProdKeyProvider;
        this.hostForSslProvider = hostForSslProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.pushServiceProvider = pushServiceProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.apiClientProvider = apiClientProvider;
    }

    /**
     * Three arguments share the type Provider<String> (token, core key, SSL host). Swapping them
     * still compiles, but each value lands in the wrong field.
     */
    public static MembersInjector<EdpRedyApplication> create(
            Provider<String> medalliaApiTokenProvider,
            Provider<String> coreProdKeyProvider,
            Provider<String> hostForSslProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<UserSession> userRepositoryProvider,
            Provider<Preferences> settingsRepositoryProvider,
            Provider<ScreenRegistry> preferencesRepositoryProvider,
            Provider<SchedulerProvider> notificationRepositoryProvider,
            Provider<Timber.Tree> crashReporterProvider,
            Provider<NotificationsPubSub> profileRepositoryProvider,
            Provider<RedyLoginManager> authServiceProvider,
            Provider<IoTDeviceManager> pushServiceProvider,
            Provider<RefreshTokenPubSub> dataStoreProvider,
            Provider<RxReportsApiClient> apiClientProvider) {
        return new EdpRedyApplicationMembersInjector(medalliaApiTokenProvider, coreProdKeyProvider,
				hostForSslProvider, activityInjectorProvider, serviceInjectorProvider,
				userRepositoryProvider, settingsRepositoryProvider, preferencesRepositoryProvider,
				notificationRepositoryProvider, crashReporterProvider, profileRepositoryProvider,
				authServiceProvider, pushServiceProvider, dataStoreProvider, apiClientProvider);
    }

    @Override
    public void injectMembers(EdpRedyApplication instance) {
        // get() is called again on every injection; whether it returns a shared or a new object
        // depends on the provider's binding. No setter reads another field, so the order of these
        // calls has no effect.
        setMedalliaApiToken(instance, medalliaApiTokenProvider.get());
        setCoreProdKey(instance, coreProdKeyProvider.get());
        setHostForSsl(instance, hostForSslProvider.get());
        setActivityInjector(instance, activityInjectorProvider.get());
        setServiceInjector(instance, serviceInjectorProvider.get());
        setUserRepository(instance, userRepositoryProvider.get());
        setSettingsRepository(instance, settingsRepositoryProvider.get());
        setPreferencesRepository(instance, preferencesRepositoryProvider.get());
        setNotificationRepository(instance, notificationRepositoryProvider.get());
        setCrashReporter(instance, crashReporterProvider.get());
        setProfileRepository(instance, profileRepositoryProvider.get());
        setAuthService(instance, authServiceProvider.get());
        setPushService(instance, pushServiceProvider.get());
        setDataStore(instance, dataStoreProvider.get());
        setApiClient(instance, apiClientProvider.get());
    }

    /**
     * Public and static so generated component code can set the field directly. There is no null
     * check, so a null from the provider is stored as is.
     */
    public static void setMedalliaApiToken(EdpRedyApplication instance, String medalliaApiToken) {
        instance.medalliaApiToken = medalliaApiToken;
    }

    public static void setCoreProdKey(EdpRedyApplication instance, String coreProdKey) {
        instance.coreProdKey = coreProdKey;
    }

    public static void setHostForSsl(EdpRedyApplication instance, String hostForSsl) {
        instance.hostForSsl = hostForSsl;
    }

    public static void setActivityInjector(EdpRedyApplication instance,
            DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setServiceInjector(EdpRedyApplication instance,
            DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void setUserRepository(EdpRedyApplication instance, UserSession userRepository) {
        instance.userRepository = userRepository;
    }

    public static void setSettingsRepository(EdpRedyApplication instance,
            Preferences settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void setPreferencesRepository(EdpRedyApplication instance,
            ScreenRegistry preferencesRepository) {
        instance.preferencesRepository = preferencesRepository;
    }

    public static void setNotificationRepository(EdpRedyApplication instance,
            SchedulerProvider notificationRepository) {
        instance.notificationRepository = notificationRepository;
    }

    public static void setCrashReporter(EdpRedyApplication instance,
            Timber.Tree crashReporter) {
        instance.crashReporter = crashReporter;
    }

    public static void setProfileRepository(EdpRedyApplication instance,
            NotificationsPubSub profileRepository) {
        instance.profileRepository = profileRepository;
    }

    public static void setAuthService(EdpRedyApplication instance, RedyLoginManager authService) {
        instance.authService = authService;
    }

    public static void setPushService(EdpRedyApplication instance, IoTDeviceManager pushService) {
        instance.pushService = pushService;
    }

    public static void setDataStore(EdpRedyApplication instance, RefreshTokenPubSub dataStore) {
        instance.dataStore = dataStore;
    }

    public static void setApiClient(EdpRedyApplication instance, RxReportsApiClient apiClient) {
        instance.apiClient = apiClient;
    }


}
