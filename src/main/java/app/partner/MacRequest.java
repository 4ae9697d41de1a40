/*
 * Request model carrying a MAC string under base code 67.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class MacRequest extends BaseRequestModel {
    public final String mac;

    public MacRequest(String mac) {
        super(67);
        this.mac = mac;
    }
}
