package app.devices;

import java.util.List;

public class Location2 {

    @an.c_2("locationName")
    @an.a_2
    private String locationName;
    @an.c_2("photoURL")
    @an.a_2
    private String photoUrl;
    @an.c_2("locationID")
    @an.a_2
    private Integer locationId;
    @an.c_2("deviceList")
    @an.a_2
    private List<Device2> deviceList = null;

    /**
     * May return null rather than an empty list.
     */
    public List<Device2> getDeviceList() {
        return deviceList;
    }

    /**
     * Boxed Integer; may be null.
     */
    public Integer getLocationId() {
        return locationId;
    }
}
