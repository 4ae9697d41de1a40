package standin;

/** The tests read the stand-in server's panel state through this (Home is package-private). */
public final class HomeState {

    private HomeState() {
    }

    public static int armState(StandInServer server, int partitionId) {
        return server.home.partitions.get(partitionId).armState;
    }

    public static boolean bypassed(StandInServer server, int zoneId) {
        return server.home.zones.get(zoneId).bypassed;
    }

    /** A panel of one partition (the first), as a home without partitions has. */
    public static void onePartition(StandInServer server) {
        server.home.partitions.keySet().removeIf(id -> id != 1);
        server.home.zones.values().removeIf(z -> z.partitionId != 1);
    }

    /** The panel marks the partition common (shared by the others) or no longer. */
    public static void common(StandInServer server, int partitionId, boolean common) {
        server.home.partitions.get(partitionId).common = common;
    }

    /** The panel asks for this user code with each command (null: for none). */
    public static void userCode(StandInServer server, String code) {
        server.home.userCode = code;
    }

    /** The panel cannot open Bluetooth when asked over its cellular link. */
    public static void panelBluetoothFails(StandInServer server) {
        server.home.panelBluetoothFails = true;
    }

    /** The panel's type, as its flags tell (14 by default). */
    public static void panelType(StandInServer server, int type) {
        server.home.panelType = type;
    }

    public static void open(StandInServer server, int zoneId, boolean open) {
        server.home.zones.get(zoneId).open = open;
    }

    public static void armAway(StandInServer server, int partitionId) {
        server.home.partitions.get(partitionId).armState = Home.AWAY;
    }

    /** A sensor opens, as an intruder opens a door. */
    public static void trip(StandInServer server, int zoneId) {
        server.home.trip(zoneId);
    }

    /** The location has the dealer's dispatch service (level 27) and a sensor tripped its armed partition. */
    public static void dispatchAlarm(StandInServer server) {
        server.home.dispatchEvents = true;
        armAway(server, 1);
        trip(server, 1);
    }

    public static int alarmResponse(StandInServer server) {
        return server.home.alarmResponse;
    }

    /** The panel offers the verify-or-cancel window after an alarm. */
    public static void rapidAlarmView(StandInServer server) {
        server.home.rapidAlarmView = true;
    }

    /** The user is the panel's master user and the panel's master user code changed (the app must sync it). */
    public static void masterUser(StandInServer server, String user) {
        server.users.get(user).master = true;
        server.home.masterUserCodeSync = 2;
    }

    /** The master user code the app last saved. */
    public static String masterUserCode(StandInServer server) {
        return server.home.masterUserCode;
    }

    /** The keys typed on the panel's keypad since its last # or *. */
    public static String keypad(StandInServer server) {
        return server.home.keypad.toString();
    }

    /** The location's geofence status (1 offered with no fence yet, 2 its fence on, 3 off). */
    public static void geofence(StandInServer server, int status) {
        server.home.geofenceStatus = status;
    }

    /** The id of the fence the app last saved for the location ("" before any). */
    public static String geofenceId(StandInServer server) {
        return server.home.geofenceId;
    }

    /** The account lists its second location (102), which its dealer has put on test for an hour. */
    public static void secondLocationOnTest(StandInServer server) {
        server.home.secondListed = true;
        server.home.second.onTestUntil = java.time.Instant.now().plusSeconds(3600);
    }

    /** The account lists its second location (102, Lake House: its Cabin partition, Dock Door and Loft Motion sensors), with a lock of its own (2901, locked). */
    public static void secondLocation(StandInServer server) {
        server.home.secondListed = true;
        server.home.second.devices.put(2901L, new Home.Device(2901, "lock", "Boathouse Lock", 1));
    }

    /** The account lists its second location, Lake House, which has a second partition (2, Boathouse) beside its Cabin. */
    public static void secondLocationWithTwoPartitions(StandInServer server) {
        server.home.secondListed = true;
        server.home.second.partitions.put(2, new Home.Partition(2, "Boathouse"));
    }

    /** At the second location, a sensor opens on its armed partition, as an intruder opens a door. */
    public static void tripAtSecondLocation(StandInServer server, int zoneId) {
        server.home.second.partitions.get(1).armState = Home.AWAY;
        server.home.second.trip(zoneId);
    }

    public static boolean onTest(StandInServer server, long locationId) {
        return server.home.at(locationId).onTestUntil != null;
    }

    /** The location's temperature unit as the server names it ("F" by default). */
    public static void temperatureUnits(StandInServer server, String units) {
        server.home.temperatureUnits = units;
    }

    /** The location has no automation devices. */
    public static void noDevices(StandInServer server) {
        server.home.devices.clear();
    }

    /** The location's home cards, as another phone of the user saved them: its security card, the Good Night scene's card and the weather card. */
    public static void weatherCard(StandInServer server) {
        server.home.homeCardOrder = Json.ok("ItemOrderInfo", java.util.List.of(
                Json.obj("ItemTypeID", 1, "ItemOrderID", 1, "ItemInfo", java.util.List.of(Json.obj("DeviceId", server.home.panelId,
                        "ChildItemID", 0, "ChildItemType", 0, "ChildItemOrderID", 1))),
                Json.obj("ItemTypeID", 13, "ItemOrderID", 2, "ItemInfo", java.util.List.of(Json.obj("DeviceId", server.home.automationId,
                        "ChildItemID", 3001, "ChildItemType", -1, "ChildItemOrderID", 1))),
                Json.obj("ItemTypeID", 14, "ItemOrderID", 3, "ItemInfo", java.util.List.of())));
    }
}
