package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.home.callbacks.PublishCallback;

import location.LocationCallback;

/**
 * Panel requests; each one reports its result through the callback it is given.
 */
public interface ResponseHandler {
    void requestConnectionStatus(LocationCallback callback, BaseRequestModel requestModel);

    void requestSecurityAction(PublishCallback publishCallback, BaseRequestModel requestModel);

    void requestStatusUpdate(PublishCallback publishCallback, BaseRequestModel requestModel);
}
