/*
 * Request model whose only behaviour is passing the constant 108 to BaseRequestModel.
 */
package app.locations;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class EventListRequest extends BaseRequestModel {
    public EventListRequest() {
        super(108);
    }
}
