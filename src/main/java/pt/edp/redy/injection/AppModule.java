/*
 * Supplies the app-wide objects of the root graph: session and preferences storage, a Room
 * database and repositories over it, RxJava schedulers, pub/sub channels, login and device
 * managers and a Gson. Fourteen providers are @Singleton, so the component builds each once and
 * shares it; the other three build a new object per request. The Context they receive is the
 * Application, passed through provideContext.
 */
package pt.edp.redy.injection;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Singleton;
import timber.log.Timber;
import pt.com.calrozo.redyaws.iot.IoTDeviceManager;
import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub;
import pt.com.calrozo.redydata.pubsub.token.RefreshTokenPubSubImpl;
import pt.edp.redy.account.AccountManager;
import pt.edp.redy.data.local.NeighboursRepositoryImpl;
import pt.edp.redy.data.local.RedyDatabase;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.repository.NeighboursRepository;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.interceptor.RefreshTokenUIAPIInterceptor;
import pt.edp.redy.domain.logging.ConsoleLogTree;
import pt.edp.redy.domain.state.RedyMailStateManager;
import pt.edp.redy.domain.pubsub.NotificationsPubSub;
import pt.edp.redy.domain.pubsub.NotificationsPubSubImpl;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;
import pt.edp.redy.domain.pubsub.VictoriesPubSubImpl;
import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.domain.screen.ScreenRegistryImpl;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.Preferences;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.qualifiers.ApiCredential;
import pt.edp.redy.preferences.PreferencesImpl;

@Module
public class AppModule {

    @Provides
    @Singleton
    UserSession provideAuthRepository(final Context context, @ApiCredential(key = "cside-client-id") String clientId, @ApiCredential(key = "cside-client-secret") String clientSecret) {
        return new AccountManager(
                clientId,
                clientSecret,
                context.getSharedPreferences("AUTH_PREFS", Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    Preferences provideSessionStorage(final Context context) {
        return new PreferencesImpl(context);
    }

    @Provides
    @Singleton
    RedyDatabase provideDatabase(final Context context) {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes with no migration supplied, so local data is lost on such an upgrade
        // instead of the app crashing.
        return Room.databaseBuilder(context, RedyDatabase.class, "redy-db").fallbackToDestructiveMigration().build();
    }

    @Provides
    @Singleton
    NeighboursRepository provideNeighboursRepository(RedyDatabase database, RedyApi api) {
        // The neighbour DAO comes from the singleton database; RedyApi must be bound by another
        // module of the component.
        return new NeighboursRepositoryImpl(database.neighbourDao(), api);
    }

    @Provides
    @Singleton
    ScreenRegistry provideLocalRepository(final SchedulerProvider scheduler, RedyDatabase database) {
        // Arguments go in the constructor's order, database then scheduler, the reverse of this
        // method's parameter order.
        return new ScreenRegistryImpl(database, scheduler);
    }

    @Provides
    @Singleton
    Timber.Tree provideCache() {
        return new ConsoleLogTree();
    }

    @Provides
    @Singleton
    SchedulerProvider provideSchedulers() {
        // Seven names map onto three schedulers: mainThread and uiThread use the Android main
        // thread, io and networkIo the RxJava IO pool, and computation, background and
        // computationBackground the computation pool, so aliases share threads; binding a
        // different SchedulerProvider swaps them all.
        return new SchedulerProvider() {

            @Override
            public Scheduler mainThread() {
                return AndroidSchedulers.mainThread();
            }

            @Override
            public Scheduler io() {
                return Schedulers.io();
            }

            @Override
            public Scheduler computation() {
                return Schedulers.computation();
            }

            @Override
            public Scheduler background() {
                return Schedulers.computation();
            }

            @Override
            public Scheduler uiThread() {
                return AndroidSchedulers.mainThread();
            }

            @Override
            public Scheduler networkIo() {
                return Schedulers.io();
            }

            @Override
            public Scheduler computationBackground() {
                return Schedulers.computation();
            }
        };
    }

    @Provides
    @Singleton
    InstanceID provideInstanceId(final Context context) {
        return InstanceID.getInstance(context);
    }

    @Provides
    @Singleton
    RedyMailStateManager provideUseCase(final SchedulerProvider uiScheduler, @NonNull final UserSession authRepository
            , @NonNull final RxUIAPIUserManagementClient userManagementClient) {
        // Reuses the singleton UserSession, so the mail state sees the same login as the rest of
        // the app; the @NonNull marks are not checked at run time.
        return new RedyMailStateManager(uiScheduler, authRepository, userManagementClient);
    }

    /**
     * The three pub/sub channels are singletons so publishers and subscribers injected in
     * different places share one instance.
     */
    @Provides
    @Singleton
    VictoriesPubSub provideRepository(){
        return new VictoriesPubSubImpl();
    }

    @Provides
    @Singleton
    NotificationsPubSub provideDomainRepository(){
        return new NotificationsPubSubImpl();
    }

    @Provides
    @Singleton
    RefreshTokenPubSub provideDataSource(){
        return new RefreshTokenPubSubImpl();
    }

    /**
     * Unscoped: each injection gets a new login manager.
     */
    @Provides
    RedyLoginManager provideWsClient(final Context context) {
        return new RedyLoginManager(context);
    }

    @Provides
    IoTDeviceManager provideWsService(final Context context) {
        return new IoTDeviceManager(context.getApplicationContext());
    }

    @Provides
    RefreshTokenUIAPIInterceptor provideSettings(){
        return new RefreshTokenUIAPIInterceptor();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // Exposes the Application bound in the component builder as a plain Context, which most
        // providers above take.
        return application;
    }
}
