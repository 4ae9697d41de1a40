package http;

import holder.CallContextHolder;

import org.ksoap2.transport.HttpTransportSE;

/**
 * Plain-http transport of the SOAP client: a ksoap2 HttpTransportSE on the whole url, with the
 * slot that carries the context of the running call.
 */
public class HttpTransport extends HttpTransportSE {

    public final CallContextHolder callContextHolder = new CallContextHolder();

    public HttpTransport(String url, int timeout) {
        super(url, timeout);
    }
}
