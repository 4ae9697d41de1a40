package requests;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;

/**
 * A partner camera set-up step that loads camera data: it takes the reply, a failure or an error
 * of its request, can retry it, says which request type it makes and returns its result to the
 * flow.
 */
public interface CameraRequestListener {

    void onResponse(BaseResponseModel response);

    boolean onRequestFailed(int requestType, Exception ex);

    void onRequestError(int requestType, ApiFailedException ex);

    void onRetry(int requestType);

    int getRequestType();

    void returnResult();
}
