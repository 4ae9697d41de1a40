/*
 * Request model carrying a primitive long timestamp under base code 87.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TimestampRequest extends BaseRequestModel {
    public final long timestamp;

    public TimestampRequest(long timestamp) {
        super(87);
        this.timestamp = timestamp;
    }
}
