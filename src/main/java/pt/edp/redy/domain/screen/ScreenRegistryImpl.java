/*
 * RxJava wrapper around ScreenDao that records which screen names have been seen and checks them
 * later. Each method subscribes immediately and returns the Disposable, so the caller only needs
 * it to cancel the work. The DAO work runs on the provider's background or io scheduler. The
 * registration check is delivered on the UI thread, and registration results are only logged. A
 * SQLiteConstraintException thrown by the insert is turned into a false result rather than an
 * error.
 */
package pt.edp.redy.domain.screen;

import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Callable;

import pt.edp.redy.data.local.RedyDatabase;
import pt.edp.redy.data.local.ScreenDao;
import pt.edp.redy.domain.chart.Screen;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

import timber.log.Timber;

public class ScreenRegistryImpl implements ScreenRegistry {

    private final ScreenDao dao;
    private final SchedulerProvider schedulerProvider;

    /**
     * Creates a new {@link ScreenRegistry} using the specified arguments.
     *
     * @param database the database that will store the data.
     * @param schedulerProvider the provider that will define the {@link Scheduler} instances to use.
     */
    public ScreenRegistryImpl(@NonNull RedyDatabase database, @NonNull SchedulerProvider schedulerProvider) {
        this.dao = database.screenDao();
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Disposable isScreenRegistered(String screenName, Consumer<Boolean> consumer) {
        return queryRegistered(screenName, consumer);
    }

    @Override
    public Disposable clearRegisteredScreens() {
        // fromCallable cannot emit null, so true is returned after the clear. subscribe() has no
        // error consumer, so any failure is routed to RxJavaPlugins' global error handler.
        return Observable.fromCallable((Callable<Boolean>) () -> { dao.clear(); return true; })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.uiThread())
                .subscribe();
    }

    private Disposable queryRegistered(String screenName, Consumer<Boolean> consumer) {
        // A list with one or more screens maps to true and an empty list maps to false. A
        // SQLiteConstraintException is turned into true, while any other error is wrapped and
        // rethrown. Because subscribe receives only the consumer, that rethrown error ends up in
        // RxJavaPlugins' handler.
        return dao.getScreensWithName(screenName).toObservable()
                .map((List screens) -> screens.size() > 0)
                .onErrorReturn(e -> { if (!(e instanceof SQLiteConstraintException)) throw new Exception(e); else return true; })
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.uiThread())
                .subscribe(consumer);
    }

    @Override
    public Disposable registerScreen(String screenName) {
        // The insert's constraint failure becomes false, and any other exception is passed on as
        // an error. The result is observed on the background scheduler because it is only written
        // to the log and never touches the UI.
        return Single.fromCallable((Callable<Boolean>) () -> {
            try {
                dao.registerScreen((new Screen(screenName)));
                return true;
            } catch (SQLiteConstraintException exc) {
                return false;
            }
        }).subscribeOn(schedulerProvider.background()).observeOn(schedulerProvider.background()).subscribe((Consumer<Boolean>) registered -> {
            if (registered) {
                Timber.i("Screen '%s' was registered", screenName);
            } else {
                Timber.d("Screen '%s' was NOT registered", screenName);
            }
        });
    }

}
