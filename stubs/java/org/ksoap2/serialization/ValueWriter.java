// Stand-in for the ksoap2 library (no registry serves it): a value that writes itself.
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlSerializer;

/**
 * Content that writes itself into the XML output (ksoap2's value writer): an element's inner
 * content set with SoapObject.l is written by write(serializer) instead of as escaped text.
 */
public interface ValueWriter {
    void write(XmlSerializer serializer);
}
