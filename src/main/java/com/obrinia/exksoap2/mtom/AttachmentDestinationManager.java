/*
 * Type for the store that receives attachment data; it declares no methods.
 */
package com.obrinia.exksoap2.mtom;

public interface AttachmentDestinationManager {

}
