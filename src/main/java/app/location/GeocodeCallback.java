package app.location;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/**
 * Overwrites GeoUtils.addresses with each result, replacing the earlier list.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {

    @Override
    public final void onGeocode(List<Address> addresses) {
        GeoUtils.addresses = addresses;
    }
}
