/*
 * Handles a tap on an address suggestion in the geofence map fragment. It takes the chosen
 * address's coordinates, and when the map and center marker exist it fills the input with the
 * formatted address, moves the center marker, places the radius marker at the current radius on a
 * 90 degree bearing, starts the overlay pulse and animates the camera. It works only by reading
 * and writing the fragment's public fields, so the adapter, overlay view and markers must be set
 * before taps arrive.
 */
package com.caldeto.tc2.geofence.view;

import logging.Logger2;

import android.location.Address;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

import app.location.GeoUtils;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {

    public final GeofenceMapFragment mapFragment;

    /**
     * @param mapFragment - owning map fragment
     */
    public AddressItemClickListener(GeofenceMapFragment mapFragment) {

        this.mapFragment = mapFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The coordinates are stored even when the map or marker is missing, so the fragment's
        // latitude and longitude follow the tap even if the block below is skipped.
        if (mapFragment.placesAdapter.addresses.get(position) != null) {
            mapFragment.latitude = mapFragment.placesAdapter.addresses.get(position).getLatitude();
            mapFragment.longitude = mapFragment.placesAdapter.addresses.get(position).getLongitude();
        }
        BaseFragment.setViewVisibility(mapFragment.overlayView, View.VISIBLE);

        Address testAddress = mapFragment.placesAdapter.addresses.get(position);

        if (testAddress != null && mapFragment.map != null && mapFragment.centerMarker != null) {

            Logger2.logDebug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " animateToUserLocation = " + testAddress.toString());
            mapFragment.addressInput.setText(GeoUtils.formatAddress(testAddress));
            mapFragment.latitude = testAddress.getLatitude();
            mapFragment.longitude = testAddress.getLongitude();

            mapFragment.centerMarker.setPosition(new LatLng(mapFragment.latitude, mapFragment.longitude));
            //set edge marker
            LatLng radiusPoint = GeoUtils.offsetPoint(mapFragment.centerMarker.getPosition(), mapFragment.radiusValue, Math.toRadians(90));
            // offsetPoint can return null, and then the radius marker keeps its previous position.
            if (radiusPoint != null) {
                mapFragment.radiusMarker.setPosition(radiusPoint);
            }

            // Start the pulse animation of the overlay
            mapFragment.overlayView.pulseDuration = 600;
            // The pulse starts 16 ms later with a 600 ms duration, the same length as the camera
            // animation below.
            mapFragment.overlayView.handler.postDelayed(mapFragment.overlayView.pulseRunnable, 16L);

            CameraPosition cameraPosition = mapFragment.buildCameraPosition(mapFragment.latitude, mapFragment.longitude);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            mapFragment.map.animateCamera(cameraUpdate, 600, null);
            // animateCamera is asynchronous, so the camera position read here can still be the one
            // from before the animation.
            mapFragment.updateScaleView(mapFragment.map.getCameraPosition());
        }

        // The overlay's marker references are refreshed and the save button enabled on every tap,
        // even when no address or map was available.
        mapFragment.overlayView.centerMarker = mapFragment.centerMarker;
        mapFragment.overlayView.radiusMarker = mapFragment.radiusMarker;
        mapFragment.enableSaveButton();
        UIUtils.hideKeyboardFromActivity(mapFragment.getActivity());
    }
}
