/*
 * Contract for panel requests. Connection status reports through a ResultCallback, while the
 * security action and status update report through a PublishCallback; implementers supply the
 * three abstract methods.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.home.callbacks.PublishCallback;

import app.video.callback.ResultCallback;

public interface ResponseHandler {
    void requestConnectionStatus(ResultCallback callback, BaseRequestModel requestModel);

    void requestSecurityAction(PublishCallback publishCallback, BaseRequestModel requestModel);

    void requestStatusUpdate(PublishCallback publishCallback, BaseRequestModel requestModel);

    /** requestConnectionStatus under the name the location manager uses (key 116). */
    default void requestPanelConnectionStatus(ResultCallback callback, BaseRequestModel requestModel) {
        requestConnectionStatus(callback, requestModel);
    }
}
