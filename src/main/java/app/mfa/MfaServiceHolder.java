/*
 * Creates the MFA REST service once, when the class is initialised, and keeps it in a static field
 * that MfaRepository reads.
 */
package app.mfa;

import logging.Logger2;
import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import app.network.ApiServiceFactory;
import com.caldeto.tc2.network.mfa.IMfaRestManager;

public final class MfaServiceHolder extends AppHelper {
    public static IMfaRestManager mfaRestManager;

    static {
        try {
            mfaRestManager = ApiServiceFactory.createService(IMfaRestManager.class);
        } catch (CacheClearedException ccEx) {
            // After this exception the field stays null, and the repository's request methods then
            // send nothing.
            Logger2.error("d", "CacheClearedException");
        }
    }
}
