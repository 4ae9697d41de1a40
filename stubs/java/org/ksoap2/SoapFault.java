// Stand-in for the ksoap2 library (no registry serves it): a SOAP fault read from a response.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Fault element of a SOAP response body. SOAP 1.1 carries faultcode, faultstring, faultactor
 * and detail; SOAP 1.2 carries Code/Value, Reason/Text, Role and Detail. Both are read into the
 * same fields. The envelope puts it in bodyIn; the client throws it.
 */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;
    public String faultactor;
    /** The text content of the detail element, or null when there is none. */
    public String detail;
    public final int version;

    public SoapFault() {
        this(SoapEnvelope.VER11);
    }

    public SoapFault(int version) {
        this.version = version;
    }

    /**
     * Reads the fault from the parser, which stands on the Fault start tag, up to and including
     * the Fault end tag.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        StringBuilder detailText = null;
        boolean inDetail = false;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document in SOAP fault");
            }
            if (event == XmlPullParser.END_TAG) {
                if (parser.getDepth() == depth) {
                    break;
                }
                if (inDetail && parser.getDepth() == depth + 1) {
                    inDetail = false;
                }
                continue;
            }
            if (event == XmlPullParser.TEXT && inDetail) {
                detailText.append(parser.getText());
                continue;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (inDetail) {
                continue;
            }
            if ("faultcode".equals(name) || ("Value".equals(name) && faultcode == null)) {
                faultcode = parser.nextText().trim();
            } else if ("faultstring".equals(name) || ("Text".equals(name) && faultstring == null)) {
                faultstring = parser.nextText().trim();
            } else if ("faultactor".equals(name) || "Role".equals(name) || "Node".equals(name)) {
                faultactor = parser.nextText().trim();
            } else if ("detail".equals(name) || "Detail".equals(name)) {
                inDetail = true;
                detailText = new StringBuilder();
            }
        }
        if (detailText != null) {
            detail = detailText.toString().trim();
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
