package app.response;

import app.common.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the GarmeTra live stream call: {ResultCode, ResultData} plus the stream's url and
 * token.
 */
public class GarmeTraLiveStreamResponse extends ApiResponse {

    @SerializedName("LiveStreamResponse")
    private LiveStreamResponse liveStreamResponse;

    public LiveStreamResponse getLiveStreamResponse() {
        return liveStreamResponse;
    }
}
