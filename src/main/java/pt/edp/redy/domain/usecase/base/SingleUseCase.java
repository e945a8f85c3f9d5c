package pt.edp.redy.domain.usecase.base;

import io.reactivex.l_2;

import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.session.AppUserSession;

/**
 * Takes an AppUserSession, which is narrower than the UserSession that BaseUseCase accepts.
 */
public abstract class SingleUseCase<T, P> extends BaseUseCase implements SingleExecutable<T, P> {

    protected SingleUseCase(SchedulerProvider schedulers, AppUserSession repository) {
        super(schedulers, repository);
    }

    /**
     * Returns the stream without subscribing and without choosing schedulers. Use subscribe when
     * it should also be registered.
     */
    @Override
    public l_2<T> execute(P params) {
        return createSingle(params);
    }

    protected abstract l_2<T> createSingle(P params);

    /**
     * io() goes in first and mainThread() second. The resulting subscription is registered with
     * addDisposable.
     */
    public void subscribe(io.reactivex.o.b_2<T> observer, P params) {
        addDisposable(createSingle(params)
                .c(schedulers.io())
                .a(schedulers.mainThread())
                .f(observer));
    }
}
