/*
 * Wraps a Retrofit callback so that a response can be dropped after the request is canceled. Each
 * response, success or failure, first runs the subclass hook prepare, then checks the cancel flag,
 * and only then forwards to the wrapped callback. The tag names the request in the cancel log
 * line. setCallback must be called before a response arrives, because both forwarding paths call
 * the wrapped callback directly.
 */
package pt.edp.redy.models.network;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import timber.log.Timber;

public abstract class BaseCancellableCallback<T> implements CancellableCallback<T> {
    private String tag;

    private Callback<T> callback;
    /**
     * Set by cancel and never cleared, so once canceled, every later response is dropped.
     */
    private boolean canceled;

    protected BaseCancellableCallback(String tag) {
        this.tag = tag;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String setTag(String tag) {
        this.tag = tag;
        return this.tag;
    }

    @Override
    public void cancel() {
        Timber.d("Request with tag %s canceled", this.tag);
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void success(T t, Response response) {
        // prepare runs before the cancel check, so subclass work still happens even for a canceled
        // request.
        prepare();
        if (isCanceled()) {
            return;
        }

        callback.success(t, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        prepare();
        if (isCanceled()) {
            return;
        }

        callback.failure(retrofitError);
    }

    protected abstract void prepare();
}
