/*
 * Contract for use cases that build a Flowable of results from a parameter value.
 */
package pt.edp.redy.domain.usecase.base;

import io.reactivex.Flowable;

interface SingleExecutable<T, P> {

    Flowable<T> execute(P params);
}
