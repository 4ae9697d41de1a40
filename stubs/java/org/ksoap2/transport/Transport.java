// Stand-in for the ksoap2 library (no registry serves it): the base of a SOAP transport.
package org.ksoap2.transport;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;

/**
 * Sends a SOAP envelope to a service url and reads the response into the same envelope. With
 * debug set, the request and response texts are kept in requestDump and responseDump.
 */
public abstract class Transport {

    public String url;
    public int timeout;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    protected Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Posts the envelope's request with the SOAP action and the extra HTTP headers (HeaderProperty
     * items, may be null); the response body is parsed into the envelope (bodyIn). Returns the
     * response headers as HeaderProperty items.
     */
    public abstract List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException;
}
