package standin;

/** Part C's tests read the stand-in server's panel state through this (Home is package-private). */
public final class HomeState {

    private HomeState() {
    }

    public static int armState(StandInServer server, int partitionId) {
        return server.home.partitions.get(partitionId).armState;
    }

    public static boolean bypassed(StandInServer server, int zoneId) {
        return server.home.zones.get(zoneId).bypassed;
    }
}
