/*
 * Keeps one shared Google Play services client, built on first use with the location API, and
 * relays its connection to a single ConnectionCallback. A caller passes its callback to connect,
 * which either waits on a connect already in progress, reports at once when already connected, or
 * starts connecting; onConnected then notifies whichever callback was passed last. Suspension and
 * failure are only logged, so the callback hears nothing in those cases.
 */
package app.play;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.location.LocationServices;

import logging.Logger2;

/**
 * GoogleApiClientManager class to manage the GoogleApiClient connection
 */
public final class GoogleApiClientManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    public ConnectionCallback callbacks;
    public GoogleApiClient apiClient;
    /**
     * Single shared instance; the location producer reaches the client through it.
     */
    public static final GoogleApiClientManager instance = new GoogleApiClientManager();


    /**
     * Method to connect the client to Google Play Services
     */
    public void connect( Context context, ConnectionCallback callbacks )
    {
        // Each call replaces the stored callback, so only the most recent caller is notified by
        // onConnected.
        this.callbacks = callbacks;
        // The client is built once and reused, so the context passed on the first call is the one
        // it is built with.
        if ( null == apiClient )
        {
            GoogleApiClient newClient = new GoogleApiClient.Builder( context )
                    .addApi( LocationServices.API )
                    .addConnectionCallbacks( this )
                    .addOnConnectionFailedListener( this )
                    .build();
            // set the google api client
            apiClient = newClient;
        }

        // Connecting is checked first. A connect already under way triggers nothing here, and
        // onConnected arrives later through onConnected(Bundle).
        if ( apiClient.isConnecting() )
        {
            Logger2.log( "c9.a", "GoogleApiClient is connecting" );
        }
        else if ( apiClient.isConnected() )
        {
            Logger2.log( "c9.a", "GoogleApiClient is already connected" );
            this.callbacks.onConnected();
        }
        else
        {
            Logger2.log( "c9.a", "GoogleApiClient : calling connect" );
            apiClient.connect();
        }
    }


    /**
     * Method to disconnect the client from Google Play Services
     */
    public void disconnect()
    {
        Logger2.log( "c9.a", "Disconnecting GoogleApiClient." );
        if ( apiClient != null )
        {
            // Only a connected or connecting client is disconnected; a client never built is left
            // null.
            if ( apiClient.isConnected() || apiClient.isConnecting() )
            {
                apiClient.disconnect();
            }
        }
    }


    @Override
    public void onConnected( Bundle bundle )
    {
        Logger2.log( "c9.a", "GoogleApiClient onConnected" );
        callbacks.onConnected();
    }


    @Override
    public void onConnectionSuspended( int cause )
    {
        Logger2.log( "c9.a", "GoogleApiClient onConnectionSuspended" );
    }


    @Override
    public void onConnectionFailed( ConnectionResult result )
    {
        Logger2.log( "c9.a", "GoogleApiClient onConnectionFailed" );
    }


    /**
     * Returns false until connect has built the client.
     */
    public boolean isConnected()
    {
        if ( apiClient == null )
        {
            Logger2.log( "c9.a", "GoogleApiClient not initialized" );
            return false;
        }
        else
        {
            Logger2.log( "c9.a", "GoogleApiClient initialized" );
            return apiClient.isConnected();
        }
    }
}
