/*
 * Base for use cases whose work is an Observable built by createObservable. execute hands that
 * stream back untouched. subscribeWithObserver, subscribe and subscribeFiltered subscribe on the
 * io scheduler, deliver on the main-thread scheduler, and register the resulting Disposable with
 * the composite from BaseUseCase. readErrorBody lets subclasses turn a Retrofit HttpException into
 * text.
 */
package pt.edp.redy.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

import retrofit2.HttpException;

public abstract class ObservableUseCase<T, P> extends BaseUseCase implements ObservableExecutable<T, P> {


    public ObservableUseCase(@NonNull SchedulerProvider schedulers, @NonNull UserSession repository) {
        super(schedulers, repository);
    }


    @Override
    public Observable<T> execute(final P params) {
        // No schedulers are applied here, so the caller decides which threads the stream uses.
        return createObservable(params);
    }

    @Deprecated
    public void subscribeWithObserver(io.reactivex.observers.DisposableObserver<T> observer, P params) {
        addDisposable(createObservable(params)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Returns the same Disposable it registers, so the caller can also dispose this one
     * subscription early.
     */
    public Disposable subscribe(P params, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        Disposable consumer = createObservable(params)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe(
                        onNext,
                        onError,
                        onComplete
                );
        addDisposable(consumer);
        return consumer;
    }

    public Disposable subscribeFiltered(P params, Predicate<T> onFilter, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        Disposable consumer = createObservable(params)
                .filter(onFilter)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe(
                        onNext,
                        onError,
                        onComplete
                );
        addDisposable(consumer);
        return consumer;
    }


    protected SchedulerProvider getSchedulers() {
        return schedulers;
    }

    protected abstract Observable<T> createObservable(P params);


    // Reads the error body of the failed response as a single string.
    protected String readErrorBody(@NonNull HttpException exception) {
        StringBuilder result = new StringBuilder();

        try {
            // requireNonNull throws when the response has no error body; the outer catch turns
            // that, or a null response, into an empty string.
            InputStream inputStream = Objects.requireNonNull(exception.response().errorBody()).byteStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line;
                // Lines are joined without separators, so a body of "a" newline "b" comes back as
                // "ab".
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                // A failure partway through reading is only logged; the lines read before it are
                // still returned.
                timber.log.Timber.e("convertErrorBody: %s", e.getMessage());
            }
        } catch (Exception e) {
            return "";
        }
        return result.toString();
    }


}
