/*
 * Turns panel status updates into the alarm screen. Both zone callbacks route to showRequiredView,
 * which picks the cancelled view, the active-alarm view or the normal state from the partitions'
 * priority code. For an active alarm it first caches the four faulted-sensor text rows in fields.
 * updateGlobalAlarmData then counts alarms per partition, sets the icon, message, evacuation text
 * and background, and builds the sensor text from those cached rows. The alarmView field must be
 * set before any update arrives, because every branch calls it.
 */
package alarm.presenter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;

import androidx.biometric.SoapValues;

import app.alarm.AlarmTextHelper;
import app.alarm.view.AlarmView;
import app.common.PanelStatusResponse2;
import logging.Logger;
import presenter.BasePresenter2;
import app.view3.MvpView;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import com.northstar.connect.R;

import java.util.ArrayList;

public final class AlarmPresenter extends BasePresenter2 {

    public final String tag = AlarmPresenter.class.getSimpleName();

    public AlarmView alarmView;
    /**
     * Row cache for the faulted-sensor text. The starting values stay until a non-null rows array
     * arrives. Since firstRow starts non-null, the first alarm shows sensor text rather than
     * hiding it.
     */
    public String fourthRow = "0";
    public String thirdRow = "";
    public String firstRow = "-1";
    public String secondRow = "";

    @Override
    public void onZoneUpdate(PanelStatusResponse2 panelStatusResponse) {
        showRequiredView(panelStatusResponse);
    }

    @Override
    public void onZoneRefresh(PanelStatusResponse2 panelStatusResponse) {
        showRequiredView(panelStatusResponse);
    }

    @Override
    public MvpView getView() {
        return alarmView;
    }

    /**
     * Show respective panic alarm images based on alarm type code
     *
     * @param alarmAlarmTypeCode alarm type code
     */
    public void showAlarmType(final int alarmAlarmTypeCode) {
        // Codes that match no case leave the view unchanged. Case 3 passes true as the third
        // argument and, unlike the other cases, does not set the priority flag, so that flag keeps
        // whatever the previous alarm set.
        switch (alarmAlarmTypeCode) {
            case 1:
                alarmView.setAlarmType(R.string.fire_alarm, R.drawable.ic_fire_alarm_partition_home, false);
                alarmView.setPriorityAlarm(true);
                break;
            case 2:
                alarmView.setAlarmType(R.string.carbon_monoxide_alarm, R.drawable.ic_co_alarm_partition_home, false);
                alarmView.setPriorityAlarm(true);
                break;
            case 3:
                alarmView.setAlarmType(R.string.alarm_cancel, R.drawable.alarm_cancel, true);
                break;
            case 0:
                alarmView.setAlarmType(R.string.sensor_alarm, R.drawable.ic_general_alarm_partition_home, false);
                alarmView.setPriorityAlarm(false);
                break;
            case 10125:
                alarmView.setAlarmType(R.string.fire_alarm_sent, R.drawable.ic_fire, false);
                alarmView.setPriorityAlarm(true);
                break;
            case 10124:
                alarmView.setAlarmType(R.string.medical_alarm_sent, R.drawable.ic_medical, false);
                alarmView.setPriorityAlarm(true);
                break;
            case 10123:
                alarmView.setAlarmType(R.string.police_alarm_sent, R.drawable.ic_police, false);
                alarmView.setPriorityAlarm(true);
                break;
        }
    }

    /**
     * Checks if current state is alarm/cleared or normal and accordingly update UI
     *
     * @param panelStatusResponse panel status response
     */
    public void showRequiredView(final PanelStatusResponse2 panelStatusResponse) {
        Logger.debug(tag, "zoneInfo.getAlarmTriggerTime() in showRequiredView");
        // The priority code comes from the partitions alone; zones are read only in the 1000
        // branch, which leads to the full alarm view, while 1001 leads to the cancelled view.
        switch (AlarmTextHelper.getPartitionPriorityCode(panelStatusResponse.getPanelStatus().getPartitions())) {
            case 1001:
                showAlarmCanceled();
                break;
            case 1000:
                final ArrayList<ZoneInfo> zoneInfoList = panelStatusResponse.
                        getPanelStatus().getZones();
                final String[] rows = AlarmTextHelper.getFaultedSensorAlarms(alarmView.getContext(), zoneInfoList);
                // A null result keeps the rows from the previous update; a non-null array replaces
                // all four and must hold at least four entries.
                if (rows != null) {
                    firstRow = rows[0];
                    secondRow = rows[1];
                    thirdRow = rows[2];
                    fourthRow = rows[3];
                }
                updateGlobalAlarmData(AlarmTextHelper.toPartitionDisplayData(panelStatusResponse.getPanelStatus().getPartitions()));
                break;
            default:
                alarmView.showNormalState();
                break;
        }
    }

    /**
     * Shows alarm cancelled view.
     */
    public void showAlarmCanceled() {
        Logger.debug(tag, "Alarm Cancel state..");
        // Code 3 selects the cancel icon and text; the evacuation message is then switched off and
        // cleared so none from the prior alarm remains.
        showAlarmType(3);
        alarmView.setAlarmMessage(alarmView.getContext().getString(R.string.msg_the_alarm_has), true);
        alarmView.setEvacuationMessageNeeded(false);
        alarmView.setAlarmBackground(R.drawable.cancel_alarm_background);
        alarmView.setEvacuationMessage(null);
    }


    /**
     * Updates the global alarm data in the UI.
     *
     * @param historyItemByDay partition display data list
     */
    public void updateGlobalAlarmData(final ArrayList<PartitionsDisplayData> historyItemByDay) {
        // The count map is keyed by alarm code and feeds the icon choice, the combined alarm text
        // and the evacuation message, so all three come from the same counts.
        final SparseIntArray alarmCountHashMap = AlarmTextHelper.countPartitionAlarms(historyItemByDay);
        alarmView.setAlarmBackground(R.drawable.panic_alarm_rounded_corner_bg);
        showAlarmType(AlarmTextHelper.getHighestPriorityAlarmCode(alarmCountHashMap));
        final String alarmText = AlarmTextHelper.getAlarmTypesText(alarmView.getContext(), alarmCountHashMap);
        alarmView.setAlarmMessage(alarmText, false);
        final String evacuationMessage = AlarmTextHelper.getEvacuationMessage(alarmView.getContext(), alarmCountHashMap);
        alarmView.setEvacuationMessage(evacuationMessage);
        // SparseIntArray.get returns 0 for a missing key, so the evacuation message is wanted only
        // when none of these five codes was counted; a map holding 10124 with count 1 gives false.
        final boolean isEvacuationMessageNeeded = alarmCountHashMap.get(10212) <= 0
                && alarmCountHashMap.get(10215) <= 0
                && alarmCountHashMap.get(10123) <= 0
                && alarmCountHashMap.get(10124) <= 0
                && alarmCountHashMap.get(10125) <= 0;

        alarmView.setEvacuationMessageNeeded(isEvacuationMessageNeeded);
        // Hiding needs the first three rows all null, and the fourth is not checked. The rows
        // reach buildAlarmText in the order first, third, second, fourth.
        if (firstRow == null && thirdRow == null && secondRow == null) {
            alarmView.hideFaultedSensors();
            SoapValues.appendAndLog(new StringBuilder("updateGlobalAlarmData Alarm hide ").append(firstRow).append(thirdRow), secondRow, tag);
        } else {
            Logger.debug(tag, "updateGlobalAlarmData Alarm don't hide ");
            final SpannableStringBuilder spannableString = AlarmTextHelper.buildAlarmText(alarmView.getContext(), firstRow, thirdRow, secondRow, fourthRow);
            alarmView.setFaultedSensorText(spannableString);
        }
    }

}
