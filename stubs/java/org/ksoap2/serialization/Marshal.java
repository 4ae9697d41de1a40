// Stand-in for the ksoap2 library (no registry serves it): a custom reader/writer of one type.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes the text of elements of one XML schema type as a Java object. register adds
 * it to an envelope with addMapping(namespace, name, class, this).
 */
public interface Marshal {

    /** Reads the element the parser stands on (its start tag) up to its end tag. */
    Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException;

    /** Writes the content of an element holding obj. */
    void writeInstance(XmlSerializer writer, Object obj) throws IOException;

    void register(SoapSerializationEnvelope envelope);
}
