/*
 * Shared check-change listener whose mode picks both the owning fragment type and the action. Mode
 * 0 treats the owner as a WhatsNewFragment and handles a biometric-login toggle: it either writes
 * the "UseBiometric" preference or sends the user to biometric setup. Every other mode treats the
 * owner as a DiagnosticsFragment and sends the crash-log consent value to the server, together
 * with the cached marketing and location consent values. Owner and mode are fixed at construction,
 * so the owner's class must match the mode for the cast to succeed.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.widget.CompoundButton;

import com.caldeto.tc2.core.biometric.view.BiometricSetupActivity;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.settings.view.DiagnosticsFragment;

import app.api2.SubscriptionManager;
import app.biometric.BiometricAuthHelper;
import app.session.CommonCache;
import analytics.UpdateAppStoreCrashLogsEnabledStatusRequest;
import analytics.UpdateDataConsentFlagsStatus;
import auth.RequestDispatcher;

/**
 * Listener class which handles the onCheckedChanged() events for toggles in various fragments.
 */
public final class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseFragment owner;
    public final int mode;

    public CheckedToggleListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {

            case 0:
                WhatsNewFragment ownerFragment = (WhatsNewFragment) owner;
                // Stored on every call, not only user presses, so the fragment holds the toggle it
                // may need to reset.
                ownerFragment.biometricToggle = buttonView;

                // Only changes where the button reports being pressed go on; a setChecked call
                // made while it is not pressed stops here and writes nothing.
                if (buttonView.isPressed()) {
                    ownerFragment.isBiometricSet = isChecked;

                    if (isChecked) {
                        // When biometrics are not ready, the flag and toggle are reset to off
                        // before setup is launched, and no preference is written; the setup screen
                        // gets request code 200 as an extra.
                        if (!BiometricAuthHelper.isBiometricReady(ownerFragment.context)) {
                            ownerFragment.isBiometricSet = false;
                            ownerFragment.biometricToggle.setChecked(false);
                            Intent intent = new Intent(ownerFragment.context, BiometricSetupActivity.class);
                            intent.putExtra("requestCode", 200);
                            ownerFragment.activityLauncher.launch(intent);

                        } else {
                            PreferenceHelper.putBooleanPref(ownerFragment.context, "UseBiometric", ownerFragment.isBiometricSet);
                        }
                    } else {
                        PreferenceHelper.putBooleanPref(ownerFragment.context, "UseBiometric", ownerFragment.isBiometricSet);
                    }
                }
                break;
            default:
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) owner;
                // Maps the switch to the 1/0 int the consent request carries: checked sends 1,
                // unchecked sends 0.
                int value = isChecked ? 1 : 0;
                // On this panel type the change is refused. A dialog is shown and the toggles are
                // redrawn; pendingCrashLogsStatus is left unchanged and nothing is sent.
                if (AppUtils.isLegacyPanel2002()) {
                    diagnosticsFragment.showFeatureUnavailableDialog();
                    diagnosticsFragment.refreshToggles();
                    break;
                }
                // Recorded on the fragment even when no user info is cached and no request goes
                // out.
                diagnosticsFragment.pendingCrashLogsStatus = value;
                // Without cached user info there is no user ID, so no request is built.
                if (CommonCache.getInstance().userInfo != null) {
                    long userID = CommonCache.getInstance().userInfo.getUserID();
                    int marketingOptionEnabledStatus = CommonCache.getInstance().userInfo.getMarketingOptionEnabledStatus();
                    int locationOptionEnabledStatus = CommonCache.getInstance().userInfo.getLocalyticsEnabledStatus();

                    // The location and marketing statuses are copied from the cache, so only the
                    // crash-log value differs from what is cached. For example, unchecking sends
                    // crash status 0 and the other two as cached.
                    UpdateDataConsentFlagsStatus req = new UpdateDataConsentFlagsStatus(locationOptionEnabledStatus, diagnosticsFragment.pendingCrashLogsStatus, marketingOptionEnabledStatus, userID);
                    req.isMarketingDefaultValue = CommonCache.getInstance().userInfo.getIsMarketingDefaultValue();
                    UpdateAppStoreCrashLogsEnabledStatusRequest crashStatusRequest = new UpdateAppStoreCrashLogsEnabledStatusRequest(req, CommonCache.getInstance().userInfo.getUserID());
                    SubscriptionManager.INSTANCE.makeRequest(crashStatusRequest, RequestDispatcher.getInstance(), diagnosticsFragment);
                }
                break;
        }
    }
}
