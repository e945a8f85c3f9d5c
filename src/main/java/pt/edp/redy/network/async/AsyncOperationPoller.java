/*
 * Polls a remote asynchronous operation, acting first as the Callback for the request that starts
 * it. On a successful reply it waits five seconds, queries getAsyncOperationState, and repeats
 * while the state is Processing and attempts remain. The activity is held weakly and checked
 * before scheduling and before each poll, so a closed activity stops polling without calling
 * either hook. Subclasses supply onOperationCompleted and the Callback failure method.
 */
package pt.edp.redy.network.async;

import android.os.Handler;

import java.lang.ref.WeakReference;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.models.DTO.AsyncOperationContextDTO;
import pt.edp.redy.models.DTO.AsyncOperationStateDTO;
import pt.edp.redy.api.ResponseUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for a remote async operation.
 *
 * Once the operation is accepted, its state is polled until it completes, in which case
 * {@link #onOperationCompleted()} is called, or until it fails or the max number of attempts is
 * exhausted, in which case {@link #failure(RetrofitError)} is called.
 */
public abstract class AsyncOperationPoller<A extends BaseActivity> implements Callback {
    /**
     * With the default 5 attempts, polls run about 5, 10, 15, 20, 25 and 30 s after acceptance.
     * The first five Processing replies raise attemptCount to 5 and reschedule, and a sixth
     * Processing reply fails.
     */
    private static final int POLL_DELAY_MS = 5000;
    private static final int DEFAULT_MAX_ATTEMPTS = 5;

    protected WeakReference<A> activityRef;
    /**
     * Counts reschedules and is never reset, so a reused poller continues from the previous
     * operation's count.
     */
    private int attemptCount;
    private int maxAttempts;

    @Override
    public void success(Object data, Response response) {
        // Raw Callback: the data must be an AsyncOperationContextDTO, or this cast throws
        // ClassCastException.
        handleOperationResponse((AsyncOperationContextDTO) data, response);
    }

    public AsyncOperationPoller(A activity) {
        this(activity, DEFAULT_MAX_ATTEMPTS);
    }

    public AsyncOperationPoller(A activity, int maxAttempts) {
        activityRef = new WeakReference<>(activity);
        attemptCount = 0;
        this.maxAttempts = maxAttempts;
    }

    public void handleOperationResponse(AsyncOperationContextDTO asyncOperationContextDTO,
                                        Response response) {
        // If the activity is gone, no polling is scheduled
        if (activityRef.get() == null) {
            return;
        }

        // An unsuccessful response schedules nothing and calls no failure, so the operation is
        // dropped silently.
        if (ResponseUtils.isSuccessful(response)) {
            scheduleStatusPoll(asyncOperationContextDTO.getContextId());
        }
    }

    private void scheduleStatusPoll(final String operationId) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncOperationPoller.this.pollOperationState(operationId);
            }
        }, POLL_DELAY_MS);
    }

    private void pollOperationState(final String operationId) {
        A activity = activityRef.get();
        // The activity may be gone by the time the delayed poll runs
        if (activity == null) {
            return;
        }
        EdpRedyApplication.getDemoService().getCoreApi()
                .getAsyncOperationState(activity.getScreenName(), operationId,
                        new Callback<AsyncOperationStateDTO>() {
                            @Override
                            public void success(AsyncOperationStateDTO asyncOperationStateDTO, Response response) {
                                handleOperationState(asyncOperationStateDTO, response);
                            }

                            public void handleOperationState(AsyncOperationStateDTO asyncOperationStateDTO,
                                                             Response response) {
                                if (asyncOperationStateDTO.getAsyncState() ==
                                        AsyncOperationStateDTO.AsyncState.Completed
                                        && asyncOperationStateDTO.getError() == null) {
                                    onOperationCompleted();
                                } else if (asyncOperationStateDTO.getAsyncState()
                                        == AsyncOperationStateDTO.AsyncState.Processing
                                        && attemptCount < maxAttempts) {
                                    attemptCount++;
                                    scheduleStatusPoll(operationId);
                                } else {
                                    // This call resolves to the anonymous callback's own failure,
                                    // which forwards to the poller. It covers Completed with an
                                    // error, any other state, and Processing once attempts are
                                    // used up.
                                    failure(RetrofitError.unexpectedError("",
                                            new RuntimeException()));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // Qualified with AsyncOperationPoller.this so the call reaches the
                                // outer poller instead of recursing into this method.
                                AsyncOperationPoller.this.failure(error);
                            }
                        });


    }

    protected abstract void onOperationCompleted();
}
