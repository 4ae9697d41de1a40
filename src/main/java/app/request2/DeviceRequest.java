/*
 * Request model under API key 28 that carries one device serial, given at construction.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class DeviceRequest extends BaseRequestModel {

    public final long serial;

    public DeviceRequest(long id) {
        super(28);
        this.serial = id;
    }
}
