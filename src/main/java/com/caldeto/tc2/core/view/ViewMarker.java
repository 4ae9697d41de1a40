package com.caldeto.tc2.core.view;

/**
 * Marker interface.
 */
public interface ViewMarker {
}
