/*
 * Empty MapCallback implementation that adds no behavior of its own.
 */
package com.caldeto.tc2.geofence.view;

public final class NoOpMapCallback implements hk.MapViewCallbacks.MapCallback {
}
