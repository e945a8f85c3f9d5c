/*
 * Schedules reenableTask, which only writes log lines, on a Handler to run delayMillis after the
 * observed screen starts or resumes. The task is cancelled on pause, so it fires only if the
 * screen stays in front that long. The delay is 30 000 ms from defaultDelayMillis unless the
 * second constructor supplies one. Each constructor posts the task itself when the owner is
 * already at least STARTED.
 */
package pt.edp.redy.medallia;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

/**
 * Extends {@link MedalliaHelper} by adding a delay interval
 * after which the Medallia interceptor gets re-enabled.
 */
public class DelayedMedalliaHelper extends MedalliaHelper {

    /**
     * The Runnable is created once so that removeCallbacks matches the same instance that
     * postDelayed queued.
     */
    private final Runnable reenableTask = this::reenableInterceptor;

    private final Long delayMillis;

    private final Handler handler;

    public DelayedMedalliaHelper(@NonNull String formId,
                                 @NonNull LifecycleOwner owner,
                                 @NonNull FormSubmitListener listener,
                                 @NonNull String screenName) {
        super(formId, owner, listener, screenName);
        delayMillis = defaultDelayMillis();
        // The no-argument Handler binds to the constructing thread's Looper. Construction must
        // therefore happen on a thread that has one, and the task runs on that thread.
        handler = new Handler();
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            handler.postDelayed(reenableTask, delayMillis);
        }
    }

    public DelayedMedalliaHelper(@NonNull String formId,
                                 @NonNull LifecycleOwner owner,
                                 @NonNull FormSubmitListener listener,
                                 @NonNull String screenName,
                                 @NonNull Long delayMillis) {
        super(formId, owner, listener, screenName);
        this.delayMillis = delayMillis;
        handler = new Handler();
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            handler.postDelayed(reenableTask, this.delayMillis);
        }
    }

    private void reenableInterceptor() {
        Timber.i("@Medallia The delay has passed, re-enabling Medallia interceptor");
        logNotEnabled();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Lifecycle callbacks delivered while the superclass constructor registers this observer
        // arrive before the field initializers run, while handler is still null.
        if (handler == null) {
            return;
        }
        handler.postDelayed(reenableTask, delayMillis);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        if (handler == null) {
            return;
        }
        // This drops any copy posted in onStart, so the delay restarts from resume and only one
        // run stays pending.
        handler.removeCallbacks(reenableTask);
        handler.postDelayed(reenableTask, delayMillis);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        handler.removeCallbacks(reenableTask);
    }

    public long defaultDelayMillis() {
        return TimeUnit.SECONDS.toMillis(30);
    }

}
