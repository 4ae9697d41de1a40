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
            Home.Unicorn u = home.unicorns.get(((Number) entry.get("deviceId")).longValue());
            List<Object> failed = new ArrayList<>();
            for (Object id : (List<?>) ((Map<?, ?>) entry.get("customInfo")).get("mediaId")) {
                if (u == null || !u.clips.removeIf(c -> c.mediaId.equals(id))) {
                    failed.add(Json.obj("mediaId", id, "errorMessage", "No such clip"));
                }
            }
            reply.add(Json.obj("data", Json.obj("onDemandCapturedErrors", failed)));
        }
        return reply;
    }

    /** The clips of the cameras asked (deviceIds; none: all), newest first, as camera and clip pairs. */
    private static List<Object[]> clips(Home home, Map<?, ?> body) {
        List<?> devices = body.get("deviceIds") instanceof List ? (List<?>) body.get("deviceIds") : List.of();
        List<Object[]> list = new ArrayList<>();
        for (Home.Unicorn u : home.unicorns.values()) {
            if (devices.isEmpty() || devices.stream().anyMatch(d -> String.valueOf(u.id).equals(String.valueOf(d).replace(".0", "")))) {
                u.clips.forEach(c -> list.add(new Object[] {u, c}));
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
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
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
                    "event", Json.obj("time", shown.format(clip.time.atOffset(ZoneOffset.UTC)), "title", "Motion", "description", "Motion detected"),
                    "payload", Json.obj("mediaId", clip.mediaId, "eventSubType", "motion", "fov", "WIDE")));
        }
        return Json.obj("data", data, "hasMorePage", more);
    }
}
