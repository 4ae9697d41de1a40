package shared.core.app.sensor;

import android.content.Context;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.alarm.AlarmTextHelper;

/** Texts and icons of the alarm card, from the partition's arm state and the alarmed zones. */
public final class SensorUtils {
    private SensorUtils() {
    }

    /** 10124 medical, 10125 fire, any other panic state police. */
    public static int getPanicAlarmTitle(int partitionArmState) {
        switch (partitionArmState) {
            case 10124:
                return R.string.medical_alarm_sent;
            case 10125:
                return R.string.fire_alarm_sent;
            default:
                return R.string.police_alarm_sent;
        }
    }

    public static int getPanicAlarmIcon(int partitionArmState, boolean multipleAlarms) {
        return AlarmTextHelper.getAlarmIconRes(partitionArmState, multipleAlarms);
    }

    /** At least four entries; 1 and 3 name the alarm source and the faulted zones. */
    public static String[] getAlarmedSensorNames(Context context, ArrayList<ZoneInfo> zones) {
        return zones == null ? null : AlarmTextHelper.getFaultedSensorAlarms(context, new ArrayList<>(zones));
    }

    public static String buildSensorInfoText(String alarmSource, String faultedZones, Context context) {
        return AlarmTextHelper.buildAlarmSummary(context, alarmSource, faultedZones);
    }
}
