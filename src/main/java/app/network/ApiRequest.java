/*
 * Base for a request whose execute returns a Retrofit Response directly. Outcomes are reported
 * through onSuccess, onFailure, onErrorResponse and, where overridden, onResponse. requestCode
 * identifies the request. response, exception and retryCount are mutable state for subclasses and
 * callers.
 */
package app.network;

import app.common.ApiResponse;

import retrofit2.Response;

public abstract class ApiRequest<T extends ApiResponse> {

    public final int requestCode;
    public int retryCount;

    /**
     * Always the text ApiRequest, in every subclass, because it uses the class literal rather than
     * getClass().
     */
    public final String tag = ApiRequest.class.getSimpleName();
    public Exception exception;
    public Response<T> response;

    public ApiRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract Response<T> execute();

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailure(Exception exception);

    public abstract void onErrorResponse(Response<T> response);

    /** Called with a valid response (see isValidResponse); subclasses that handle one override it. */
    public void onResponse(Response<T> response) {
    }

    /**
     * A response is valid when it is non-null, has an HTTP success status and a non-null body
     * whose resultCode is 0. For example, HTTP 200 with resultCode 3 is not valid. The body must
     * be an ApiResponse, or the cast throws.
     */
    public static boolean isValidResponse(Response response) {
        return response != null && response.isSuccessful() && response.body() != null
                && ((ApiResponse) response.body()).getResultCode() == 0;
    }
}
