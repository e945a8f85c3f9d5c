package pt.edp.redy.view.base.b;

import androidx.databinding.ObservableBoolean;

import pt.edp.redy.view.base.loading.FragmentLoadingParent;

/**
 * A loading flag a host can hand its fragments as their FragmentLoadingParent.
 */
public class LoadingDelegate implements FragmentLoadingParent {
    private final ObservableBoolean loading = new ObservableBoolean(false);

    @Override
    public void toggleLoading(boolean isLoading) {
        loading.set(isLoading);
    }

    @Override
    public ObservableBoolean getLoadingObservable() {
        return loading;
    }
}
