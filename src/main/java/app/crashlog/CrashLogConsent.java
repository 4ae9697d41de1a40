/*
 * Singleton check that allows crash-log collection when the "data_consent" feature flag is off.
 * When the flag is on, it allows it only if the session user's crash-log status equals 1.
 */
package app.crashlog;

import com.caldeto.tc2.core.data.model.UserInfo;
import com.google.crypto.tink.shaded.protobuf.n_2;

import app.config.AppFlags;
import features.FeatureFlags;
import app.session.UserSession;

public final class CrashLogConsent extends n_2 {
    public static final CrashLogConsent INSTANCE = new CrashLogConsent();

    @Override
    public boolean l() {
        int zeroFlag = AppFlags.ZERO_FLAG;
        boolean shouldSkipDataConsent = !FeatureFlags.isEnabled("data_consent");
        UserInfo userInfo = UserSession.getInstance().userInfo;
        // With the flag on, a null userInfo yields false.
        return shouldSkipDataConsent || (userInfo != null && userInfo.getAppStoreCrashLogsEnabledStatus() == 1);
    }
}
