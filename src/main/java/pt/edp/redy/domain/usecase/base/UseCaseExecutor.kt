/*
 * Declares how a BaseObservableInteractor is run with an input P and how each emitted T is handed
 * to a Consumer. Overloads combine foreground or background mode with an optional Predicate filter
 * and an optional error Consumer; how each mode schedules the work is left to implementations.
 */
package pt.edp.redy.domain.usecase.base

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

interface UseCaseExecutor {

    fun <T, P> executeUseCaseInForeground(useCase: BaseObservableInteractor<T, P>, input: P, onSuccess: Consumer<T>)

    fun <T, P> executeUseCaseInForeground(useCase: BaseObservableInteractor<T, P>, input: P, onSuccess: Consumer<T>, onError: Consumer<Throwable>)

    /**
     * Unlike the foreground version, the background filter variant takes no error Consumer.
     */
    fun <T, P> executeUseCaseInBackground(useCase: BaseObservableInteractor<T, P>, input: P, filter: Predicate<T>, onSuccess: Consumer<T>)

    fun <T, P> executeUseCaseInForeground(useCase: BaseObservableInteractor<T, P>, input: P, filter: Predicate<T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>)

    fun <T, P> executeUseCaseInForeground(useCase: BaseObservableInteractor<T, P>, input: P, filter: Predicate<T>, onSuccess: Consumer<T>)

    fun <T, P> executeUseCaseInBackground(useCase: BaseObservableInteractor<T, P>, input: P, onSuccess: Consumer<T>)

    fun <T, P> executeUseCaseInBackground(useCase: BaseObservableInteractor<T, P>, input: P, onSuccess: Consumer<T>, onError: Consumer<Throwable>)
}
