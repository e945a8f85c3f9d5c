package pt.edp.redy.domain.usecase.base;

import androidx.annotation.ah;

import io.reactivex.disposables.Disposable;

import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;

/**
 * Shared base for the use cases. All three fields are final and set once in the constructor. Every
 * disposable a subclass creates goes into this one per-instance container.
 */
abstract class BaseUseCase {
    protected final UserSession repository;
    final SchedulerProvider schedulers;
    private final io.reactivex.c.b_2 disposables;

    BaseUseCase(@ah SchedulerProvider schedulers,
                @ah UserSession repository) {
        this.schedulers = schedulers;
        this.disposables = new io.reactivex.c.b_2();
        this.repository = repository;
    }


    /**
     * Registers a subscription with this use case's own container, not with a shared one.
     */
    void addDisposable(Disposable disposable) {
        disposables.a(disposable);
    }


}
