/*
 * Drives a multi-step coachmark overlay that is inflated into a host's container and moves forward
 * one step per tap until stepCount is reached, then hides the container. The constructor observes
 * the owner's lifecycle, so each resume asks the ScreenRegistry whether the host is registered and
 * passes the answer to the host's setCoachmarkVisible. show registers the host, inflates the
 * layout, binds the current step and makes the container visible. Subclasses supply the binding
 * variable id through getLayoutRes and react in onShown.
 */
package pt.edp.redy.view.base.coachmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pt.edp.redy.domain.screen.ScreenRegistry;

public abstract class CoachmarkHelper<VB extends ViewDataBinding> implements DefaultLifecycleObserver {

    private final ScreenRegistry store;
    private final CoachmarkHost host;
    private @LayoutRes
    final int layoutRes;
    private final int stepCount;
    private final String hostName;
    protected @Nullable View anchorView;

    private ViewGroup container;
    private VB binding;
    /**
     * Never reset. For example, with stepCount 3, taps move it from 0 to 1, 2 and 3, and the third
     * tap hides the overlay. Any later show call then only registers the host and returns.
     */
    private int currentStep = 0;
    private Runnable onFinishListener = null;
    private Runnable onStartListener = null;

    public CoachmarkHelper(@NonNull CoachmarkHost host, @LayoutRes int layoutRes, int stepCount, @NonNull LifecycleOwner owner, @NonNull ScreenRegistry store) {
        this.host = host;
        // The simple class name is the registry key, so two hosts of the same class share one
        // registration.
        this.hostName = host.getClass().getSimpleName();
        this.layoutRes = layoutRes;
        this.store = store;
        this.stepCount = stepCount;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The registry hands its answer to the host's setCoachmarkVisible callback instead of
        // returning it.
        store.isScreenRegistered(hostName, host::setCoachmarkVisible);
    }

    public void show() {
        // The host is registered even when every step is done, because this runs before the step
        // check.
        store.registerScreen(hostName);
        if (currentStep >= stepCount) {
            return;
        }
        container = host.getContainer();
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutRes, container, true);
        binding.setVariable(getLayoutRes(), currentStep);
        container.setOnClickListener(this::onNextClick);
        if (onStartListener != null) {
            onStartListener.run();
        }
        container.setVisibility(View.VISIBLE);
        onShown();
    }

    private void onNextClick(View view) {
        currentStep++;
        if (currentStep >= stepCount) {
            hide();
        } else {
            binding.setVariable(getLayoutRes(), currentStep);
        }
    }

    /** Closes the coachmark if it is showing. */
    public void dismiss() {
        // container stays null until show has passed its step check, so calling dismiss before
        // that does nothing.
        if (container != null) {
            hide();
        }
    }

    private void hide() {
        if (onFinishListener != null) {
            onFinishListener.run();
        }
        container.setVisibility(View.GONE);
    }

    public CoachmarkHelper setOnStartListener(Runnable onStartListener) {
        this.onStartListener = onStartListener;
        return this;
    }

    public CoachmarkHelper setOnFinishListener(Runnable onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    protected abstract int getLayoutRes();
    
    protected abstract void onShown();

    public CoachmarkHelper setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    protected VB getBinding() {
        return binding;
    }

    protected ViewGroup getContainer() {
        return this.container;
    }
}
