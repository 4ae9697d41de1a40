package app.alarm.view;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.view3.MvpView;

/**
 * The alarm card shown in place of the security card while a partition is in alarm
 * (GlobalAlarmFragment), as alarm.presenter.AlarmPresenter drives it. The default methods are the
 * presenter's names for the same card actions.
 */
public interface AlarmView extends MvpView {

    Context getContext();

    void setMenuEnabled(boolean enabled);

    void setBackgroundRes(int id);

    void showStatus(int statusResId, int statusIconId, boolean isDisarmed);

    void setSensorNames(SpannableStringBuilder text);

    void setSubtitle(String subtitle, boolean isDisarmed);

    void hideSensorNames();

    void setKeypadVisible(boolean show);

    void setInstructionText(String instruction);

    void showUniversalStatus();

    default void setAlarmType(int textRes, int iconRes, boolean isCancelled) {
        showStatus(textRes, iconRes, isCancelled);
    }

    /** Fire, CO and sent (panic) alarms are cleared at the panel, so the keypad is hidden. */
    default void setPriorityAlarm(boolean isPriority) {
        setKeypadVisible(!isPriority);
    }

    default void setAlarmBackground(int backgroundRes) {
        setBackgroundRes(backgroundRes);
    }

    default void setAlarmMessage(String message, boolean isCancelled) {
        setSubtitle(message, isCancelled);
    }

    default void setEvacuationMessage(String message) {
        setInstructionText(message);
    }

    default void setEvacuationMessageNeeded(boolean needed) {
        if (!needed) {
            setInstructionText(null);
        }
    }

    default void hideFaultedSensors() {
        hideSensorNames();
    }

    default void setFaultedSensorText(SpannableStringBuilder text) {
        setSensorNames(text);
    }

    default void showNormalState() {
        showUniversalStatus();
    }
}
