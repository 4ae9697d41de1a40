/*
 * Request model whose only payload is the session timestamp taken at construction, with code 104.
 */
package app.garage.request;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PingRequest extends BaseRequestModel {

    public final long timestamp;

    public PingRequest() {
        super(104);
        timestamp = SessionManager.getTimestamp();
    }
}
