/*
 * Request model under API key 109 with five retries that fills location and device ids from the
 * session when built; Gson serializes the fields under capitalized names.
 */
package app.request2;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class CustomArmSettingsRequest extends BaseRequestModel {
    @com.google.gson.annotations.SerializedName("SessionId")
    private String sessionId;

    @com.google.gson.annotations.SerializedName("LocationId")
    private String locationId;

    @com.google.gson.annotations.SerializedName("DeviceId")
    private Long deviceId;

    public CustomArmSettingsRequest() {
        super(109);
        setmNumberOfRetries(5);
        // The location id is stored in its string form to match the String-typed LocationId field.
        locationId = String.valueOf(SessionManager.getLocationId());
        deviceId = SessionManager.getDeviceId();
    }

    public final Long getDeviceId() {
        return deviceId;
    }

    public final String getLocationId() {
        return locationId;
    }
}
