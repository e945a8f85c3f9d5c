package pt.edp.redy.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;


/**
 * Activity bound to a view model: the view model is set on the binding under getBindingVariable(),
 * observes this activity's lifecycle, and its loading flag drives showProgress.
 */
public abstract class BaseMVVMActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<B> {

    protected VM mViewModel;
    private View progressView;

    public abstract VM getViewModel();

    public abstract int getBindingVariable();

    /** The flag shown by showProgress; the view model's loading flag unless a screen keeps its own. */
    public ObservableBoolean getLoadingObservable() {
        return getViewModel().loading;
    }

    /**
     * Shows or hides the layout's progress view (R.id.loading), or, for a layout without one, a
     * spinner over the whole screen that takes the touches while shown.
     */
    public void showProgress(boolean flag) {
        progressView = ProgressOverlay.show(this, progressView, flag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VM viewModel = mViewModel = getViewModel();
        mViewDataBinding.setVariable(getBindingVariable(), viewModel);
        mViewDataBinding.executePendingBindings();
        viewModel.observeLifecycle(this);
        ObservableBoolean loading = getLoadingObservable();
        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showProgress(loading.get());
            }
        });
    }
}
