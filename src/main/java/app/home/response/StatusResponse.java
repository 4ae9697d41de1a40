package app.home.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class StatusResponse extends BaseResponseModel {
    public boolean enabled;
    public int value;

    /**
     * Passes 1064 to the base response model. The fields start as false and 0.
     */
    public StatusResponse() {
        super(1064);
    }

    /** Whether awareness events are turned on for the location. */
    public boolean isEnabled() {
        return enabled;
    }

    /** The number of awareness events (held in value). */
    public int getCount() {
        return value;
    }
}
