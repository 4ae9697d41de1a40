/*
 * Obtains the device location through the fused location client once the shared Play services
 * connection is up. Construction starts connecting when Play services are available; the manager's
 * onConnected then calls back into requestLocationUpdates, which, with location permission and
 * only when test mode is on, asks for updates delivered to the inner LocationListener. That
 * listener removes itself after the first result and stores the newest received location, or the
 * last known one when the result is empty, in lastLocation. When the connection is down, both
 * requestLocationUpdates and fetchLastLocation clear lastLocation and reconnect, so the next
 * onConnected restarts the update request.
 */
package app.play;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.network.NetworkCoroutine;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import app.callbacks2.CallbackAdapter;

import app.location.LocationUtils;

/**
 * Service producer for play services
 *
 */
public final class LocationServiceProducer implements ConnectionCallback
{
    public final LocationListener locationCallback;

    public final Callbacks listener;
    public final Context context;
    public final FusedLocationProviderClient client;

    /**
     * Thirty-five minutes, 2,100,000 ms, computed in the static block below.
     */
    public static final long MAX_AGE_MILLIS;
    public Location lastLocation;
    /**
     * Reset to 1 by each connected requestLocationUpdates call.
     */
    public long minIntervalMillis = 1l;
    /**
     * Number of location results handled since the last connected requestLocationUpdates call,
     * which resets it to zero.
     */
    public int updateCount;

    public final static int DEFAULT_COUNT;

    static
    {
        DEFAULT_COUNT = 0;
        MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis( 35L );
    }


    public LocationServiceProducer( Context arg_context, Callbacks arg_listener, FusedLocationProviderClient client )
    {
        this.locationCallback = new LocationListener();
        this.listener = arg_listener;
        this.context = arg_context;
        this.client = client;
        // Without Play services no connection is started here, so nothing is requested until
        // fetchLastLocation or requestLocationUpdates is called, and those connect regardless of
        // this check.
        if ( LocationUtils.isPlayServicesAvailable( arg_context ) )
        {
            GoogleApiClientManager.instance.connect( this.context, this );
        }
        else
        {
            Logger2.log( "c9.c", "LocationServiceProducer: PlayServices not available" );
        }
    }


    /**
     * Invoked by GoogleApiClientManager when its client connects, including at once when connect
     * finds it already connected.
     */
    @Override
    public void onConnected()
    {
        requestLocationUpdates();
    }


    public final void fetchLastLocation()
    {
        boolean isConnected = GoogleApiClientManager.instance.isConnected();
        Context context = this.context;
        // When disconnected, the stale location is dropped and a reconnect is started; the
        // resulting onConnected requests updates rather than repeating this fetch.
        if ( !isConnected )
        {
            Logger2.log( "c9.c", ">>>>getLastLocation: LocationClient not connected -- mLastKnownLocation = " + this.lastLocation );
            this.lastLocation = null;
            GoogleApiClientManager.instance.connect( context, this );
        }
        else if ( LocationUtils.hasLocationPermission( context ) )
        {
            try
            {
                // get the last location
                FusedLocationProviderClient fusedLocationProviderClient = this.client;
                CallbackAdapter onLastLocation = new CallbackAdapter( 6, this );
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener( onLastLocation::onSuccess );
            }
            catch ( SecurityException e )
            {
                Logger2.logError( "c9.c", "Error while getting current location", e );
            }
        }
    }


    /** Same as requestLocationUpdates. */
    public final void startUpdates()
    {
        requestLocationUpdates();
    }

    /**
     * Does nothing without location permission, not even a reconnect.
     */
    public final void requestLocationUpdates()
    {
        Context context = this.context;
        if ( !LocationUtils.hasLocationPermission( context ) )
        {
            return;
        }

        if ( GoogleApiClientManager.instance.isConnected() )
        {
            this.updateCount = 0;
            long j = 1l;
            this.minIntervalMillis = j;
            StringBuilder stringBuilder = new StringBuilder( "requestLocationUpdates: " );
            stringBuilder.append( this.lastLocation );
            stringBuilder.append( " :" );
            Location location = this.lastLocation;
            long time;
            // The log shows time 0 when no location has been stored yet.
            if ( location != null )
            {
                time = location.getTime();
            }
            else
            {
                time = 0;
            }
            stringBuilder.append( time );
            stringBuilder.append( "LocationClient is connected" );
            Logger2.log( "c9.c", stringBuilder.toString() );
            // The update request is only made when test mode is reported on; otherwise the
            // connected branch only resets the counters and logs.
            if ( NetworkCoroutine.TestModeCheck.isTestMode() )
            {
                stringBuilder = new StringBuilder( "requestLocationUpdates: mGoogleApiClient: " );
                stringBuilder.append( GoogleApiClientManager.instance.apiClient.toString() );
                Logger2.log( "c9.c", stringBuilder.toString() );
                try
                {
                    FusedLocationProviderClient fusedLocationProviderClient = this.client;
                    Logger2.log( "c9.c", "getLocationRequest" );
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.i = 100;
                    j = 10000;
                    locationRequest.h0( j );
                    locationRequest.j = j;
                    // While l is false, k takes 10000 / 6.0 truncated to 1666; the next steps then
                    // set k to 5000 and l to true.
                    if ( !locationRequest.l )
                    {
                        locationRequest.k = (long) ( j / 6.0 );
                    }
                    j = 5000;
                    locationRequest.h0( j );
                    locationRequest.l = true;
                    locationRequest.k = j;
                    long l = 15000;
                    // For example, elapsedRealtime 1,000,000 ms gives m 1,015,000; a sum that
                    // would pass Long.MAX_VALUE is held at Long.MAX_VALUE instead.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // clamp the expiration time against overflow
                    if ( l > Long.MAX_VALUE - elapsedRealtime )
                    {
                        locationRequest.m = Long.MAX_VALUE;
                    }
                    else
                    {
                        locationRequest.m = elapsedRealtime + l;
                    }
                    // A negative m is raised to zero.
                    if ( locationRequest.m < 0 )
                    {
                        locationRequest.m = 0;
                    }
                    // Results go to the single locationCallback instance shared by every request
                    // from this producer.
                    fusedLocationProviderClient.requestLocationUpdates( locationRequest, locationCallback, Looper.myLooper() );
                }
                catch ( SecurityException e )
                {
                    Logger2.logError( "c9.c", "Error while requesting location", e );
                }
            }
        }
        else
        {
            Logger2.log( "c9.c", "requestLocationUpdates: LocationClient not connected" );
            // Same recovery as in fetchLastLocation: the old location is dropped and onConnected
            // will call this method again.
            this.lastLocation = null;
            GoogleApiClientManager.instance.connect( context, this );
        }
    }


    /**
     * Listener passed to the producer on creation
     */
    public interface Callbacks
    {
    }

    /**
     * Location callback listener to listen for location updates; on a result it
     * removes itself from the updates and then requests the last location
     */
    final class LocationListener extends LocationCallback
    {
        LocationListener()
        {
        }


        @Override
        public void onLocationResult( LocationResult locationResult )
        {
            Context mContext = LocationServiceProducer.this.context;
            FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient( mContext );
            // Updates to this callback are removed as soon as a result arrives, so the request
            // stops after its first result; the removal goes through a client freshly built from
            // the context.
            fusedLocationProviderClient.removeLocationUpdates( locationCallback );
            List<Location> list = locationResult.i;
            Location location;
            // The newest location is the last one in the list; an empty list leaves location null.
            if ( list.size() == 0 )
            {
                location = null;
            }
            else
            {
                location = list.get( list.size() - 1 );
            }
            // When the connection has dropped, the result is discarded without touching
            // updateCount or lastLocation.
            if ( GoogleApiClientManager.instance.isConnected() )
            {
                LocationServiceProducer placesPlayServiceProducer = LocationServiceProducer.this;
                placesPlayServiceProducer.updateCount += 1;
                int i = LocationServiceProducer.DEFAULT_COUNT;
                StringBuilder stringBuilder2 = new StringBuilder( "onLocationChanged currentLocation - " );
                stringBuilder2.append( location );
                stringBuilder2.append( ": counter" );
                androidx.appcompat.widget.LogMessages.appendAndLog( stringBuilder2, placesPlayServiceProducer.updateCount, "c9.c" );
                try
                {
                    // lastLocation is written only when getLastLocation succeeds, asynchronously
                    // after this method returns; on failure it stays unchanged.
                    FusedLocationProviderClient locationClient = client;
                    // The received location is kept; the last known one stands in when it is null.
                    locationClient.getLastLocation().addOnSuccessListener( last ->
                            placesPlayServiceProducer.lastLocation = location != null ? location : last );
                }
                catch ( SecurityException e )
                {
                    int k = LocationServiceProducer.DEFAULT_COUNT;
                    Logger2.logError( "c9.c", "Error while getting current location", e );
                }
            }
        }


    }


}
