package app.devices;

import java.util.List;

public class UserDetails2 {

    @com.google.gson.annotations.SerializedName("LocationList")
    @com.google.gson.annotations.Expose
    private List<UserLocation> locationList = null;

    /**
     * May return null rather than an empty list.
     */
    public List<UserLocation> getLocationList() {
        return locationList;
    }

    /** The same list, as the keypad reads it (data.locations); may be null. */
    public List<UserLocation> getLocations() {
        return locationList;
    }

}
