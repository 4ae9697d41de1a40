/*
 * Receives asynchronous geocoder results and writes them straight into the adapter's addresses
 * list, which the adapter's count and row views then read.
 */
package app.geo;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

public final class AddressGeocodeListener implements Geocoder.GeocodeListener {
    public final AddressAutocompleteAdapter adapter;

    public AddressGeocodeListener(AddressAutocompleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        adapter.addresses = addresses;
    }
}
