/*
 * Use case that turns a flag filter into the API's deleteDevice call and exposes its Boolean
 * result as a stream. It is built through createObservable of ObservableUseCase, using the
 * scheduler provider and the user session.
 */
package pt.edp.redy.domain.flags;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.model.filter.FlagFilter;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.base.ObservableUseCase;

public class FlagQueryUseCase extends ObservableUseCase<Boolean, FlagFilter> {
    private final RedyApi repository;

    public FlagQueryUseCase(@NonNull SchedulerProvider schedulerProvider, @NonNull UserSession userSession,
                            @NonNull RedyApi repository) {
        super(schedulerProvider, userSession);

        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> createObservable(final FlagFilter filter) {
        // Only the filter's flag reaches the repository.
        return repository.deleteDevice(filter.getFlag());
    }

}
