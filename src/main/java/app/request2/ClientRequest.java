/*
 * Request model under API key 1064 that captures the session device id once, at construction, in a
 * final field that later session changes do not alter.
 */
package app.request2;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class ClientRequest extends BaseRequestModel {
    public final long clientId;

    public ClientRequest() {
        super(1064);
        clientId = SessionManager.getDeviceId();
    }

    /** The device the request is about (clientId). */
    public long getDeviceId() {
        return clientId;
    }
}
