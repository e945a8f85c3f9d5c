/*
 * Runs use cases for callers, passing a filter, success and error consumers and a final action to
 * each use case's execute and keeping every returned disposable in one shared CompositeDisposable.
 * The public overloads differ only in which of filter and onError they supply and whether the run
 * is foreground. All of them delegate to the private execute. Only foreground runs drive the
 * bindable loading flag: it is raised before the use case starts and lowered from the action
 * handed to it.
 */
package pt.edp.redy.domain.usecase.base

import androidx.databinding.ObservableBoolean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import pt.edp.redy.utils.extensions.containIn
import timber.log.Timber

class Executor : UseCaseExecutor {

    /**
     * Background runs never change this flag, so it reflects foreground work only.
     */
    val isLoading = ObservableBoolean(false)

    private var disposableContainer = CompositeDisposable()

    // A disposed container cannot take new disposables, so a fresh one replaces it
    private

    val disposables: CompositeDisposable
        get() {
            if (disposableContainer.isDisposed) {
                disposableContainer = CompositeDisposable()
            }
            return disposableContainer
        }

    override fun <T, P> executeUseCaseInForeground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            onSuccess: Consumer<T>) {
        this.execute(useCase, input, onSuccess = onSuccess, isForeground = true)
    }

    override fun <T, P> executeUseCaseInForeground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            filter: Predicate<T>,
            onSuccess: Consumer<T>) {
        this.execute(useCase, input, filter = filter, onSuccess = onSuccess, isForeground = true)
    }

    override fun <T, P> executeUseCaseInForeground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            filter: Predicate<T>,
            onSuccess: Consumer<T>,
            onError: Consumer<Throwable>) {
        this.execute(useCase, input, filter, onSuccess, onError, true)
    }

    override fun <T, P> executeUseCaseInForeground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            onSuccess: Consumer<T>,
            onError: Consumer<Throwable>) {
        this.execute(useCase, input, onSuccess = onSuccess, onError = onError, isForeground = true)
    }

    override fun <T, P> executeUseCaseInBackground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            onSuccess: Consumer<T>,
            onError: Consumer<Throwable>) {
        this.execute(useCase, input, onSuccess = onSuccess, onError = onError, isForeground = false)
    }

    override fun <T, P>
            executeUseCaseInBackground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            onSuccess: Consumer<T>) {
        this.execute(useCase, input, onSuccess = onSuccess, isForeground = false)
    }

    override fun <T, P> executeUseCaseInBackground(
            useCase: BaseObservableInteractor<T, P>,
            input: P,
            filter: Predicate<T>,
            onSuccess: Consumer<T>) {
        this.execute(useCase, input, filter = filter, onSuccess = onSuccess, isForeground = false)
    }

    /**
     * The filter defaults to letting every item through, and onError defaults to logging, so
     * overloads that omit them still get both.
     */
    private fun <T, P>
            execute(useCase: BaseObservableInteractor<T, P>,
                    input: P,
                    filter: Predicate<T> = Predicate { true },
                    onSuccess: Consumer<T>,
                    onError: Consumer<Throwable> = LogErrorConsumer,
                    isForeground: Boolean) {
        if (isForeground) {
            // Raised before the use case is executed, so if the use case runs the final action
            // synchronously the flag still ends up false.
            isLoading.set(true)
        }
        val disposable = useCase
                .execute(input, filter, onSuccess, onError, Action {
                    if (isForeground) {
                        isLoading.set(false)
                    }
                })
        // Passed to containIn with the container from the disposables getter, which swaps in a new
        // container first if the current one is disposed.
        disposable.containIn(disposables)
    }

    /**
     * Used as the default onError: it logs the throwable through Timber at error level and does
     * nothing else with it.
     */
    private object LogErrorConsumer: Consumer<Throwable> {
        override fun accept(it: Throwable) {
            this.logError(it)
        }

        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }
}
