/*
 * Screen contract for an automation lock view: a presenter shows and hides progress, errors, retry
 * and messages, and reads the context and lock info.
 */
package app.contract;

import android.content.Context;

import app.api2.SubscriptionCallback;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;


public interface AutomationLockView {

    SubscriptionCallback getCallback();

    void refreshView();

    void showProgress();

    void hideProgress();

    void hideSpinner();

    void showError();

    void showMessage(String msg);

    void showRetry();

    Context getContext2();

    AutomationLockInfo getAutomationLockInfo2();
}
