package app.devices;

import java.util.List;

public class UserDetails2 {

    @an.c_2("LocationList")
    @an.a_2
    private List<Location2> locationList = null;

    /**
     * May return null rather than an empty list.
     */
    public List<Location2> getLocationList() {
        return locationList;
    }

}
