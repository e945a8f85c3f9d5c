/*
 * Use case whose stream sends a flag and a task status to the API's settings update and emits a
 * Boolean paired with a task status. It overrides createObservable of ObservableUseCase, whose
 * constructor takes the scheduler provider and the user session.
 */
package pt.edp.redy.domain.flags;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.model.filter.FlagFilter;
import pt.edp.redy.domain.filter.TaskStatus;
import pt.edp.redy.domain.chart.tuple.Pair;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.base.ObservableUseCase;

public class FilteredFlagUseCase extends ObservableUseCase<Pair<Boolean, TaskStatus>, Pair<FlagFilter, TaskStatus>> {
    private final RedyApi repository;
    public FilteredFlagUseCase(@NonNull SchedulerProvider schedulerProvider, @NonNull UserSession userSession,
                               @NonNull RedyApi repository) {
        super(schedulerProvider, userSession);

        this.repository = repository;
    }

    @Override
    protected Observable<Pair<Boolean, TaskStatus>> createObservable(final Pair<FlagFilter, TaskStatus> data) {
        // Only the flag from the first element and the task status from the second are passed on.
        return repository.updateSettings(data.getFirst().getFlag(), data.getSecond());
    }
}
