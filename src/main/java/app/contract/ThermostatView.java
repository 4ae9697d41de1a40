package app.contract;

import android.content.Context;

import app.api2.SubscriptionCallback;


/**
 * Screen contract for the thermostat: values arrive as ints, and busy state, errors, dialogs and
 * messages are shown through it.
 */
public interface ThermostatView {
    boolean isEnabled();

    Context getContext3();

    SubscriptionCallback getCallback();

    void setBusy(boolean busy);

    void setSetpoint(int setpoint);

    void setFanMode(int fanMode);

    void setUnit(int unit);

    void setSystemMode(int systemMode);

    void setHumidity(int humidity);

    void refreshView();

    void setHoldType(int holdType);

    void clearError();

    void showDialog(String title, String msg);

    void showMessage(String msg);

    void showRetry();

    void showError();

    void showStatus(int status);

    void showMode(int mode);

    void showTemperature(int temperature);

    // The security panel of the live view (PanelSecurityActionFragment) is shown through this
    // contract as well. Its screen implements the methods below; the security presenter
    // (AutomationPresenter) calls them under its own names, which lead to them. The state codes
    // are the presenter's: 1000 away, 1001 and 1007 stay, 1002 disarmed, 1003 night stay, 1004 to
    // 1006 and 10123 to 10125 alarms, 1011 a custom arm; commands are 0, 1 and 4 (arm) and -1
    // (disarm).

    default void onArmAwayLayout(int state) {
    }

    default void onArmStayLayout(int state) {
    }

    default void onArmNightStayLayout(int state) {
    }

    default void showDisarmLayout(int state) {
    }

    default void onPanelUpdateLayout(int state) {
    }

    default void onAlarmReceived(int alarmState) {
    }

    default void onNotReadyToArm(int code) {
    }

    default void onCurrentState(int state) {
    }

    default void onNightModeSupportReceived(boolean supported) {
    }

    default void onDisplayPanelUpdateDelay() {
    }

    default void onStateCleared() {
    }

    default void onErrorMessage(String errorMessage) {
    }

    default void onDialogError(String title, String errorMessage) {
    }

    default void onPanelStatus(app.common.PanelStatusResponse panelStatusResponse) {
    }

    default void onPanelStatusReceived(app.common.PanelStatusResponse panelStatusResponse) {
    }

    default void showArmAway(int state) {
        onArmAwayLayout(state);
    }

    default void showArmStay(int state) {
        onArmStayLayout(state);
    }

    default void showArmNight(int state) {
        onArmNightStayLayout(state);
    }

    default void showDisarmed(int state) {
        showDisarmLayout(state);
    }

    /** Disarmed while the panel's keypad is in use: drawn as disarmed. */
    default void showDisarmWithKeypad(int state) {
        showDisarmLayout(state);
    }

    default void showArmingIndicator(int alarmState) {
        onAlarmReceived(alarmState);
    }

    default void showTransitionState(int state) {
        onPanelUpdateLayout(state);
    }

    default void updateArmingState(int state) {
        onCurrentState(state);
    }

    default void showDisarmingProgress() {
        onCurrentState(-1);
    }

    /** Arming or disarming takes longer than expected (no reply yet). */
    default void showArmingFallback() {
        onDisplayPanelUpdateDelay();
    }

    default void showDisarmFallback() {
        onDisplayPanelUpdateDelay();
    }

    default void setNightStayEnabled(boolean enabled) {
        onNightModeSupportReceived(enabled);
    }

    default void showErrorMessage(String message) {
        onErrorMessage(message);
    }

    default void showErrorDialog(String title, String message) {
        onDialogError(title, message);
    }

    /** The command failed and the keypad must be used instead: the current state is redrawn. */
    default void showLaunchKeypadError() {
        onStateCleared();
    }

    /**
     * Sends an arm or disarm command from the panel screen: its security bar asks for the user
     * code first and keeps the command until the code is entered.
     */
    default void sendSecurityCommand(int command) {
        if (this instanceof com.caldeto.tc2.customviews.MaterialSeekBar.SecuritySeekBarView.SecuritySeekBarChangeListener) {
            ((com.caldeto.tc2.customviews.MaterialSeekBar.SecuritySeekBarView.SecuritySeekBarChangeListener) this).onKeypadRequested(command);
        }
    }

    /** The connection to the panel must be set up again: the screen offers to do so. */
    default void showReinitiateDialog() {
    }

    /** An arm or disarm command failed. */
    default void showArmOrDisarmFailedDialog() {
    }

    /** Disarming from the app is turned off for this panel. */
    default void onRemoteDisarmDisabled() {
    }

    /** Whether a status error is worth showing: only while the screen can show it. */
    default boolean shouldShowError() {
        return isEnabled();
    }
}
