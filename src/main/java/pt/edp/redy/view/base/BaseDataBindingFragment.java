/*
 * A base fragment that inflates the layout from getLayoutId() through data binding, binds the
 * subclass's view model into it, and registers that view model as an observer of the fragment's
 * lifecycle. Changes to the view model's loading flag are forwarded to the activity, Navigator
 * calls are relayed to the attached context when it implements Navigator, and dialogs and popups
 * go through the hosting BaseActivity. Registered popups are dismissed when the view is destroyed,
 * and each resume records a screen view in Firebase Analytics. The binding exists only from
 * onCreateView until onDestroyView.
 */
package pt.edp.redy.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pt.edp.redy.fragment.dialog.MessageDialogFragment;
import pt.edp.redy.view.base.b.LoadingParent;
import pt.edp.redy.view.base.coachmarks.CoachmarkHost;

import timber.log.Timber;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends Fragment implements Navigator {

    /**
     * Set in onAttach only when the context implements Navigator, and cleared in onDetach. While
     * it is null, onNavigateBack and onError do nothing.
     */
    @Nullable private Navigator host = null;
    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding() returns null outside
     * that window.
     */
    private T binding;
    private final List<PopupWindow> popupWindows = new ArrayList<>();
    /**
     * Holds the most recent message dialog built by showMessageDialog, and is replaced on each
     * call.
     */
    DialogFragment dialogFragment = null;
    private FirebaseAnalytics analytics = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is set on the binding before executePendingBindings() is called on it and before it starts
        // observing this fragment's lifecycle.
        binding.setVariable(getBindingVariable(), getViewModel());
        binding.executePendingBindings();
        getViewModel().observeLifecycle(this);

        ObservableBoolean loading = getViewModel().loading;
        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Loading changes reach the activity only when it implements LoadingParent. A null
                // getActivity() is skipped.
                if (getActivity() != null && getActivity() instanceof LoadingParent) {
                    ((LoadingParent) getActivity()).setLoading(getViewModel().loading.get());
                }
            }
        });
    }

    /**
     * Does nothing unless this fragment also implements CoachmarkHost. The immediate argument does
     * not change what happens here.
     */
    public void dismissCoachmarks(boolean immediate){
        if(this instanceof CoachmarkHost){
            ((CoachmarkHost) this).getCoachmark().dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves host null, so navigation and error calls from this fragment are
        // dropped.
        if (context instanceof Navigator) {
            host = (Navigator) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach() so no Navigator call reaches the host after this point.
        host = null;
        super.onDetach();
    }

    public Navigator getNavigatorHost() {
        return host;
    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void onNavigateBack() {
        // A local copy is taken so that the null check and the call use the same reference.
        final Navigator host = this.host;
        if(host != null) {
            host.onNavigateBack();
        }
    }

    @Override
    public void onBackPressed2() {
        // Goes to the activity's own back handling, not to the Navigator host.
        if(getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onError(Throwable error) {
        // Anything the host throws while handling the error is caught and logged, so it never
        // reaches the caller.
        try {
            if (getNavigatorHost() != null){
                getNavigatorHost().onError(error);
            }
        }catch (Exception ex) {
            Timber.e("Ignore Error");
        }
    }

    /**
     * Registration only lets onDestroyView dismiss the popup. The caller still has to show it, and
     * showPopup does not register it.
     */
    protected final void addPopupWindow(PopupWindow popup) {
        popupWindows.add(popup);
    }

    /**
     * A null or empty result makes trackScreen fall back to the class's simple name.
     */
    protected abstract String getScreenName();

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the background, logs the screen again.
        trackScreen();
    }

    @Override
    public void onDestroyView() {
        // Popups still showing are dismissed and the list emptied before super.onDestroyView(), so none are
        // kept past this callback.
        for (PopupWindow p : popupWindows) {
            if (p.isShowing()) {
                p.dismiss();
            }
        }
        popupWindows.clear();
        super.onDestroyView();
        // Nulled after super.onDestroyView(), so getBinding() returns null until the next
        // onCreateView.
        binding = null;
    }

    /**
     * Placeholder for the static factories of subclasses; always throws
     * {@link UnsupportedOperationException}.
     */
    public static Fragment createFragment() {
        throw new UnsupportedOperationException();
    }

    public abstract V getViewModel();

    public abstract int getBindingVariable();

    @LayoutRes public abstract int getLayoutId();

    /**
     * If the activity is not a BaseActivity, the cast failure is logged and the popup is not
     * shown.
     */
    protected void showPopup(final PopupWindow popup) {
        // Only ClassCastException is caught. requireNonNull throws NullPointerException when getActivity()
        // is null, and that is not caught here.
        try {
            ((BaseActivity) Objects.requireNonNull(getActivity())).showPopupWindow(popup);
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    /**
     * Same routing as showPopup: the confirmation is shown only when the activity is a
     * BaseActivity, and otherwise the ClassCastException is logged. A null activity throws.
     */
    protected final void showConfirmDialog(@NonNull String title, @NonNull String message, @NonNull Runnable onAccept, @NonNull Runnable onCancel) {
        try {
            ((BaseActivity) Objects.requireNonNull(getActivity())).showConfirmationDialog(title, message, onAccept, onCancel);
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    /**
     * Like showConfirmDialog, but it also passes the accept and cancel button labels.
     */
    protected final void showConfirmDialogWithLabels(@NonNull String title, @NonNull String message, @NonNull String onAcceptLabel, @NonNull String onCancelLabel, @NonNull Runnable onAccept, @NonNull Runnable onCancel) {
        try {
            ((BaseActivity) Objects.requireNonNull(getActivity())).showConfirmationDialogWithLabels(title, message, onAcceptLabel, onCancelLabel, onAccept, onCancel);
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    public void showMessage(int title, int message) {
        // The two resource ids are resolved with getString, which needs the fragment to be
        // attached to a context.
        showMessageDialog(getString(title),getString(message));
    }

    public void showMessageDialog(String title, String message) {
        // Replaces dialogFragment on every call. When getFragmentManager() is null, the dialog is built but never
        // shown.
        dialogFragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("DIALOG_TITLE_ARGUMENT", title);
        args.putString("MESSAGE_ARGUMENT", message);
        dialogFragment.setArguments(args);
        if (getFragmentManager() != null) {
            dialogFragment.show(getFragmentManager(), "MessageDialog");
        }
    }

    //region Analytics

    protected final FirebaseAnalytics getAnalytics() {
        // Locks on BaseActivity.class, shared with any other code synchronizing on it. The
        // instance is created once per fragment, and requireNonNull throws if getContext() is null.
        synchronized (BaseActivity.class) {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
            }
        }
        return analytics;
    }

    @androidx.annotation.CallSuper
    protected void trackScreen() {
        String screenName = getScreenName();
        if (screenName == null || screenName.isEmpty()){
            // For example, a subclass named HomeFragment whose getScreenName() returns "" is
            // tracked as "HomeFragment".
            screenName = getClass().getSimpleName();
        }
        if (getActivity() != null){
            // Skipped when the fragment has no activity. The null argument means no screen class
            // override is passed.
            getAnalytics().setCurrentScreen(getActivity(), screenName, null);
        }
    }

    //endregion
}
