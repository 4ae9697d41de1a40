/*
 * Gson model of one location in the user details payload, holding its name, photo URL, numeric id
 * and the devices listed there. Only the device list and the location id are readable, and each is
 * null when its key is absent.
 */
package app.devices;

import java.util.List;

public class UserLocation {

    @com.google.gson.annotations.SerializedName("locationName")
    @com.google.gson.annotations.Expose
    private String locationName;
    @com.google.gson.annotations.SerializedName("photoURL")
    @com.google.gson.annotations.Expose
    private String photoUrl;
    @com.google.gson.annotations.SerializedName("locationID")
    @com.google.gson.annotations.Expose
    private Integer locationId;
    /**
     * Initialized to null, so a location without a deviceList key has no list, not an empty one.
     */
    @com.google.gson.annotations.SerializedName("deviceList")
    @com.google.gson.annotations.Expose
    private List<UserDevice> deviceList = null;

    public List<UserDevice> getDeviceList() {
        return deviceList;
    }

    public Integer getLocationId() {
        return locationId;
    }
}
