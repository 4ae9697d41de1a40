// Stand-in for the ksoap2 library (no registry serves it): SOAP over HTTP(S) with HttpURLConnection.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Posts SOAP requests to a url. SOAP 1.1 goes as text/xml with a SOAPAction header, SOAP 1.2 as
 * application/soap+xml with the action in the content type. A response with an XML body (also
 * an HTTP 500 carrying a SOAP fault) is parsed into the envelope; any other failing status is an
 * IOException.
 */
public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    @Override
    public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException {
        if (soapAction == null) {
            soapAction = "\"\"";
        }
        byte[] request = createRequestData(envelope);
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        responseDump = null;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            // The stub sends this fixed User-Agent of its own, whereas the ksoap2 transport sends
            // its library's user agent string.
            connection.setRequestProperty("User-Agent", "ksoap2-stand-in");
            if (envelope.version == SoapEnvelope.VER12) {
                connection.setRequestProperty("Content-Type",
                        "application/soap+xml;charset=utf-8;action=\"" + unquote(soapAction) + "\"");
            } else {
                connection.setRequestProperty("SOAPAction", quote(soapAction));
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            }
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (headers != null) {
                for (Object item : headers) {
                    HeaderProperty header = (HeaderProperty) item;
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            connection.setFixedLengthStreamingMode(request.length);

            OutputStream out = connection.getOutputStream();
            try {
                out.write(request);
                out.flush();
            } finally {
                out.close();
            }

            int status = connection.getResponseCode();
            List<HeaderProperty> responseHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                for (String value : entry.getValue()) {
                    responseHeaders.add(new HeaderProperty(entry.getKey(), value));
                }
            }

            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] response = in == null ? new byte[0] : readAll(in, "gzip".equalsIgnoreCase(connection.getContentEncoding()));
            if (debug) {
                responseDump = new String(response, StandardCharsets.UTF_8);
            }
            String contentType = connection.getContentType();
            boolean xml = response.length > 0 && (contentType == null || contentType.contains("xml"));
            if (status >= 400 && !xml) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            if (xml) {
                parseResponse(envelope, response);
            }
            return responseHeaders;
        } finally {
            connection.disconnect();
        }
    }

    /** The request message as UTF-8 bytes. */
    protected byte[] createRequestData(SoapEnvelope envelope) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer serializer;
        try {
            serializer = XmlPullParserFactory.newInstance().newSerializer();
        } catch (XmlPullParserException e) {
            throw new IOException("No XML serializer: " + e.getMessage(), e);
        }
        serializer.setOutput(out, "UTF-8");
        serializer.startDocument("UTF-8", null);
        envelope.write(serializer);
        serializer.endDocument();
        serializer.flush();
        return out.toByteArray();
    }

    /** Parses the response message into the envelope. */
    protected void parseResponse(SoapEnvelope envelope, byte[] response) throws IOException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new ByteArrayInputStream(response), null);
            envelope.parse(parser);
        } catch (XmlPullParserException e) {
            throw new IOException("Cannot read the SOAP response: " + e.getMessage(), e);
        }
    }

    private static byte[] readAll(InputStream in, boolean gzip) throws IOException {
        InputStream source = gzip ? new GZIPInputStream(in) : in;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            source.close();
        }
    }

    private static String unquote(String action) {
        if (action.length() >= 2 && action.startsWith("\"") && action.endsWith("\"")) {
            return action.substring(1, action.length() - 1);
        }
        return action;
    }

    private static String quote(String action) {
        return action.startsWith("\"") ? action : "\"" + action + "\"";
    }
}
