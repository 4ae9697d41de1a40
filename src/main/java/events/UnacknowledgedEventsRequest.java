package events;

import com.caldeto.tc2.core.data.model.BaseModel;

/** The request for a device's unacknowledged awareness events (API key 1064). */
public class UnacknowledgedEventsRequest extends BaseModel {
    public UnacknowledgedEventsRequest() {
        super(1064);
    }
}
