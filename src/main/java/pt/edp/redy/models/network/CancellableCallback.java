/*
 * Retrofit callback extended with a settable tag and a one-way cancel flag, plus two nested
 * callback shapes: a handler taking data and response for both outcomes, and a no-argument action.
 */
package pt.edp.redy.models.network;

import retrofit.Callback;
import retrofit.client.Response;

public interface CancellableCallback<T> extends Callback<T> {
    interface ResponseHandler<T> {
        public void onSuccess(T data, Response response);
        public void onFailure(T data, Response response);
    }

    interface Action {
        public void run();
    }

    String getTag();
    String setTag(String tag);
    void cancel();
    boolean isCanceled();
}
