package pt.edp.redy.api;

import retrofit.client.Response;

/**
 * Checks on Retrofit 1 responses.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** A 2xx response; a missing response (a failed call) is not successful. */
    public static boolean isSuccessful(Response response) {
        return response != null && response.getStatus() >= 200 && response.getStatus() < 300;
    }
}
