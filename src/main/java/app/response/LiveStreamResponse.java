package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * Where and with which token a camera's live stream is opened.
 */
public class LiveStreamResponse {

    @SerializedName("Url")
    private String url;

    @SerializedName("Token")
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
