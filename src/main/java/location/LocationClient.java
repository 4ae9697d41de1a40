package location;

import android.content.Context;

import app.play.GoogleApiClientManager;
import app.play.LocationServiceProducer;

/** Connects location fetchers to the shared location client. */
public final class LocationClient {
    public static final LocationClient INSTANCE = new LocationClient();

    private LocationClient() {
    }

    /** Connects the client; the fetcher is told through onConnected, which asks for updates. */
    public void register(Context context, LocationServiceProducer fetcher) {
        GoogleApiClientManager.instance.connect(context, fetcher);
    }
}
