// Stand-in for the crash reporting SDK's (App Center) obfuscated entry class, which is not on the
// build: c() is the instance, a(...) configures it with the app secret and its services.
package b.i.a;

import android.app.Application;

import logging.Logger2;

public final class j_2 {

    private static final j_2 INSTANCE = new j_2();

    private boolean configured;

    private j_2() {
    }

    public static j_2 c() {
        return INSTANCE;
    }

    public synchronized void a(Application application, String appSecret, boolean startServices, Class<?>[] services) {
        configured = true;
        Logger2.info("AppCenter", "configured with " + (services == null ? 0 : services.length) + " services");
    }
}
