/*
 * Holds what every use case shares: the scheduler provider, the user session and a composite that
 * collects the disposables of subscriptions started through addDisposable.
 */
package pt.edp.redy.domain.usecase.base;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

abstract class BaseUseCase {
    protected final UserSession repository;
    /**
     * Package-private so subclasses in this package read it directly; ObservableUseCase also
     * exposes it through getSchedulers.
     */
    final SchedulerProvider schedulers;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    BaseUseCase(@NonNull SchedulerProvider schedulers,
                @NonNull UserSession repository) {
        this.schedulers = schedulers;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.repository = repository;
    }


    void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


}
