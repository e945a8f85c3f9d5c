package pt.edp.redy.view.base;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding fragment of the MVVM screens: the screen name is its analytics name, and the
 * BaseNavigator requests go to the host activity when it is one.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseDataBindingFragment<B, VM> implements BaseNavigator {

    protected abstract String getAnalyticsScreenName();

    @Override
    protected String getScreenName() {
        return getAnalyticsScreenName();
    }

    public B getViewDataBinding() {
        return getBinding();
    }

    @Override
    public void onHandleError(Throwable error) {
        onError(error);
    }

    @Override
    public void hideKeyboard() {
        if (getNavigatorHost() instanceof BaseNavigator) {
            ((BaseNavigator) getNavigatorHost()).hideKeyboard();
        } else if (getView() != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onBack() {
        onNavigateBack();
    }
}
