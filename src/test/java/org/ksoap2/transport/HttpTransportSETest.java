package org.ksoap2.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The ksoap2 stand-in against a local HTTP server: the request XML it writes and the way it reads
 * a reply body and a SOAP fault.
 */
public class HttpTransportSETest {

    private static final String NS = "https://services.example/TC2/";

    private HttpServer server;
    private String requestBody;
    private String soapAction;
    private String testHeader;
    private int status;
    private String reply;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/TC2.asmx", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            testHeader = exchange.getRequestHeaders().getFirst("X-Test");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/TC2.asmx";
    }

    private static SoapSerializationEnvelope envelope(SoapObject request) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        return envelope;
    }

    private static PropertyInfo param(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.namespace = NS;
        info.name = name;
        info.type = PropertyInfo.STRING_CLASS;
        info.setValue(value);
        return info;
    }

    @Test
    public void writesTheRequestAndReadsTheReply() throws IOException {
        status = 200;
        reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>"
                + "<GetZonesResponse xmlns=\"" + NS + "\"><GetZonesResult>"
                + "<ResultCode>0</ResultCode><ResultData>a &amp; b</ResultData>"
                + "<Zones/><Note xsi:nil=\"true\"/><Zone ZoneID=\"7\" ZoneDescription=\"Door\"/>"
                + "</GetZonesResult></GetZonesResponse></soap:Body></soap:Envelope>";

        SoapObject request = new SoapObject(NS, "GetZones");
        request.addProperty(param("SessionID", "s<1>"));
        request.addProperty(param("Skipped", SoapPrimitive.NullSkip));
        request.addProperty(param("Nil", SoapPrimitive.NullNilElement));
        SoapSerializationEnvelope envelope = envelope(request);
        HttpTransportSE transport = new HttpTransportSE(url(), 5000);
        List<HeaderProperty> headers = new ArrayList<>();
        headers.add(new HeaderProperty("X-Test", "yes"));

        transport.call(NS + "GetZones", envelope, headers);

        assertEquals("\"" + NS + "GetZones\"", soapAction);
        assertEquals("yes", testHeader);
        assertTrue(requestBody, requestBody.contains("<GetZones xmlns=\"" + NS + "\"><SessionID>s&lt;1&gt;</SessionID>"));
        assertTrue(requestBody, requestBody.contains("<Nil xsi:nil=\"true\" />"));
        assertTrue(requestBody, !requestBody.contains("Skipped"));

        SoapObject body = (SoapObject) envelope.bodyIn;
        assertEquals("GetZonesResponse", body.getName());
        SoapObject result = (SoapObject) body.getProperty("GetZonesResult");
        assertEquals("0", result.getProperty("ResultCode").toString());
        assertEquals("a & b", ((SoapPrimitive) result.getProperty("ResultData")).toString());
        assertEquals(0, ((SoapObject) result.getProperty("Zones")).getPropertyCount());
        assertTrue(result.hasProperty("Note"));
        assertNull(result.getProperty("Note"));
        AttributeContainer zone = (AttributeContainer) result.getProperty("Zone");
        assertEquals("7", zone.getAttribute("ZoneID"));
        assertEquals("Door", zone.getAttribute("ZoneDescription"));
    }

    @Test
    public void readsASoapFault() throws IOException {
        status = 500;
        reply = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>Session expired</faultstring>"
                + "<detail/></soap:Fault></soap:Body></soap:Envelope>";
        SoapSerializationEnvelope envelope = envelope(new SoapObject(NS, "KeepAlive"));

        new HttpTransportSE(url(), 5000).call(NS + "KeepAlive", envelope, null);

        SoapFault fault = (SoapFault) envelope.bodyIn;
        assertEquals("soap:Server", fault.faultcode);
        assertEquals("Session expired", fault.getMessage());
    }
}
