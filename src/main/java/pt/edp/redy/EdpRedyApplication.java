package pt.edp.redy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;
import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redyaws.iot.IoTDeviceManager;
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub;
import pt.edp.edpc.redy.R;
import pt.edp.redy.account.AccountManager;
import pt.edp.redy.api.BatteryApiClient;
import pt.edp.redy.api.MeterDataClient;
import pt.edp.redy.api.RedyApiClient;
import pt.edp.redy.network.api.ApiServices;
import pt.edp.redy.data.network.rx.reports.RxReportsApiClient;
import pt.edp.redy.data.remote.DataSourceProvider;
import pt.edp.redy.domain.logging.CrashlyticsTree;
import pt.edp.redy.domain.protocols.Preferences;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.injection.AppComponent;
import pt.edp.redy.injection.DaggerAppComponent;
import pt.edp.redy.qualifiers.ApiCredential;
import pt.edp.redy.qualifiers.ServiceName;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.utils.ForegroundTracker;
import pt.edp.redy.utils.PhoneUnlockedReceiver;
import pt.edp.redy.utils.analytics.AnalyticsLogger;

/**
 * Main application class that provides global access to the injected services and the login state
 */


public class EdpRedyApplication extends Application implements HasActivityInjector, HasServiceInjector {

    /**
     * Assigned only in onCreate, so it is null until then; onConfigurationChanged and logOut
     * dereference it without a check.
     */
    public static LocaleManager languageHelper;
    public static Boolean loginFlag = false;
    public static boolean hasShownCharacterizationPopup;
    /**
     * Global static private variables
     */
    private static EdpRedyApplication instance;
    /**
     * Held in a static field for the life of the process. onCreate registers it for both activity
     * lifecycle and component callbacks.
     */
    @SuppressLint("StaticFieldLeak")
    private static ForegroundTracker activityTracker;
    /**
     * Created in onCreate and passed to Timber.plant; null before that.
     */
    private static CrashlyticsTree crashlyticsTree;
    private AppComponent appComponent;
    /**
     * Medallia API
     */
    @Inject
    @ApiCredential(key = "medallia-api-token")
    String medalliaApiToken;
    /**
     * Core Prod
     */
    @Inject
    @pt.edp.redy.qualifiers.ServiceName(name = "core-prod")
    String coreProdKey;
    @Inject
    @pt.edp.redy.qualifiers.ServiceName(name = "hostForSSL")
    String hostForSsl;
    /**
     * Filled by injection and returned from activityInjector() to meet HasActivityInjector, which
     * dagger.android uses to inject activities.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    /**
     * Returned from serviceInjector() to meet HasServiceInjector, which dagger.android uses to
     * inject services.
     */
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    UserSession userRepository;
    @Inject
    Preferences settingsRepository;
    @Inject
    ScreenRegistry screenRegistry;
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    Timber.Tree crashReporter;
    @Inject
    NotificationsPubSub notificationsPubSub;
    @Inject
    RedyLoginManager authService;
    @Inject
    IoTDeviceManager pushService;
    @Inject
    RefreshTokenPubSub refreshTokenPubSub;
    @Inject
    RxReportsApiClient apiClient;
    /**
     * Variables that aren't global static
     */
    ApiServices demoService;
    /**
     * These clients are built in onCreate, not injected, so the static getters return null if
     * called earlier.
     */
    BatteryApiClient batteryApiClient;
    RedyApiClient connectivityHelper;
    MeterDataClient meterDataClient;
    /**
     * Gson elements
     */
    private Gson gson;

    /**
     * Shared Gson instance
     *
     * @return gson instance.
     */
    public Gson getGson() {
        return gson;
    }


    /**
     * Instance that holds the main Application Class
     *
     * @return EdpRedyApplication current instance.
     */
    public static EdpRedyApplication getInstance() {
        // Null until onCreate reaches the assignment after initDagger. Getters that call
        // getInstance() without a check throw NullPointerException before that point.
        return instance;
    }

    /**
     * User session of the current instance
     *
     * @return currently logged user account details
     */
    public static UserSession getUserRepository() {
        return getInstance().userRepository;
    }

    /**
     * User session of this instance
     *
     * @return currently logged user account details
     */
    public UserSession getUserRepositoryInstance() {
        return this.userRepository;
    }

    /**
     * Settings repository instance
     *
     * @return settings repository preferences
     */
    public static Preferences getSettingsRepository() {
        return getInstance().settingsRepository;
    }

    /**
     * Returns the meter data client in other classes
     *
     * @return meterDataClient
     */
    public static MeterDataClient getMeterDataClient() {
        return getInstance().meterDataClient;
    }

    /**
     * Returns the battery API client
     *
     * @return BatteryApiClient
     */
    public static BatteryApiClient getBatteryApiClient() {
        return getInstance().batteryApiClient;
    }

    /**
     * returns the client api
     *
     * @return RxReportsApiClient
     */
    public static RxReportsApiClient getApiClient() {
        return getInstance().apiClient;
    }

    public static Preferences getStorageManagerInstance() {
        return getInstance().settingsRepository;
    }

    public static Preferences getPreferences() {
        return getInstance().settingsRepository;
    }

    public static Preferences getAppPreferences() {
        return getInstance().settingsRepository;
    }

    public static Preferences getTokenRepository() {
        return getInstance().settingsRepository;
    }

    public static UserSession getRedyAccountManagerInstance() {
        return getInstance().userRepository;
    }

    public static UserSession getUserSession() {
        return getInstance().userRepository;
    }

    public static RedyLoginManager getRedyLoginManager() {
        return getInstance().authService;
    }

    public static RedyLoginManager getLoginManager() {
        return getInstance().authService;
    }

    public static IoTDeviceManager getIotDeviceManager() {
        return getInstance().pushService;
    }

    public static IoTDeviceManager getModulesStorage() {
        return getInstance().pushService;
    }

    public static RedyApiClient getGoRedyService() {
        return getInstance().connectivityHelper;
    }

    public static BatteryApiClient getApiClientInstance() {
        return getInstance().batteryApiClient;
    }

    public static AppComponent getAppComponent() {
        return getInstance().appComponent;
    }

    public static String getHouseId() {
        return getInstance().settingsRepository.getSelectedHouseId();
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * Injects activities
     *
     * @return injector for current activity
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return this.activityInjector;
    }

    /**
     * Injects service for current running instance
     *
     * @return instance for current service
     */
    @Override
    public AndroidInjector<Service> serviceInjector() {
        return this.serviceInjector;
    }

    /**
     * Demo data service provider instance
     *
     * @return service provider
     */
    public static ApiServices getDemoService() {
        // Null unless the is_demo boolean resource is true.
        return getInstance().demoService;
    }

    /**
     * Notifications pub/sub instance
     *
     * @return notifications pub/sub
     */
    public static NotificationsPubSub getNotificationsPubSub() {
        return getInstance().notificationsPubSub;
    }

    /**
     * Provides public instance for refreshing token
     *
     * @return refresh token pub/sub
     */
    public static RefreshTokenPubSub getRefreshTokenPubSub() {
        return getInstance().refreshTokenPubSub;
    }

    /**
     * Provides the login manager.
     *
     * @return login manager
     */
    public static RedyLoginManager getAuthService() {
        return getInstance().authService;
    }

    /**
     * Provides the IoT device manager
     *
     * @return push service
     */
    public static IoTDeviceManager getPushService() {
        return getInstance().pushService;
    }

    /**
     * Provides the scheduler
     *
     * @return scheduler provider
     */
    public static SchedulerProvider getSchedulerProvider() {
        return getInstance().schedulerProvider;
    }

    /**
     * Stopped state of the interface
     *
     * @return the stopped state held by the activity tracker
     */
    public static boolean isInForeground() {
        // No null check: activityTracker is only created in onCreate.
        return activityTracker.isStopped();
    }

    /**
     * Host for SSL
     *
     * @return host for ssl, or empty when there is no instance
     */
    public static String getHostForSsl() {
        // The guard lets callers that run before onCreate get an empty string instead of a
        // NullPointerException.
        if (getInstance() != null) {
            return getInstance().hostForSsl;
        }

        return "";
    }

    /**
     * Medallia API token instance
     *
     * @return token to be used by the application, or empty when there is no instance
     */
    public static String getMedalliaApiToken() {
        if (getInstance() != null) {
            return getInstance().medalliaApiToken;
        }

        return "";
    }

    /**
     * Provides current activity
     *
     * @return currentActivity
     */
    public static Activity getCurrentActivity() {
        // Throws NullPointerException if called before onCreate creates activityTracker.
        return activityTracker.getCurrentActivity();
    }


    @Override
    public void onConfigurationChanged(Configuration pNewConfig) {
        super.onConfigurationChanged(pNewConfig);
        // Reapplies languageHelper's locale to the base context after the superclass has processed
        // the new configuration.
        languageHelper.setLocale(getBaseContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * Passes the subscriber to the analytics logger
     */
    public void saveSubscriber(SubscriberDTO subscriberDTO) {
        AnalyticsLogger.doNothing(subscriberDTO);
    }

    /**
     * Logs the user out, clears the session data and resets the locale to the system language
     */
    public void logOut() {
        // The remote logout runs first; the local fields are cleared after it returns.
        getAuthService().logOutUser();

        userRepository.setLanguage("");
        userRepository.setUsername("");
        // An empty list, not null, so code reading contracts after logout can iterate without a
        // null check.
        userRepository.setContracts((List) new ArrayList());
        AnalyticsLogger.doNothing();
        try {
            // Resources.getSystem() gives the device configuration, not the app's overridden one.
            // LocaleList exists only from API 24; older releases expose the single
            // Configuration.locale. In both cases the language code is taken, e.g. "pt" from
            // pt_PT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                languageHelper.setNewLocale(this, Resources.getSystem().getConfiguration()
                        .getLocales().get(0).getLanguage());
            } else {
                languageHelper.setNewLocale(this, Resources.getSystem().getConfiguration()
                        .locale.getLanguage());
            }
        } catch (Exception e) {
            // Only the locale reset is covered here; the session fields above are already cleared
            // when this runs.
            Timber.e("logOutUser: error: %s", e.getMessage());
        }
    }

    public static CrashlyticsTree getCrashlyticsTreeInstance() {
        return crashlyticsTree;
    }


    private void createHttpCache() {
        File cacheFile = new File(
                this.getCacheDir().getAbsolutePath(), "HttpCache");

        // Maximum size 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), in the HttpCache folder under
        // the app cache directory.
        okhttp3.Cache cache = new okhttp3.Cache(cacheFile, 10 * 1024 * 1024);
    }

    /**
     * Initialization of Dependency Injection
     */
    private void initDagger() {
        // Fills every @Inject field of this class; nothing that reads those fields may run before
        // this call.
        appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come first: settingsRepository and userRepository are read later in this
        // method.
        initDagger();
        com.jakewharton.threetenabp.AndroidThreeTen.init(this);
        this.gson = new Gson();

        // Set only after injection, so getInstance() never returns an instance with uninjected
        // fields.
        instance = this;
        Utils.init(this);

        if (settingsRepository.isOnboarded()) {
            File httpCacheDirectory = new File(getCacheDir().getAbsolutePath(), "HttpCache");
            try {
                // Same folder and 10 MiB size as createHttpCache.
                com.squareup.okhttp.Cache cache = new com.squareup.okhttp.Cache(httpCacheDirectory, 10 * 1024 * 1024);
                cache.delete();
                settingsRepository.setNotificationsEnabled(false);
            } catch (IOException e) {
            }
        }

        com.datatheorem.android.trustkit.TrustKit.initializeWithNetworkSecurityConfiguration(this);

        // The cast assumes the injected UserSession is an AccountManager; any other implementation
        // throws ClassCastException here in demo builds.
        if (getResources().getBoolean(R.bool.is_demo)) {
            this.demoService = new DataSourceProvider((AccountManager) this.userRepository, this);
        }

        this.batteryApiClient = new BatteryApiClient(this);
        this.meterDataClient = new MeterDataClient(this);
        this.connectivityHelper = new RedyApiClient(this);
        // Must run before anything calls onConfigurationChanged or logOut, both of which use
        // languageHelper.
        languageHelper = new LocaleManager(this.getBaseContext());
        languageHelper.setLocale(this.getBaseContext());
        this.createHttpCache();

        crashlyticsTree = new CrashlyticsTree();

        // crashlyticsTree has to exist before this call, because it is the argument.
        Timber.plant(crashlyticsTree);

        activityTracker = new ForegroundTracker();

        // The same tracker gets activity lifecycle callbacks and component (configuration and
        // memory) callbacks.
        registerActivityLifecycleCallbacks(activityTracker);
        registerComponentCallbacks(activityTracker);

        // Only broadcasters that hold the LOCK_SCREEN permission can deliver to this receiver.
        // With a null scheduler, onReceive runs on the main thread.
        registerReceiver(new PhoneUnlockedReceiver(), new IntentFilter("android.intent.action.SCREEN_OFF"), "pt.edp.edpc.redy.permission.LOCK_SCREEN", null);

        Timber.i("onCreate ready app finish");
    }

    /**
     * Sets the stopped state held by the activity tracker
     *
     * @param state new stopped state
     */
    public static void setInForeground(boolean state) {
        if (activityTracker != null) {
            activityTracker.setStopped(state);
        }
    }

}
