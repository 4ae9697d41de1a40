/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the state of the account's location, its security panel (partitions, zones),
 * event history, automation devices (locks, switches, thermostats, garage doors), scenes and
 * cameras, and the operations that change it. Every change moves the panel's sequence number and
 * timestamp on, so status calls can tell what changed.
 */
package standin;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {

    // Arming states as the app reads them (PartitionInfo.ArmingState, event types).
    static final int DISARMED = 10200, AWAY = 10201, STAY = 10203, AWAY_INSTANT = 10205,
            STAY_INSTANT = 10209, DISARMED_BYPASS = 10211, NIGHT = 10218, CUSTOM = 10222;
    // Zone status bits (ZoneInfo.setZoneStatus).
    static final int BYPASSED = 1, FAULTED = 2, TROUBLE = 8, TAMPER = 16, LOW_BATTERY = 64, ALARM = 256;
    static final int EVENT_BYPASS = 10130;

    static final class Partition {
        final int id;
        final String name;
        int armState = DISARMED;
        /** The panel marks it common (shared by the others), as its IsCommonEnabled flag tells. */
        boolean common;
        /** When the partition last went into alarm (null: never). */
        Instant alarmTime;

        Partition(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Zone {
        final int id, partitionId, typeId, deviceType;
        final String name;
        final boolean canBypass;
        boolean open, bypassed, lowBattery, alarm;

        Zone(int id, String name, int partitionId, int typeId, int deviceType, boolean canBypass) {
            this.id = id;
            this.name = name;
            this.partitionId = partitionId;
            this.typeId = typeId;
            this.deviceType = deviceType;
            this.canBypass = canBypass;
        }

        int status() {
            return (bypassed ? BYPASSED : 0) | (open ? FAULTED : 0) | (lowBattery ? LOW_BATTERY : 0) | (alarm ? ALARM : 0);
        }
    }

    static final class Event {
        final long id;
        final int type, partitionId, filterClass;
        final String text, originator;
        final Instant time;
        boolean marked, viewed;
        /** The camera the event is of (0: none), which the events filter's camera choice asks for. */
        long device;
        /** The media id of the camera's clip the event shows ("" none, or once the clip is deleted). */
        String media = "";
        /** The snapshots a video PIR sensor took with the event (event type 60005), or an older camera's image sequence, served as images. */
        int images;

        Event(long id, int type, String text, String originator, int partitionId, int filterClass, Instant time) {
            this.id = id;
            this.type = type;
            this.text = text;
            this.originator = originator;
            this.partitionId = partitionId;
            this.filterClass = filterClass;
            this.time = time;
        }
    }

    /** A lock, switch (type 1 on/off, 2 dimmer), thermostat or garage door. */
    static final class Device {
        final long id;
        final String kind, name;
        int state, level, type;
        int mode = 1, fanMode = 0, heat = 68, cool = 76, temperature = 71;
        /** A thermostat's operation: 4 follows its schedule, 1 a temporary and 2 a permanent hold. */
        int opMode = 4;
        /** A switch's icon id (SwitchIconID), as the user last chose it. */
        int icon = 1;
        /** When it last changed (DateTimeUpdated, by which the app tells a re-read state from the one it has). */
        Instant updated = Instant.now();

        Device(long id, String kind, String name, int state) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.state = state;
        }
    }

    static final class Scene {
        final long id;
        final String name;
        /** Device id -> state the scene sets. */
        final Map<Long, Integer> actions = new LinkedHashMap<>();
        /** Dimmer or shade id -> the level (0-100) the scene sets. */
        final Map<Long, Integer> levels = new LinkedHashMap<>();
        int runs;
        /** 1 enabled, 2 on hold (paused); its trigger type (0 by hand, 1 a device, 2 a schedule, as the app names them). */
        int status = 1, triggerType;
        /** Its schedule as the app sent it (DayOfWeek, StartTime, Sunrise, Sunset); null without one. */
        Object schedule;
        /** Thermostat id -> the mode, heat and cool set points and fan mode the scene sets. */
        final Map<Long, int[]> thermostats = new LinkedHashMap<>();
        /** Security system id -> the action the scene takes (0 disarm, 1 arm away, 2 arm stay). */
        final Map<Long, Integer> security = new LinkedHashMap<>();

        Scene(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Camera {
        final long id;
        final String name, serial, mac;
        final int partnerId;
        int streamMode, wlled, output;
        /** Where a pan/tilt camera points: degrees right of and above its start. */
        int pan, tilt;
        boolean activated = true;
        /** Live state the camera list shows: signal (0-100), privacy, online, and its settings. */
        int signal = 80, privacy, videoQuality = 1, micStatus = 1, nightMode, motionDetection = 1;
        boolean online = true;
        String firmware = "2.4.1";
        /** Motion areas (start_x, start_y, width, height, sensitivity, shape) as last saved. */
        Object motionAreas = List.of(Json.obj("start_x", 0, "start_y", 0, "width", 320, "height", 240,
                "sensitivity", 3, "shape", "rectangle"));
        /** What the camera was asked to do (a video on demand, snapshots, a stream), in order, and its settings as last saved. */
        final List<String> commands = new ArrayList<>();
        final Map<String, Object> settings = new LinkedHashMap<>();

        Camera(long id, String name, String serial, String mac, int partnerId) {
            this.id = id;
            this.name = name;
            this.serial = serial;
            this.mac = mac;
            this.partnerId = partnerId;
        }
    }

    /** A camera of the location's own family (Unicorn): its record, settings, snooze and clips. */
    static final class Unicorn {
        final long id;
        final String serial;
        String name;
        boolean online = true, privacy, micOn = true, siren, speakerOn;
        /** An Ethernet cable joins the camera to the router (its QoS reply's ethernet section is connected, with its addresses). */
        boolean wired;
        /** The camera's night vision as the app sets it ("off", "IR", "ColorOnAlways", "ColorOnEvent"; "auto" at first). */
        String nightVision = "auto";
        int rssi = -55, snoozeMode, videoQuality = 2;
        /** The partition the camera shows under (-1: none). */
        int partitionId = 1;
        /** The camera's motion detection areas (DetectionZone: x, y, width, height in the pixels of its 1456 x 1312 picture,
         *  wscale, hscale 1: the app sends them in those units, CameraHelper.scaleZones with no crop). */
        List<?> zones = List.of(Json.obj("name", "Area 1", "isEnabled", true, "x", 0, "y", 0, "width", 728, "height", 656, "wscale", 1,
                "hscale", 1, "objectClassification", Json.obj("person", true, "animal", false, "vehicle", false, "motion", true, "package", false),
                "threshold", Json.obj("motion", "medium")));
        /** The camera's model as the server names it: outdoor (VX3), indoor (VX5) or doorbell (VX1). */
        String variant = "home.dv.outdoor";
        /** Its data sync with the cloud, as its configuration's dataSyncInfo tells ("InProgress" from its report until it has run). */
        volatile String dataSync = "Completed";
        final List<Clip> clips = new ArrayList<>();
        final List<String> commands = new ArrayList<>();

        Unicorn(long id, String name, String serial) {
            this.id = id;
            this.name = name;
            this.serial = serial;
        }
    }

    /** A recorded clip of a camera (an event with a media id). */
    static final class Clip {
        final long id;
        final String mediaId;
        final Instant time;
        /** The clip's event type (an id of Home.CLIP_TYPES); the objects the user rated it as showing (null: not rated). */
        String type = "81020";
        List<?> feedback;

        Clip(long id, String mediaId, Instant time) {
            this.id = id;
            this.mediaId = mediaId;
            this.time = time;
        }
    }

    /** The clips' event types the server knows (id and name), as the clip filters list them. */
    static final Map<String, String> CLIP_TYPES = new java.util.TreeMap<>(Map.of("81020", "Motion", "81016", "Person", "81017", "Vehicle"));

    final Map<Long, Unicorn> unicorns = new LinkedHashMap<>();
    /** Gen5 doorbells (device type home.dt.skybellgen5), kept as Unicorn records. */
    final Map<Long, Unicorn> doorbells = new LinkedHashMap<>();
    /** The location's cameras of the other families (none unless a test adds them), by device id: legacy IP
     *  cameras, older (ElleFen) doorbells, video PIR (AIO) cameras and motion viewers. */
    final Map<Long, Camera> legacyCameras = new LinkedHashMap<>(), elleFens = new LinkedHashMap<>(),
            aioCameras = new LinkedHashMap<>(), motionViewers = new LinkedHashMap<>();

    final long locationId;
    final String locationName;
    final long panelId;
    final long automationId;
    /** The account's second location (its own panel, partition and zones; null in that location itself). */
    final Home second;
    /** Whether the account lists its second location (off: the account has the one location the tests assume). */
    boolean secondListed;
    /** The panel's sync state as the connection state tells it: 1 in sync, 0 out of sync. */
    int syncStatus = 1;
    int sequence = 1;
    Instant updated = Instant.now();
    final Map<Integer, Partition> partitions = new LinkedHashMap<>();
    final Map<Integer, Zone> zones = new LinkedHashMap<>();
    final List<Event> events = new ArrayList<>();
    /** The admin log (the Activity tab's session events, FilterClass 2): each sign-in, newest first. */
    final List<Event> adminLog = new ArrayList<>();
    /** A message from the dealer shown on the dashboard. */
    static final class Message {
        final int id;
        final String title, text;
        final Instant time = Instant.now();
        boolean read;

        Message(int id, String title, String text) {
            this.id = id;
            this.title = title;
            this.text = text;
        }
    }

    final List<Message> messages = new ArrayList<>(List.of(new Message(1, "Welcome", "Your system is being monitored.")));
    /** Until when the account is on test (its dealer's test period); null, as by default: not on test. */
    Instant onTestUntil;
    /** The location has the dealer's dispatch-events service (service level 27; off by default), and the dealer's dispatch log. */
    boolean dispatchEvents;
    /** The location offers GPS tracking (its GPS tab; off by default). */
    boolean gps;
    /** The location's temperature unit as the server names it ("F" by default). */
    String temperatureUnits = "F";
    final Map<String, Instant> dispatchLog = new LinkedHashMap<>(Map.of(
            "Police dispatched", Instant.now().minusSeconds(3600), "Fire department dispatched", Instant.now().minusSeconds(10 * 86400)));
    /** The card order the user saved on the dashboard (as sent), or null for the default. */
    Object homeCardOrder;
    /** The user's push notification status (2 on, 3 off) and e-mail/SMS pause, as Settings sets them. */
    int pushNotificationStatus = 3;
    boolean notificationsPaused;
    /** The user's data consent flags as Settings' diagnostics page last sent them (name -> 0 or 1). */
    final Map<String, Integer> consent = new java.util.concurrent.ConcurrentHashMap<>();
    /** Users whose next sign-in asks them to change their password (ForceResetPassword). */
    final java.util.Set<String> mustResetPassword = new java.util.HashSet<>();
    /** The app version the interface schema names as the latest. */
    String latestAppVersion = "6.47.3";
    /** The app's keys by id (name, key, additional info): crash reporting, the help SDK's app id and
     *  domain, analytics, and the flags the app holds before sign-in (test_drive offers the test drive). */
    final Map<Integer, String[]> appKeys = new java.util.TreeMap<>(Map.of(1, new String[] {"CrashReportingKey", "standin-crash-key", ""},
            3, new String[] {"HelpAppId", "standin_platform_id", ""}, 4, new String[] {"HelpDomain", "standin.helpshift.com", ""},
            9, new String[] {"AnalyticsKey", "standin-analytics-key", ""}, 10, new String[] {"AppFlags", "", "test_drive=1"}));
    /** One-time passwords by e-mail: whether the account offers them, is signed up, the address
     *  chosen (EmailId), the user's addresses, and the code last sent with the address it went to. */
    boolean otpSupported = true, otpEnabled;
    int otpEmailId, otpPendingEmailId, otpAttempts;
    final Map<Integer, String> emails = new LinkedHashMap<>(Map.of(1, "demo@example.com"));
    String otp;
    /** 2 when the panel's master user code changed and the app must sync it (masterUserCodeSync). */
    int masterUserCodeSync;
    /** The master user's panel code as the app last saved it (null: never saved). */
    String masterUserCode;
    /** Users whose sign-in must first recover the account (403), and the recovery tokens issued. */
    final java.util.Set<String> mustRecoverAccount = new java.util.HashSet<>();
    /** Users who went through this location's walk-through (its CameraPartitionFTUE flag, as the app reported it). */
    final java.util.Set<String> walkThroughSeen = new java.util.HashSet<>();
    /** The location offers About's Send logs (send_logs) and the Alexa integration (alexa_new). */
    boolean sendLogs = true, alexa = true;
    final Map<String, String> recoveryTokens = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Scene> scenes = new LinkedHashMap<>();
    /** The location's has_native_scenes flag: the app's own scenes screens, else the web page. */
    boolean nativeScenes = true;
    /** The location's awarenessevents_feature flag: the home screen asks for the awareness events. */
    boolean awarenessEvents = true;
    private long nextSceneId = 3100;
    final Map<Long, Camera> cameras = new LinkedHashMap<>();
    /** The location's geofence as the app last saved it (GeofenceStatus: 0 none yet, 2 on), and its partner's callback token. */
    int geofenceStatus;
    double geofenceLatitude = 40.7128, geofenceLongitude = -74.006, geofenceRadius = 300;
    /** The partner's limits of a fence's radius, in metres. */
    final double geofenceMinRadius = 150, geofenceMaxRadius = 3000;
    String geofenceId = "";
    final String geofenceToken = Long.toHexString(Double.doubleToLongBits(Math.random()));
    /** The geofence ids the app posted to the callback URL, one for each exit told. */
    final List<String> geofenceExits = new ArrayList<>();
    final StringBuilder keypad = new StringBuilder();
    /** The user code the panel asks for with each arm and disarm; null when it asks for none. */
    String userCode;

    /** Whether the code given satisfies the panel (any code when it asks for none); the app sends it as a number. */
    boolean userCodeOk(Object given) {
        return userCode == null || userCode.equals(String.valueOf(given))
                || String.valueOf(given).matches("\\d+(\\.0+)?") && new java.math.BigDecimal(userCode).compareTo(new java.math.BigDecimal(String.valueOf(given))) == 0;
    }
    /** Whether the panel has opened Bluetooth for setup (asked over its cellular link). */
    volatile boolean panelBluetoothOn;
    /** The panel cannot open Bluetooth: it answers the request with a non-zero result. */
    volatile boolean panelBluetoothFails;
    /** The panel's type (its PanelType flag): 14 by default, a panel of the Wi-Fi setup's protocol 2. */
    int panelType = 14;
    /** The location's has_panel_wifi_enrollment flag: Settings offers the panel Wi-Fi enrollment. */
    boolean panelWifiEnrollment = true;
    /** The panel runs on its battery (mains power lost), as its flags tell. */
    boolean acLoss;
    /** The Wi-Fi lock partner is offered (AlteTec; off by default), and the locks of the user's account at its cloud (id to name). */
    boolean wifiLockPartner;
    /** The location shows its dealer's branding (Dealer_branding: the home page's dealer card; off by default). */
    boolean dealerBranding;
    /** How many cameras of each type (home.dt.unicorn, .garmetra, .pelvovik) the location's video service takes, which the
     *  camera enrollment's list offers; empty by default: no video service level, no Unicorn cameras (UnicornSupported). */
    final Map<String, Integer> cameraSlots = new LinkedHashMap<>();
    /** A gen5 doorbell's own access point (ap/scan, ap/provision; the app's camera_access_point_url points at this
     *  machine): the networks it sees (name to security), and the set-up it was given to join one (its body). */
    final Map<String, String> doorbellNetworks = new LinkedHashMap<>(Map.of("HomeWiFi", "wpa2"));
    volatile Map<?, ?> doorbellProvisioned;
    /** Gen5 doorbells that joined the partner cloud once set up (partner device id to when it first listed them), and
     *  the location's device each was registered as (partner device id to device id). */
    final Map<String, Instant> partnerDoorbells = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Long> partnerDoorbellDevices = new java.util.concurrent.ConcurrentHashMap<>();
    /** The user's login at the doorbells' partner cloud (e-mail to password), and the AES key and iv (Base64) the app
     *  encrypts it with for a doorbell migration by account linking. */
    final Map<String, String> partnerLogins = new LinkedHashMap<>(Map.of("bell@example.com", "Bell1234!"));
    final String partnerKey = java.util.Base64.getEncoder().encodeToString(new java.security.SecureRandom().generateSeed(16)),
            partnerIv = java.util.Base64.getEncoder().encodeToString(new java.security.SecureRandom().generateSeed(16));
    /** Access tokens the partner cloud's sign-in page granted (token to the partner login's e-mail). */
    final Map<String, String> partnerAccessTokens = new java.util.concurrent.ConcurrentHashMap<>();
    /** The older doorbells of each login at the doorbells' partner cloud (e-mail to partner device id and name). */
    final Map<String, Map<String, String>> partnerElleFens = new LinkedHashMap<>(Map.of("bell@example.com", Map.of("EF4501FD", "Porch Bell")));
    final Map<Long, String> partnerLocks = new LinkedHashMap<>(Map.of(5301L, "Back Door Lock"));
    /** Logins at the thermostat partner (e-mail to password), each account's location there (its name; id 7001; the second
     *  account has none), and that location's thermostats (Lyric device id to name) with the location's device each was added as. */
    final Map<String, String> thermostatLogins = new LinkedHashMap<>(Map.of("stat@example.com", "Stat1234!", "new@example.com", "New1234!"));
    final Map<String, String> thermostatLocations = Map.of("stat@example.com", "Lake House");
    final Map<String, String> partnerThermostats = new LinkedHashMap<>(Map.of("LCC-7101", "Upstairs"));
    final Map<String, Long> thermostatDevices = new java.util.concurrent.ConcurrentHashMap<>();
    /** The user's account at the Wi-Fi lock partner is linked to the location (its TokenValidity; on by default). */
    boolean wifiLockLinked = true;
    /** The location is in the EMEA region (IsEMEALocation; off by default). */
    boolean emea;
    /** The panel offers the verify-or-cancel window after an alarm (CanSupportRapid, rapid_alarm_view). */
    boolean rapidAlarmView;
    /** Provisioning tokens issued for doorbells being set up: token -> partner device id. */
    final Map<String, String> provisioningTokens = new java.util.concurrent.ConcurrentHashMap<>();
    final List<String> activityLog = new ArrayList<>();
    private long nextEventId = 5000;
    /** Told of each status change (object type and value), for the live-status hub. */
    java.util.function.BiConsumer<String, Map<String, Object>> push = (type, value) -> { };
    /** Told of each version-2 event (TypeId, EntityInfo, Action ...), for the live-status hub. */
    java.util.function.Consumer<Map<String, Object>> pushEvent = event -> { };
    /** Cameras a set-up registered (POST api/v1/devices) whose camera has not reported to the cloud yet, by id. */
    final Map<Long, Unicorn> registering = new java.util.concurrent.ConcurrentHashMap<>();
    /** What pushChanges last told of: each status by kind and id, and the newest event's id. */
    private final Map<String, Object> pushed = new java.util.HashMap<>();
    private long pushedEvent = -1;

    Home() {
        this(101, "Home", 1001, 1002, new Home(102, "Lake House", 1101, 1102, null));
        second.partitions.put(1, new Partition(1, "Cabin"));
        second.addZone(new Zone(1, "Dock Door", 1, 1, 1, true));
        second.addZone(new Zone(2, "Loft Motion", 1, 3, 2, true));
        partitions.put(1, new Partition(1, "House"));
        partitions.put(2, new Partition(2, "Garage"));
        addZone(new Zone(1, "Front Door", 1, 1, 1, true));
        addZone(new Zone(2, "Back Door", 1, 1, 1, true));
        addZone(new Zone(3, "Living Room Motion", 1, 3, 2, true));
        addZone(new Zone(4, "Smoke Detector", 1, 9, 5, false));
        addZone(new Zone(5, "Garage Door", 2, 1, 1, true));
        addZone(new Zone(6, "Garage Window", 2, 1, 1, true));
        zones.get(6).open = true;
        zones.get(3).lowBattery = true;
        addDevice(new Device(2001, "lock", "Front Door Lock", 1));
        Device lamp = addDevice(new Device(2101, "switch", "Living Room Lamp", 0));
        lamp.type = 2;
        addDevice(new Device(2102, "switch", "Porch Light", 0)).type = 1;
        addDevice(new Device(2201, "thermostat", "Hallway", 0));
        // Garage doors by switch type: 5 a Wi-Fi door of the partner cloud, 3 a Z-Wave door, 6 Genie, 7 Overhead.
        addDevice(new Device(2301, "garage", "Garage Door", 0)).type = 5;
        addDevice(new Device(2302, "garage", "Shop Door", 0)).type = 3;
        addDevice(new Device(2303, "garage", "Genie Door", 0)).type = 6;
        addDevice(new Device(2304, "garage", "Overhead Door", 0)).type = 7;
        Scene goodNight = new Scene(3001, "Good Night");
        goodNight.actions.put(2001L, 1);
        goodNight.actions.put(2101L, 0);
        scenes.put(goodNight.id, goodNight);
        Scene welcome = new Scene(3002, "Welcome Home");
        welcome.actions.put(2101L, 1);
        welcome.actions.put(2102L, 1);
        scenes.put(welcome.id, welcome);
        // A partner camera's serial is its 64-character device id, which its live-view SDK takes.
        cameras.put(4001L, new Camera(4001, "Front Porch", "SN4001FP".repeat(8), "00:11:22:33:44:01", 2));
        cameras.put(4002L, new Camera(4002, "Backyard", "SN4002BY".repeat(8), "00:11:22:33:44:02", 2));
        addEvent(DISARMED, "Disarmed", "Installer", 1, 1);
        Unicorn driveway = new Unicorn(4101, "Driveway", "UC4101DW");
        driveway.clips.add(new Clip(7001, "MEDIA7001", Instant.now().minusSeconds(3600)));
        driveway.clips.add(new Clip(7002, "MEDIA7002", Instant.now().minusSeconds(90000)));
        driveway.clips.get(0).type = "81016";
        driveway.wired = true;
        unicorns.put(driveway.id, driveway);
        doorbells.put(4201L, new Unicorn(4201, "Front Doorbell", "G5D4201FD"));
    }

    /** A location of the account, by its ids. */
    Home(long locationId, String locationName, long panelId, long automationId, Home second) {
        this.locationId = locationId;
        this.locationName = locationName;
        this.panelId = panelId;
        this.automationId = automationId;
        this.second = second;
    }

    /** The location of that id: this one, or the account's second location. */
    Home at(long id) {
        return second != null && id == second.locationId ? second : this;
    }

    private void addZone(Zone zone) {
        zones.put(zone.id, zone);
    }

    private Device addDevice(Device device) {
        devices.put(device.id, device);
        return device;
    }

    void changed() {
        sequence++;
        updated = Instant.now();
    }

    /** .NET ticks (100 ns since 0001-01-01) of the last change, as the panel status carries. */
    long ticks() {
        return updated.toEpochMilli() * 10_000L + 621_355_968_000_000_000L;
    }

    Event addEvent(int type, String text, String originator, int partitionId, int filterClass) {
        Event event = new Event(nextEventId++, type, text, originator, partitionId, filterClass, Instant.now());
        events.add(0, event);
        changed();
        return event;
    }

    /** Deletes a camera's (or doorbell's) clips of these media ids; their events keep no media. The ids not found. */
    List<Object> deleteClips(long device, List<?> mediaIds) {
        Unicorn u = unicorns.getOrDefault(device, doorbells.get(device));
        List<Object> missing = new ArrayList<>();
        for (Object id : mediaIds) {
            if (u == null || !u.clips.removeIf(c -> c.mediaId.equals(id))) missing.add(id);
        }
        events.stream().filter(e -> e.device == device && mediaIds.contains(e.media)).forEach(e -> e.media = "");
        return missing;
    }

    void logAdmin(String text, String user) {
        adminLog.add(0, new Event(nextEventId++, 10900, text, user, 0, 2, Instant.now()));
    }

    Collection<Partition> partitionsOf(Collection<Integer> ids) {
        if (ids == null || ids.isEmpty() || ids.contains(-1) || ids.contains(0)) {
            return partitions.values();
        }
        List<Partition> list = new ArrayList<>();
        for (int id : ids) {
            if (partitions.containsKey(id)) {
                list.add(partitions.get(id));
            }
        }
        return list;
    }

    List<Zone> zonesOf(int partitionId) {
        List<Zone> list = new ArrayList<>();
        for (Zone zone : zones.values()) {
            if (partitionId <= 0 || zone.partitionId == partitionId) {
                list.add(zone);
            }
        }
        return list;
    }

    /**
     * Arms the partitions (type 0 away, 1 stay, 2 away instant, 3 stay instant, 4 night, 5 custom).
     * Returns null on success, else why not: an open zone that is not bypassed blocks arming.
     */
    String arm(Collection<Partition> targets, int armType, String user) {
        for (Partition p : targets) {
            for (Zone z : zonesOf(p.id)) {
                if (z.open && !z.bypassed) {
                    return "Zone " + z.id + " (" + z.name + ") is open";
                }
            }
        }
        int base;
        switch (armType) {
            case 1: base = STAY; break;
            case 2: base = AWAY_INSTANT; break;
            case 3: base = STAY_INSTANT; break;
            case 4: base = NIGHT; break;
            case 5: base = CUSTOM; break;
            default: base = AWAY;
        }
        for (Partition p : targets) {
            boolean bypass = zonesOf(p.id).stream().anyMatch(z -> z.bypassed);
            p.armState = bypass ? base + 1 : base;
            addEvent(p.armState, describe(p.armState) + " (" + p.name + ")", user, p.id, 1);
        }
        return null;
    }

    /** Disarms the partitions; bypasses end with the disarm. */
    void disarm(Collection<Partition> targets, String user) {
        for (Partition p : targets) {
            p.armState = DISARMED;
            for (Zone z : zonesOf(p.id)) {
                z.bypassed = false;
                z.alarm = false;
            }
            addEvent(DISARMED, "Disarmed (" + p.name + ")", user, p.id, 1);
        }
    }

    /** Alarm states of a partition: a sensor's alarm, and the police panic the app can send. */
    static final int IN_ALARM = 10207, PANIC = 10123;
    /** The user's answer to the alarm (1 verified, 2 cancelled), 0 before any. */
    int alarmResponse;

    /**
     * A zone faults (opens): in an armed partition, unless bypassed, it goes into alarm and so
     * does its partition, as the panel reports it.
     */
    void trip(int zoneId) {
        Zone z = zones.get(zoneId);
        Partition p = partitions.get(z.partitionId);
        z.open = true;
        if (!z.bypassed && p.armState != DISARMED && p.armState != DISARMED_BYPASS) {
            z.alarm = true;
            p.armState = IN_ALARM;
            p.alarmTime = Instant.now();
            alarmResponse = 0;
            addEvent(IN_ALARM, "Alarm " + z.name, "Panel", p.id, 1);
        } else {
            changed();
        }
    }

    /** A panic the user sends from the app: every partition goes into (police) alarm. */
    void panic(String user) {
        for (Partition p : partitions.values()) {
            p.armState = PANIC;
        }
        alarmResponse = 0;
        addEvent(PANIC, "Police panic", user, 0, 1);
    }

    /** The user verifies (1) or cancels (2) the alarm of the partitions; the panel stays in alarm until disarmed. */
    boolean respondToAlarm(Collection<Partition> targets, int type, String user) {
        if (targets.stream().noneMatch(p -> p.armState == IN_ALARM || p.armState == PANIC)) {
            return false;
        }
        alarmResponse = type;
        addEvent(type == 1 ? 10130 + 1 : 10130 + 2, type == 1 ? "Alarm verified" : "Alarm cancelled", user, 0, 1);
        return true;
    }

    /** The custom arm settings the user last armed with: arm mode and arm delay (1 on, 0 off). */
    int customArmMode, customArmDelay;

    /** Arms the partitions custom with the zones given bypassed (Home.arm's answer); keeps the settings. */
    String armCustom(Collection<Partition> targets, Collection<Integer> bypassIds, int armMode, int armDelay, String user) {
        bypass(bypassIds, true, user);
        customArmMode = armMode;
        customArmDelay = armDelay;
        return arm(targets, 5, user);
    }

    /** Bypasses the zones (only while their partition is disarmed); returns the zones changed. */
    List<Zone> bypass(Collection<Integer> zoneIds, boolean on, String user) {
        List<Zone> done = new ArrayList<>();
        for (int id : zoneIds) {
            Zone z = zones.get(id);
            if (z == null || !z.canBypass || partitions.get(z.partitionId).armState != DISARMED
                    && partitions.get(z.partitionId).armState != DISARMED_BYPASS) {
                continue;
            }
            z.bypassed = on;
            done.add(z);
            addEvent(EVENT_BYPASS, (on ? "Bypassed " : "Bypass removed ") + z.name, user, z.partitionId, 1);
        }
        for (Partition p : partitions.values()) {
            if (p.armState == DISARMED || p.armState == DISARMED_BYPASS) {
                p.armState = zonesOf(p.id).stream().anyMatch(z -> z.bypassed) ? DISARMED_BYPASS : DISARMED;
            }
        }
        return done;
    }

    /** Sets a lock (0 unlocked, 1 locked), switch (0 off, 1 on; level for dimmers) or garage door (0 closed, 1 open). */
    boolean control(long deviceId, int state, int level, String user) {
        Device d = devices.get(deviceId);
        if (d == null) {
            return false;
        }
        d.state = state;
        d.updated = Instant.now();
        if (level >= 0) {
            d.level = level;
        }
        String what;
        switch (d.kind) {
            case "lock": what = state == 1 ? "locked" : "unlocked"; break;
            case "garage": what = state == 1 ? "opened" : "closed"; break;
            default: what = state == 0 ? "turned off" : level > 0 ? "set to " + level + "%" : "turned on";
        }
        addEvent(10600, d.name + " " + what, user, 0, 4);
        return true;
    }

    boolean runScene(long sceneId, String user) {
        Scene scene = scenes.get(sceneId);
        if (scene == null) {
            return false;
        }
        scene.runs++;
        for (Map.Entry<Long, Integer> action : scene.actions.entrySet()) {
            Device d = devices.get(action.getKey());
            Integer level = scene.levels.get(action.getKey());
            if (d != null) {
                d.state = level != null ? (level > 0 ? 1 : 0) : action.getValue();
                d.level = level != null ? level : d.level;
            }
        }
        addEvent(10610, "Scene " + scene.name + " ran", user, 0, 4);
        return true;
    }

    /**
     * Tells push of what changed since the last call, as the hub's messages carry it: arming states
     * (PartitionStatus), zone status (ZoneStatus), each lock, switch and thermostat (LockStatus,
     * SwitchStatus, ThermostatStatus), the panel's flags (FlagStatus), each with the new events
     * that belong to it, and each new event (EventStatus); each Unicorn camera's and gen5 doorbell's
     * connection, privacy and snooze as version-2 events of the device (SIMPLEOFFLINEONLINESTATUS,
     * HOME.DO.PRIVACY, SNOOZEENTITY, with the new state in the payload; a camera's first state is only taken in).
     * The first call only takes the state in.
     */
    void pushChanges() {
        List<Event> fresh = new ArrayList<>();
        for (Event e : events) {
            if (e.id <= pushedEvent) {
                break;
            }
            fresh.add(0, e);
        }
        java.util.function.BiConsumer<String, Map<String, Object>> tell = pushedEvent < 0 ? (type, value) -> { } : push;
        pushedEvent = events.isEmpty() ? 0 : Math.max(pushedEvent, events.get(0).id);
        List<Object> parts = new ArrayList<>(), changedZones = new ArrayList<>();
        List<Integer> partitionIds = new ArrayList<>();
        for (Partition p : partitions.values()) {
            if (changed("partition" + p.id, p.armState)) {
                parts.add(Json.obj("PartitionID", p.id, "ArmingState", p.armState));
                partitionIds.add(p.id);
            }
        }
        for (Zone z : zones.values()) {
            if (changed("zone" + z.id, z.status())) {
                changedZones.add(Json.obj("PartitionID", z.partitionId, "ZoneID", z.id, "ZoneStatus", z.status()));
                partitionIds.add(z.partitionId);
            }
        }
        boolean flags = changed("flags", acLoss);
        List<Object> panelEvents = eventsOf(fresh, e -> e.filterClass == 1 && partitionIds.contains(e.partitionId));
        if (!parts.isEmpty()) {
            tell.accept("PartitionStatus", Json.obj("Partition", parts, "Events", panelEvents,
                    "LocationID", locationId, "DeviceID", panelId, "LocaleId", 1033));
        }
        if (!changedZones.isEmpty()) {
            tell.accept("ZoneStatus", Json.obj("Zones", changedZones, "Events", parts.isEmpty() ? panelEvents : List.of(),
                    "LocationID", locationId, "DeviceID", panelId));
        }
        if (flags) {
            tell.accept("FlagStatus", Json.obj("PanelFlags", Json.obj("IsInACLoss", acLoss), "Events", List.of(),
                    "LocationID", locationId, "DeviceID", panelId));
        }
        int index = 1;
        for (Device d : devices.values()) {
            Map<String, Object> status;
            String kind;
            switch (d.kind) {
                case "lock":
                    kind = "Lock";
                    status = Json.obj("LockIndex", index++, "LockState", d.state, "BatteryState", 0, "DeviceStatus", 0);
                    break;
                case "switch":
                    kind = "Switch";
                    status = Json.obj("SwitchID", d.id, "SwitchIndex", index++, "SwitchState", d.state,
                            "SwitchLevel", d.level, "DeviceStatus", 0);
                    break;
                case "thermostat":
                    kind = "Thermostat";
                    status = Json.obj("ThermostatIndex", index++, "CurrentOpMode", d.opMode, "ThermostatMode", d.mode,
                            "ThermostatFanMode", d.fanMode, "HeatSetPoint", d.heat, "CoolSetPoint", d.cool,
                            "CurrentTemperature", d.temperature, "DeviceStatus", 0);
                    break;
                default:
                    continue;
            }
            // A lock tells of its new state once its bolt has moved, a second after the command: after the command's reply,
            // whose handler flips the state the app holds (AutomationPresenter.onLockToggle), so an earlier push was undone.
            boolean moving = d.kind.equals("lock") && pushed.containsKey("device" + d.id) && d.updated.isAfter(Instant.now().minusSeconds(1));
            if (!moving && changed("device" + d.id, status)) {
                tell.accept(kind + "Status", Json.obj(kind + (kind.equals("Switch") ? "es" : "s"), status, "Events",
                        eventsOf(fresh, e -> e.filterClass == 4 && e.text.startsWith(d.name)),
                        "LocationID", locationId, "DeviceID", automationId, "LocaleId", 1033));
            }
        }
        for (Event e : fresh) {
            tell.accept("EventStatus", Json.obj("Events", eventsOf(List.of(e), x -> true)));
        }
        List<Unicorn> family = new ArrayList<>(unicorns.values());
        family.addAll(doorbells.values());
        for (Unicorn u : family) {
            String snooze = u.snoozeMode > 0 ? "on" : "off";
            Object[][] states = {{"SIMPLEOFFLINEONLINESTATUS", Json.obj("Online", u.online), u.online ? " is online" : " is offline"},
                    {"HOME.DO.PRIVACY", Json.obj("isEnabled", u.privacy), " privacy " + (u.privacy ? "on" : "off")},
                    {"SNOOZEENTITY", Json.obj("entityId", u.id, "type", snooze, "masterMode", u.snoozeMode, "cameraMode", u.snoozeMode,
                            "snoozeState", snooze), " notifications snooze " + snooze}};
            for (Object[] state : states) {
                Object was = pushed.put(state[0] + "" + u.id, state[1]);
                if (was != null && !was.equals(state[1])) {
                    pushEvent.accept(Json.obj("Version", "2.0", "TypeId", state[0], "ParentTypeId", state[0], "Text", u.name + state[2],
                            "PublishTime", iso(Instant.now()), "EntityInfo", Json.obj("EntityClass", "Device", "EntityId", u.id), "Payload", state[1]));
                }
            }
        }
    }

    /** Whether the status differs from the one last told of under that key (and keeps it). */
    private boolean changed(String key, Object status) {
        return !status.equals(pushed.put(key, status));
    }

    private static List<Object> eventsOf(List<Event> list, java.util.function.Predicate<Event> which) {
        List<Object> out = new ArrayList<>();
        for (Event e : list) {
            if (which.test(e)) {
                out.add(Json.obj("EventType", e.type, "EventText", e.text, "Originator", e.originator,
                        "RecDateTimeGMT", iso(e.time), "RecDateLocal", iso(e.time), "RecDateSuffix", ""));
            }
        }
        return out;
    }

    /** Adds or replaces a scene (id <= 0 adds one) with the given name, state, trigger type, actions (with their levels), thermostat and security actions and schedule (null keeps the old ones). */
    Scene saveScene(long id, String name, int status, int triggerType, Map<Long, Integer> actions, Map<Long, Integer> levels, Map<Long, int[]> thermostats,
            Map<Long, Integer> security, Object schedule) {
        Scene old = scenes.get(id);
        Scene scene = new Scene(old != null ? id : nextSceneId++, name != null ? name : old != null ? old.name : "Scene");
        scene.status = status;
        scene.triggerType = triggerType;
        scene.actions.putAll(actions != null ? actions : old != null ? old.actions : Map.of());
        scene.levels.putAll(actions != null ? levels : old != null ? old.levels : Map.of());
        scene.thermostats.putAll(thermostats != null ? thermostats : old != null ? old.thermostats : Map.of());
        scene.security.putAll(security != null ? security : old != null ? old.security : Map.of());
        scene.schedule = schedule != null || old == null ? schedule : old.schedule;
        scenes.put(scene.id, scene);
        changed();
        return scene;
    }

    /** A five-day forecast derived from the date and the location (no outside weather service). */
    List<Map<String, Object>> forecast() {
        List<Map<String, Object>> days = new ArrayList<>();
        java.time.LocalDate day = java.time.LocalDate.now();
        String[] texts = {"Sunny", "Partly Cloudy", "Cloudy", "Showers", "Thunderstorms"};
        for (int i = 0; i < 5; i++, day = day.plusDays(1)) {
            int seed = Math.floorMod(day.toEpochDay() * 31 + locationId, 97);
            int high = 60 + seed % 25;
            days.add(Json.obj("Day", i, "DayCode", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT,
                    java.util.Locale.US), "Date", day.toString(), "WeatherText", texts[seed % texts.length],
                    "WeatherIcon", seed % texts.length + 1, "HighTemperature", high, "LowTemperature", high - 8 - seed % 7));
        }
        return days;
    }

    static String describe(int armState) {
        switch (armState) {
            case DISARMED: return "Disarmed";
            case DISARMED_BYPASS: return "Disarmed Bypass";
            case AWAY: return "Armed Away";
            case AWAY + 1: return "Armed Away Bypass";
            case STAY: return "Armed Stay";
            case STAY + 1: return "Armed Stay Bypass";
            case AWAY_INSTANT: return "Armed Away Instant";
            case AWAY_INSTANT + 1: return "Armed Away Instant Bypass";
            case STAY_INSTANT: return "Armed Stay Instant";
            case STAY_INSTANT + 1: return "Armed Stay Instant Bypass";
            case NIGHT: return "Armed Night Stay";
            case NIGHT + 1: return "Armed Night Stay Bypass";
            case CUSTOM: return "Armed Custom";
            case CUSTOM + 1: return "Armed Custom Bypass";
            default: return "State " + armState;
        }
    }

    /**
     * A registered camera reports to the cloud: it joins the location's cameras, and the app is told
     * (REGISTRATIONSUCCESS, then, once its data sync has run a second later, the sync's CHANGEREQUESTSUCCESS,
     * each for the camera's id). Told at one moment, the app (which takes each event name in its own
     * coroutine) could take the data sync first and then wait 140 s for a sync that had come.
     */
    void cameraReported(long id) {
        Unicorn camera = registering.remove(id);
        unicorns.put(id, camera);
        camera.dataSync = "InProgress";
        tellOfCamera(camera, "REGISTRATIONSUCCESS");
        Thread sync = new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            camera.dataSync = "Completed";
            tellOfCamera(camera, "CHANGEREQUESTSUCCESS");
        }, "camera-data-sync");
        sync.setDaemon(true);
        sync.start();
    }

    private void tellOfCamera(Unicorn camera, String type) {
        pushEvent.accept(Json.obj("Version", "2.0", "TypeId", type, "ParentTypeId", type, "Text", camera.name + " " + type.toLowerCase(),
                "Action", type.startsWith("CHANGE") ? "home.do.datasync" : null, "PublishTime", iso(Instant.now()),
                "EntityInfo", Json.obj("EntityClass", "Device", "EntityId", camera.id)));
    }

    static String iso(Instant time) {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(time.atOffset(ZoneOffset.UTC).withNano(0));
    }
}
