package shared.core.app.base.security.state;

import session.SessionManager;

/** Maps a partition's arm state to the alarm type the alarm card shows (1 fire, 2 CO, 4 panic, 0 sensor). */
public final class AlarmTypeMapper {
    private AlarmTypeMapper() {
    }

    public static int getAlarmType(int partitionArmState) {
        return SessionManager.getAlarmState(partitionArmState);
    }
}
