package pt.edp.redy.domain.usecase.base;

import io.reactivex.l_2;

/**
 * Builds the result for the given params without subscribing. SingleUseCase does this by
 * delegating to createSingle.
 */
interface SingleExecutable<T, P> {

    l_2<T> execute(P params);
}
