/*
 * Sends a geofence save: saveGeofenceInfo casts the request to GeofenceRequest, creates the
 * IGeofenceManager service, copies mode, latitude, longitude, radius and geofence ID into
 * GeoFenceSettings, and enqueues the save for the request's id with a GeofenceSaveCallback that
 * reports to the ResultCallback.
 */
package geofence2;

import app.network.ApiServiceFactory;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Geofence;
import com.caldeto.tc2.network.geofence.IGeofenceManager;

import app.data.request.GeoFenceSettings;
import app.data.request.GeofenceRequest;
import app.cache.error.CacheClearedException;
import app.video.callback.ResultCallback;
import logging.Logger2;

public final class GeofenceSaver {
   public static final int NO_FLAGS;
   static {
      NO_FLAGS = 0;
   }

   /** The token state read before an arming reminder request; 0 until a token is known. */
   public static int initToken = NO_FLAGS;

   public static void saveGeofenceInfo(ResultCallback callback, BaseRequestModel request) {
      Logger2.trace("tb.c", "Enter saveGeofenceInfo");
      // Any other request type throws ClassCastException here.
      GeofenceRequest geofenceRequest = (GeofenceRequest) request;

      IGeofenceManager manager;
      try {
         manager = ApiServiceFactory.createService(IGeofenceManager.class);
      } catch (CacheClearedException e) {
         Logger2.warn("tb.c", "saveGeofenceInfo caught cache clear exception: " + e.getLocalizedMessage());
         // On this path the callback receives no result at all.
         return;
      }

      Geofence geofence = geofenceRequest.geofence;
      GeoFenceSettings settings = new GeoFenceSettings(geofenceRequest.mode, geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius(), geofence.getGeofenceID());
      // Retries come from the request itself; no retry codes are passed.
      manager.saveGeofenceSettings(geofenceRequest.id, settings).enqueue(new GeofenceSaveCallback(geofenceRequest.getmNumberOfRetries(), callback, request));
      Logger2.trace("tb.c", "Exit saveGeofenceInfo");
   }
}
