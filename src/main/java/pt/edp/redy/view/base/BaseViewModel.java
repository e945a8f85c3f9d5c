/*
 * A base view model that runs ObservableUseCase subscriptions, tracks them in a
 * CompositeDisposable, and keeps a loading flag that views bind to and that is mirrored into a
 * PublishSubject. The non-silent execute variants set loading to true before subscribing and clear
 * it in the completion action, and in the error handler when that handler is the default one. The
 * silent variants never touch loading. A lifecycle owner passed to observeLifecycle drives
 * onStart, onResume and onDestroy. onDestroy disposes all subscriptions, and a later addDisposable
 * starts a new container. requireNavigator throws until setNavigator has been called.
 */
package pt.edp.redy.view.base;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Locale;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.ApiExecutor;
import pt.edp.redy.domain.usecase.base.ObservableUseCase;

public abstract class BaseViewModel<N extends Navigator> extends ViewModel implements DefaultLifecycleObserver, ApiExecutor {

    /**
     * Null until setNavigator is called. getNavigator may return null, while requireNavigator
     * throws instead.
     */
    private N navigator;

    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Gets every change of loading through the constructor's callback, and also gets an explicit
     * true from showLoading. If loading was false, showLoading therefore emits true twice.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> loadingSubject = io.reactivex.subjects.PublishSubject.create();
    private CompositeDisposable disposables;

    public BaseViewModel() {
        // The field is still null at this point, so getDisposables creates the first container.
        this.disposables = getDisposables();
        this.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // ObservableBoolean notifies only when the value actually changes, so setting
                // false while loading is already false emits nothing here.
                BaseViewModel.this.loadingSubject.onNext(BaseViewModel.this.loading.get());
            }
        });
    }

    //region Navigation
    @NonNull protected final N requireNavigator() {
        if(navigator == null) {
            // The message names the runtime subclass, for example "The navigator was never
            // specified for HomeViewModel".
            throw new RuntimeException("The navigator was never specified for " + this.getClass().getSimpleName());
        }
        return navigator;
    }

    public final void setNavigator(@NonNull N navigator) {
        this.navigator = navigator;
    }

    public N getNavigator() {
        return navigator;
    }
    //endregion

    protected final void addDisposable(Disposable d) {
        // Goes through getDisposables so d is never added to a container for which isDisposed() returned
        // true.
        getDisposables().add(d);
    }

    @androidx.annotation.CallSuper
    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
        final DefaultLifecycleObserver observer = this;
        // From here on, the owner's lifecycle events call onStart, onResume and onDestroy on this
        // view model.
        lifecycleOwner.getLifecycle()
            .addObserver(observer);
    }

    /**
     * Runs from the constructor while the field is still null, and again whenever isDisposed() reports
     * the current container as done.
     */
    protected CompositeDisposable getDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Starting again clears any loading state left over from an earlier onDestroy.
        loading.set(false);
    }

    @androidx.annotation.CallSuper
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Keeps the current container, so subscriptions added earlier stay tracked. A fresh one is
        // created only if the current one was disposed.
        disposables = getDisposables();
        loading.set(false);
    }

    @androidx.annotation.CallSuper
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Leaves loading true after this callback. Only the onStart or onResume callbacks, or a completion or
        // error handler, set it back to false.
        disposables.dispose();
        loading.set(true);
        onCleared();
    }

    //region Execute interface
    @Override
    public <T, P> void execute(ObservableUseCase<T, P> useCase, P request, Consumer<T> success) {
        // The default error handler only clears loading. The error is not reported anywhere else.
        executeWithError(useCase, request, success, createErrorHandler(true));
    }

    @Override
    public <T, P> void executeWithError(ObservableUseCase<T, P> useCase, P request, Consumer<T> success, Consumer<Throwable> error) {
        // With a caller-supplied error handler, nothing added here clears loading on error. Only
        // the completion action passed to subscribeFiltered does that.
        executeWithErrorInternal(useCase, request, success, error, true);
    }

    @Override
    public <T, P> void executeFilteredWithError(ObservableUseCase<T, P> useCase, P request, Predicate<T> validator, Consumer<T> success, Consumer<Throwable> error) {
        executeFilteredInternal(useCase, request, validator, success, error, true);
    }

    @Override
    public <T, P> void executeFiltered(ObservableUseCase<T, P> useCase, P request, Predicate<T> validator, Consumer<T> success) {
        executeFilteredInternal(useCase, request, validator, success, createErrorHandler(true), true);
    }

    @Override
    public <T, P> void executeSilentlyWithError(ObservableUseCase<T, P> useCase, P request, Consumer<T> success, Consumer<Throwable> error) {
        // Silent: loading is never set, and the completion action it builds does nothing.
        executeWithErrorInternal(useCase, request, success, error, false);
    }

    @Override
    public <T, P> void executeSilently(ObservableUseCase<T, P> useCase, P request, Consumer<T> success) {
        executeWithErrorInternal(useCase, request, success, createErrorHandler(false), false);
    }

    @Override
    public <T, P> void executeSilentlyFiltered(ObservableUseCase<T, P> useCase, P request, Predicate<T> validator, Consumer<T> success) {
        executeFilteredInternal(useCase, request, validator, success, createErrorHandler(false), false);
    }

    private <T, P> void executeWithErrorInternal(ObservableUseCase<T, P> useCase, P request, Consumer<T> success, Consumer<Throwable> error, boolean loading) {
        executeFilteredInternal(useCase, request, null, success, error, loading);
    }

    private <T, P> void executeFilteredInternal(ObservableUseCase<T, P> useCase, P request, Predicate<T> validator, Consumer<T> success, Consumer<Throwable> error, boolean loading) {
        // For example, execute passes true: loading becomes true now and returns to false when the
        // use case completes or the default error handler runs.
        if (loading) {
            showLoading();
        }
        // A null validator becomes an always-true predicate, so every emitted item reaches
        // success.
        validator = validator != null ? validator : t -> true;
        // The subscription is tracked in the container, so onDestroy cancels it.
        addDisposable(useCase.subscribeFiltered(request, validator, success, error, createCompletionAction(loading)));
    }

    private Consumer<Throwable> createErrorHandler(final boolean loading) {
        // The error itself is dropped. The handler only clears loading when the call was
        // non-silent.
        return error -> clearLoadingOnError(loading, error);
    }

    private void clearLoadingOnError(boolean loading, Throwable error) throws Exception {
        if (loading) {
            this.loading.set(false);
        }
    }

    private Action createCompletionAction(final boolean loading) {
        return () -> clearLoadingOnComplete(loading);
    }

    private void clearLoadingOnComplete(boolean loading) throws Exception {
        if (loading) {
            this.loading.set(false);
        }
    }

    private void showLoading() {
        loading.set(true);
        loadingSubject.onNext(true);
    }

    @Deprecated
    protected void hideLoading() {
        // Emits false on the subject only and leaves the loading field unchanged, so bound views
        // still see the old value.
        loadingSubject.onNext(false);
    }

    //endregion

    protected String formatPercent(float percentage) {
        // Multiplies by 100 and rounds to whole percent. For example, 0.256f gives 25.6 and
        // formats as "26%". Locale.ROOT keeps the output independent of the device locale.
        return String.format(Locale.ROOT, "%.0f%%", percentage * 100);
    }

    protected String getScreenName() {
        // Uses the runtime subclass name, for example "HomeViewModel".
        return this.getClass().getSimpleName();
    }

    public void reportError(String error, String methodName) {
        // For example, house "H1" and error "timeout" yield "House: H1 - Comment: timeout". A null
        // house id is written as "null".
        String house = EdpRedyApplication.getUserRepository().getHouseId();
        // Created only to carry the message to Crashlytics, and never thrown.
        Exception ex = new Exception(error);
        String reportError = String.format("House: %s - Comment: %s", house, error);
        EdpRedyApplication.getCrashlyticsTreeInstance().reportToCrashlytics(ex, methodName, reportError);

    }

}
