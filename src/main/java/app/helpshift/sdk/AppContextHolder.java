package app.helpshift.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ko.DeviceInfo;

/**
 * The device details the help SDK sends, read from the app's context: the app version and the
 * context itself (for the telephony service).
 */
public final class AppContextHolder extends DeviceInfo {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /** The app's version name, or "" when it cannot be read. */
    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
