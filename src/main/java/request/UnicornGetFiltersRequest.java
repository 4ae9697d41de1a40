package request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/** Fetches the event filters of the camera clips (request 1063). */
public class UnicornGetFiltersRequest extends BaseRequestModel {
    public UnicornGetFiltersRequest() {
        super(1063);
    }
}
