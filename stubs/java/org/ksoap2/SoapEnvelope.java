// Stand-in for the ksoap2 library (no registry serves it): the SOAP envelope frame.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The Envelope/Header/Body frame of a SOAP 1.1 or 1.2 message. bodyOut is what a request sends,
 * bodyIn what its response held (a SoapFault when the service failed). Subclasses write and read
 * the body content.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC11 = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String ENC12 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** 110 for SOAP 1.1, 120 for SOAP 1.2. */
    public final int version;
    /** The namespaces this version writes. */
    public final String env;
    public final String enc;
    public final String xsd = XSD;
    public final String xsi = XSI;

    /** The body content of the response (or a SoapFault). */
    public Object bodyIn;
    /** The body content of the request. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
        if (version == VER12) {
            env = ENV12;
            enc = ENC12;
        } else {
            env = ENV11;
            enc = ENC11;
        }
    }

    /** Writes the whole message. */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("xsi", xsi);
        writer.setPrefix("xsd", xsd);
        writer.setPrefix("soap", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    /** Writes the content of the Body element; the plain envelope has none. */
    public void writeBody(XmlSerializer writer) throws IOException {
    }

    /**
     * Reads a whole response message. The Header is skipped; the Body is handed to parseBody.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event = parser.getEventType();
        while (event != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No SOAP envelope in the response");
            }
            event = parser.next();
        }
        if (!"Envelope".equals(parser.getName())) {
            throw new XmlPullParserException("Expected a SOAP Envelope, found " + parser.getName());
        }
        while (true) {
            event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.END_TAG) {
                break;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("Body".equals(parser.getName())) {
                parseBody(parser);
            } else {
                skipElement(parser);
            }
        }
    }

    /**
     * Reads the Body element the parser stands on, up to its end tag. A Fault becomes a SoapFault
     * in bodyIn; any other content is left to the subclass in parseBodyContent.
     */
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        boolean first = true;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document in SOAP body");
            }
            if (event == XmlPullParser.END_TAG) {
                break;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (first && "Fault".equals(parser.getName()) && env.equals(parser.getNamespace())) {
                SoapFault fault = new SoapFault(version);
                fault.parse(parser);
                bodyIn = fault;
            } else if (first) {
                bodyIn = parseBodyContent(parser);
            } else {
                skipElement(parser);
            }
            first = false;
        }
    }

    /** Reads one body element; the plain envelope skips it. */
    protected Object parseBodyContent(XmlPullParser parser) throws IOException, XmlPullParserException {
        skipElement(parser);
        return null;
    }

    /** Skips the element the parser stands on, with all its content. */
    protected static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }
}
