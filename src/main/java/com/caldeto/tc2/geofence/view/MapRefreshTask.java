/*
 * Each run sends empty message 0 to the fragment's timeoutHandler, moving the work from the
 * Timer's background thread to the thread that handler is bound to. timeoutHandler must be set
 * before the timer first fires.
 */
package com.caldeto.tc2.geofence.view;

import java.util.TimerTask;

///  Timer task that signals the map fragment's handler
 public final class MapRefreshTask extends TimerTask {
        public final GeofenceMapFragment mapFragment;

        public MapRefreshTask(GeofenceMapFragment mapFragment) {
            this.mapFragment = mapFragment;
        }

        @Override
        public void run() {
            mapFragment.timeoutHandler.sendEmptyMessage(0);
        }
    }
