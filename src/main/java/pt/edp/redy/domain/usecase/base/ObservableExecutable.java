/*
 * Contract for use cases that build an Observable of results from a parameter value.
 */
package pt.edp.redy.domain.usecase.base;

import io.reactivex.Observable;

interface ObservableExecutable<T, P> {
    Observable<T> execute(P params);
}
