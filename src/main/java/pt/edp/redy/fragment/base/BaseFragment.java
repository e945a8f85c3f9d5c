/*
 * Abstract fragment that fixes the setup order for subclasses. onCreate calls initPresenter and
 * then initState with the fragment arguments. onCreateView inflates getLayoutResId. onViewCreated
 * binds ButterKnife views before calling initViews and setupListeners. It also implements
 * Navigator by passing back actions to the host activity.
 */
package pt.edp.redy.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.util.Objects;

import pt.edp.redy.view.base.Navigator;

public abstract class BaseFragment extends Fragment implements Navigator {

    // region Fragment implementation

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
        initState(getArguments());
    }

    @Override
    @Nullable
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        // Binding first means the annotated view fields are already set when initViews and
        // setupListeners run.
        ButterKnife.bind(this, view);
        initViews(view);
        setupListeners();
    }

    // endregion

    // region Abstract methods

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initState(Bundle arguments);

    protected abstract void initPresenter();

    protected abstract void setupListeners();

    protected abstract void initViews(View view);

    // endregion

    // region Navigator implementation

    @Override
    public final void onBackPressed2() {
        // Throws when the fragment has no activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onNavigateBack() {
        // The call is forwarded only when getActivity() is a Navigator; otherwise nothing happens.
        if (getActivity() != null && getActivity() instanceof Navigator) {
            ((Navigator) getActivity()).onNavigateBack();
        }
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable throwable) {}

    // endregion
}
