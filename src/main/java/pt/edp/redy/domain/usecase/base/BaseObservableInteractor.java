/*
 * Adapts ObservableUseCase so that subclasses supply only buildUseCaseObservable, which every
 * public entry point ends up using.
 */
package pt.edp.redy.domain.usecase.base;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * ObservableUseCase under the names the use cases and Executor call: buildUseCaseObservable,
 * createInteractorObservable and the five-argument execute.
 */
public abstract class BaseObservableInteractor<T, P> extends ObservableUseCase<T, P> {

    public BaseObservableInteractor(SchedulerProvider scheduler, UserSession dataManager) {
        super(scheduler, dataManager);
    }

    protected abstract Observable<T> buildUseCaseObservable(P params);

    /**
     * The parent's own stream building goes through here, so both parent paths and
     * createInteractorObservable share one stream definition.
     */
    @Override
    protected Observable<T> createObservable(P params) {
        return buildUseCaseObservable(params);
    }

    /**
     * Returns the built stream as is, and each call builds a new one from the given params.
     */
    public Observable<T> createInteractorObservable(P params) {
        return buildUseCaseObservable(params);
    }

    /**
     * Hands every argument unchanged to the parent's subscribeFiltered. The returned Disposable is
     * the caller's to dispose.
     */
    public Disposable execute(P params, Predicate<T> filter, Consumer<T> onNext, Consumer<Throwable> onError, Action onComplete) {
        return subscribeFiltered(params, filter, onNext, onError, onComplete);
    }
}
