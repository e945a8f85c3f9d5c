/*
 * Retrofit error handler that decides which Throwable reaches the failure callback. Network
 * errors, HTTP 404s, and responses with status 503, 404 or 401 are passed on as the original
 * RetrofitError. Any other case becomes a new Exception whose message is a localized text chosen
 * from the error code in the response body. That message is empty when there is no response, the
 * body can't be read, or the code matches neither known value.
 */
package pt.edp.redy.models.network;

import android.content.Context;

import pt.edp.edpc.redy.R;
import pt.edp.redy.models.DTO.base.BaseResponse;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RedyErrorHandler implements ErrorHandler {
    private final Context context;

    public RedyErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        // Connection-level failures keep their RetrofitError so callers can inspect the kind.
        if (cause.getKind() == RetrofitError.Kind.NETWORK) {
            return cause;
        } else if (cause.getKind() == RetrofitError.Kind.HTTP &&
                cause.getResponse() != null &&
                cause.getResponse().getStatus() == 404) {
            return cause;
        }

        // Stays empty unless the body's error code matches one of the two values below.
        String errorString = "";
        if (cause.getResponse() != null) {
            int status = cause.getResponse().getStatus();
            // 404 is tested again because the first branch catches it only for the HTTP kind;
            // other kinds carrying a 404 response arrive here.
            if (status == 503 || status == 404 || status == 401) {
                return cause;
            } else {
                try {
                    BaseResponse r = (BaseResponse) cause.getBodyAs(BaseResponse.class);
                    // Putting the constant first means a null error code just matches nothing
                    // instead of throwing.
                    if ("VW-4A".equals(r.getError())) {
                        errorString = context.getString(R.string.error_too_many_logins);
                    } else if ("invalid_grant".equals(r.getError())) {
                        errorString = context.getString(R.string.error_invalid_login);
                    }
                } catch (Exception e) {
                    // an unreadable error body leaves the message empty
                }
            }
        }

        // Everything not passed through above ends here, including causes with no response at all.
        return new Exception(errorString);
    }
}
