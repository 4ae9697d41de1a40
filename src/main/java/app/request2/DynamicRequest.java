package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

// Request whose API key is supplied by the caller
public final class DynamicRequest extends BaseRequestModel {

    public DynamicRequest(int apiKey) {
        // No range check: any int the caller gives becomes the API key.
        super(apiKey);
    }
}
