/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the SOAP service (TC2API/TC2.asmx). It reads the operation and its parameters
 * from a SOAP 1.1 or 1.2 request in any namespace and answers <OpResponse><OpResult> in that
 * namespace, with ResultCode/ResultData and the members the app's result models read (child
 * elements or attributes, as each model reads them). Replies are computed from the Home state.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parses the request namespace-aware with DOCTYPE refused, and takes the SOAP 1.2 envelope
 * namespace when the root element has it, else 1.1. The first element in Body is the operation,
 * and its child elements become lowercase-keyed parameters; a list joins its items with commas and
 * also keeps each item under "parent.Item". Under the server's lock, operation checks the session
 * (only LogActivity goes without one), picks the Home by LocationID and builds an X tree from Home
 * state. handle copies that tree into <OpResponse><OpResult> in the operation's namespace. An
 * unserved operation or any exception becomes a 500 fault in the envelope's SOAP version.
 */
final class Soap {

    static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    /** An XML element of a reply: attributes, then child elements or text. */
    static final class X {
        final String name;
        final Map<String, Object> attrs = new LinkedHashMap<>();
        final List<X> children = new ArrayList<>();
        String text;

        X(String name) {
            this.name = name;
        }

        X attr(String key, Object value) {
            attrs.put(key, value);
            return this;
        }

        X add(String child, Object value) {
            X x = new X(child);
            x.text = value == null ? null : String.valueOf(value);
            children.add(x);
            return this;
        }

        X add(X child) {
            children.add(child);
            return this;
        }

        void write(StringBuilder sb, String namespace) {
            sb.append('<').append(name);
            if (namespace != null) {
                sb.append(" xmlns=\"").append(esc(namespace)).append('"');
            }
            for (Map.Entry<String, Object> a : attrs.entrySet()) {
                sb.append(' ').append(a.getKey()).append("=\"").append(esc(String.valueOf(a.getValue()))).append('"');
            }
            if (text == null && children.isEmpty()) {
                sb.append("/>");
                return;
            }
            sb.append('>');
            if (text != null) {
                sb.append(esc(text));
            }
            for (X child : children) {
                child.write(sb, null);
            }
            sb.append("</").append(name).append('>');
        }
    }

    static X result(int code, String data) {
        return new X("r").add("ResultCode", code).add("ResultData", data);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private final StandInServer server;

    Soap(StandInServer server) {
        this.server = server;
    }

    /** Answers one SOAP request: returns {status, content type, body}. */
    String[] handle(String body) {
        String envNs = SOAP11;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            Element envelope = doc.getDocumentElement();
            envNs = SOAP12.equals(envelope.getNamespaceURI()) ? SOAP12 : SOAP11;
            Element bodyEl = child(envelope, "Body");
            Element op = bodyEl == null ? null : firstElement(bodyEl);
            if (op == null) {
                return fault(envNs, "No operation in the SOAP body");
            }
            Map<String, String> params = new HashMap<>();
            for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    // A list (e.g. <Partitions><int>1</int><int>2</int></Partitions>) reads as "1,2".
                    StringBuilder value = new StringBuilder();
                    Element item = firstElement((Element) n);
                    for (Node c = item == null ? null : item; c != null; c = c.getNextSibling()) {
                        if (c instanceof Element) {
                            value.append(value.length() > 0 ? "," : "").append(c.getTextContent().trim());
                            params.put(n.getLocalName().toLowerCase(Locale.ROOT) + "." + c.getLocalName(), c.getTextContent().trim());
                        }
                    }
                    params.put(n.getLocalName().toLowerCase(Locale.ROOT), item == null ? n.getTextContent().trim() : value.toString());
                }
            }
            String opName = op.getLocalName();
            X result;
            synchronized (server) {
                result = operation(opName, params);
            }
            if (result == null) {
                return fault(envNs, "Operation " + opName + " is not served by the stand-in server");
            }
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            sb.append("<soap:Envelope xmlns:soap=\"").append(envNs).append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                    .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
            X response = new X(opName + "Response");
            X named = new X(opName + "Result");
            named.attrs.putAll(result.attrs);
            named.children.addAll(result.children);
            named.text = result.text;
            response.add(named);
            response.write(sb, op.getNamespaceURI() == null ? "" : op.getNamespaceURI());
            sb.append("</soap:Body></soap:Envelope>");
            return new String[] {"200", contentType(envNs), sb.toString()};
        } catch (Exception e) {
            return fault(envNs, e.toString());
        }
    }

    private static String contentType(String envNs) {
        return (SOAP12.equals(envNs) ? "application/soap+xml" : "text/xml") + "; charset=utf-8";
    }

    private static String[] fault(String envNs, String message) {
        String code = SOAP12.equals(envNs) ? "<soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"en\">"
                + esc(message) + "</soap:Text></soap:Reason>"
                : "<faultcode>soap:Server</faultcode><faultstring>" + esc(message) + "</faultstring>";
        return new String[] {"500", contentType(envNs), "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + envNs + "\"><soap:Body><soap:Fault>" + code + "</soap:Fault></soap:Body></soap:Envelope>"};
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static long num(Map<String, String> p, String key, long fallback) {
        String v = p.get(key.toLowerCase(Locale.ROOT));
        try {
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(Map<String, String> p, String key) {
        return p.getOrDefault(key.toLowerCase(Locale.ROOT), "");
    }

    /** The reply of one operation (its children and attributes), or null when not served. */
    X operation(String op, Map<String, String> p) {
        StandInServer.Session session = server.sessionFor(str(p, "SessionID"));
        if (session == null && !op.equals("LogActivity")) {
            return result(-102, "Session expired");
        }
        Home home = server.home.at(num(p, "LocationID", server.home.locationId));
        String user = session == null ? "" : session.user;
        long location = num(p, "LocationID", home.locationId);
        if (location != home.locationId && (p.containsKey("locationid"))) {
            return result(-1, "Unknown location " + location);
        }
        switch (op) {
            case "GetPanelMetaDataAndFullStatusEx_V1":
            case "GetPanelMetaDataAndFullStatusEx":
            case "GetPanelMetaDataAndFullStatus":
                return panelStatus(home, (int) num(p, "PartitionID", -1));
            case "GetZonesListInStateEx": {
                X list = new X("Zones");
                for (Home.Zone z : home.zonesOf((int) num(p, "PartitionID", -1))) {
                    list.add(new X("ZoneStatusInfoEx").attr("ZoneID", z.id).attr("ZoneStatus", z.status())
                            .attr("ZoneTypeId", z.typeId).attr("CanBeBypassed", z.canBypass ? 1 : 0).attr("ZoneFlags", ""));
                }
                return result(0, "Success").add(new X("ZoneStatus").add(list));
            }
            case "ArmSecuritySystem":
            case "ArmSecuritySystemPartitions":
            case "ArmSecuritySystemPartitionsV1": {
                java.util.Collection<Home.Partition> targets = home.partitionsOf(partitionIds(p));
                String why = home.arm(targets, (int) num(p, "ArmType", 0), user);
                return stateChange(why == null ? result(0, "Success") : result(4101, why), targets, why == null ? 0 : 4101);
            }
            case "DisarmSecuritySystem":
            case "DisarmSecuritySystemPartitions":
            case "DisarmSecuritySystemPartitionsV1":
            {
                java.util.Collection<Home.Partition> targets = home.partitionsOf(partitionIds(p));
                home.disarm(targets, user);
                return stateChange(result(0, "Success"), targets, 0);
            }
            case "GetCustomArmSettings": {
                X zones = new X("ZonesList");
                for (Home.Zone z : home.zonesOf(-1)) {
                    zones.add(new X("ZoneWithBypassInfo").add("ZoneID", z.id).add("ByPass", z.bypassed).add("ZoneStatus", z.status()));
                }
                return result(0, "Success").add(new X("CustomArmDetails").add("ArmMode", home.customArmMode).add("ArmDelay", home.customArmDelay).add(zones));
            }
            case "InsertUserMobileDeviceToken":
                session.pushToken = str(p, "MobileDeviceID");
                return result(0, "Success").add("AccessToken", Integer.toHexString(session.pushToken.hashCode()));
            case "GetEventTypeFilter": {
                X list = new X("EventTypeFilters");
                String[] names = {"Security System", "Video", "Synchronization", "Sign-in and Sign-out", "Automation"};
                long filterClass = num(p, "FilterClass", 1);
                for (int i = 0; i < names.length; i++) {
                    list.add(new X("FilterEventType").add("EventTypeFilterId", i + 1).add("EventTypeFilterName", names[i])
                            .add("EventClass", filterClass));
                }
                return result(0, "Success").add(list);
            }
            case "SendKey": {
                String key = str(p, "keyChar");
                home.keypad.append(key);
                if (key.equals("#") || key.equals("*")) {
                    home.keypad.setLength(0);
                }
                return result(0, "Keypad: " + home.keypad);
            }
            case "LogActivity":
                home.activityLog.add(str(p, "MessageBody"));
                return result(0, "Success");
            case "GetForecastWeatherWithURL":
                return weather(home);
            case "GetImage": {
                X image = new X("r");
                image.text = image(String.valueOf(num(p, "ImageId", 0)));
                return image;
            }
            case "GetCameraIOState": {
                Home.Camera c = cameraByMac(home, str(p, "MAC"));
                if (c == null) {
                    return result(-1, "Unknown camera");
                }
                return result(0, "Success").add("CameraName", c.name).add("FeatureFlags", "PTZ=0,WLLED=1")
                        .add("WlledState", c.wlled).add("Output_1_State", c.output == 1 ? "On" : "Off");
            }
            case "ConfigStreamMode": {
                Home.Camera c = cameraByMac(home, str(p, "MAC"));
                if (c == null) {
                    return result(-1, "Unknown camera");
                }
                c.streamMode = (int) num(p, "ModeSelector", 0);
                home.changed();
                String rtsp = "rtsp://" + server.host() + "/camera/" + c.id + "?mode=" + c.streamMode + "&size=" + num(p, "Size", 0)
                        + "&fps=" + num(p, "FramesPerSecond", 0) + "&bitrate=" + num(p, "BitRate", 0);
                return result(0, "Success").add("MAC", c.mac).add("CameraIPAddress", server.host())
                        .add("CameraName", c.name).add("FeatureFlags", "PTZ=0,WLLED=1").add("RTSP_Parameters", rtsp);
            }
            case "RecordPartnerCameraVideo": {
                Home.Camera c = cameraBySerial(home, str(p, "partnerCameraSerialNumber"));
                if (c == null) {
                    return result(0, "Success").add(new X("RecordVideoResponse").add("status", "failed").add("reason", "Unknown camera"));
                }
                home.addEvent(10700, "Video clip recorded on " + c.name, user, 0, 5);
                return result(0, "Success").add(new X("RecordVideoResponse").add("status", "success").add("reason", ""));
            }
            case "RemovePartnerCamera": {
                Home.Camera c = cameraBySerial(home, str(p, "partnerCameraSerialNumber"));
                if (c == null) {
                    return result(-1, "Unknown camera");
                }
                home.cameras.remove(c.id);
                home.addEvent(10701, "Camera " + c.name + " removed", user, 0, 5);
                return result(0, "Success");
            }
            case "GetCameraActivationStatus": {
                Home.Camera c = cameraBySerial(home, str(p, "PartnerCameraSerialNumber"));
                return result(0, "Success").add("ActivationStatus", c == null ? 0 : c.activated ? 1 : 2);
            }
            case "TakeVideoPIRSnapshots": {
                long device = num(p, "DeviceID", 0);
                home.addEvent(10702, "Snapshots requested from device " + device, user, 0, 5);
                return result(0, "Success");
            }
            case "GenerateAccessToken": {
                String code = str(p, "accessCode");
                if (code.isEmpty()) {
                    return result(-1, "No access code").add("PResultCode", false);
                }
                session.partnerTokens.put(code, server.newId());
                return result(0, session.partnerTokens.get(code)).add("PResultCode", true);
            }
            case "GetAssociatedPelvovikDevices": {
                // The older doorbells of the partner login that the access token stands for.
                String account = home.partnerAccessTokens.get(str(p, "AccessToken"));
                if (account == null || !home.partnerElleFens.containsKey(account)) {
                    return result(-8021, "No doorbell associated");
                }
                X list = new X("doorbellDeviceList");
                home.partnerElleFens.get(account).forEach((id, name) -> list.add(new X("ElleFenConfigInfo").add("PartnerDeviceID", id)
                        .add("PartnerDeviceName", name).add("DoorBellConfigState", 0).add("PartitionId", 0)));
                return result(0, "Success").add(list);
            }
            case "UpdateDoorBellDetail": {
                // Sets up a doorbell of the token's partner login at the location (once), with its partition and lock.
                String account = home.partnerAccessTokens.get(p.get("ellefenuserinfo.AccessToken"));
                String id = p.getOrDefault("ellefeninfo.PartnerDeviceID", "");
                String name = account == null ? null : home.partnerElleFens.getOrDefault(account, Map.of()).get(id);
                if (name == null) {
                    return result(-7617, "Unknown doorbell " + id);
                }
                Home.Camera c = home.elleFens.values().stream().filter(d -> d.serial.equals(id)).findFirst().orElse(null);
                if (c == null) {
                    c = new Home.Camera(4400 + home.elleFens.size() + 11, name, id, "", 0);
                    home.elleFens.put(c.id, c);
                }
                c.settings.put("partitionId", p.getOrDefault("ellefeninfo.PartitionId", "0"));
                c.settings.put("lockId", p.getOrDefault("ellefeninfo.LockID", "0"));
                home.changed();
                return result(0, "Success").add("SetupStateID", p.getOrDefault("ellefeninfo.SetupStateID", "0"));
            }
            case "GetElleFenSettings": return elleFenSettings(home, str(p, "PartnerDeviceID"), null);
            case "UpdateElleFenSettings": return elleFenSettings(home, str(p, "PartnerDeviceID"), p);
            default:
                return null;
        }
    }

    /**
     * An older doorbell's settings (GetElleFenSettings), after saving those of the request when it
     * has them (UpdateElleFenSettings: the children of its elleFenSettings element). Each setting
     * is the value last saved, else the doorbell's own state.
     */
    private static X elleFenSettings(Home home, String partnerDeviceId, Map<String, String> update) {
        Home.Camera c = home.elleFens.values().stream().filter(d -> d.serial.equals(partnerDeviceId)).findFirst().orElse(null);
        if (c == null) {
            return result(-1, "Unknown doorbell " + partnerDeviceId);
        }
        if (update != null) {
            update.forEach((k, v) -> {
                if (k.startsWith("ellefensettings.")) c.settings.put(k.substring(16), v);
            });
            home.changed();
            return result(0, "Success");
        }
        Map<String, Object> values = new LinkedHashMap<>(Map.of("partnerDeviceName", c.name, "videoProfile", c.videoQuality,
                "motionPolicy", c.motionDetection == 1 ? "true" : "false", "speakerVolume", 40, "indoorChime", "true",
                "digitalDoorbell", "false", "chimeLevel", 2, "frontLedBrightness", 2, "partitionId", 1));
        values.putAll(c.settings);
        X settings = new X("elleFenSettings");
        values.forEach(settings::add);
        return result(0, "Success").add(settings);
    }

    /** Partition ids of an arm/disarm request: PartitionID, or a list under Partitions/PartitionIDs. */
    private static List<Integer> partitionIds(Map<String, String> p) {
        List<Integer> ids = new ArrayList<>();
        for (String key : new String[] {"partitionid", "partitionids", "partitions", "partitionlist"}) {
            String v = p.get(key);
            if (v != null) {
                for (String part : v.split("[^0-9-]+")) {
                    if (!part.isEmpty() && !part.equals("-")) {
                        ids.add(Integer.parseInt(part));
                    }
                }
            }
        }
        return ids;
    }

    /** The per-partition outcome of an arm or disarm command (read by the V1 results). */
    private static X stateChange(X reply, java.util.Collection<Home.Partition> targets, int code) {
        X list = new X("PartitionStateChange");
        for (Home.Partition part : targets) {
            list.add(new X("PartitionCommentStateChange").add("PartitionId", part.id).add("Result", code));
        }
        return reply.add(new X("StatusChange").add(list));
    }

    private X panelStatus(Home home, int partitionId) {
        X partitions = new X("Partitions");
        for (Home.Partition part : home.partitions.values()) {
            partitions.add(new X("PartitionInfo").add("PartitionID", part.id).add("ArmingState", part.armState)
                    .add("IsAlarmResponded", false));
        }
        X zones = new X("Zones");
        for (Home.Zone z : home.zonesOf(partitionId)) {
            zones.add(new X("ZoneInfoEx").attr("ZoneID", z.id).attr("ZoneDescription", z.name).attr("ZoneStatus", z.status())
                    .attr("PartitionID", z.partitionId).attr("CanBeBypassed", z.canBypass ? 1 : 0)
                    .add("ZoneTypeID", z.typeId).add("DeviceType", z.deviceType));
        }
        X status = new X("PanelMetadataAndStatus").attr("LastUpdatedTimestampTicks", home.ticks())
                .attr("ConfigurationSequenceNumber", home.sequence).attr("IsInACLoss", home.acLoss).attr("IsCoverTampered", false)
                .attr("Bell1SupervisionFailure", false).attr("Bell2SupervisionFailure", false).attr("IsInLowBattery", false)
                .attr("SyncSecDeviceFlag", false)
                .add(partitions).add(zones).add("PromptForImportSecuritySettings", false);
        return result(0, "Success").add(status);
    }

    private X weather(Home home) {
        X list = new X("ForecastWeatherList");
        for (Map<String, Object> day : home.forecast()) {
            X record = new X("ForecastWeatherRecord");
            day.forEach(record::add);
            list.add(record);
        }
        return result(0, "Success").add(new X("WeatherData").add("Unit", 0).add("Time", Home.iso(java.time.Instant.now())).add(list))
                .add("BaseURL", server.root() + "weather/icons/");
    }

    private static Home.Camera cameraByMac(Home home, String mac) {
        for (Home.Camera c : Video.camerasAndLegacy(home)) {
            if (c.mac.equalsIgnoreCase(mac) || c.mac.replace(":", "").equalsIgnoreCase(mac)) {
                return c;
            }
        }
        return null;
    }

    static Home.Camera cameraBySerial(Home home, String serial) {
        for (Home.Camera c : home.cameras.values()) {
            if (c.serial.equalsIgnoreCase(serial)) {
                return c;
            }
        }
        return null;
    }

    /** A small PNG (base64) drawn for the image id: a snapshot stand-in. */
    static String image(String label) {
        try {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x30 + Math.floorMod(label.hashCode(), 0x80), 0x60, 0x90));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
