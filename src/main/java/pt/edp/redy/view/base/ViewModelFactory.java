package pt.edp.redy.view.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Provides two methods to generate a new view model : One will create the view model with no
 * pre-initiated data ({@link #createViewModel()}) while the other can create the view model
 * from a {@code M} model ({@link #createViewModelFrom(Object)}). The lifecycle owner and the navigator
 * for the view must be set on construction.
 *
 * @param <M>  The type of the model to extract data from
 * @param <VM> The type of view model to generate
 * @param <N>  The view that will be responsible for navigating
 */
public abstract class ViewModelFactory<M, VM extends BaseViewModel, N extends Navigator> {

    /**
     * Both values are fixed for the factory's lifetime and are shared by every view model it
     * creates.
     */
    private final LifecycleOwner lifecycleOwner;
    private final N navigator;

    /**
     * Creates a new factory for the view model of the fragment.
     *
     * @param lifecycleOwner   The view that has this factory.
     * @param navigator        The navigator to attach to the view model
     */
    public ViewModelFactory(@NonNull LifecycleOwner lifecycleOwner,
                            @NonNull N navigator) {
        // Stored as given. @NonNull is not checked at runtime, so a null passed here only surfaces
        // when a subclass uses the getter.
        this.lifecycleOwner = lifecycleOwner;
        this.navigator = navigator;
    }

    /**
     * The owner of the lifecycle handled by the view model
     */
    protected LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The navigator for the view model
     */
    protected N getNavigator() { return navigator; }

    /**
     * Create a view model with no data
     */
    public abstract VM createViewModel();

    /**
     * Create a view model using data from a {@code M} model
     */
    public abstract VM createViewModelFrom(M model);

}
