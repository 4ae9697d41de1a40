package com.obrinia.exksoap2.mtom;

import java.io.Serializable;

/**
 * Marker object that is skipped when writing elements. Writing it as a property while MTOM is off fails.
 */
public final class MtomMarker implements Serializable {

}
