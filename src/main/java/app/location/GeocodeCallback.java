package app.location;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps the result of one lookup and opens done once the geocoder has answered, with addresses
 * or with an error (which leaves addresses null).
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {

    public final CountDownLatch done = new CountDownLatch(1);
    public List<Address> addresses;

    @Override
    public final void onGeocode(List<Address> addresses) {
        this.addresses = addresses;
        done.countDown();
    }

    @Override
    public final void onError(String errorMessage) {
        done.countDown();
    }
}
