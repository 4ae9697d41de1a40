package http;

import holder.CallContextHolder;

import org.ksoap2.transport.HttpsTransportSE;

/**
 * TLS transport of the SOAP client: a ksoap2 HttpsTransportSE on host, port and path (with query),
 * with the slot that carries the context of the running call.
 */
public class HttpsTransport extends HttpsTransportSE {

    public final CallContextHolder callContextHolder = new CallContextHolder();

    public HttpsTransport(String host, int port, String file, int timeout) {
        super(host, port, file, timeout);
    }
}
