// Stand-in for the ksoap2 library (no registry serves it): SOAP over HTTPS to host, port and path.
package org.ksoap2.transport;

/**
 * An HttpTransportSE to https://host:port/file (file is the path with any query).
 */
public class HttpsTransportSE extends HttpTransportSE {

    public final String host;
    public final int port;
    public final String file;

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + (file.startsWith("/") ? file : "/" + file), timeout);
        this.host = host;
        this.port = port;
        this.file = file;
    }
}
