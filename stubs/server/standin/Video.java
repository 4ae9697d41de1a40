/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the calls of the location's own cameras (Unicorn) and gen5 doorbells: their
 * records in the camera list and the location's device list, configuration, control, snooze,
 * snapshots and clips, computed from Home's state.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Video {

    /** The firmware each Unicorn camera runs: its list row and its configuration give the same. */
    private static final String FIRMWARE = "1.0.7";

    private Video() {
    }

    /** The camera list's Unicorn cameras (app.model2.UnicornDevice). */
    static List<Object> unicornDevices(Home home) {
        List<Object> list = new ArrayList<>();
        for (Home.Unicorn u : home.unicorns.values()) {
            list.add(Json.obj("DeviceID", u.id, "DeviceName", u.name, "DeviceSerialNumber", u.serial, "DeviceType",
                    "home.dt.unicorn", "DeviceVariant", u.variant, "FirmwareVersion", FIRMWARE, "Identifier", u.serial,
                    "LocationId", home.locationId, "Status", "Registered", "PrivacyOnDisarm", false));
        }
        return list;
    }

    /** The camera list's other families, added to the list's families: legacy IP cameras, older doorbells, video PIR and motion viewers. */
    static Map<String, Object> families(Home home, Map<String, Object> list) {
        List<Object> legacy = new ArrayList<>(), elleFen = new ArrayList<>(), aio = new ArrayList<>(), viewers = new ArrayList<>();
        for (Home.Camera c : home.legacyCameras.values()) {
            legacy.add(Json.obj("MAC", c.mac, "CameraName", c.name, "FeatureFlags", "PanTilt=1&WLLED=1&Audio=1", "DefaultCamera", 0, "CameraType", "IPCAM-WIC1"));
        }
        for (Home.Camera c : home.elleFens.values()) {
            elleFen.add(Json.obj("DeviceID", c.id, "PartnerDeviceID", c.serial, "PartnerDeviceName", c.name, "State", c.online ? "online" : "offline",
                    "SetupStateID", 1, "IsExistingDoorBellUser", 1, "LockID", 2001, "PartitionId", 1, "IsMotionEnabled", c.motionDetection));
        }
        for (Home.Camera c : home.aioCameras.values()) {
            aio.add(Json.obj("MAC", c.mac, "CameraName", name(c), "DeviceID", c.id, "DeviceClassID", 20505, "DeviceName", name(c),
                    "WifiStatus", c.online ? 1 : 0, "VideoPIREventInfo", Json.obj("EventID", 0, "ImageURL", "", "EventImageCount", c.commands.size(),
                            "ImageRequestID", "R" + c.commands.size())));
        }
        for (Home.Camera c : home.motionViewers.values()) {
            viewers.add(Json.obj("MAC", c.mac, "CameraName", c.name, "DeviceID", c.id, "DeviceSerialNumber", c.serial));
        }
        list.putAll(Json.obj("CameraList", legacy, "ElleFenList", elleFen, "VideoPIRList", aio, "MotionViewerList", viewers));
        return list;
    }

    /** The motion viewers' statuses (the camera status call's pending statuses). */
    static List<Object> motionViewerStatuses(StandInServer server, Home home) {
        List<Object> list = new ArrayList<>();
        for (Home.Camera c : home.motionViewers.values()) {
            list.add(Json.obj("deviceId", c.id, "signalStrength", c.signal, "connectionStatus", c.online ? 1 : 0, "onlineStatus", c.online ? 1 : 0,
                    "serialNumber", c.serial, "clipGenerationEnabled", true, "mediaId", "", "thumbnailUrl", server.root() + "media/thumbnail/" + c.id + "?fileindex=0"));
        }
        return list;
    }

    private static Home.Unicorn camera(Home home, String id) {
        long key = Long.parseLong(id);
        return home.unicorns.containsKey(key) ? home.unicorns.get(key) : home.doorbells.get(key);
    }

    /** The routes of this file, or null when the request is none of them. */
    static Rest.Reply route(StandInServer server, Rest.Req r) {
        Home home = server.home;
        Map<String, String> seg;
        if (r.method.equals("POST") && (seg = StandInServer.match("api/v1/locations/{loc}/devices", r.path)) != null) {
            for (Home at : List.of(home, home.second)) {
                if (seg.get("loc").equals(String.valueOf(at.locationId))) return new Rest.Reply(200, Json.obj("devices", locationDevices(at, r.json)));
            }
        }
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/configurations", r.path)) != null
                && home.doorbells.containsKey(Long.parseLong(seg.get("dev")))) {
            Map<String, Object> c = configuration(home, home.doorbells.get(Long.parseLong(seg.get("dev"))));
            c.putAll(Json.obj("chime", Json.obj("isEnabled", true, "volume", "medium"), "version", Json.obj("hardware", "VX1", "software", FIRMWARE)));
            return new Rest.Reply(200, c);
        }
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/configurations", r.path)) != null
                && camera(home, seg.get("dev")) != null) {
            return new Rest.Reply(200, configuration(home, camera(home, seg.get("dev"))));
        }
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}/control", r.path)) != null && camera(home, seg.get("dev")) != null
                && "home.do.zones".equals(r.body().get("operationId"))) return saveZones(server, camera(home, seg.get("dev")), r.body());
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}/control", r.path)) != null && home.doorbells.containsKey(Long.parseLong(seg.get("dev")))
                && String.valueOf(r.body().get("operationId")).matches("home\\.do\\.(start|stop)streaming")) {
            return Signalling.stream(server, home.doorbells.get(Long.parseLong(seg.get("dev"))), String.valueOf(r.body().get("operationId")));
        }
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/snapshots", r.path)) != null && home.doorbells.containsKey(Long.parseLong(seg.get("dev")))) {
            return new Rest.Reply(200, Json.obj("data", Soap.image("gen5-" + seg.get("dev")), "eventTimeUtc", Home.iso(java.time.Instant.now()) + "Z"));
        }
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/snapshots", r.path)) != null && home.unicorns.containsKey(Long.parseLong(seg.get("dev")))) {
            // Its time as the app reads a camera's snapshot time, with milliseconds and offset (a gen5 doorbell's has no milliseconds).
            return new Rest.Reply(200, Json.obj("url", server.root() + "media/thumbnail/" + seg.get("dev") + "?fileindex=0", "eventTimeUtc", Home.iso(java.time.Instant.now()) + ".000Z"));
        }
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}/control", r.path)) != null
                && camera(home, seg.get("dev")) != null && r.json instanceof Map) {
            return new Rest.Reply(200, control(server, camera(home, seg.get("dev")), (Map<?, ?>) r.json));
        }
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}", r.path)) != null && camera(home, seg.get("dev")) != null
                && r.body().get("customInfo") instanceof Map && ((Map<?, ?>) r.body().get("customInfo")).get("partitionId") != null) return savePartition(server, camera(home, seg.get("dev")), r.body());
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}", r.path)) != null
                && camera(home, seg.get("dev")) != null && r.json instanceof Map) return rename(server, camera(home, seg.get("dev")), (Map<?, ?>) r.json);
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/qosdetails", r.path)) != null
                && camera(home, seg.get("dev")) != null) {
            Home.Unicorn u = camera(home, seg.get("dev"));
            String now = Home.iso(java.time.Instant.now()) + "Z";
            return new Rest.Reply(200, Json.obj("rssi", String.valueOf(u.rssi), "minRssi", "-90", "maxRssi", "-30", "ssid", "HomeWiFi",
                    "uploadSpeed", "4.2", "ipAddress", "192.168.1.41", "lastMessageReceivedTimestamp", now,
                    "lastVideoUploadedTimestamp", now, "lastQosReceivedTimestamp", now, "commState", u.online ? "connected" : "disconnected",
                    "currentActivePath", "wifi", "ethernet", Json.obj("ipV4Address", u.wired ? "192.168.1.41" : "", "dhcp", "true",
                            "netmask", "255.255.255.0", "gatewayIpAddress", "192.168.1.1", "dns1", "192.168.1.1", "dns2", "",
                            "mac", String.format("00:1A:2B:00:%02d:%02d", u.id / 100 % 100, u.id % 100), "commState", u.wired && u.online ? "connected" : "disconnected")));
        }
        if (r.method.equals("GET") && StandInServer.match("api/v1/snooze/notifications/entityModule/{m}/entity/{loc}", r.path) != null) {
            List<Object> list = new ArrayList<>();
            for (Home.Unicorn u : home.unicorns.values()) {
                list.add(Json.obj("deviceId", u.id, "entityId", u.id, "entityModuleId", 1, "masterMode", u.snoozeMode,
                        "cameraMode", u.snoozeMode, "snoozeState", u.snoozeMode > 0 ? "on" : "off"));
            }
            return new Rest.Reply(200, list);
        }
        if ((r.method.equals("POST") || r.method.equals("DELETE")) && r.path.equals("api/v1/snooze/notifications")) return snooze(home, r);
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/videopir/getConfig/device/{dev}/additional/{info}", r.path)) != null) return pirConfig(home, seg.get("dev"));
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/videoConfig/mac/{mac}/search/{type}/camInfo", r.path)) != null) return cameraInfo(home, seg.get("mac"));
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/videoConfig/mac/{mac}/search/{type}", r.path)) != null) return wirelessStatus(home, seg.get("mac"));
        if (r.method.equals("POST") && r.path.equals("api/v1/videopir/updateConfig")) return savePirConfig(home, r.body());
        if (r.method.equals("POST") && (seg = StandInServer.match("api/v1/device/{dev}/imvDevice/{serial}/triggerVoD", r.path)) != null) return videoOnDemand(home, seg, r);
        if (r.method.equals("POST") && (seg = StandInServer.match("api/v1/videoConfig/{mac}/device/{dev}/trigger", r.path)) != null) return recordVideo(home, seg.get("mac"));
        if (r.method.equals("POST") && r.path.equals("api/v1/videoConfig/moveCamera")) return moveCamera(home, r.body());
        if (r.method.equals("POST") && (seg = StandInServer.match("api/v1/videoConfig/{mac}/WLLEDControl/newstate/{state}", r.path)) != null) return light(home, seg.get("mac"), seg.get("state"));
        if ((seg = StandInServer.match("api/v3/devices/{dev}/calls", r.path)) != null) return doorbellCall(server, seg.get("dev"), r);
        return null;
    }

    /**
     * An older doorbell's call at its cloud (by its partner device id): POST starts one and answers
     * the streams it sends (audio, video) and takes (audio) with their host, port, SRTP key and SSRC;
     * DELETE with the call's id ends it. The doorbell keeps its call and what it was asked.
     */
    private static Rest.Reply doorbellCall(StandInServer server, String partnerId, Rest.Req r) {
        Home.Camera c = server.home.elleFens.values().stream().filter(d -> d.serial.equals(partnerId)).findFirst().orElse(null);
        if (c == null || !c.online) return new Rest.Reply(404, Json.obj("message", "Doorbell " + partnerId + " not reachable"));
        if (r.method.equals("DELETE")) {
            if (!String.valueOf(r.body().get("id")).equals(c.settings.get("call"))) return new Rest.Reply(404, Json.obj("message", "No such call"));
            c.commands.add("call ended " + c.settings.remove("call"));
            return new Rest.Reply(200, Json.obj("id", r.body().get("id")));
        }
        if (!r.method.equals("POST")) return null;
        String id = server.newId(), host = java.net.URI.create(server.root()).getHost();
        c.settings.put("call", id);
        c.commands.add("call started " + id);
        return new Rest.Reply(200, Json.obj("id", id,
                "incomingAudio", Json.obj("server", host, "port", 5000, "protocol", "RTP/SAVP", "encoding", "L16", "payloadType", "97",
                        "sampleRate", 8000, "channels", 1, "key", srtpKey(server), "ssrc", ssrc(server)),
                "incomingVideo", Json.obj("server", host, "port", 5002, "protocol", "RTP/SAVP", "encoding", "H264", "payloadType", "96",
                        "sampleRate", 90000, "key", srtpKey(server), "ssrc", ssrc(server)),
                "audio", Json.obj("key", srtpKey(server), "ssrc", ssrc(server))));
    }

    /** A new SRTP master key and salt (30 bytes, base64). */
    private static String srtpKey(StandInServer server) {
        return java.util.Base64.getEncoder().encodeToString(java.util.HexFormat.of().parseHex(server.newId() + server.newId().substring(4)));
    }

    private static String ssrc(StandInServer server) {
        return String.valueOf(Long.parseLong(server.newId().substring(0, 8), 16));
    }

    /** A video PIR (AIO) camera's settings (AIOSettingsData): its names and the sections last saved. */
    private static Rest.Reply pirConfig(Home home, String id) {
        Home.Camera c = home.aioCameras.get(Long.parseLong(id));
        if (c == null) return new Rest.Reply(200, Json.result(-1, "Unknown device"));
        return new Rest.Reply(200, Json.obj("deviceName", name(c), "cameraName", name(c), "systemData", c.settings.getOrDefault("systemData", "name=" + c.name + ";"),
                "videoData", c.settings.getOrDefault("videoData", "resolution=640x480;"), "motionData", c.settings.getOrDefault("motionData", "sensitivity=3;"),
                "eventData", c.settings.getOrDefault("eventData", "event_program=disarm:1;"), "resultData", "Success"));
    }

    /** A video PIR camera's name: as last saved, else its own. */
    static String name(Home.Camera c) {
        return String.valueOf(c.settings.getOrDefault("deviceName", c.name));
    }

    /** A video PIR camera's settings saved (VideoPirConfigurationUpdate): its name and sections. */
    private static Rest.Reply savePirConfig(Home home, Map<?, ?> body) {
        Home.Camera c = home.aioCameras.get(body.get("deviceId") instanceof Number ? ((Number) body.get("deviceId")).longValue() : -1L);
        if (c == null) return new Rest.Reply(200, Json.result(-1, "Unknown device"));
        for (String k : List.of("deviceName", "systemData", "videoData", "motionData", "eventData")) {
            if (body.get(k) != null) c.settings.put(k, body.get(k));
        }
        home.addEvent(10702, "Camera " + name(c) + " settings changed", "", 0, 5);
        return new Rest.Reply(200, Json.result(0, "Success"));
    }

    /** A motion viewer's video on demand (clip type, with the user's code as the panel asks it). */
    private static Rest.Reply videoOnDemand(Home home, Map<String, String> seg, Rest.Req r) {
        Home.Camera c = home.motionViewers.get(Long.parseLong(seg.get("dev")));
        if (c == null || !c.serial.equals(seg.get("serial"))) return new Rest.Reply(200, Json.result(-1, "Unknown device"));
        if (!home.userCodeOk(r.body().get("UserPin"))) return new Rest.Reply(200, Json.result(-1, "Invalid user code"));
        c.commands.add(r.q("clipType"));
        return new Rest.Reply(200, Json.result(0, "Success"));
    }

    /** The partner cameras and the legacy IP cameras (both known by their MAC to the SOAP camera calls). */
    static List<Home.Camera> camerasAndLegacy(Home home) {
        List<Home.Camera> list = new ArrayList<>(home.cameras.values());
        list.addAll(home.legacyCameras.values());
        return list;
    }

    /** A legacy IP camera records a video clip (asked from its live view). */
    private static Rest.Reply recordVideo(Home home, String mac) {
        for (Home.Camera c : home.legacyCameras.values()) {
            if (c.mac.equalsIgnoreCase(mac)) {
                c.commands.add("record");
                home.addEvent(10700, "Video clip recorded on " + c.name, "", 0, 5);
                return new Rest.Reply(200, Json.result(0, "Success"));
            }
        }
        return new Rest.Reply(200, Json.result(-1, "Unknown camera"));
    }

    /** A legacy IP camera's pan/tilt move (MAC; direction 1 up, 3 right, 5 down, 7 left; degrees): where it then points. */
    private static Rest.Reply moveCamera(Home home, Map<?, ?> body) {
        for (Home.Camera c : home.legacyCameras.values()) {
            if (c.mac.equalsIgnoreCase(String.valueOf(body.get("MAC")))) {
                int direction = ((Number) body.get("direction")).intValue(), degrees = ((Number) body.get("degrees")).intValue();
                c.pan += direction == 3 ? degrees : direction == 7 ? -degrees : 0;
                c.tilt += direction == 1 ? degrees : direction == 5 ? -degrees : 0;
                return new Rest.Reply(200, Json.result(0, "Success"));
            }
        }
        return new Rest.Reply(200, Json.result(-1, "Unknown camera"));
    }

    /** A legacy IP camera's light (WLLED) set to the new state (1 on), as its IO state then reports it. */
    private static Rest.Reply light(Home home, String mac, String state) {
        for (Home.Camera c : home.legacyCameras.values()) {
            if (c.mac.equalsIgnoreCase(mac)) {
                c.wlled = Integer.parseInt(state);
                return new Rest.Reply(200, Json.result(0, "Success"));
            }
        }
        return new Rest.Reply(200, Json.result(-1, "Unknown camera"));
    }

    /** A video PIR camera's details, "name:value" pairs joined by "&"; it has no second DNS server, so that value is empty. */
    private static Rest.Reply cameraInfo(Home home, String mac) {
        for (Home.Camera c : home.aioCameras.values()) {
            if (c.mac.equalsIgnoreCase(mac)) {
                Map<String, Object> reply = Json.result(0, "Success");
                reply.put("Details", "Camera Type:IPCAM-PIR&Firmware Version:" + c.firmware
                        + "&IP Address:192.168.1.30&DNS Server 1:192.168.1.1&DNS Server 2:");
                return new Rest.Reply(200, reply);
            }
        }
        return new Rest.Reply(200, Json.result(-1, "Unknown camera"));
    }

    /** A legacy IP camera's wireless status: its signal in bars (1-5 from its 0-100; -2 offline). */
    private static Rest.Reply wirelessStatus(Home home, String mac) {
        for (Home.Camera c : home.legacyCameras.values()) {
            if (c.mac.equalsIgnoreCase(mac)) {
                Map<String, Object> reply = Json.result(0, "Success");
                reply.put("SignalStrength", Json.obj("Level", c.online ? (c.signal + 19) / 20 : -2));
                return new Rest.Reply(200, reply);
            }
        }
        return new Rest.Reply(200, Json.result(-1, "Unknown camera"));
    }

    /**
     * A snooze of the cameras' notifications set (POST, type "on"; "off" ends it) or ended
     * (DELETE), for one camera (entity module 3) or the whole location (1); the reply is the
     * entries taken.
     */
    private static Rest.Reply snooze(Home home, Rest.Req r) {
        List<Object> taken = new ArrayList<>();
        for (Object o : r.json instanceof List ? (List<?>) r.json : List.of()) {
            Map<?, ?> e = (Map<?, ?>) o;
            int module = ((Number) e.get("entityModuleId")).intValue();
            long id = ((Number) e.get("entityId")).longValue();
            for (Home.Unicorn u : home.unicorns.values()) {
                if (module == 1 ? id == home.locationId : id == u.id) {
                    u.snoozeMode = r.method.equals("POST") && "on".equals(e.get("type")) ? module : 0;
                    taken.add(e);
                }
            }
        }
        return new Rest.Reply(200, taken);
    }

    /**
     * A camera operation (operationId with its parameters): the camera's state follows it and the
     * reply carries a transaction id and the operation's data (a stream's addresses and token).
     */
    private static Map<String, Object> control(StandInServer server, Home.Unicorn u, Map<?, ?> body) {
        String op = String.valueOf(body.get("operationId"));
        Map<?, ?> p = body.get("parameters") instanceof Map ? (Map<?, ?>) body.get("parameters") : Map.of();
        u.commands.add(op);
        Object data = Json.obj("operationId", op, "status", "success");
        switch (op) {
            case "home.do.startstreaming":
                data = Json.obj("streamingProtocol", "RTSP", "pullUrl", "rtsps://" + server.host() + "/unicorn/" + u.id,
                        "pushUrl", "rtsps://" + server.host() + "/unicorn/" + u.id + "/talk", "sessionToken", server.newId(),
                        "requestId", server.newId());
                break;
            case "home.do.siren":
                u.siren = Boolean.TRUE.equals(p.get("siren"));
                break;
            case "home.do.volumes":
                if (p.get("speaker") != null) u.speakerOn = "on".equals(p.get("speaker"));
                if (p.get("microphone") != null) u.micOn = !"off".equals(p.get("microphone"));
                break;
            case "home.do.nightvision":
                if (p.get("nightVision") != null) u.nightVision = String.valueOf(p.get("nightVision"));
                break;
            default:
                break;
        }
        return Json.obj("transactionId", server.newId(), "data", data);
    }

    /** A camera's new name (updateDevice): the reply carries the device id and a transaction id. */
    private static Rest.Reply rename(StandInServer server, Home.Unicorn u, Map<?, ?> body) {
        if (body.get("name") != null) u.name = String.valueOf(body.get("name"));
        return new Rest.Reply(200, Json.obj("deviceId", u.id, "transactionId", server.newId(), "data", "success"));
    }

    /** A camera's motion detection areas (operation home.do.zones, parameters.zones), taken as the other operations are. */
    private static Rest.Reply saveZones(StandInServer server, Home.Unicorn u, Map<?, ?> body) {
        u.zones = (List<?>) ((Map<?, ?>) body.get("parameters")).get("zones");
        return new Rest.Reply(200, control(server, u, body));
    }

    /** A camera's partition (updateDevice with customInfo.partitionId, -1 none), with its name as a rename keeps it. */
    private static Rest.Reply savePartition(StandInServer server, Home.Unicorn u, Map<?, ?> body) {
        u.partitionId = ((Number) ((Map<?, ?>) body.get("customInfo")).get("partitionId")).intValue();
        return rename(server, u, body);
    }

    /** The location's devices of the types the body asks (deviceTypeIds): its gen5 doorbells. */
    private static List<Object> locationDevices(Home home, Object body) {
        List<Object> list = new ArrayList<>();
        if (!String.valueOf(body).contains("home.dt.skybellgen5")) {
            return list;
        }
        for (Home.Unicorn d : home.doorbells.values()) {
            list.add(Json.obj("deviceId", d.id, "deviceType", "home.dt.skybellgen5", "name", d.name, "deviceSerialNumber",
                    d.serial, "locationId", home.locationId, "status", "Registered", "customInfo", Json.obj("deviceId", d.id,
                            "partitionId", 1, "lockId", 2001, "partnerDeviceId", "PD" + d.id, "vopStatus", "UnLinked")));
        }
        return list;
    }

    /** A camera's configuration (app.model2.CameraDevice) from its state. */
    private static Map<String, Object> configuration(Home home, Home.Unicorn u) {
        return Json.obj("deviceId", u.id, "name", u.name, "online", u.online, "macId", u.serial, "partitionId", 1,
                "identifier", u.serial, "modelNumber", "VX3", "vopState", "UnLinked",
                "avStreamConfig", Json.obj("fieldOfView", "WIDE", "audioEnabled", u.micOn,
                        "geometry", Json.obj("width", 1456, "height", 1312), "crop", Json.obj("left", 0, "top", 0)),
                "video", Json.obj("resolution", u.videoQuality == 2 ? "1080p" : "720p", "fov", "WIDE", "rotate", false,
                        "geometryDetails", Json.obj("width", 1456, "height", 1312)),
                "volumes", Json.obj("microphone", u.micOn ? "medium" : "off", "speaker", "medium", "sensitivity", "medium"),
                "privacy", Json.obj("isEnabled", u.privacy), "nightVision", Json.obj("value", u.nightVision),
                "zones", u.zones,
                "capabilities", List.of(Json.obj("name", "streaming", "value", "webrtc")), "firmware", "UpToDate", "version", Json.obj("software", FIRMWARE),
                "dataSyncInfo", Json.obj("state", u.dataSync));
    }
}
