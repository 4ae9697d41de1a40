/*
 * Request model with base code 80 carrying a MAC string and a timeout the constructor always sets
 * to 10.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class MacTimeoutRequest extends BaseRequestModel {
    public final String mac;
    public final int timeout;

    public MacTimeoutRequest(String mac) {
        super(80);
        this.mac = mac;
        this.timeout = 10;
    }
}
