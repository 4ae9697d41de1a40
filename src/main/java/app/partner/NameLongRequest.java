/*
 * Request model with base code 81 carrying a name and a boxed Long timestamp, which may be null.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class NameLongRequest extends BaseRequestModel {
    public final String name;
    public final Long timestamp;

    public NameLongRequest(String name, Long timestamp) {
        super(81);
        this.name = name;
        this.timestamp = timestamp;
    }
}
