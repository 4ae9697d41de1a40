package app.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One privacy setting of the user as the camera service returns it: a name (such as
 * "camera_privacy_response") and its value (such as "accept").
 */
public class PrivacyUserResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public PrivacyUserResponse() {
    }

    public PrivacyUserResponse(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
