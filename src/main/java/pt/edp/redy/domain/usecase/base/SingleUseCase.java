/*
 * Counterpart of the Observable base for use cases that produce a Flowable through createSingle.
 * execute returns that Flowable as is. subscribe runs it on the io scheduler, delivers on the
 * main-thread scheduler and keeps the subscriber in the shared composite.
 */
package pt.edp.redy.domain.usecase.base;

import io.reactivex.Flowable;

import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.protocols.UserSession;

public abstract class SingleUseCase<T, P> extends BaseUseCase implements SingleExecutable<T, P> {

    protected SingleUseCase(SchedulerProvider schedulers, UserSession repository) {
        super(schedulers, repository);
    }

    @Override
    public Flowable<T> execute(P params) {
        return createSingle(params);
    }

    protected abstract Flowable<T> createSingle(P params);

    /**
     * Returns nothing, so the DisposableSubscriber passed in is the caller's only handle for
     * cancelling early.
     */
    public void subscribe(io.reactivex.subscribers.DisposableSubscriber<T> observer, P params) {
        addDisposable(createSingle(params)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(observer));
    }
}
