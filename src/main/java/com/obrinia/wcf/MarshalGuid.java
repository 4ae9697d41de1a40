/*
 * Lets ksoap2 read and write java.util.UUID values under the envelope's xsd namespace with the
 * name guid: register installs the mapping, readInstance parses element text, and writeInstance
 * writes the UUID's string form.
 */
package com.obrinia.wcf;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/// <summary>Marshals Guids.</summary>
public class MarshalGuid implements Marshal
{

    public void register(SoapSerializationEnvelope cm)
    {
        Class clazz = java.util.UUID.class;
        cm.addMapping(cm.xsd, "guid", clazz, this);
    }

    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException
    {
        String temp = parser.nextText();
        // Malformed text makes UUID.fromString throw IllegalArgumentException.
        return UUID.fromString(temp);
    }

    public void writeInstance(XmlSerializer writer, Object obj) throws IOException
    {
        writer.text(obj.toString());
    }
}
