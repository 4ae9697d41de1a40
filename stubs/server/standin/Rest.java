/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the REST API (api/v1, api/v2). Each route reads the request (path segments,
 * query, form or JSON body) and the caller's session, and answers JSON computed from the Home
 * state, with the member names of the app's response models (ResultCode/ResultData and the
 * rest). Calls without a valid bearer token get 401, as the app's token refresh expects.
 */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Rest {

    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path, path segments, query and body (form values or JSON). */
    static final class Req {
        String method, path;
        Map<String, String> seg = new HashMap<>();
        Map<String, List<String>> query, form;
        Object json;
        StandInServer.Session session;
        StandInServer.User user;

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        String f(String name) {
            List<String> v = form.get(name);
            return v == null ? null : v.get(0);
        }

        long segLong(String name) {
            return Long.parseLong(seg.get(name));
        }

        /** The JSON body as an object (empty when it is none). */
        Map<?, ?> body() {
            return json instanceof Map ? (Map<?, ?>) json : Map.of();
        }

        /** Integers of a form field repeated or given as "1,2". */
        List<Integer> ints(Map<String, List<String>> source, String name) {
            List<Integer> list = new ArrayList<>();
            for (String v : source.getOrDefault(name, List.of())) {
                for (String part : v.split("[^0-9-]+")) {
                    if (!part.isEmpty()) {
                        list.add(Integer.parseInt(part));
                    }
                }
            }
            return list;
        }
    }

    private final StandInServer server;

    Rest(StandInServer server) {
        this.server = server;
    }

    Reply handle(String method, String path, String rawQuery, String body, String contentType, StandInServer.Session session) {
        Req r = new Req();
        r.method = method;
        r.path = path;
        r.query = StandInServer.form(rawQuery == null ? "" : rawQuery);
        boolean isJson = contentType != null && contentType.contains("json");
        r.form = isJson ? new HashMap<>() : StandInServer.form(body);
        r.json = isJson ? Json.parse(body) : null;
        r.session = session;
        if (path.equalsIgnoreCase("api/v1/services/version")) {
            return ok(Json.result(0, "6.47.3.standin"));
        }
        if (path.startsWith("ap/")) return doorbellAccessPoint(r);
        if (is(r, "GET", "api/v1/authentication/apps/{app}/info")) {
            // The app's keys, asked for at the app's start (before anyone signs in): id, name, key, additional info.
            List<Object> keys = new ArrayList<>();
            server.home.appKeys.forEach((id, key) -> keys.add(Json.obj("AppStaticKeyID", id, "AppStaticKeyName", key[0],
                    "AppStaticKey", key[1], "AdditionalInfo", key[2])));
            return ok(Json.ok("AppStaticKeyList", keys));
        }
        if (session == null) {
            return new Reply(401, Json.obj("Message", "Authorization has been denied for this request."));
        }
        r.user = server.users.get(session.user);
        Reply reply = route(r);
        return reply != null ? reply : new Reply(404, Json.obj("Message", "No resource " + method + " " + path));
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private boolean is(Req r, String method, String pattern) {
        if (!r.method.equals(method)) {
            return false;
        }
        Map<String, String> seg = StandInServer.match(pattern, r.path);
        if (seg == null) {
            return false;
        }
        r.seg = seg;
        return true;
    }

    /** Whether the request's location is the account's; others are answered 404 by the caller. */
    private boolean mine(Req r) {
        String id = r.seg.containsKey("loc") ? r.seg.get("loc") : null;
        return id == null || id.equals(String.valueOf(homeOf(r.path).locationId));
    }

    /** The location a path names (locations/{id}/...): the account's home or its second location. */
    private Home homeOf(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)locations/(\\d+)").matcher(path);
        return m.find() ? server.home.at(Long.parseLong(m.group(1))) : server.home;
    }

    private Reply route(Req r) {
        Home home = homeOf(r.path);
        String user = r.user.name;
        if (is(r, "PUT", "api/v2/locations/{loc}/devices/{dev}/blemode/enable") && mine(r)) return enableBle(r);
        if (is(r, "POST", "api/v1/devices") && "home.dt.unicorn".equals(r.body().get("deviceType"))) return registerCamera(r.body());
        Reply video = Video.route(server, r); if (video != null) return video;
        Reply clips = Clips.route(server, r); if (clips != null) return clips;
        if (is(r, "GET", "api/v1/videopir/eventRecord/event/{id}/additional/{info}")) return videoPirImages(r, home);
        if (is(r, "GET", "api/v1/locations/{loc}/events/{eid}/url/video") && mine(r)) return eventImages(r, home);
        if (is(r, "PUT", "api/v1/pauseAllnotification/pause/{pause}/mode/{mode}")) return notificationStatus(r);
        if (is(r, "PUT", "api/v1/NotificationPause/mode/{mode}/delay/{delay}")) return pauseEmailSms();
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/geofence") && mine(r)) return saveGeofence(r, homeOf(r.path));
        if (is(r, "POST", "api/v1/user/{uid}/pushNotificationStatus/{status}/update")) return updatePushStatus(r);
        if (is(r, "POST", "api/v1/account/users/{uid}")) return updateConsent(r);
        if (is(r, "POST", "api/v1/locations/{loc}/token") && mine(r)) {
            // The doorbell setup asks for the provisioning scope; the events and cameras for media.
            return String.valueOf(r.json).contains("scope=provisioning") ? provisioningToken(r) : mediaToken(r);
        }
        if (is(r, "POST", "api/v1/partners/devices") && r.body().get("customInfo") instanceof Map) return partnerDoorbells(r, home);
        if (is(r, "POST", "api/v1/devices") && "home.dt.skybellgen5".equals(r.body().get("deviceType"))) return registerDoorbell(r, home);
        if (is(r, "POST", "api/v1/devices/migration")) return migrateDoorbells(r, home);
        if (is(r, "POST", "api/v2/locations/{loc}/partnerdetails/{partner}/enrollcamera") && mine(r)) return enrollPartnerCamera(r, home);
        if (is(r, "POST", "api/v1/devices/partners/information")) return ok(Json.obj("iv", home.partnerIv, "secretKey", home.partnerKey));
        // ------------------------------------------------------------ sign-in
        if (is(r, "GET", "api/v2/mfasettings")) return mfaSettings(home);
        if (is(r, "GET", "api/v2/emaillist")) return emailList(home);
        if (is(r, "POST", "api/v2/generateotp")) return generateOtp(r, home);
        if (is(r, "POST", "api/v2/validateotp")) return validateOtp(r, home);
        if (is(r, "PUT", "api/v1/account/updatePassword/{old}/{new}/{app}/{ver}")) return updatePassword(r, home);
        if (is(r, "GET", "api/v1/authentication/sessiondetails")) {
            return ok(Json.ok("SessionDetailsResult", Json.ok("SessionID", r.session.id, "ModuleFlags",
                    "Security=1,Automation=1,Video=1,GPS=0", "UserInfo", userInfo(r.user), "Locations", home.secondListed ? List.of(location(home, user), location(home.second, user)) : List.of(location(home, user)),
                    "PrivacyStatementUrl", server.root() + "html5/privacy")));
        }
        if (is(r, "GET", "api/v2/interfaceSchema/clientId/{app}/clientAppVersion")) {
            return ok(Json.ok("InterfaceSchemaConfigInfo", Json.obj("LatestSupportedAppVersion", home.latestAppVersion,
                    "GatewayUrl", server.root(), "SignalrHubUrl", "http://127.0.0.1:" + server.hubPort + "/hub")));
        }
        // Location 0 (what the sign-in's sync check sends) asks for all the account's locations.
        if (is(r, "GET", "api/v1/locations/{loc}/devices/security/connectionState") && (mine(r) || r.seg.get("loc").equals("0"))) {
            List<Object> states = new ArrayList<>();
            for (Home at : r.seg.get("loc").equals("0") && home.secondListed ? List.of(home, home.second) : List.of(home)) {
                states.add(Json.obj("LocationID", at.locationId, "LocationName", at.locationName, "ConnectionStatus", 1,
                        "SyncStatus", at.syncStatus, "SyncStatusMessage", at.syncStatus == 1 ? "In sync" : "Out of sync", "ConnectionType", 2,
                        "SingnalStrength", 4));
            }
            return ok(Json.ok("PanelStatusInfo", states));
        }
        if (is(r, "POST", "api/v1/locations/{loc}/devices/security/synchronize") && mine(r)) {
            home.syncStatus = 1; // the panel's configuration is read anew
            return ok(Json.ok("JobID", String.valueOf(home.sequence++)));
        }
        if (is(r, "GET", "api/v1/account/user/current/SecurityStatus")) return securityStatus(home);
        if (is(r, "POST", "api/v1/locations/partner/associated")) {
            List<Object> list = new ArrayList<>();
            for (Object id : asList(r.json instanceof Map ? ((Map<?, ?>) r.json).get("LocationID") : null)) {
                long loc = ((Number) id).longValue();
                // Each listed location has its geofence partner (its fence); the first has the other partners too.
                Home at = home.at(loc);
                list.add(Json.obj("LocationID", loc, "PartnerList", loc == home.locationId ? partners(home)
                        : at != home && home.secondListed ? List.of(geofencePartner(at)) : List.of()));
            }
            return ok(Json.ok("PartnerListMultilocation", list));
        }
        if (is(r, "GET", "api/v1/account/users/{uid}/partitions/userauthority")) {
            List<Object> auth = new ArrayList<>();
            for (Home.Partition p : home.partitions.values()) {
                auth.add(Json.obj("PartitionNumber", p.id, "AuthorityLevel", 1));
            }
            return ok(Json.ok("UserDetailsPartition", Json.obj("deviceDetailsList",
                    List.of(Json.obj("DeviceID", home.panelId, "PartitionAuthorityList", auth)))));
        }
        if (is(r, "GET", "api/v1/eula/PostloginEula/{post}")) {
            return ok(Json.ok("EULAS", r.user.eulaAccepted && !Boolean.parseBoolean(r.seg.get("post")) ? List.of() : List.of(Json.obj("CountryId", 1, "CountryName",
                    "United States", "EulaId", 7, "LanguageList", List.of(Json.obj("LanguageId", 1, "LanguageDesc", "English",
                            "LanguagePriority", "1"))))));
        }
        if (is(r, "GET", "api/v1/eula/{eula}/language/{lang}/eulaText")) {
            return ok(Json.ok("elText", Json.obj("EulaID", Integer.parseInt(r.seg.get("eula")), "LanguageID",
                    Integer.parseInt(r.seg.get("lang")), "LanguageText", "<h2>End user licence agreement</h2><p>Stand-in text.</p>",
                    "PrivacyStatementText", "<p>Stand-in privacy statement.</p>")));
        }
        if (is(r, "PUT", "api/v1/eula/{eula}/language/{lang}/conuntry/{country}/signEula")) {
            r.user.eulaAccepted = true;
            return ok(Json.result(0, "EULA signed"));
        }
        if (is(r, "PUT", "api/v1/eula/acceptRootedDeviceUsage")) {
            r.user.rootedDeviceAccepted = true;
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "POST", "api/v1/authentication/logout")) {
            server.endSession(r.session);
            return ok(Json.result(0, "Logged out"));
        }
        // ------------------------------------------------------------ dashboard set-up
        if (is(r, "GET", "api/v1/locations/{loc}/locationInfo") && mine(r)) {
            return ok(Json.ok("LocationInfo", location(home, user)));
        }
        if (is(r, "GET", "api/v1/account/users/{uid}/locations/{loc}/homeCardEx") && mine(r)) {
            if (home.homeCardOrder != null) {
                return ok(home.homeCardOrder);
            }
            List<Object> cards = new ArrayList<>();
            int order = 1;
            for (long device : new long[] {home.panelId, home.automationId}) {
                cards.add(Json.obj("ItemTypeID", order, "ItemOrderID", order++, "ItemInfo", List.of(Json.obj("DeviceId", device,
                        "ChildItemID", 0, "ChildItemType", 0, "ChildItemOrderID", 1))));
            }
            return ok(Json.ok("ItemOrderInfo", cards));
        }
        if (is(r, "GET", "api/v1/account/users/{uid}/Type/{type}")) {
            // The user's partitions at the location's panel, with the user's code there.
            List<Object> partitions = new ArrayList<>();
            home.partitions.values().forEach(p -> partitions.add(Json.obj("PartitionId", p.id, "PartitionName", p.name, "IsAccessGranted", true)));
            return ok(Json.ok("UserDetailsEx", Json.obj("LocationList", List.of(Json.obj("locationID", home.locationId,
                    "locationName", home.locationName, "deviceList", List.of(Json.obj("deviceID", home.panelId, "deviceClassID", 1,
                            "panelUserCode", home.userCode == null ? "" : home.userCode, "partitionAuthorization", partitions)))))));
        }
        if (is(r, "PUT", "api/v1/account/savemastercode") && r.user.master) {
            Map<?, ?> body = r.body();
            home.masterUserCode = String.valueOf(body.get("PanelUserCode"));
            home.masterUserCodeSync = 0;
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "POST", "api/v1/account/users/{uid}/locations/{loc}/homeCardEx") && mine(r)) {
            home.homeCardOrder = r.json;
            return ok(Json.result(0, "Success"));
        }
        // The user went through the location's walk-through (cameraPartitionFTUE=true): it is not shown again.
        if (is(r, "PUT", "api/v1/locations/{loc}/LocationFlags") && mine(r)) {
            if (Boolean.parseBoolean(r.q("cameraPartitionFTUE"))) home.walkThroughSeen.add(user);
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "POST", "api/v1/ftue")) {
            List<Object> screens = new ArrayList<>();
            String[] names = {"Home", "Sensors", "Automation", "Cameras"};
            for (int i = 0; i < names.length; i++) {
                screens.add(Json.obj("id", i + 1, "key", names[i].toLowerCase(), "name", names[i], "requiredLoginCount", 1,
                        "lastLoginCount", r.user.ftueSeen.contains(i + 1) ? r.user.logins : 0));
            }
            return ok(screens);
        }
        if (is(r, "PUT", "api/v1/ftue")) {
            for (Object item : asList(r.json)) {
                Object id = item instanceof Map ? ((Map<?, ?>) item).get("id") : null;
                if (id instanceof Number) {
                    r.user.ftueSeen.add(((Number) id).intValue());
                }
            }
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/interfaceSchema/resolution/{res}/basic") && mine(r)) {
            return ok(Json.ok("CompanyName", "Stand-in Security", "CompanyDescription", "Local stand-in dealer",
                    "CompanyPhoneNumber", "555-0100", "CompanyEmailAddress", "dealer@example.invalid", "LogoURL", "",
                    "CentralStationPhoneNumber", "555-0199", "SkinningEnabled", false, "UseLogo", false,
                    "WebsiteURL", server.root() + "html5/dealer", "supportPhoneNumber", "555-0100", "InterfaceSchemaID", 1));
        }
        if ((is(r, "GET", "api/v1/content/locations/{loc}/forecastWeatherWithURL")
                || is(r, "GET", "api/v1/content/locations/{loc}/currentWeatherWithURL")) && mine(r)) {
            List<Map<String, Object>> days = home.forecast();
            Map<String, Object> today = days.get(0);
            return ok(Json.ok("WeatherData", Json.obj("Unit", 0, "Time", Home.iso(java.time.Instant.now()),
                    "CurrentWeather", Json.obj("WeatherText", today.get("WeatherText"), "WeatherIcon", today.get("WeatherIcon"),
                            "Temperature", ((Integer) today.get("HighTemperature")) - 4,
                            "Humidity", String.valueOf(35 + 5 * (Integer) today.get("WeatherIcon"))), // with the day's weather
                    "ForecastWeatherList", days), "BaseURL", server.root() + "weather/icons/"));
        }
        if (is(r, "GET", "api/v1/content/locations/{loc}/dealerMessages") && mine(r)) {
            List<Object> list = new ArrayList<>();
            for (Home.Message m : home.messages) {
                list.add(Json.obj("AccountID", 1, "LocationID", home.locationId, "MessageID", m.id, "Title", m.title,
                        "MessageData", m.text, "MessageType", 1, "Priority", 1, "ReadState", m.read ? 1 : 0,
                        "ReceivedTime", Home.iso(m.time), "DisplayTypeID", 1));
            }
            return ok(Json.ok("DealerMessageList", list));
        }
        if (is(r, "GET", "api/v1/content/locations/{loc}/updateDealerMessageReadState/msg/{msg}") && mine(r)) {
            home.messages.stream().filter(m -> String.valueOf(m.id).equals(r.seg.get("msg"))).forEach(m -> m.read = true);
            return ok(Json.result(0, "Success"));
        }
        // ------------------------------------------------------------ security panel
        if ((is(r, "GET", "api/v1/locations/{loc}/partitions/fullStatus") || is(r, "GET", "api/v1/locations/{loc}/partitions/status"))
                && mine(r)) {
            return ok(panelStatus(home, r.ints(r.query, "PartitionIds")));
        }
        if ((is(r, "PUT", "api/v2/locations/{loc}/devices/{dev}/partitions/arm")
                || is(r, "PUT", "api/v2/locations/{loc}/devices/{dev}/partitions/disArm")) && mine(r)) {
            Collection<Home.Partition> targets = home.partitionsOf(r.ints(r.form, "partitions"));
            if (!home.userCodeOk(r.f("userCode"))) return ok(Json.result(-4106, "Invalid user code"));
            if (r.path.endsWith("disArm")) {
                home.disarm(targets, user);
                return ok(Json.result(0, "Success"));
            }
            String why = home.arm(targets, Integer.parseInt(r.f("armType") == null ? "0" : r.f("armType")), user);
            return ok(why == null ? Json.result(0, "Success") : Json.result(4101, why));
        }
        if (is(r, "POST", "api/v1/locations/{loc}/devices/{dev}/RemotePanicAlarm") && mine(r)) return panic(r, home, user);
        if (is(r, "GET", "api/v1/locations/{loc}/devices/{dev}/readconsole") && mine(r)) return readConsole(home);
        if (is(r, "POST", "api/v1/servicelevel/informations") && !askedHome(r).cameraSlots.isEmpty()) return videoServiceLevel(askedHome(r));
        if (is(r, "POST", "api/v1/servicelevel/informations")) return serviceLevels(r);
        if (is(r, "POST", "api/v1/dealers/locations/{loc}/events") && mine(r)) return dispatchEvents(r, homeOf(r.path));
        if (is(r, "GET", "api/v1/dealers/locations/{loc}/accountontest") && mine(r)) return accountOnTest(home);
        if (is(r, "POST", "api/v1/dealers/locations/{loc}/accountontest") && mine(r)) return stopAccountOnTest(r, home);
        if (is(r, "POST", "api/locations/{loc}/SecuritySystem/{dev}/CustomArm") && mine(r)) return customArm(r, home, user);
        if (is(r, "POST", "api/v1/locations/{loc}/devices/{dev}/AlarmResponse") && mine(r)) return alarmResponse(r, home, user);
        if (is(r, "GET", "api/v2/locations/{loc}/devices/{dev}/partitions/lastCommandState/-1") && mine(r)) {
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/security/refresh") && mine(r)) {
            home.changed();
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/partitions/zones/{list}") && mine(r)) {
            List<Integer> ids = r.ints(r.query, "PartitionIds");
            List<Object> zones = new ArrayList<>();
            for (Home.Zone z : home.zonesOf(-1)) {
                if (ids.isEmpty() || ids.contains(z.partitionId)) {
                    zones.add(zone(z));
                }
            }
            return ok(Json.ok("ZoneStatus", Json.obj("Zones", zones)));
        }
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/{dev}/bypass") && mine(r)) {
            List<Object> done = new ArrayList<>();
            for (Home.Zone z : home.bypass(r.ints(r.form, "ZoneIds"), true, user)) {
                done.add(Json.obj("ZoneID", z.id, "ZoneStatus", z.status()));
            }
            return ok(Json.ok("Zones", done));
        }
        if (is(r, "PUT", "api/v2/locations/{loc}/devices/{dev}/clearBypass") && mine(r)) {
            List<Integer> all = new ArrayList<>(home.zones.keySet());
            home.bypass(all, false, user);
            return ok(Json.result(0, "Success"));
        }
        // ------------------------------------------------------------ events
        if (is(r, "POST", "api/v1/locations/{loc}/devices/{dev}/Events") && mine(r) && "0".equals(r.f("MaxRecords"))) {
            return ok(eventsSince(home, r.f("StartDateTime")));
        }
        if (is(r, "POST", "api/v1/locations/{loc}/devices/{dev}/Events") && mine(r)) {
            return ok(events(home, r));
        }
        if (is(r, "PUT", "api/v1/events/{id}/state")) {
            for (Home.Event e : home.events) {
                if (String.valueOf(e.id).equals(r.seg.get("id"))) {
                    e.marked = "true".equalsIgnoreCase(r.q("IsMarked"));
                    return ok(Json.result(0, "Success"));
                }
            }
            return ok(Json.result(-1, "Unknown event"));
        }
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/{dev}/events/{id}/viewed") && mine(r)) {
            home.events.stream().filter(e -> String.valueOf(e.id).equals(r.seg.get("id"))).forEach(e -> e.viewed = true);
            return ok(Json.result(0, "Success"));
        }
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/{dev}/events/acknowledge") && mine(r)) return acknowledge(home, r);
        if (is(r, "GET", "api/v1/locations/{loc}/devices/{dev}/events/unacknowledged") && mine(r)) {
            return ok(awareness(home, r.segLong("dev")));
        }
        if (is(r, "GET", "api/v1/eventMetaDataV2/locations/{loc}") && mine(r)) return ok(eventMetaData(home));
        if (is(r, "GET", "api/v1/devices/{dev}/clips")) return clipUrl(home, r);
        if (is(r, "DELETE", "api/v1/devices/{dev}/clips")) return deleteClips(home, r);
        if (is(r, "GET", "api/v1/wifi/wifiLock/location/{loc}") && mine(r)) return wifiLocks(home);
        if (is(r, "POST", "api/v1/wifi/saveWifiLock/location/{loc}/wifiLocation/{wl}") && mine(r)) return saveWifiLocks(home, r);
        if (is(r, "POST", "api/v1/wifi/api/partners/login")) return thermostatLocations(home, r);
        if (is(r, "POST", "api/v1/wifi/lyricThermostat/location/{loc}/lyricLcations/{pl}") && mine(r)) return saveThermostats(home, r);
        // ------------------------------------------------------------ automation
        if (is(r, "GET", "api/v1/locations/{loc}/devices/{dev}/automation") && mine(r)) {
            return ok(Json.ok("AutomationData", automation(home)));
        }
        if ((is(r, "GET", "api/v1/locations/{loc}/devices/{dev}/automation/switches/{id}")
                || is(r, "GET", "api/v1/locations/{loc}/devices/{dev}/automation/locks/{id}")) && mine(r)) {
            // A switch, door or lock read anew after a command, as the device list gives it.
            boolean lock = r.path.contains("/locks/");
            for (Object s : (List<?>) automation(home).get(lock ? "AutomationLock" : "AutomationSwitch")) {
                if (((Map<?, ?>) s).get(lock ? "LockID" : "SwitchID").equals(r.segLong("id"))) {
                    Map<String, Object> one = Json.ok();
                    one.putAll((Map<String, Object>) s);
                    return ok(one);
                }
            }
            return ok(Json.result(-1, "Unknown device"));
        }
        // The location's relay devices (gateway relays, types 32 and 33): the stand-in's locations have none.
        if (is(r, "GET", "api/v1/locations/{loc}/devices/automation") && mine(r)) return ok(List.of());
        if (is(r, "POST", "api/v1/locations/{loc}/devices/{dev}/automation/{kind}") && mine(r)) {
            return ok(control(home, r.body(), user));
        }
        if (is(r, "POST", "api/v1/locations/{loc}/deviceStatus") && mine(r)) return ok(deviceStatus(home, r));
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/{dev}/automation/schedule/{id}/status/{status}") && mine(r)) return scheduleStatus(r);
        if (is(r, "PUT", "api/v1/locations/{loc}/devices/{dev}/automation/updateSwitch/{sw}/switchIcon/{icon}") && mine(r)) return switchIcon(r);
        if (is(r, "GET", "api/v1/locations/{loc}/garageDoors") && mine(r)) {
            List<Object> doors = new ArrayList<>();
            for (Home.Device d : home.devices.values()) {
                if (d.kind.equals("garage") && d.type == 5) {
                    doors.add(Json.obj("id", String.valueOf(d.id), "name", d.name, "state", d.state == 1 ? "open" : "closed",
                            "online", true, "battery_low", false, "gateway_id", "gw1", "can_remote_close", "true",
                            "switchConfiguration", Json.obj("SwitchID", d.id, "SwitchConfigState", 1)));
                }
            }
            return ok(Json.ok("Wifigaragedoors", Json.obj("garageDoors", doors, "gateways", List.of(Json.obj("id", "gw1",
                    "name", "Garage Gateway", "online", "true")))));
        }
        if (is(r, "PUT", "api/v1/devices/{dev}/control") && String.valueOf(r.json).contains("changeDoorStatus")) return doorCommand(r);
        if (is(r, "GET", "api/v1/devices/{dev}/garage/{door}")) return doorStatus(r);
        if (is(r, "PUT", "api/v1/devices/{dev}/control")) {
            Map<?, ?> body = r.body();
            String op = String.valueOf(body.get("operationId")).toLowerCase();
            int state = op.contains("open") ? 1 : 0;
            return ok(home.control(r.segLong("dev"), state, -1, user) ? Json.result(0, "Success") : Json.result(-1, "Unknown device"));
        }
        // ------------------------------------------------------------ scenes
        if (is(r, "GET", "api/v1/locations/{loc}/AutomationDevice/ListScene") && mine(r)) {
            List<Object> list = new ArrayList<>();
            int index = 1;
            for (Home.Scene s : home.scenes.values()) {
                list.add(Json.obj("LormeLorID", s.id, "LormeLorIndex", index++, "Name", s.name, "TriggerType", s.triggerType, "State", s.status,
                        "SyncStatus", 1, "LormeLorIconId", 1, "SwitchSubActions", subActions(home, s, "switch"),
                        "LockSubActions", subActions(home, s, "lock"), "WifiThermostatSubActions", thermostatActions(s),
                        "SecuritySubActions", securityActions(s), "Schedule", s.schedule));
            }
            return ok(Json.ok("LormeLorList", list));
        }
        if (is(r, "POST", "api/v1/locations/{loc}/AutomationDevice/Scenes/{scene}/Run") && mine(r)) {
            return ok(home.runScene(r.segLong("scene"), user) ? Json.result(0, "Success") : Json.result(-1, "Unknown scene"));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/AutomationDevice/config/sceneAction") && mine(r)) return sceneConfig(home);
        if (is(r, "DELETE", "api/v1/locations/{loc}/AutomationDevice/{scene}/delete") && mine(r)) return deleteScene(home, r);
        if (is(r, "POST", "api/v1/locations/{loc}/AutomationDevice/addEdit") && mine(r)) return saveScene(home, r);
        // ------------------------------------------------------------ cameras
        if (is(r, "GET", "api/v1/locations/{loc}/GetLocationAllCameraListEx") && mine(r)) {
            List<Object> cams = new ArrayList<>();
            for (Home.Camera c : home.cameras.values()) {
                cams.add(Json.obj("DeviceID", c.id, "CameraSerialNumber", c.serial, "MAC", c.mac, "CameraName", c.name,
                        "FeatureFlags", "PTZ=0,WLLED=1", "DefaultCamera", 0, "CameraType", "IPCAM-WIC1"));
            }
            return ok(Json.ok("AccountAllCameras", Video.families(home, Json.obj("GarmeTraCameraList", Json.obj("Cameras", cams), "UnicornDevices", Video.unicornDevices(home)))));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/partner/{partner}/device/{dev}/CameraLiveStream") && mine(r)) {
            return ok(liveStream(home, r));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/cameraStatus") && mine(r)) {
            return ok(cameraStatus(home));
        }
        if ((is(r, "GET", "api/v1/locations/{loc}/partner/{partner}/{serial}/CameraSettings")
                || is(r, "PUT", "api/v1/locations/{loc}/partner/{partner}/{serial}/CameraSettings")) && mine(r)) {
            return ok(partnerCameraSettings(home, r, user));
        }
        if (is(r, "GET", "api/v1/locations/{loc}/serialnumber/{serial}/cameraActivationStatus") && mine(r)) {
            Home.Camera c = Soap.cameraBySerial(home, r.seg.get("serial"));
            return ok(Json.ok("ActivationStatus", c == null ? 0 : 1));
        }
        if (is(r, "DELETE", "api/v1/locations/{loc}/partnerID/{partner}/serialnum/{serial}/removecamera") && mine(r)) {
            Home.Camera c = Soap.cameraBySerial(home, r.seg.get("serial"));
            if (c == null) {
                return ok(Json.result(-1, "Unknown camera"));
            }
            home.cameras.remove(c.id);
            home.addEvent(10701, "Camera " + c.name + " removed", user, 0, 5);
            return ok(Json.result(0, "Success"));
        }
        return null;
    }

    /** A partner camera's live stream: its address on this server and a token issued to the session for it. */
    private Map<String, Object> liveStream(Home home, Req r) {
        Home.Camera c = home.cameras.get(r.segLong("dev"));
        if (c == null || !c.online) {
            return Json.result(-1, c == null ? "Unknown camera" : "Camera offline");
        }
        String token = r.session.partnerTokens.computeIfAbsent(c.serial, k -> server.newId());
        return Json.ok("LiveStreamResponse", Json.obj("Url", "rtsp://" + server.host() + "/camera/" + c.id, "Token", token));
    }

    /** Each camera's live status (signal, privacy, online, firmware) as the Cameras tab reads it. */
    private Map<String, Object> cameraStatus(Home home) {
        List<Object> list = new ArrayList<>();
        for (Home.Camera c : home.cameras.values()) {
            list.add(Json.obj("deviceId", c.id, "signalStrength", c.signal, "privacyMode", c.privacy, "connectionStatus",
                    c.online ? 1 : 0, "onlineStatus", c.online ? 1 : 0, "firmwareUpgradeStatus", 0, "serialNumber", c.serial,
                    "thumbnailUrl", server.root() + "media/thumbnail/" + c.id + "?fileindex=0", "mediaId", ""));
        }
        return Json.ok("CameraStatus", Json.obj("CameraStatuses", list, "PendingStatuses", Video.motionViewerStatuses(server, home)));
    }

    /** A partner camera's settings by serial number; a PUT saves the settings sent. */
    private Map<String, Object> partnerCameraSettings(Home home, Req r, String user) {
        Home.Camera c = Soap.cameraBySerial(home, r.seg.get("serial"));
        if (c == null) {
            return Json.result(-1, "Unknown camera");
        }
        if (r.method.equals("PUT") && r.json instanceof Map) {
            Map<?, ?> body = (Map<?, ?>) r.json;
            c.privacy = num(body, "PrivacyMode", c.privacy);
            c.videoQuality = num(body, "VideoQuality", c.videoQuality);
            c.micStatus = num(body, "MicStatus", c.micStatus);
            c.nightMode = num(body, "NightMode", c.nightMode);
            c.motionDetection = num(body, "MotionDetection", c.motionDetection);
            c.wlled = num(body, "LedStatus", c.wlled);
            c.motionAreas = body.containsKey("MotionAarea") ? body.get("MotionAarea") : c.motionAreas;
            home.addEvent(10702, "Camera " + c.name + " settings changed", user, 0, 5);
            return Json.result(0, "Success");
        }
        return Json.ok("PartnerCameraSettings", Json.obj("CameraName", c.name, "CameraSerialNumber", c.serial,
                "CameraType", "IPCAM-WIC1", "FirmwareVersion", c.firmware, "PrivacyMode", c.privacy, "VideoQuality",
                c.videoQuality, "LedStatus", c.wlled, "MicStatus", c.micStatus, "NightMode", c.nightMode, "MotionDetection",
                c.motionDetection, "PartitionId", 1, "IPAddress", "127.0.0.1", "MaxMotionAreas", 4, "SpeakerStatus", 1,
                "MotionAarea", c.motionAreas));
    }

    /**
     * The user's notification settings: push status (2 on, 3 off) and whether e-mail/SMS
     * notifications are paused. Mode 0 (what the settings page sends) reads them; another mode
     * sets the pause to the pause segment.
     */
    private Reply notificationStatus(Req r) {
        Home home = server.home;
        if (!"0".equals(r.seg.get("mode"))) {
            home.notificationsPaused = Boolean.parseBoolean(r.seg.get("pause"));
        }
        return ok(Json.ok("NotificationStatus", Json.obj("NotificationsPaused", home.notificationsPaused ? 1 : 0,
                "PushNotificationStatus", home.pushNotificationStatus)));
    }

    /**
     * The e-mail/SMS switch of Settings: the app sends the same call (mode 1, delay 0) to switch
     * them either way, so each call turns the pause over; the reply holds the new pause (1 paused).
     */
    private Reply pauseEmailSms() {
        Home home = server.home;
        home.notificationsPaused = !home.notificationsPaused;
        return ok(Json.ok("NotificationPaused", home.notificationsPaused ? 1 : 0));
    }

    /** Push notifications on (2) or off (3) for the signed-in user. */
    private Reply updatePushStatus(Req r) {
        if (!r.seg.get("uid").equals(String.valueOf(r.user.id))) {
            return new Reply(404, Json.obj("Message", "No user " + r.seg.get("uid")));
        }
        server.home.pushNotificationStatus = Integer.parseInt(r.seg.get("status"));
        return ok(Json.result(0, "Success"));
    }

    /** The user's data consent flags (Localytics, AppStoreLogging, MarketingDefaultValue ...) as sent. */
    private Reply updateConsent(Req r) {
        if (!r.seg.get("uid").equals(String.valueOf(r.user.id))) {
            return new Reply(404, Json.obj("Message", "No user " + r.seg.get("uid")));
        }
        r.query.forEach((name, values) -> server.home.consent.put(name, Integer.parseInt(values.get(0))));
        return ok(Json.result(0, "Success"));
    }

    /**
     * The panel is told over its cellular link to open Bluetooth: accepted at once, and the panel's
     * answer (BLEEnableStatus, 0 = on, 1 = it cannot) comes over the live-status hub a moment later.
     */
    private Reply enableBle(Req r) {
        Home home = server.home;
        if (!String.valueOf(home.panelId).equals(r.seg.get("dev"))) {
            return new Reply(404, Json.obj("Message", "No device " + r.seg.get("dev")));
        }
        Thread panel = new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            home.panelBluetoothOn = !home.panelBluetoothFails;
            home.push.accept("BLEEnableStatus", Json.obj("ResultCode", home.panelBluetoothFails ? 1 : 0));
        }, "panel-ble");
        panel.setDaemon(true);
        panel.start();
        return ok(Json.result(0, "Success"));
    }

    /**
     * A camera set up over Bluetooth is registered (name, identifier, location): it gets its id at once
     * and waits for the camera to report to the cloud (Home.cameraReported). One already known: 400.
     */
    private Reply registerCamera(Map<?, ?> body) {
        Home home = server.home;
        String identifier = String.valueOf(body.get("identifier"));
        if (!String.valueOf(home.locationId).equals(String.valueOf(body.get("locationId")).replace(".0", ""))) {
            return new Reply(404, Json.obj("Message", "No location " + body.get("locationId")));
        }
        if (java.util.stream.Stream.concat(home.unicorns.values().stream(), home.registering.values().stream()).anyMatch(u -> u.serial.equals(identifier))) {
            return new Reply(400, Json.obj("Message", "Device " + identifier + " is already registered"));
        }
        long id = java.util.stream.LongStream.concat(home.unicorns.keySet().stream().mapToLong(k -> k),
                home.registering.keySet().stream().mapToLong(k -> k)).max().orElse(4100) + 1;
        home.registering.put(id, new Home.Unicorn(id, String.valueOf(body.get("name")), identifier));
        return ok(Json.obj("deviceId", id, "transactionId", "T" + id));
    }

    /** A token for the media of events and cameras (the body's customInfo scope), valid for an hour. */
    private Reply mediaToken(Req r) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String expires = utc.format(new java.util.Date(System.currentTimeMillis() + 3_600_000L));
        return ok(Json.obj("endpointUrl", server.root() + "media/", "expiresAtUtc", expires,
                "token", server.newId(), "tokenType", "Bearer"));
    }

    /**
     * A one-time token a doorbell being set up presents to join the location: a fresh one for
     * each request, remembered with the device id it is issued for.
     */
    private Reply provisioningToken(Req r) {
        Home home = server.home;
        String token = java.util.UUID.randomUUID().toString();
        String deviceId = "PD" + (1000 + home.provisioningTokens.size());
        home.provisioningTokens.put(token, deviceId);
        return ok(Json.obj("partnerDeviceId", deviceId, "token", token));
    }

    private static List<?> asList(Object value) {
        if (value instanceof List) {
            return (List<?>) value;
        }
        return value == null ? List.of() : List.of(value);
    }

    /** Custom arm (ArmBody): the zones listed with ByPass are bypassed, the partitions (armType, -1 all) armed custom. */
    private Reply customArm(Req r, Home home, String user) {
        Map<?, ?> body = r.body();
        if (!home.userCodeOk(body.get("userCode"))) {
            return ok(Json.result(-4106, "Invalid user code"));
        }
        List<Integer> bypass = new ArrayList<>();
        for (Object zone : asList(body.get("ZonesList"))) {
            if (zone instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) zone).get("ByPass"))) {
                bypass.add(((Number) ((Map<?, ?>) zone).get("ZoneID")).intValue());
            }
        }
        int partition = body.get("armType") instanceof Number ? ((Number) body.get("armType")).intValue() : -1;
        int mode = body.get("ArmMode") instanceof Number ? ((Number) body.get("ArmMode")).intValue() : 0;
        int delay = body.get("ArmDelay") instanceof Number ? ((Number) body.get("ArmDelay")).intValue() : 0;
        String why = home.armCustom(home.partitionsOf(List.of(partition)), bypass, mode, delay, user);
        return ok(why == null ? Json.result(0, "Success") : Json.result(4101, why));
    }

    private Map<String, Object> userInfo(StandInServer.User u) {
        return Json.obj("UserID", u.id, "Username", u.name, "Fullname", "Demo User", "Language", 1, "LocaleID", 1033,
                "ClientPreferences", "", "IsEulaAccepted", u.eulaAccepted, "IsSMSEulaAccepted", true, "DateFormatID", 1,
                "TimeFormatID", 1, "UserFeatureList", u.master ? "Master" : "", "HasResetPassword", true, "PushNotificationStatus", 1,
                "IsRootedDeviceAccepted", u.rootedDeviceAccepted, "IsLocalyticsEnabled", server.home.consent.getOrDefault("Localytics", 0),
                "IsAppStoreLogEnabled", server.home.consent.getOrDefault("AppStoreLogging", 0),
                "IsMarketingOptionEnabled", 0, "IsMarketingDefaultValue", u.marketingDefault, "IsMonitoringDefaultValue", 0,
                "ForceResetPassword", server.home.mustResetPassword.contains(u.name));
    }

    private Map<String, Object> location(Home home, String user) {
        return Json.obj("LocationID", home.locationId, "LocationName", home.locationName, "PhotoURL", "", "TemperatureUnits", home.temperatureUnits,
                "LocationModuleFlags", "Security=1,Video=1,Automation=1,GPS=0,partitions=" + (home.partitions.size() > 1 ? 1 : 0) + ",TemperatureUnits=0,"
                        + "CustomArm=1,HasSmartScenes=1,LormeLor=1,VideoPIR=1,weatherUpdate=1,DoorBellSupported=0,"
                        + "WifiGaragedoorSupported=1,SyncLocation=1,TimezoneOffset=0,panic_alarm=1,WifiThermostat=1,has_native_scenes=" + (home.nativeScenes ? 1 : 0)
                        + (home.otpSupported ? ",IsOTPSupported=1,biometric_feature=1" : "")
                        + ",has_panel_wifi_enrollment=" + (home.panelWifiEnrollment ? 1 : 0)
                        + ",rapid_alarm_view=" + (home.rapidAlarmView ? 1 : 0)
                        + ",masterUserCodeSync=" + home.masterUserCodeSync + ",data_consent=1"
                        + ",GeofenceStatus=" + home.geofenceStatus
                        + ",TCCThermostat=1"
                        + ",EnableBLEMode=1"
                        + ",VideoServiceEnabled=1"
                        + (home.awarenessEvents ? ",awarenessevents_feature=1" : "")
                        + (home.cameraSlots.containsKey("home.dt.unicorn") ? ",UnicornSupported=1" : "")
                        + (home.emea ? ",IsEMEALocation=1" : "")
                        + (home.gps ? ",GPS=1" : "")
                        + (home.wifiLockPartner ? ",AlteTec=1" : "")
                        + (home.dealerBranding ? ",Dealer_branding=1" : "")
                        + (home.sendLogs ? ",send_logs=1" : "") + (home.alexa ? ",alexa_new=1" : "")
                        + (home.walkThroughSeen.contains(user) ? ",CameraPartitionFTUE=1" : ""),
                "SecurityDeviceID", home.panelId, "TimeZoneId", 1, "PhotoId", 0, "AccountId", 1, "SetDefaultLocationName", false,
                "SecuritySystemAlias", "Security System", "SecuritySystemPanelDeviceID", home.panelId, "CountryID", 1,
                "StreetNumber", "1", "StreetName", "Main Street", "City", "Springfield", "StateID", 1, "PostalCode", "00001",
                "DeviceList", List.of(
                        Json.obj("DeviceID", home.panelId, "DeviceName", "Security Panel", "DeviceClassID", 1,
                                "DeviceSerialNumber", "PNL1001", "DeviceFlags", "PartitionCount=" + home.partitions.size()
                                        + (home.rapidAlarmView ? ",CanSupportRapid=1" : "")
                                        + (home.aioCameras.isEmpty() ? "" : ",BuiltInCameraSettingsSupported=1")
                                        + ",CanArmNightStay=1,ShowCustomArm=1,EnableBLEMode=1,PanelType=" + home.panelType + ",IsConnectedPanel=1" + (home.userCode != null ? ",PromptForUserCode=1" : "")),
                        Json.obj("DeviceID", home.automationId, "DeviceName", "Automation", "DeviceClassID", 3,
                                "DeviceSerialNumber", "AUT1002", "DeviceFlags", "")));
    }

    private List<Object> partners(Home home) {
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("PartnerID", 2, "PartnerName", "Cameras", "PartnerDescription", "Video cameras", "DeviceID",
                home.cameras.isEmpty() ? 0 : home.cameras.keySet().iterator().next().intValue(), "SetupStateID", 1,
                "MaxDeviceSupported", 8, "IsExistingPelvovikUser", 0, "DevicePermission", "Full"));
        ((Map<String, Object>) list.get(0)).put("CallbackURL", server.root() + "partner/authorization"); // the doorbells' partner sign-in
        list.add(geofencePartner(home));
        list.add(Json.obj("PartnerID", 12, "PartnerName", "Garage doors", "CallbackURL", server.root() + "html5/garage"));
        if (home.wifiLockPartner) list.add(wifiLockPartner(home));
        return list;
    }

    /** The Wi-Fi lock partner (3): its sign-in page and whether the user's account there is linked. */
    private Map<String, Object> wifiLockPartner(Home home) {
        return Json.obj("PartnerID", 3, "PartnerName", "Wi-Fi locks", "CallbackURL", server.root() + "html5/locksignin",
                "TokenValidity", home.wifiLockLinked);
    }

    /** The geofence partner (7): the location's fence, the URL the app posts each exit to and the account's token there (the first location's). */
    private Map<String, Object> geofencePartner(Home home) {
        return Json.obj("PartnerID", 7, "PartnerName", "Geofence", "CallbackURL", server.root() + "geofence/exit",
                "AccessToken", server.home.geofenceToken, "MaxDeviceSupported", 1, "AdditionalInfo", Json.write(Json.obj(
                        "Latitude", home.geofenceLatitude, "Longitude", home.geofenceLongitude, "Radius", home.geofenceRadius,
                        "MinRadius", home.geofenceMinRadius, "MaxRadius", home.geofenceMaxRadius)));
    }

    /** Saves the location's geofence as sent (GeoFenceSettings). */
    private Reply saveGeofence(Req r, Home home) {
        Map<?, ?> body = r.body();
        home.geofenceStatus = ((Number) body.get("GeofenceStatus")).intValue();
        home.geofenceLatitude = ((Number) body.get("Latitude")).doubleValue();
        home.geofenceLongitude = ((Number) body.get("Longitude")).doubleValue();
        home.geofenceRadius = ((Number) body.get("Radius")).doubleValue();
        home.geofenceId = String.valueOf(body.get("GeofenceID"));
        home.changed();
        return ok(Json.result(0, "Success"));
    }

    /** The arming state of each partition of each location the account lists (the location list's states). */
    private Reply securityStatus(Home home) {
        List<Object> locations = new ArrayList<>();
        for (Home location : home.secondListed ? List.of(home, home.second) : List.of(home)) {
            List<Object> parts = new ArrayList<>();
            for (Home.Partition p : location.partitions.values()) {
                parts.add(Json.obj("PartitionID", p.id, "ArmingState", p.armState));
            }
            locations.add(Json.obj("LocationID", location.locationId, "LocationName", location.locationName,
                    "PanelMetadataAndStatus", Json.obj("Partitions", parts)));
        }
        return ok(Json.ok("lstLocationBasicInfo", locations));
    }

    private Map<String, Object> zone(Home.Zone z) {
        int s = z.status();
        return Json.obj("ZoneID", z.id, "ZoneTypeID", z.typeId, "ZoneStatus", s, "IsFaulted", z.open, "IsInTrouble", false,
                "IsBypassed", z.bypassed, "IsLowBattery", z.lowBattery, "IsInAlarm", z.alarm, "PartitionID", z.partitionId,
                "IsTampered", false, "CanBeBypassed", z.canBypass ? 1 : 0, "Batterylevel", z.lowBattery ? 10 : 90,
                "Signalstrength", 4, "ZoneDescription", z.name, "ZoneStatusDescription",
                z.bypassed ? "Bypassed" : z.open ? "Open" : "Closed", "DeviceType", z.deviceType);
    }

    private Map<String, Object> panelStatus(Home home, List<Integer> partitionIds) {
        List<Object> parts = new ArrayList<>();
        List<Object> zones = new ArrayList<>();
        for (Home.Partition p : home.partitionsOf(partitionIds)) {
            parts.add(Json.obj("PartitionID", p.id, "PartitionName", p.name, "ArmingState", p.armState,
                    "PartitionArmingState", p.armState, "IsStayArmed", p.armState == Home.STAY || p.armState == Home.STAY + 1,
                    "IsNightStayEnabled", 1, "IsLocked", false, "IsFireEnabled", false, "IsCommonEnabled", p.common,
                    "AlarmTriggerTime", p.alarmTime == null ? null : Home.iso(p.alarmTime)));
            for (Home.Zone z : home.zonesOf(p.id)) {
                zones.add(zone(z));
            }
        }
        return Json.ok("PanelMetadataAndStatus", Json.ok("ConfigurationSequenceNumber", home.sequence,
                "LastUpdatedTimestampTicks", home.ticks(), "PromptForImportSecuritySettings", false,
                "Partitions", parts, "Zones", zones), "IsAlarmResponded", home.alarmResponse != 0, "IsCoverTampered", false);
    }

    /** An event's video PIR snapshots: where the images are (the app adds the request id and each file index) and how many. */
    private Reply videoPirImages(Req r, Home home) {
        for (Home.Event e : home.events) {
            if (String.valueOf(e.id).equals(r.seg.get("id")) && e.images > 0) {
                return ok(Json.ok("VideoPIREventRecord", Json.obj("EventID", e.id, "ImageURL", server.root() + "media/pir/" + e.id
                        + "?request=", "EventImageCount", e.images, "ImageDateTime", Home.iso(e.time), "ImageRequestID", "R" + e.id)));
            }
        }
        return new Reply(404, Json.obj("Message", "No video PIR images of event " + r.seg.get("id")));
    }

    /** An older camera's event media as an image sequence (VideoType 2): one address per image the event holds. */
    private Reply eventImages(Req r, Home home) {
        for (Home.Event e : home.events) {
            if (String.valueOf(e.id).equals(r.seg.get("eid")) && e.images > 0) {
                List<Object> urls = new ArrayList<>();
                for (int i = 0; i < e.images; i++) {
                    urls.add(Json.obj("URL", server.root() + "media/pir/" + e.id + "?request=R" + e.id + "&fileindex=" + i, "VideoType", 2, "CameraType", "MotionViewer"));
                }
                return ok(Json.ok("URLs", urls));
            }
        }
        return new Reply(404, Json.obj("Message", "No video of event " + r.seg.get("eid")));
    }

    /** The event history, newest first, after LastEventIdReceived, for the partitions asked. */
    private Map<String, Object> events(Home home, Req r) {
        int max = r.f("MaxRecords") == null ? 25 : Integer.parseInt(r.f("MaxRecords"));
        long after = r.f("LastEventIdReceived") == null ? 0 : Long.parseLong(r.f("LastEventIdReceived"));
        int filterClass = r.f("FilterClass") == null ? 1 : Integer.parseInt(r.f("FilterClass"));
        List<Integer> partitions = r.ints(r.form, "PartitionIds");
        boolean ascending = "1".equals(r.f("SortOrder"));
        List<Object> list = new ArrayList<>();
        boolean more = false;
        List<Home.Event> all = new ArrayList<>(filterClass == 2 ? home.adminLog : home.events);
        if (ascending) {
            java.util.Collections.reverse(all);
        }
        for (Home.Event e : all) {
            if (after > 0 && (ascending ? e.id <= after : e.id >= after)) {
                continue;
            }
            if (e.partitionId > 0 && !partitions.isEmpty() && !partitions.contains(e.partitionId)) {
                continue;
            }
            if (filterClass > 1 && e.filterClass != filterClass || "true".equalsIgnoreCase(r.f("ShowLocked")) && !e.marked || !asked(home, e, r)) {
                continue;
            }
            if (list.size() == max) {
                more = true;
                break;
            }
            list.add(Json.obj("EventRecordId", e.id, "EventType", e.type, "Event", e.text, "Originator", e.originator,
                    "Notice", "", "Notes", "", "HasNotes", false, "IsLocked", e.marked, "IsHidden", false,
                    "RecDateTimeGMT", Home.iso(e.time), "RecDateLocal", local(e.time), "RecDateSuffix", "",
                    "FilterClass", e.filterClass, "DeviceId", !e.media.isEmpty() ? e.device : e.filterClass == 1 ? home.panelId : home.automationId,
                    "EventFilterTypeID", e.filterClass, "MediaId", e.media, "Viewed", e.viewed ? 1 : 0));
        }
        return Json.ok("Events", list, "HasMore", more);
    }

    /**
     * Whether the events filter asks for the event: its type filters (EventTypeFilter ids: 0 all,
     * 1 security, 2 video, 4 sign-in and out, 5 automation), StartDateTime to EndDateTime (in the
     * user's DateFormat, 12 or 24 hour times) and a camera given as the device.
     */
    private boolean asked(Home home, Home.Event e, Req r) {
        List<Integer> types = r.ints(r.form, "EventTypeFilters");
        int type = e.filterClass == 1 ? 1 : e.filterClass == 4 ? 5 : e.filterClass == 5 ? 2 : 4;
        // Awareness: 15 the events not yet acknowledged (viewed), 16 and 17 those that are.
        boolean awareness = types.contains(15) || types.contains(16) || types.contains(17);
        if (awareness ? !(types.contains(15) && !e.viewed || !types.contains(15) && e.viewed)
                : !types.isEmpty() && !types.contains(0) && !types.contains(type)) {
            return false;
        }
        long device = r.segLong("dev");
        if ((home.cameras.containsKey(device) || home.unicorns.containsKey(device)) && e.device != device) {
            return false;
        }
        String start = r.f("StartDateTime"), end = r.f("EndDateTime");
        if (start == null || start.isEmpty()) {
            return true;
        }
        String date = "1".equals(r.f("DateFormat")) ? "MM/dd/yyyy" : "2".equals(r.f("DateFormat")) ? "dd/MM/yyyy" : "yyyy-MM-dd";
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern(
                date + (start.endsWith("M") ? " hh:mm:ss a" : " HH:mm:ss"), java.util.Locale.US);
        java.time.LocalDateTime time = java.time.LocalDateTime.ofInstant(e.time, java.time.ZoneOffset.UTC);
        return !time.isBefore(java.time.LocalDateTime.parse(start, format)) && !time.isAfter(java.time.LocalDateTime.parse(end, format));
    }

    /** An event's local time as the app reads RecDateLocal (MM/dd/yyyy hh:mm:ss a; the stand-in's location keeps UTC). */
    private static String local(java.time.Instant time) {
        return java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US).format(time.atOffset(java.time.ZoneOffset.UTC));
    }

    /** The home screen's events of today: MaxRecords 0 asks for every event since StartDateTime (GMT). */
    private Map<String, Object> eventsSince(Home home, String start) {
        java.time.Instant from = java.time.LocalDateTime.parse(start, java.time.format.DateTimeFormatter.ofPattern(
                "MM/dd/yyyy HH:mm:ss")).toInstant(java.time.ZoneOffset.UTC);
        List<Object> list = new ArrayList<>();
        for (Home.Event e : home.events) {
            if (!e.time.isBefore(from)) {
                list.add(Json.obj("EventRecordId", e.id, "EventType", e.type, "Event", e.text, "Originator", e.originator,
                        "RecDateTimeGMT", Home.iso(e.time), "RecDateLocal", local(e.time), "FilterClass", e.filterClass));
            }
        }
        return Json.ok("Events", list, "HasMore", false);
    }

    /** Acknowledge all: every event up to lastAcknowledgedEventId counts as viewed, given the panel's user code. */
    private Reply acknowledge(Home home, Req r) {
        Map<?, ?> body = r.body();
        if (!home.userCodeOk(body.get("userCode"))) {
            return ok(Json.result(-1, "Invalid user code"));
        }
        long last = ((Number) body.get("lastAcknowledgedEventId")).longValue();
        home.events.stream().filter(e -> e.id <= last).forEach(e -> e.viewed = true);
        return ok(Json.result(0, "Success"));
    }

    /** The camera's clip of a media id (query id) as the events play and download it: its video address. */
    private Reply clipUrl(Home home, Req r) {
        Home.Unicorn u = home.unicorns.getOrDefault(r.segLong("dev"), home.doorbells.get(r.segLong("dev")));
        for (Home.Clip c : u == null ? List.<Home.Clip>of() : u.clips) {
            if (c.mediaId.equals(r.q("id"))) {
                return ok(Json.obj("url", server.root() + "clips/" + c.mediaId + ".mp4", "eventTimeUtc", Home.iso(c.time), "data", ""));
            }
        }
        return new Reply(404, Json.obj("Message", "No clip " + r.q("id")));
    }

    /** Deletes the camera's clips of the media ids sent (customInfo.mediaId); their events keep no media. */
    private Reply deleteClips(Home home, Req r) {
        home.deleteClips(r.segLong("dev"), (List<?>) ((Map<?, ?>) r.body().get("customInfo")).get("mediaId"));
        return ok(Json.obj("data", Json.obj("onDemandCapturedErrors", List.of())));
    }

    /** The Wi-Fi lock partner's locks of the user, each with the location's lock device it was added as (state 1) or none (0). */
    private Reply wifiLocks(Home home) {
        List<Object> locks = new ArrayList<>();
        home.partnerLocks.forEach((id, name) -> locks.add(Json.obj("LockID", id, "LockName", name, "LockStatus", 1,
                "LockConfiguration", Json.obj("LockID", home.devices.containsKey(id) ? id : 0, "LockConfigState", home.devices.containsKey(id) ? 1 : 0))));
        return ok(Json.ok("WiFiLocations", List.of(Json.obj("LocationID", "WL1", "LocationName", "Home", "WifiLocks", locks))));
    }

    /** Adds the partner's locks sent with config state 1 to the location's devices and removes those sent with 0. */
    private Reply saveWifiLocks(Home home, Req r) {
        for (Object o : (List<?>) r.json) {
            Map<?, ?> lock = (Map<?, ?>) o;
            long id = Long.parseLong(String.valueOf(lock.get("LockID")));
            if (((Number) ((Map<?, ?>) lock.get("LockConfiguration")).get("LockConfigState")).intValue() == 1) {
                home.devices.put(id, new Home.Device(id, "lock", home.partnerLocks.get(id), 1));
            } else {
                home.devices.remove(id);
            }
        }
        home.changed();
        return ok(Json.result(0, "Success"));
    }

    /** The thermostat partner's login for the location (its LocationId): the user's partner location with its thermostats. */
    private Reply thermostatLocations(Home home, Req r) {
        Map<?, ?> login = (Map<?, ?>) r.body().get("CustomInfo");
        if (!(r.body().get("LocationId") instanceof Number) || ((Number) r.body().get("LocationId")).longValue() != home.locationId
                || login == null || !String.valueOf(login.get("Password")).equals(home.thermostatLogins.get(String.valueOf(login.get("Username"))))) {
            return new Reply(400, Json.obj("Message", "Wrong partner login"));
        }
        List<Object> stats = new ArrayList<>();
        home.partnerThermostats.forEach((id, name) -> stats.add(Json.obj("LyricDeviceID", id, "DeviceName", name, "LyricDevicetype", 1,
                "DeviceClass", "Thermostat", "isProvisioned", true, "IsAlive", true, "ThermostatConfiguration",
                Json.obj("ThermostatID", home.thermostatDevices.getOrDefault(id, 0L), "ThermostatConfigState", home.thermostatDevices.containsKey(id) ? 1 : 0))));
        String place = home.thermostatLocations.get(String.valueOf(login.get("Username")));
        return ok(Json.ok("LyricLocations", place == null ? List.of()
                : List.of(Json.obj("LyricLocationID", 7001, "LocationName", place, "Devices", stats))));
    }

    /** Adds the partner's thermostats sent with config state 1 to the location's devices and removes those sent with 0. */
    private Reply saveThermostats(Home home, Req r) {
        for (Object o : (List<?>) r.body().get("LyricThermostatDeviceInfo")) {
            Map<?, ?> stat = (Map<?, ?>) o;
            String id = String.valueOf(stat.get("LyricDeviceID"));
            if (((Number) ((Map<?, ?>) stat.get("ThermostatConfiguration")).get("ThermostatConfigState")).intValue() == 1) {
                long device = home.thermostatDevices.computeIfAbsent(id, k -> 7200L + home.thermostatDevices.size() + 1);
                home.devices.put(device, new Home.Device(device, "thermostat", home.partnerThermostats.get(id), 0));
            } else if (home.thermostatDevices.containsKey(id)) {
                home.devices.remove(home.thermostatDevices.remove(id));
            }
        }
        home.changed();
        return ok(Json.result(0, "Success"));
    }

    /** The awareness card: the device's events that the user has not viewed yet. */
    private Map<String, Object> awareness(Home home, long device) {
        long count = home.events.stream().filter(e -> !e.viewed
                && (e.filterClass == 1 ? home.panelId : home.automationId) == device).count();
        return Json.ok("AwarenessEvent", Json.obj("Enabled", true, "Value", count, "IsUnacknowledged", count > 0));
    }

    /**
     * The location's event metadata (request 114): its zone events (open and close, the zones as
     * modifiers), the sensor alarm and the panel's arming states, each able to trigger a scene
     * (capability 2), and the location's schedule limits.
     */
    private Map<String, Object> eventMetaData(Home home) {
        List<Object> zones = new ArrayList<>();
        for (Home.Zone z : home.zones.values()) {
            zones.add(Json.obj("EventModifierId", z.id, "EventModifierDescription", z.name, "DeviceId", home.panelId));
        }
        List<Object> types = new ArrayList<>();
        types.add(Json.obj("EventTypeId", 10100, "EventTypeDescription", "Sensor Open", "EventTypeCapabilities", 2, "EventModifierCollection", zones));
        types.add(Json.obj("EventTypeId", 10101, "EventTypeDescription", "Sensor Close", "EventTypeCapabilities", 2, "EventModifierCollection", zones));
        types.add(Json.obj("EventTypeId", 10104, "EventTypeDescription", "Sensor Alarm", "EventTypeCapabilities", 2));
        for (int state : new int[] {Home.DISARMED, Home.AWAY, Home.STAY, Home.NIGHT, Home.CUSTOM}) {
            types.add(Json.obj("EventTypeId", state, "EventTypeDescription", Home.describe(state), "EventTypeCapabilities", 2));
        }
        return Json.ok("EventClassCollection", List.of(Json.obj("EventClassId", 10000, "EventTypeCollection", types)),
                "LocationLimitations", "Randomize=1&SunriseSunset=1");
    }

    /**
     * The panel's console display, as its keypad shows it: the first partition's state, a star for
     * each key typed since the last # or *, and the armed light (LedStatus 1) or the ready one (0).
     */
    private Reply readConsole(Home home) {
        Home.Partition first = home.partitions.values().iterator().next();
        boolean disarmed = first.armState == Home.DISARMED || first.armState == Home.DISARMED_BYPASS;
        return ok(Json.ok("ConsoleDisplay", Json.obj("Line1", Home.describe(first.armState),
                "Line2", "*".repeat(home.keypad.length()), "LedStatus", disarmed ? 0 : 1)));
    }

    /** The service levels of the locations asked (entityId): 26, account on test, for one on test. */
    private Reply serviceLevels(Req r) {
        List<Object> levels = new ArrayList<>();
        for (Object entity : asList(r.json)) {
            Object id = entity instanceof Map ? ((Map<?, ?>) entity).get("entityId") : null;
            if (id instanceof Number && server.home.at(((Number) id).longValue()).onTestUntil != null) {
                levels.add(Json.obj("serviceLeveId", 26, "name", "Account on test", "days", 1));
            }
            if (id instanceof Number && server.home.at(((Number) id).longValue()).dispatchEvents) levels.add(Json.obj("serviceLeveId", 27, "name", "Dispatch events", "days", 30));
        }
        return ok(levels);
    }

    /** The dealer's dispatch log of the location between the request's start and end dates (UTC), newest first. */
    private Reply dispatchEvents(Req r, Home home) {
        Map<?, ?> body = r.body();
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);
        java.time.Instant from = java.time.Instant.from(f.parse(String.valueOf(body.get("startDate")))), to = java.time.Instant.from(f.parse(String.valueOf(body.get("endDate"))));
        List<Object> events = new ArrayList<>();
        home.dispatchLog.entrySet().stream().filter(e -> !e.getValue().isBefore(from) && !e.getValue().isAfter(to))
                .sorted(Map.Entry.comparingByValue(java.util.Comparator.reverseOrder()))
                .forEach(e -> events.add(Json.obj("eventDateUtc", f.format(e.getValue()), "action", e.getKey())));
        return ok(events);
    }

    /** A gen5 doorbell's access point: the networks it sees; it takes a network to join with an invite token the server issued. */
    private Reply doorbellAccessPoint(Req r) {
        Home home = server.home;
        if (is(r, "GET", "ap/scan")) {
            List<Object> list = new ArrayList<>();
            home.doorbellNetworks.forEach((ssid, security) -> list.add(Json.obj("ssid", ssid, "rssi", -50, "security", security)));
            return ok(Json.obj("wifiList", list));
        }
        if (is(r, "POST", "ap/provision") && home.provisioningTokens.containsKey(String.valueOf(r.body().get("inviteToken")))) {
            home.doorbellProvisioned = r.body();
            return ok(Json.obj("status", "ok"));
        }
        return new Reply(400, Json.obj("Message", "Not provisioned"));
    }

    /** The doorbells of the partner cloud at the location: its older doorbells (not gen5), and the gen5 ones, each set up over its
     *  access point joining it (first listed now). */
    private Reply partnerDoorbells(Req r, Home home) {
        Map<?, ?> provisioned = home.doorbellProvisioned;
        if (provisioned != null) home.partnerDoorbells.putIfAbsent(home.provisioningTokens.get(String.valueOf(provisioned.get("inviteToken"))), java.time.Instant.now());
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);
        List<Object> list = new ArrayList<>();
        home.elleFens.values().forEach(c -> list.add(Json.obj("partnerDeviceId", c.serial, "name", c.name, "identifier", c.mac, "deviceId", c.id,
                "partnerSerialNumber", c.serial, "createdAt", f.format(java.time.Instant.EPOCH), "deviceTypeId", "home.dt.pelvovik")));
        home.partnerDoorbells.forEach((id, joined) -> list.add(Json.obj("partnerDeviceId", id, "name", "Doorbell " + id, "identifier", "G5" + id,
                "deviceId", home.partnerDoorbellDevices.get(id), "partnerSerialNumber", "SN" + id, "createdAt", f.format(joined), "deviceTypeId", "home.dt.skybellgen5")));
        return ok(list);
    }

    /** Migrates the location's older doorbells to gen5 firmware (over their access point, or by the partner login the user gives,
     *  which account linking needs): each becomes a gen5 doorbell of the partner cloud and of the location. */
    private Reply migrateDoorbells(Req r, Home home) {
        Map<?, ?> info = (Map<?, ?>) r.body().get("customInfo");
        if ("migration_al".equals(info.get("onboardingType")) && !partnerLogin(home, info.get("username"), info.get("password"))) {
            return new Reply(400, Json.obj("Message", "Wrong partner login"));
        }
        for (Home.Camera c : new ArrayList<>(home.elleFens.values())) {
            home.elleFens.remove(c.id);
            home.doorbells.put(c.id, new Home.Unicorn(c.id, c.name, c.serial));
            home.partnerDoorbells.put(c.serial, java.time.Instant.now());
            home.partnerDoorbellDevices.put(c.serial, c.id);
        }
        return ok(Json.obj("status", "started"));
    }

    /** Whether the login (encrypted with the location's partner key and iv) is the user's at the partner cloud. */
    private static boolean partnerLogin(Home home, Object user, Object password) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(home.partnerKey), "AES"),
                    new javax.crypto.spec.IvParameterSpec(java.util.Base64.getDecoder().decode(home.partnerIv)));
            String u = new String(c.doFinal(java.util.Base64.getDecoder().decode(String.valueOf(user))), java.nio.charset.StandardCharsets.UTF_8);
            String p = new String(c.doFinal(java.util.Base64.getDecoder().decode(String.valueOf(password))), java.nio.charset.StandardCharsets.UTF_8);
            return p.equals(home.partnerLogins.get(u));
        } catch (Exception e) {
            return false;
        }
    }

    /** Enrolls a partner camera (PartnerCameraInfo) at the location, once a serial number: the details it is provisioned with. */
    private Reply enrollPartnerCamera(Req r, Home home) {
        Map<?, ?> info = r.body();
        String serial = String.valueOf(info.get("PartnerCameraSerialNumber"));
        if (home.cameras.values().stream().anyMatch(c -> c.serial.equals(serial))) {
            return ok(Json.obj("ResultCode", -17023, "ResultData", "Camera already installed"));
        }
        long id = home.cameras.keySet().stream().mapToLong(Long::longValue).max().orElse(4000) + 1;
        home.cameras.put(id, new Home.Camera(id, String.valueOf(info.get("PartnerCameraName")), serial,
                String.valueOf(info.get("PartnerCameraMacAddress")), Integer.parseInt(r.seg.get("partner"))));
        home.changed();
        return ok(Json.obj("ResultCode", 0, "ResultData", "Success", "EnrollmentDetails", Json.obj("RegistrationID", "reg-" + serial,
                "ProvisioningServiceUri", server.root() + "provisioning", "ProvisioningServerThumbprint", Integer.toHexString(serial.hashCode()))));
    }

    /** Registers a gen5 doorbell of the partner cloud (customInfo.partnerDeviceId) as a doorbell of the location. */
    private Reply registerDoorbell(Req r, Home home) {
        Object partnerId = ((Map<?, ?>) r.body().get("customInfo")).get("partnerDeviceId");
        if (!home.partnerDoorbells.containsKey(String.valueOf(partnerId))) return new Reply(400, Json.obj("Message", "No such doorbell"));
        long id = 4200 + home.doorbells.size() + 1;
        home.doorbells.put(id, new Home.Unicorn(id, String.valueOf(r.body().get("name")), "SN" + partnerId));
        home.partnerDoorbellDevices.put(String.valueOf(partnerId), id);
        return ok(Json.obj("deviceId", id, "transactionId", "T" + id));
    }

    /** The location a service-level request asks about (its first entityId). */
    private Home askedHome(Req r) {
        for (Object entity : asList(r.json)) {
            Object id = entity instanceof Map ? ((Map<?, ?>) entity).get("entityId") : null;
            if (id instanceof Number) return server.home.at(((Number) id).longValue());
        }
        return server.home;
    }

    /** The location's video service level: how many cameras of each type it takes. */
    private Reply videoServiceLevel(Home home) {
        List<Object> types = new ArrayList<>();
        home.cameraSlots.forEach((type, count) -> types.add(Json.obj("typeId", type, "count", count)));
        return ok(List.of(Json.obj("serviceLeveId", 1, "name", "Video", "days", 30, "deviceTypes", types)));
    }

    /** Whether the location is on test, and until when (UTC, as the home screen's banner reads it). */
    private Reply accountOnTest(Home home) {
        String until = home.onTestUntil == null ? null : Home.iso(home.onTestUntil).replace('T', ' ');
        return ok(Json.ok("value", until == null ? "off" : "on", "locationId", home.locationId,
                "timings", Json.obj("from", null, "to", until)));
    }

    /** The dealer's test period ends (value OFF) or runs on for the duration given (minutes). */
    private Reply stopAccountOnTest(Req r, Home home) {
        Map<?, ?> body = r.body();
        home.onTestUntil = "OFF".equalsIgnoreCase(String.valueOf(body.get("value"))) ? null
                : java.time.Instant.now().plusSeconds(60L * num(body, "duration", 0));
        return ok(Json.result(0, "Success"));
    }

    private Map<String, Object> automation(Home home) {
        List<Object> locks = new ArrayList<>(), switches = new ArrayList<>(), thermostats = new ArrayList<>();
        int index = 1;
        for (Home.Device d : home.devices.values()) {
            switch (d.kind) {
                case "lock":
                    locks.add(Json.obj("LockID", d.id, "LockName", d.name, "LockIndex", index++, "LockState", d.state,
                            "BatteryState", 0, "DeviceTypeID", 1, "DateTimeUpdated", d.updated.toString()));
                    break;
                case "switch":
                    switches.add(Json.obj("SwitchID", d.id, "SwitchName", d.name, "SwitchIndex", index++, "SwitchType", d.type,
                            "SwitchState", d.state, "SwitchLevel", d.level, "SwitchIconID", d.icon, "EndUserControl", 1,
                            "EndUserVisibility", 1, "FaultStatusId", 0, "DateTimeUpdated", d.updated.toString()));
                    break;
                case "garage":
                    switches.add(Json.obj("SwitchID", d.id, "SwitchName", d.name, "SwitchIndex", index++, "SwitchType", d.type,
                            "SwitchState", d.state, "SwitchLevel", 0, "SwitchIconID", 2, "EndUserControl", 1,
                            "EndUserVisibility", 1, "FaultStatusId", 0, "DateTimeUpdated", d.updated.toString()));
                    break;
                case "thermostat":
                    thermostats.add(Json.obj("id", d.id, "name", d.name, "ZoneName", d.name, "ThermostatIndex", index++, "CurrentOpMode", d.opMode,
                            "thermostatModes", modes(0, 1, 2, 3), "fanModes", modes(0, 1), "thermostatSupportedOpModes", modes(1, 2, 4),
                            "ThermostatMode", d.mode, "ThermostatFanMode", d.fanMode, "heatSetPoint", d.heat,
                            "coolSetPoint", d.cool, "energySaveHeatSetPoint", d.heat - 4, "energySaveCoolSetPoint", d.cool + 4,
                            "temperatureScale", "F", "currentTemperature", d.temperature, "battery", 0, "DeviceType", 1));
                    break;
                default:
                    break;
            }
        }
        return Json.ok("DeviceID", home.automationId, "DeviceSerialText", "AUT1002", "CommunicationState", true,
                "AutomationLock", locks, "AutomationSwitch", switches, "AutomationThermostat", thermostats,
                "LockCapacity", 8, "SwitchCapacity", 32, "ThermostatCapacity", 4, "SceneCapacity", 20,
                "DeviceCapacityPerScene", 10, "AccountID", 1, "paneltype", 1);
    }

    /** Lock ({ids, state, userCode}), switch ({ids, level}) or thermostat ({ThermostatIDs, ...}) control. */
    /** The lock asked of the location's devices (DeviceID, DeviceType): its name and state, as a live view's lock panel shows them. */
    private Map<String, Object> deviceStatus(Home home, Req r) {
        for (Object asked : r.json instanceof List ? (List<?>) r.json : List.of()) {
            Home.Device d = home.devices.get(((Number) ((Map<?, ?>) asked).get("DeviceID")).longValue());
            if (d != null && d.kind.equals("lock")) {
                return Json.ok("deviceInfo", Json.obj("lockInfo", Json.obj("LockID", d.id, "LockName", d.name, "LockState", d.state,
                        "batteryState", 0, "deviceStatusID", 0, "DeviceType", 1, "DeviceStatus", 0)));
            }
        }
        return Json.result(-1, "Unknown device");
    }

    private Map<String, Object> control(Home home, Map<?, ?> body, String user) {
        List<Object> results = new ArrayList<>();
        if (body.containsKey("ThermostatIDs")) {
            for (Object id : asList(body.get("ThermostatIDs"))) {
                Home.Device d = home.devices.get(((Number) id).longValue());
                if (d != null && d.kind.equals("thermostat")) {
                    d.heat = num(body, "HeatSetPoint", d.heat);
                    d.cool = num(body, "CoolSetPoint", d.cool);
                    d.mode = num(body, "ThermostatModeID", d.mode);
                    d.fanMode = num(body, "ThermostatFanModeID", d.fanMode);
                    d.opMode = num(body, "CurrentOpModeID", d.opMode);
                    home.addEvent(10620, d.name + " set to " + d.heat + "-" + d.cool, user, 0, 4);
                }
            }
            return Json.result(0, "Success");
        }
        for (Object id : asList(body.get("ids"))) {
            long deviceId = ((Number) id).longValue();
            Home.Device d = home.devices.get(deviceId);
            boolean done;
            if (d != null && d.kind.equals("lock")) {
                done = home.control(deviceId, num(body, "state", num(body, "action", 1)), -1, user);
            } else if (d != null && (d.kind.equals("switch") || d.kind.equals("garage"))) {
                int level = num(body, "level", -1);
                int state = body.containsKey("state") ? num(body, "state", 0) : level > 0 ? 1 : num(body, "action", level == 0 ? 0 : 1);
                done = home.control(deviceId, state, d.type == 2 ? Math.max(level, 0) : -1, user);
            } else {
                done = false;
            }
            results.add(Json.obj("Id", deviceId, "ResultCode", done ? 0 : -1, "ResultData", done ? "Success" : "Unknown device"));
        }
        return Json.ok("AutomationDevices", results);
    }

    /** The icon the user chose for a switch. */
    private Reply switchIcon(Req r) {
        Home.Device d = server.home.devices.get(r.segLong("sw"));
        if (d == null || !d.kind.equals("switch")) {
            return ok(Json.result(-1, "Unknown switch"));
        }
        d.icon = Integer.parseInt(r.seg.get("icon"));
        server.home.changed();
        return ok(Json.result(0, "Success"));
    }

    /** A Genie or Overhead garage door opens or closes ({operationId, parameters {garageId, status}}). */
    private Reply doorCommand(Req r) {
        Map<?, ?> parameters = (Map<?, ?>) ((Map<?, ?>) r.json).get("parameters");
        Home.Device d = server.home.devices.get(((Number) parameters.get("garageId")).longValue());
        if (d == null || !d.kind.equals("garage")) {
            return ok(Json.result(-1, "Unknown garage door"));
        }
        server.home.control(d.id, "open".equals(parameters.get("status")) ? 1 : 0, -1, r.user.name);
        return ok(Json.result(0, "Success"));
    }

    /** A Genie or Overhead garage door's state (doorStatusId 1 open, 0 closed). */
    private Reply doorStatus(Req r) {
        Home.Device d = server.home.devices.get(r.segLong("door"));
        if (d == null || !d.kind.equals("garage")) {
            return ok(Json.result(-1, "Unknown garage door"));
        }
        Map<String, Object> status = Json.result(0, "Success");
        status.put("doorStatusId", d.state);
        status.put("deviceStatusId", 0);
        return ok(status);
    }

    /** A thermostat follows its schedule (status 1, operation mode 4) or holds (status 0). */
    private Reply scheduleStatus(Req r) {
        Home.Device d = server.home.devices.get(r.segLong("id"));
        if (d == null || !d.kind.equals("thermostat")) {
            return ok(Json.result(-1, "Unknown thermostat"));
        }
        d.opMode = "1".equals(r.seg.get("status")) ? 4 : 0;
        server.home.addEvent(10620, d.name + (d.opMode == 4 ? " follows its schedule" : " holds"), r.user.name, 0, 4);
        return ok(Json.result(0, "Success"));
    }

    /** A thermostat's choice list (thermostat, fan or operation modes) of the mode ids given. */
    private static List<Object> modes(int... ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            list.add(Json.obj("modeId", id));
        }
        return list;
    }

    private static int num(Map<?, ?> body, String key, int fallback) {
        Object v = body.get(key);
        return v instanceof Number ? ((Number) v).intValue() : fallback;
    }

    private List<Object> subActions(Home home, Home.Scene s, String kind) {
        List<Object> list = new ArrayList<>();
        long sub = s.id * 100 + (kind.equals("lock") ? 50 : 0);
        for (Map.Entry<Long, Integer> a : s.actions.entrySet()) {
            Home.Device d = home.devices.get(a.getKey());
            if (d == null || !d.kind.equals(kind)) {
                continue;
            }
            list.add(kind.equals("lock") ? Json.obj("LockID", d.id, "State", a.getValue(), "SubActionID", sub++, "AuthorizationCode", 0)
                    : Json.obj("SwitchID", d.id, "State", a.getValue(), "Level", s.levels.getOrDefault(d.id, a.getValue() == 1 ? 100 : 0),
                    "SubActionID", sub++, "SwitchType", d.type));
        }
        return list;
    }

    /** The scene's thermostat actions, as Wi-Fi thermostats (the device list's DeviceType 1). */
    private List<Object> thermostatActions(Home.Scene s) {
        List<Object> list = new ArrayList<>();
        long sub = s.id * 100 + 70;
        for (Map.Entry<Long, int[]> a : s.thermostats.entrySet()) {
            int[] t = a.getValue();
            list.add(Json.obj("WifiThermostatID", a.getKey(), "Mode", t[0], "HeatSetPoint", t[1], "CoolSetPoint", t[2], "FanMode", t[3],
                    "SubActionID", sub++));
        }
        return list;
    }

    /** The scene's security system action. */
    private List<Object> securityActions(Home.Scene s) {
        List<Object> list = new ArrayList<>();
        long sub = s.id * 100 + 90;
        for (Map.Entry<Long, Integer> a : s.security.entrySet()) {
            list.add(Json.obj("SecuritySystemID", a.getKey(), "State", a.getValue(), "SubActionID", sub++, "ByPassZones", List.of()));
        }
        return list;
    }

    /** How many scenes the location may have, and devices a scene. */
    private Reply sceneConfig(Home home) {
        return ok(Json.ok("SceneConfig", Json.obj("MaximumSmartScenes", 20, "MaximumDevicesPerScene", 10,
                "CurrentSmartSceneCount", home.scenes.size())));
    }

    private Reply deleteScene(Home home, Req r) {
        boolean done = home.scenes.remove(r.segLong("scene")) != null;
        home.changed();
        return ok(done ? Json.result(0, "Success") : Json.result(-1, "Unknown scene"));
    }

    /**
     * Adds (LormeLorSceneID -1) or changes a scene: its name, State (1 enabled, 2 on hold) and
     * TriggerType, and the switch, lock, thermostat and security actions and the schedule when the body has them.
     */
    private Reply saveScene(Home home, Req r) {
        Map<?, ?> body = r.body();
        Map<Long, Integer> actions = null, levels = new java.util.LinkedHashMap<>();
        for (String key : new String[] {"SceneSwitchSubActions", "SceneLockSubActions", "SwitchSubActions", "LockSubActions"}) {
            if (body.get(key) instanceof List && actions == null) actions = new java.util.LinkedHashMap<>(); // a list sent, even empty, replaces the actions
            for (Object a : asList(body.get(key))) {
                Map<?, ?> action = (Map<?, ?>) a;
                Object id = action.containsKey("SwitchID") ? action.get("SwitchID") : action.get("LockID");
                Object lockState = action.get("LockState");
                int state = lockState instanceof Boolean ? ((Boolean) lockState ? 1 : 0) : num(action, "SwitchState", num(action, "State", 0));
                if (id instanceof Number) {
                    (actions == null ? actions = new java.util.LinkedHashMap<>() : actions).put(((Number) id).longValue(), state);
                    // A dimmer's or shade's (a switch of type 2) level, which the app sends with state 0.
                    Home.Device d = home.devices.get(((Number) id).longValue());
                    if (d != null && d.type == 2 && action.get("SwitchLevel") instanceof Number) levels.put(d.id, num(action, "SwitchLevel", 0));
                }
            }
        }
        // Thermostats (mode, heat, cool, fan) and the security system's action; a list sent, even empty, replaces them.
        Map<Long, int[]> thermostats = body.get("SceneThermostatSubActions") instanceof List ? new java.util.LinkedHashMap<>() : null;
        for (Object a : asList(body.get("SceneThermostatSubActions"))) {
            Map<?, ?> action = (Map<?, ?>) a;
            thermostats.put((long) num(action, "ThermostatID", -1), new int[] {num(action, "ModeID", 0), num(action, "HeatSetPoint", 0),
                    num(action, "CoolSetPoint", 0), num(action, "FanMode", 0)});
        }
        Map<Long, Integer> security = body.get("SecuritySubActions") instanceof List ? new java.util.LinkedHashMap<>() : null;
        for (Object a : asList(body.get("SecuritySubActions"))) {
            security.put((long) num((Map<?, ?>) a, "SecuritySystemID", -1), num((Map<?, ?>) a, "State", 0));
        }
        Object name = body.get("Name");
        Home.Scene s = home.saveScene(num(body, "LormeLorSceneID", -1), name == null ? null : name.toString(),
                num(body, "State", 1), num(body, "TriggerType", 0), actions, levels, thermostats, security, body.get("Schedule"));
        return ok(Json.ok("LormeLorSceneID", s.id));
    }

    private Reply panic(Req r, Home home, String user) {
        home.panic(user);
        return ok(Json.result(0, "Success"));
    }

    /** Verify (responseType 1) or cancel (2) the alarm of the partitions in the body (PartitionId). */
    private Reply alarmResponse(Req r, Home home, String user) {
        Map<?, ?> body = r.body();
        List<Integer> ids = new ArrayList<>();
        for (Object id : asList(body.get("PartitionId"))) {
            ids.add(((Number) id).intValue());
        }
        boolean done = home.respondToAlarm(home.partitionsOf(ids), num(body, "responseType", 0), user);
        return ok(done ? Json.result(0, "Success") : Json.result(-1, "No alarm to respond to"));
    }

    /** Changes the signed-in user's password when the old one is right; clears a forced reset. */
    private Reply updatePassword(Req r, Home home) {
        if (!r.user.password.equals(r.seg.get("old"))) {
            return ok(Json.result(-1, "The current password is not correct."));
        }
        r.user.password = r.seg.get("new");
        home.mustResetPassword.remove(r.user.name);
        return ok(Json.result(0, ""));
    }

    private Reply mfaSettings(Home home) {
        return ok(Json.ok("EmailId", home.otpEmailId, "EmailAddress", home.emails.getOrDefault(home.otpEmailId, ""),
                "IsValidated", home.otpEnabled ? 1 : 0, "IsOTPEnabled", home.otpEnabled ? 1 : 0,
                "IsOTPSupported", home.otpSupported ? 1 : 0));
    }

    private Reply emailList(Home home) {
        List<Object> list = new ArrayList<>();
        home.emails.forEach((id, address) -> list.add(Json.obj("EmailId", id, "EmailAddress", address)));
        return ok(Json.ok("EmailList", list));
    }

    /** Sends (here: keeps) a new six-digit code for the chosen address. */
    private Reply generateOtp(Req r, Home home) {
        int id = Integer.parseInt(r.f("UserEmailId"));
        if (!home.emails.containsKey(id)) {
            return ok(Json.result(-1, "Unknown e-mail."));
        }
        home.otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        home.otpPendingEmailId = id;
        home.otpAttempts = 0;
        return ok(Json.result(0, "Success"));
    }

    /** The code last sent signs the user up for one-time passwords at its address. */
    private Reply validateOtp(Req r, Home home) {
        if (home.otp != null && home.otp.equals(r.f("OTP"))) {
            home.otp = null;
            home.otpEnabled = true;
            home.otpEmailId = home.otpPendingEmailId;
            return ok(Json.ok("Attempts", home.otpAttempts));
        }
        home.otpAttempts++;
        Map<String, Object> reply = Json.result(home.otpAttempts >= 3 ? -7647 : -7643, "Invalid code.");
        reply.put("Attempts", home.otpAttempts);
        return ok(reply);
    }
}
