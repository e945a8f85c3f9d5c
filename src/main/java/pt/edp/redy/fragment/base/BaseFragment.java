package pt.edp.redy.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ac;
import androidx.annotation.ai;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.Objects;

import pt.edp.redy.view.base.Navigator;

/**
 * Base for fragments whose subclasses supply the layout, presenter, state, views and listeners.
 */
public abstract class BaseFragment extends Fragment implements Navigator {

    // region Fragment implementation

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        // The presenter is created before initState runs, so state setup can use it.
        initPresenter();
        initState(p());
    }

    @Override
    @ai
    public View a(@org.b.a.d_2 LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void a(@org.b.a.d_2 View view, @ai Bundle savedInstanceState) {
        // Binding happens first, so bound fields are set before initViews and setupListeners run.
        ButterKnife.bind(this, view);
        initViews(view);
        setupListeners();
    }

    // endregion

    // region Abstract methods

    @ac
    protected abstract int getLayoutResId();

    protected abstract void initState(Bundle arguments);

    protected abstract void initPresenter();

    protected abstract void setupListeners();

    protected abstract void initViews(View view);

    // endregion

    // region Navigator implementation

    @Override
    public final void onBackPressed() {
        Objects.requireNonNull(v()).onBackPressed();
    }

    @Override
    public void onNavigateBack() {
        // The call is forwarded only when v() is a Navigator; otherwise nothing happens.
        if (v() != null && v() instanceof Navigator) {
            ((Navigator) v()).onNavigateBack();
        }
    }

    @Override
    public void onError(Throwable throwable) {}

    // endregion
}
