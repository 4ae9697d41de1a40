/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the clip list of the location's own cameras (Unicorn): their clip events, page
 * by page, with each day's count for the calendar, and the deletion of clips, from Home's state.
 */
package standin;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Clips {

    private Clips() {
    }

    /** The routes of this file, or null when the request is none of them. */
    static Rest.Reply route(StandInServer server, Rest.Req r) {
        Home home = server.home;
        Map<?, ?> body = r.body();
        if (r.method.equals("POST") && r.path.equalsIgnoreCase("api/v1/events")) {
            return new Rest.Reply(200, page(home, body));
        }
        if (r.method.equals("POST") && r.path.equalsIgnoreCase("api/v1/events/eventtypes/count")) {
            Map<String, Integer> days = new TreeMap<>();
            for (Object[] c : clips(home, body)) {
                days.merge(DateTimeFormatter.ISO_LOCAL_DATE.format(((Home.Clip) c[1]).time.atOffset(ZoneOffset.UTC)) + "T00:00:00", 1, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            days.forEach((day, count) -> list.add(Json.obj("date", day, "count", count)));
            return new Rest.Reply(200, list);
        }
        if (r.method.equals("GET") && r.path.equalsIgnoreCase("api/v1/events/filters")) return filters();
        if (r.method.equals("POST") && r.path.matches("(?i)api/v1/devices/\\d+/feedback")) return feedback(home, r.path.split("/")[3], body);
        if (r.method.equals("GET") && r.path.matches("(?i)clips/\\w+\\.mp4")) return video(home, r.path.substring(6, r.path.length() - 4));
        if (r.method.equals("DELETE") && r.path.equalsIgnoreCase("api/v1/clips") && r.json instanceof List) {
            return new Rest.Reply(200, delete(home, (List<?>) r.json));
        }
        return null;
    }

    /** Deletes the clips asked per camera (deviceId, customInfo.mediaId); each entry names the media ids it did not find. */
    private static List<Object> delete(Home home, List<?> asked) {
        List<Object> reply = new ArrayList<>();
        for (Object o : asked) {
            Map<?, ?> entry = (Map<?, ?>) o;
            List<Object> failed = new ArrayList<>();
            for (Object id : home.deleteClips(((Number) entry.get("deviceId")).longValue(), (List<?>) ((Map<?, ?>) entry.get("customInfo")).get("mediaId"))) {
                failed.add(Json.obj("mediaId", id, "errorMessage", "No such clip"));
            }
            reply.add(Json.obj("data", Json.obj("onDemandCapturedErrors", failed)));
        }
        return reply;
    }

    /** The clip event types the clip list filters by: the server's CLIP_TYPES, of the video device class. */
    private static Rest.Reply filters() {
        List<Object> types = new ArrayList<>();
        Home.CLIP_TYPES.forEach((id, name) -> types.add(Json.obj("deviceClass", "home.dc.video", "id", id, "value", name, "category", "Clip")));
        return new Rest.Reply(200, Json.obj("deviceClassIds", List.of("home.dc.video"), "deviceTypeIds", List.of("home.dt.unicorn"), "eventTypeIds", types));
    }

    /** The user's rating of a clip's detection (mediaId): the objects it actually shows (actualObjectsExist). */
    private static Rest.Reply feedback(Home home, String device, Map<?, ?> body) {
        Home.Unicorn u = home.unicorns.get(Long.parseLong(device));
        for (Home.Clip c : u == null ? List.<Home.Clip>of() : u.clips) {
            if (c.mediaId.equals(body.get("mediaId"))) {
                c.feedback = (List<?>) body.get("actualObjectsExist");
                return new Rest.Reply(200, Json.obj("isSuccess", true, "message", "Feedback saved"));
            }
        }
        return new Rest.Reply(404, Json.obj("Message", "No clip " + body.get("mediaId")));
    }

    /** A clip's video (clips/{mediaId}.mp4, the address the clip's url gives): a stand-in text naming the clip. */
    private static Rest.Reply video(Home home, String mediaId) {
        for (Home.Unicorn u : home.unicorns.values()) {
            for (Home.Clip c : u.clips) {
                if (c.mediaId.equals(mediaId)) return new Rest.Reply(200, "stand-in clip " + mediaId + " of " + u.name + " at " + Home.iso(c.time));
            }
        }
        return new Rest.Reply(404, Json.obj("Message", "No clip " + mediaId));
    }

    /** The clips of the cameras asked (deviceIds; none: all) of the event types asked (eventTypeIds; none or CLIPREADY: all), newest first, as camera and clip pairs. */
    private static List<Object[]> clips(Home home, Map<?, ?> body) {
        List<?> devices = body.get("deviceIds") instanceof List ? (List<?>) body.get("deviceIds") : List.of();
        List<?> types = body.get("eventTypeIds") instanceof List ? (List<?>) body.get("eventTypeIds") : List.of();
        List<Object[]> list = new ArrayList<>();
        for (Home.Unicorn u : home.unicorns.values()) {
            if (devices.isEmpty() || devices.stream().anyMatch(d -> String.valueOf(u.id).equals(String.valueOf(d).replace(".0", "")))) {
                u.clips.stream().filter(c -> types.isEmpty() || types.contains("CLIPREADY") || types.contains(c.type)).forEach(c -> list.add(new Object[] {u, c}));
            }
        }
        list.sort((a, b) -> ((Home.Clip) b[1]).time.compareTo(((Home.Clip) a[1]).time));
        return list;
    }

    /** One page (pageSize) of clip events after the event lastEventIdReceived. */
    private static Map<String, Object> page(Home home, Map<?, ?> body) {
        int size = body.get("pageSize") instanceof Number ? ((Number) body.get("pageSize")).intValue() : 50;
        Object after = body.get("lastEventIdReceived");
        List<Object> data = new ArrayList<>();
        boolean more = false;
        boolean started = after == null;
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        for (Object[] c : clips(home, body)) {
            Home.Unicorn u = (Home.Unicorn) c[0];
            Home.Clip clip = (Home.Clip) c[1];
            if (!started) {
                started = String.valueOf(clip.id).equals(String.valueOf(after));
                continue;
            }
            if (data.size() == size) {
                more = true;
                break;
            }
            data.add(Json.obj("id", String.valueOf(clip.id),
                    "device", Json.obj("deviceId", String.valueOf(u.id), "deviceType", "home.dt.unicorn", "deviceName", u.name),
                    "event", Json.obj("time", shown.format(clip.time.atOffset(ZoneOffset.UTC)), "title", Home.CLIP_TYPES.get(clip.type), "description", clip.type),
                    "payload", Json.obj("mediaId", clip.mediaId, "eventSubType", Home.CLIP_TYPES.get(clip.type).toLowerCase(), "mediaStatus", clip.type, "fov", "WIDE")));
        }
        return Json.obj("data", data, "hasMorePage", more);
    }
}
