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
}
