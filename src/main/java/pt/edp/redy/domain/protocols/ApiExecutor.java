/*
 * Runs an ObservableUseCase with its parameters and hands each result to an onSuccess consumer.
 * The seven methods mix three options: an onError consumer, a Predicate over results, and a silent
 * mode whose effect the interface leaves to implementations.
 */
package pt.edp.redy.domain.protocols;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import pt.edp.redy.domain.usecase.base.ObservableUseCase;

/**
 * Type parameters are declared per method, so one executor serves use cases of any result type T
 * and parameter type P.
 */
public interface ApiExecutor {

    <T, P> void  execute(ObservableUseCase<T, P> endpoint, P parameters, Consumer<T> onSuccess);
    <T, P> void  executeWithError(ObservableUseCase<T, P> endpoint, P parameters, Consumer<T> onSuccess, Consumer<Throwable> onError);
    <T, P> void  executeFiltered(ObservableUseCase<T, P> endpoint, P parameters, Predicate<T> filter, Consumer<T> onSuccess);
    <T, P> void  executeFilteredWithError(ObservableUseCase<T, P> endpoint, P parameters, Predicate<T> filter, Consumer<T> onSuccess, Consumer<Throwable> onError);
    <T, P> void  executeSilently(ObservableUseCase<T, P> endpoint, P parameters, Consumer<T> onSuccess);
    <T, P> void  executeSilentlyWithError(ObservableUseCase<T, P> endpoint, P parameters, Consumer<T> onSuccess, Consumer<Throwable> onError);
    <T, P> void  executeSilentlyFiltered(ObservableUseCase<T, P> endpoint, P parameters, Predicate<T> filter, Consumer<T> onSuccess);

}
