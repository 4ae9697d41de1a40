/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the calls of the location's own cameras (Unicorn) and gen5 doorbells: their
 * records in the camera list and the location's device list, configuration, control, snooze and
 * clips, computed from Home's state.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Video {

    private Video() {
    }

    /** The camera list's Unicorn cameras (app.model2.UnicornDevice). */
    static List<Object> unicornDevices(Home home) {
        List<Object> list = new ArrayList<>();
        for (Home.Unicorn u : home.unicorns.values()) {
            list.add(Json.obj("DeviceID", u.id, "DeviceName", u.name, "DeviceSerialNumber", u.serial, "DeviceType",
                    "home.dt.unicorn", "DeviceVariant", "home.dv.outdoor", "FirmwareVersion", "1.0.7", "Identifier", u.serial,
                    "LocationId", home.locationId, "Status", "Registered", "PrivacyOnDisarm", false));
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
        if (r.method.equals("POST") && (seg = StandInServer.match("api/v1/locations/{loc}/devices", r.path)) != null
                && seg.get("loc").equals(String.valueOf(home.locationId))) {
            return new Rest.Reply(200, Json.obj("devices", locationDevices(home, r.json)));
        }
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/configurations", r.path)) != null
                && camera(home, seg.get("dev")) != null) {
            return new Rest.Reply(200, configuration(home, camera(home, seg.get("dev"))));
        }
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}/control", r.path)) != null
                && camera(home, seg.get("dev")) != null && r.json instanceof Map) {
            return new Rest.Reply(200, control(server, camera(home, seg.get("dev")), (Map<?, ?>) r.json));
        }
        if (r.method.equals("PUT") && (seg = StandInServer.match("api/v1/devices/{dev}", r.path)) != null
                && camera(home, seg.get("dev")) != null && r.json instanceof Map) return rename(server, camera(home, seg.get("dev")), (Map<?, ?>) r.json);
        if (r.method.equals("GET") && (seg = StandInServer.match("api/v1/devices/{dev}/qosdetails", r.path)) != null
                && camera(home, seg.get("dev")) != null) {
            Home.Unicorn u = camera(home, seg.get("dev"));
            String now = Home.iso(java.time.Instant.now()) + "Z";
            return new Rest.Reply(200, Json.obj("rssi", String.valueOf(u.rssi), "minRssi", "-90", "maxRssi", "-30", "ssid", "HomeWiFi",
                    "uploadSpeed", "4.2", "ipAddress", "192.168.1.41", "lastMessageReceivedTimestamp", now,
                    "lastVideoUploadedTimestamp", now, "lastQosReceivedTimestamp", now, "commState", u.online ? "online" : "offline",
                    "currentActivePath", "wifi"));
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
        return null;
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
                if (p.get("microphone") != null) u.micOn = "on".equals(p.get("microphone"));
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
                "video", Json.obj("resolution", u.videoQuality == 2 ? "1080p" : "720p", "fov", "WIDE", "rotate", false),
                "volumes", Json.obj("microphone", u.micOn ? "medium" : "off", "speaker", "medium", "sensitivity", "medium"),
                "privacy", Json.obj("isEnabled", u.privacy), "nightVision", Json.obj("value", u.nightVision ? "auto" : "off"),
                "capabilities", List.of(Json.obj("name", "streaming", "value", "webrtc")), "firmware", "UpToDate");
    }
}
