package app.play;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import ej.e_2;

import fj.c2_2;
import fj.l0_2;

import fk.f_2;

import hj.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import logging.Logger2;

/**
 * GoogleApiClientManager class to manage the GoogleApiClient connection
 */
public final class GoogleApiClientManager implements e_2.b_2, e_2.c_2
{
    public ConnectionCallback callbacks;
    public l0_2 apiClient;
    /**
     * One shared instance. Each connect call replaces callbacks, so only the latest caller is
     * notified.
     */
    public static final GoogleApiClientManager instance = new GoogleApiClientManager();


    /**
     * Method to connect the client to Google Play Services
     */
    public void connect( Context context, ConnectionCallback callbacks )
    {
        // Stored before the client check, so even a client that is already built reports to these
        // callbacks.
        this.callbacks = callbacks;
        // The client is built once and then reused. Later calls only connect or report its state.
        if ( null == apiClient )
        {
            e_2.a_2 builder = new e_2.a_2( context );
            ej.a_2 api = f_2.a;
            h_2.h( api, "Api must not be null" );
            builder.g.put( api, null );
            h_2.h( api.a, "Base client builder must not be null" );
            List impliedScopes = Collections.emptyList();
            builder.b.addAll( impliedScopes );
            builder.a.addAll( impliedScopes );
            builder.l.add( this );
            builder.m.add( this );
            h_2.a( "must call addApi() to add at least one API", !builder.g.isEmpty() );
            kk.a_2 clientOptions = kk.a_2.i;
            n.h_2 apis = builder.g;
            ej.a_2 optionsApi = kk.e_2.b;
            // Options stay kk.a_2.i unless that api was added to the map.
            if ( apis.containsKey( optionsApi ) )
            {
                clientOptions = (kk.a_2) apis.getOrDefault( optionsApi, null );
            }
            hj.b_2 clientSettings = new hj.b_2( null, builder.a, builder.e, builder.c, builder.d, clientOptions );
            Map optionalApis = clientSettings.d;
            n.b_2 apiOptionality = new n.b_2<>();
            n.b_2 clients = new n.b_2<>();
            ArrayList<c2_2> apiCallbacksList = new ArrayList<>();
            for ( Object key : builder.g.keySet() )
            {
                ej.a_2 entryApi = (ej.a_2) key;
                Object apiOptions = builder.g.getOrDefault( entryApi, null );
                // An api counts as optional only when clientSettings holds an entry for it.
                boolean optional = optionalApis.get( entryApi ) != null;
                apiOptionality.put( entryApi, optional );
                c2_2 apiCallbacks = new c2_2( entryApi, optional );
                apiCallbacksList.add( apiCallbacks );
                ej.a_2.a_3 clientBuilder = entryApi.a;
                h_2.g( clientBuilder );
                ej.a_2.e_2 client = clientBuilder.a( builder.f, builder.i, clientSettings, apiOptions, apiCallbacks, apiCallbacks );
                // Clients are keyed by entryApi.b, so two apis sharing that key keep only the last
                // client.
                clients.put( entryApi.b, client );
                client.e();
            }
            int mode = l0_2.g( clients.values(), true );
            l0_2 newClient = new l0_2( builder.f, new ReentrantLock(), builder.i, clientSettings, builder.j, builder.k, apiOptionality, builder.l, builder.m, clients, builder.h, mode, apiCallbacksList );
            Set set = e_2.i;
            // Locking on the set itself keeps this add in order with other code that locks the
            // same set.
            synchronized ( set )
            {
                set.add( newClient );
            }
            int i = builder.h;
            if ( i >= 0 )
            {
                LifecycleCallback.c( null );
                throw null;
            }
            // set the google api client
            apiClient = newClient;
        }

        // Connecting is checked first. A connect already under way triggers nothing here, and
        // onConnected arrives later through j0.
        if ( apiClient.f() )
        {
            Logger2.log( "c9.a", "GoogleApiClient is connecting" );
        }
        else if ( apiClient.e() )
        {
            Logger2.log( "c9.a", "GoogleApiClient is already connected" );
            // When already connected, the callback fires at once, before connect returns.
            this.callbacks.onConnected();
        }
        else
        {
            Logger2.log( "c9.a", "GoogleApiClient : calling connect" );
            apiClient.a();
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
            // Only a connected or connecting client is told to disconnect. The client object is
            // kept for later connect calls.
            if ( apiClient.e() || apiClient.f() )
            {
                apiClient.b();
            }
        }
    }


    @Override
    public void j0( Bundle bundle )
    {
        Logger2.log( "c9.a", "GoogleApiClient onConnected" );
        // Notifies whichever callbacks the most recent connect call stored.
        callbacks.onConnected();
    }


    @Override
    public void K( int cause )
    {
        // Only logged. The callbacks are not told, so a caller waiting for onConnected hears
        // nothing.
        Logger2.log( "c9.a", "GoogleApiClient onConnectionSuspended" );
    }


    @Override
    public void Y( ConnectionResult result )
    {
        // Only logged, like a suspension. No callback reports the failure.
        Logger2.log( "c9.a", "GoogleApiClient onConnectionFailed" );
    }


    /**
     * False until connect has built the client at least once.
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
            return apiClient.e();
        }
    }
}
