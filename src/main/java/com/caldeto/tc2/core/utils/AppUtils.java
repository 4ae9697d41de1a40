/*
 * Static helpers the screens call for user-role and feature checks, device-status text, input
 * checks, number parsing and logout. Most checks read shared state from SessionManager's selected
 * location, CommonCache and FeatureFlags each time they run, so their answers follow that state
 * and nothing is kept here between calls. Several small methods only forward to another one
 * (isRegularUser, isAndroid13OrLater, secondsSince, isVideoOnlyLocation) under a name that suits
 * their caller. Logout runs through doLogoutCleanUp or logoutIfCacheCleared: both clear
 * subscriptions and start LoginActivity with flags that drop the current back stack.
 */
package com.caldeto.tc2.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.caldeto.tc2.about.ParcelableBundleExtras;
import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.core.data.model.Device;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.UserFeatures;
import com.caldeto.tc2.home.data.model.response.HomeCardDevice;
import com.caldeto.tc2.home.data.model.response.HomeCardDevicesResponse;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.session.CommonCache;
import app.camera2.CamerasManager;
import app.analytics.AppHelper;
import features.FeatureFlags;
import logging.Logger2;
import app.partition.PartitionSyncManager;
import app.model2.ServiceLevel;
import app.model2.TypeCountInfo;
import session.SessionManager;
import app.api2.SubscriptionManager;

public final class AppUtils {

    public static final int ZERO_VALUE = 0;
    /** The default (unset) flag value some settings screens read. */
    public static final int defaultFlag = ZERO_VALUE;

    /**
     * Builds an implicit intent for the action and asks the package manager which activities
     * handle it; true when at least one does. From Android 13 the overload that takes a flags
     * object is used, below it the int overload with 0.
     */
    public static boolean canResolveIntent(Context context, String action) {
        Intent intent = new Intent(action);
        PackageManager packageManager = context.getPackageManager();
        return !(isAndroid13OrLater() ? packageManager.queryIntentActivities(intent, ParcelableExtras.getResolveInfoFlags()) : packageManager.queryIntentActivities(intent, 0)).isEmpty();
    }

    /** A result intent that carries the request code (as an int extra). */
    public static Intent getResultIntent(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", requestCode);
        return intent;
    }

    /**
     * The boxed Integer is passed as it is, so Java picks the putExtra overload that takes a
     * Serializable rather than the int one.
     */
    public static Intent createRequestCodeIntent(Integer requestCode) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", requestCode);
        return intent;
    }

    /**
     * Deletes, one content-resolver call per entry, every media-store entry that
     * queryPlayerImageUris returns; an empty list deletes nothing.
     */
    public static void deletePlayerImages(Context context) {
        Iterator it = queryPlayerImageUris(context).iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Returns null when the URI cannot be opened or BitmapFactory cannot decode the stream; both
     * failures are only logged, never thrown.
     */
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(openInputStream);
            if (openInputStream != null) {
                openInputStream.close();
            }
        } catch (FileNotFoundException e) {
            Logger2.info("f0", "Exception while decoding bitmap for Uri " + uri.toString());
        } catch (IOException e) {
            // This IOException can only come from close, after decoding, so the bitmap decoded
            // above is still returned.
            Logger2.info("f0", "Exception while closing inputstream " + e.toString());
        }
        return bitmap;
    }

    public static void doLogoutCleanUp(Context context) {
        Logger2.info("f0", "doLogoutCleanUp activity: " + context);
        SubscriptionManager.INSTANCE.clearSubscriptionMap();
        LogFileManager instance = LogFileManager.getInstance();
        // The running log process is destroyed and the size observer stopped before the shared
        // instance is cleared, so neither keeps running once no static field refers to them.
        if (instance.logProcess != null) {
            if (instance.debug) {
                Logger2.verbose("q", "Check completed stopping File init process");
            }
            instance.logProcess.destroy();
        }
        if (instance.sizeObserver != null) {
            instance.sizeObserver.stopWatching();
            instance.sizeObserver = null;
        }
        // Clearing the static field means the stopped instance is no longer the one held there.
        LogFileManager.instance = null;
        UIUtils.appLogout(context, false, false);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION", true);
        // NEW_TASK is needed to start an activity from a context that may not be an activity;
        // together with CLEAR_TASK it removes every activity in the existing task, so Back cannot
        // return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS", true);
        // The stored gateway URL is removed before the login screen starts.
        PreferenceHelper.removeSecureValue(context, "gateway_url");
        context.startActivity(intent);
    }

    /**
     * Draws each of the 12 characters from the 62-character alphabet with SecureRandom;
     * nextInt(62) covers indices 0 to 61, so every digit and letter can appear and the result is
     * always 12 characters long.
     */
    public static String generateRandomAlphanumeric() {
        int length = 12;
        Logger2.info("f0", "generateRandomAlphaNumericString len=" + length);
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    /**
     * Returns null when neither bell failed. Otherwise the failed bell names go into the
     * supervision-failure template: both failed gives the two names joined by ", ", one failed
     * gives only its name.
     */
    public static String getBellFailureMessage(Context context, boolean bell1Failed, boolean bell2Failed) {
        String message = null;
        if (bell1Failed || bell2Failed) {
            String bells = (bell1Failed && bell2Failed) ? context.getString(R.string.bell_1) + ", " + context.getString(R.string.bell_2) : bell1Failed ? context.getString(R.string.bell_1) : context.getString(R.string.bell_2);
            message = String.format(context.getString(R.string.bell_supervision_failure), bells);
        }
        return message;
    }

    /**
     * Reads the _display_name column of the first row. "image" is returned when there is no
     * cursor, no row or no such column, and the cursor is closed whenever one was returned.
     */
    public static String getDisplayName(Context context, Uri uri) {
        String displayName = "image";
        Cursor query = context.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
        if (query != null && query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("_display_name");
            if (columnIndex != -1) {
                displayName = query.getString(columnIndex);
            }
        }
        if (query != null) {
            query.close();
        }
        return displayName;
    }

    /**
     * Scans each service level's device types for a type id equal to key and returns its count, or
     * null when the list is unset or nothing matches. The break leaves only the inner loop, so
     * when several service levels list the same id, the count from the last of them is returned.
     */
    public static Integer findValueByKey(String key) {
        ArrayList<ServiceLevel> list = CamerasManager.serviceLevelInfoList;
        Integer value = null;
        if (list != null) {
            for (ServiceLevel serviceLevel : list) {
                Iterator<TypeCountInfo> it = serviceLevel.getDeviceTypes().iterator();
                while (it.hasNext()) {
                    TypeCountInfo next = it.next();
                    if (next.getTypeId() != null && next.getTypeId().equals(key)) {
                        value = next.getCount();
                        break;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Reads the panel type from the device flags of the selected location's class-1 device; -1
     * when there is no selected location or no such device.
     */
    public static int getPanelType2() {
        if (SessionManager.getSelectedLocation() == null || SessionManager.getSelectedLocation().getDeviceFromDeviceClass(1) == null) {
            return -1;
        }
        return SessionManager.getSelectedLocation().getDeviceFromDeviceClass(1).getDeviceFlags().getPanelType();
    }

    /**
     * 1,800,000 ms is 30 minutes, chosen when either the extended-session flag or its override is
     * set; otherwise 300,000 ms, which is 5 minutes.
     */
    public static int getSessionTimeoutMillis() {
        return (CommonCache.getInstance().extendedSession || CommonCache.getInstance().extendedSessionOverride) ? 1800000 : 300000;
    }

    /**
     * Maps strength to one of six icons in steps of 20: 80 and up gives signal_5, 60 to 79
     * signal_4, and so on down to 0 to 19 for signal_1; any negative value gives signal_0. For
     * example 65 gives signal_4.
     */
    public static int getSignalIconRes(int strength) {
        return strength >= 80 ? R.drawable.signal_5 : strength >= 60 ? R.drawable.signal_4 : strength >= 40 ? R.drawable.signal_3 : strength >= 20 ? R.drawable.signal_2 : strength >= 0 ? R.drawable.signal_1 : R.drawable.signal_0;
    }

    /**
     * Strengths up to 39 are poor either way. With lowerFairLimit, 40 to 49 is fair and 50 up
     * optimal; without it, 40 to 59 is fair and 60 up optimal. So 55 is optimal with the flag and
     * fair without it.
     */
    public static int getSignalQualityString(int strength, boolean lowerFairLimit) {
        int poor = R.string.poor;
        if (lowerFairLimit) {
            if (strength > 39) {
                if (strength <= 49) {
                    return R.string.fair;
                }
                return R.string.optimal;
            }
        } else if (strength > 39) {
            if (strength <= 59) {
                return R.string.fair;
            }
            return R.string.optimal;
        }
        return poor;
    }

    /**
     * True only when the selected location's home-card timestamp is exactly that default string;
     * no selected location gives false.
     */
    public static boolean hasDefaultHomeCardTimestamp() {
        Location location = SessionManager.getSelectedLocation();
        return location != null && location.getLocationModuleFlags().getHomeCardUpdatedTimestamp().equals("1/1/1900 12:00:00 AM");
    }

    /**
     * Any one of the three video features is enough.
     */
    public static boolean hasVideoSupport() {
        return FeatureFlags.hasFeature("Video") || FeatureFlags.hasFeature("DoorBellSupported") || FeatureFlags.hasFeature("UnicornSupported");
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Android 13 (API 33) or later; same as isAndroid13OrLater. */
    public static boolean isTiramisuOrAbove() {
        return isAndroid13OrLater();
    }

    /** Whether package queries take ResolveInfoFlags (Android 13 or later). */
    public static boolean shouldUseResolveInfoFlags() {
        return isAndroid13OrLater();
    }

    public static boolean isBelowGarmetraLimit(int count) {
        // The limit is the count findValueByKey returns for this type; an absent type gives a
        // limit of 0, so no non-negative count is below it. With a limit of 3, a count of 2 gives
        // true and 3 gives false.
        return count < (findValueByKey("home.dt.garmetra") != null ? findValueByKey("home.dt.garmetra").intValue() : 0);
    }

    public static boolean isBelowPelvovikLimit(int count) {
        // Same rule as isBelowGarmetraLimit, with this method's own type key.
        return count < (findValueByKey("home.dt.pelvovik") != null ? findValueByKey("home.dt.pelvovik").intValue() : 0);
    }

    public static boolean isBelowUnicornLimit(int count) {
        // Same rule as isBelowGarmetraLimit, with this method's own type key.
        return count < (findValueByKey("home.dt.unicorn") != null ? findValueByKey("home.dt.unicorn").intValue() : 0);
    }

    public static boolean isBiometricEnabled(Context context) {
        // Migrates the old "fingerprint" preference to "UseBiometric"
        if (PreferenceManager.getDefaultSharedPreferences(context).contains("fingerprint")) {
            // The old key is removed right after its value is copied, so later calls find no
            // "fingerprint" entry and only read UseBiometric.
            PreferenceHelper.putBooleanPref(context, "UseBiometric", PreferenceHelper.getBooleanPref(context, "fingerprint"));
            PreferenceHelper.removeSecureValue(context, "fingerprint");
        }
        return PreferenceHelper.getBooleanPref(context, "UseBiometric");
    }

    /**
     * False while user features are not loaded.
     */
    public static boolean isConfigAdministrator() {
        UserFeatures userFeatures = CommonCache.getInstance().userFeatures;
        return userFeatures != null && userFeatures.isConfigAdministrator();
    }

    /**
     * Builds "language-COUNTRY" from the default locale, such as "fr-CA", and compares it ignoring
     * case; a locale with no country gives "fr-" and matches neither.
     */
    public static boolean isFrenchCanadaOrBrazilLocale() {
        String format = String.format(Locale.getDefault(), "%s-%s", new Object[]{Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()});
        return "fr-CA".equalsIgnoreCase(format) || "pt-BR".equalsIgnoreCase(format);
    }

    public static boolean isLegacyPanel2002() {
        return AppHelper.appModel == 2002;
    }

    public static boolean isMasterUser() {
        UserFeatures userFeatures = CommonCache.getInstance().userFeatures;
        return userFeatures != null && userFeatures.isMaster();
    }

    /**
     * For a partitioned location, regular users always get false. Other users need the class-1
     * device's partition count to be unset (not above 0) or no higher than the location's own
     * count, and master users pass even when it is higher. A device count of 4 with a location
     * count of 2 stops an administrator but not a master. Those who pass, and all users of an
     * unpartitioned location, get SessionManager.isPartitionFeatureEnabled.
     */
    public static boolean isPartitionFeatureAvailable() {
        if (SessionManager.isPartitionedLocation()) {
            boolean partitionCountValid = false;
            if (!isRegularUser()) {
                // -1 stands for a missing class-1 device; the check below treats it like an unset
                // count, so it does not block.
                int partitionCount = -1;
                Location location = SessionManager.getSelectedLocation();
                if (location != null && location.getDeviceFromDeviceClass(1) != null) {
                    partitionCount = location.getDeviceFromDeviceClass(1).getDeviceFlags().getPartitionCount();
                }
                Location location2 = SessionManager.getSelectedLocation();
                partitionCountValid = !(partitionCount > 0 && location2 != null && partitionCount > location2.getPartitionCount());
            }
            if (!partitionCountValid && !isMasterUser()) {
                return false;
            }
        }
        return SessionManager.isPartitionFeatureEnabled();
    }

    /**
     * True only when a PartitionSyncManager exists, the location is not video-only, and that
     * manager still has unacknowledged partitions.
     */
    public static boolean isPartitionSyncActive() {
        if (PartitionSyncManager.getInstance() == null) {
            Logger2.info("f0", "PartitionSyncManager instance is null");
            return false;
        }
        Logger2.info("f0", "isVideoOnlyLocation: " + isVideoOnlyLocation() + " partitionSyncManager: " + PartitionSyncManager.getInstance());
        if (isVideoOnlyLocation() || PartitionSyncManager.getInstance() == null || PartitionSyncManager.getInstance().getUnacknowledgedPartitions().isEmpty()) {
            return false;
        }
        return true;
    }

    /** Regular (non-master) users get the alternate wording of some error messages. */
    public static boolean useAlternateMessages() {
        return isRegularUser();
    }

    /**
     * Whether Bluetooth must be turned on through the system's request screen: from Android 13 an
     * app may no longer turn it on itself.
     */
    public static boolean shouldRequestBluetoothEnable() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU;
    }

    /** Regular users may not delete camera clips: the clip list hides multi-selection. */
    public static boolean isRestrictedUser() {
        return isRegularUser();
    }

    /** The number in value, or 0 when it is null or not a number (e.g. a clip's media status). */
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Regular users may not add or remove automation devices: the manage button is hidden. */
    public static boolean shouldHideManageDevices() {
        return isRegularUser();
    }

    /** The whole seconds since the given time in milliseconds, as secondsSince gives them. */
    public static String getDurationInSeconds(long timestamp) {
        return secondsSince(timestamp);
    }

    /**
     * Whether error messages use the longer wording addressed to a regular user (one without
     * master or administrator rights), as the security card's command errors pick it.
     */
    public static boolean useExtendedErrorText() {
        return isRegularUser();
    }

    /** Whether the selected location's panel supports the keypad screen; no panel gives false. */
    public static boolean isKeypadSupported() {
        Location location = SessionManager.getSelectedLocation();
        if (location == null || location.getDeviceFromDeviceClass(1) == null
                || location.getDeviceFromDeviceClass(1).getDeviceFlags() == null) {
            return false;
        }
        return location.getDeviceFromDeviceClass(1).getDeviceFlags().isKeypadSupported();
    }

    /**
     * A text as the licence list stores it: a string resource reference ("@string/name") gives
     * that string, any other value is returned as it is.
     */
    public static String resolveString(Context context, String value) {
        // getIdentifier looks the name up among the app's string resources and gives 0 when there
        // is none; then the text is returned unchanged. So "@string/title" gives that resource's
        // text only if such a string exists.
        if (context != null && value != null && value.startsWith("@string/")) {
            int id = context.getResources().getIdentifier(value.substring("@string/".length()), "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            }
        }
        return value;
    }

    /**
     * A regular user has loaded features and none of master, user-administrator or
     * config-administrator; with no features loaded this is false, as the other role checks are.
     */
    public static boolean isRegularUser() {
        UserFeatures userFeatures = CommonCache.getInstance().userFeatures;
        return userFeatures != null && !userFeatures.isMaster() && !userFeatures.isUserAdministrator() && !userFeatures.isConfigAdministrator();
    }

    public static boolean isRememberMeEnabled(Context context) {
        return PreferenceHelper.getBooleanPref(context, "isRemember");
    }

    /** Whether the camera being set up was given a Wi-Fi network (the SSID it was last sent). */
    public static boolean isWifiConfigured() {
        String ssid = settings.AppSettings.getInstance().lastConnectedSsid;
        return ssid != null && !ssid.isEmpty();
    }

    /** A name the user gave (a camera's): valid under the same rule as isValidInput; null is not. */
    public static boolean isValidName(String name) {
        return name != null && isValidInput(name);
    }

    /**
     * Rejects text that is one whitespace character, and any text holding <, > or an apostrophe.
     * So " " is invalid, two spaces pass, and "Bob's" is invalid. A null input throws.
     */
    public static boolean isValidInput(String input) {
        if (input.length() != 1 || !input.matches("\\s+")) {
            return !Pattern.compile("[<>']").matcher(input).find();
        }
        return false;
    }

    /**
     * Deletes from text that isValidInput refused the count characters just inserted at start, or,
     * when no such insert is known, its last character.
     */
    public static void deleteInvalidChange(android.text.Editable editable, int start, int count) {
        int length = editable.length();
        // The inserted range is removed only when it lies inside the text; otherwise the last
        // character goes instead. With text "ab<", start 2 and count 1, "<" is removed.
        if (count > 0 && start + count <= length) {
            editable.delete(start, start + count);
        } else {
            editable.delete(length - 1, length);
        }
    }

    /** The id of the selected location (0 when none is known). */
    public static long getLocationId() {
        return SessionManager.getSelectedLocationId();
    }

    /**
     * True when neither Security nor Automation is enabled and at least one video feature is.
     */
    public static boolean isVideoOnlyLocation() {
        return !FeatureFlags.hasFeature("Security") && !FeatureFlags.hasFeature("Automation") && hasVideoSupport();
    }

    /**
     * Selects media-store files whose _data path contains "/PlayerImages/" and turns each _id into
     * a content URI on the external volume. A null cursor gives an empty list; the cursor is
     * closed after the loop.
     */
    public static ArrayList queryPlayerImageUris(Context context) {
        ArrayList arrayList = new ArrayList();
        String[] projection = {"_id"};
        String[] selectionArgs = {"%/PlayerImages/%"};
        Cursor query = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data like ? ", selectionArgs, (String) null, (CancellationSignal) null);
        if (query != null) {
            Logger2.info("f0", "Files count in /PlayerImages/ = " + query.getCount());
            while (query.moveToNext()) {
                int columnIndex = query.getColumnIndex("_id");
                if (columnIndex != 1) {
                    arrayList.add(MediaStore.Files.getContentUri("external", query.getInt(columnIndex)));
                }
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Every line gets a "\n" appended, so a non-empty result always ends with a newline and "\r\n"
     * endings become "\n". Try-with-resources closes the asset stream; open and read failures
     * propagate as IOException.
     */
    public static String readAssetAsString(Context context, String fileName) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (InputStream open = context.getAssets().open(fileName)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /** The seconds elapsed since the given time in milliseconds, as secondsSince gives them. */
    public static String getElapsedTime(long timestamp) {
        return secondsSince(timestamp);
    }

    /** secondsSince for a start time that may be unset (null counts as 0). */
    public static String getDurationSince(Long timestamp) {
        return secondsSince(timestamp != null ? timestamp : 0L);
    }

    /**
     * A timestamp of 0 counts as unset and gives "0". Otherwise the gap to now is truncated to
     * whole seconds: a start 2,500 ms ago gives "2", and a start in the future gives a negative
     * count.
     */
    public static String secondsSince(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = 0;
        if (timestamp != 0) {
            seconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - timestamp);
        }
        return String.valueOf(seconds);
    }

    /**
     * Maps a status code to a fixed English label. A code not listed here, such as 10207, returns
     * null, which callers must handle; 10126 to 10128 and 10213 all give "Alarm Cancel".
     */
    public static String getSecurityStatusText(int status) {
        if (status == 0) {
            return "Disarmed - Not ready";
        }
        if (status == 10104) {
            return "Sensor Alarm";
        }
        if (status == 10107) {
            return "Bypass Cleared";
        }
        if (status == 10213) {
            return "Alarm Cancel";
        }
        if (status == 10216) {
            return "Alarm Silenced";
        }
        switch (status) {
            case 10126:
            case 10127:
            case 10128:
                return "Alarm Cancel";
            default:
                switch (status) {
                    case 10200:
                        return "Disarmed";
                    case 10201:
                        return "Armed Away";
                    case 10202:
                        return "Armed Away Bypass";
                    case 10203:
                        return "Armed Stay";
                    case 10204:
                        return "Armed Stay Bypass";
                    case 10205:
                        return "Armed Away Instant";
                    case 10206:
                        return "Armed Away Instant Bypass";
                    default:
                        switch (status) {
                            case 10209:
                                return "Armed Stay Instant";
                            case 10210:
                                return "Armed Stay Instant Bypass";
                            case 10211:
                                return "Disarmed Bypass";
                            default:
                                switch (status) {
                                    case 10218:
                                        return "Armed Night Stay";
                                    case 10219:
                                        return "Armed Night Stay Bypass";
                                    case 10220:
                                        return "Armed Night Stay Instant";
                                    case 10221:
                                        return "Armed Night Stay Instant Bypass";
                                    case 10222:
                                        return "Armed Custom";
                                    case 10223:
                                        return "Armed Custom Bypass";
                                    case 10224:
                                        return "Armed Custom Instant";
                                    case 10225:
                                        return "Armed Custom Instant Bypass";
                                    default:
                                        switch (status) {
                                            case 10230:
                                                return "Armed Home";
                                            case 10231:
                                                return "Armed Home Bypass";
                                            case 10232:
                                                return "Armed Home Instant";
                                            case 10233:
                                                return "Armed Home Instant Bypass";
                                            default:
                                                return null;
                                        }
                                }
                        }
                }
        }
    }

    /**
     * Acts only while the app is in the foreground, and only once: logoutTriggered is set before
     * the login screen starts, so later calls skip. Unlike doLogoutCleanUp it uses CLEAR_TOP and
     * leaves log capture and the stored gateway URL alone.
     */
    public static void logoutIfCacheCleared(Context context) {
        Logger2.info("f0", "appLogoutOnCacheClearing:" + UIUtils.isAppInForeground(context));
        if (UIUtils.isAppInForeground(context) && !CommonCache.getInstance().logoutTriggered) {
            Logger2.info("f0", "Sending logout command");
            CommonCache.getInstance().logoutTriggered = true;
            SubscriptionManager.INSTANCE.clearSubscriptionMap();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            getSessionTimeoutMillis();
        }
    }

    /**
     * -1 for null or non-numeric text, which a parsed "-1" cannot be told apart from.
     */
    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Longer text is cut to its last five characters before parsing: "1234567" gives 34567. Null,
     * empty or non-numeric text gives 0.
     */
    public static int parseLastFiveDigits(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            if (value.length() > 5) {
                return Integer.parseInt(value.substring(value.length() - 5));
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    /**
     * -1 for null or non-numeric text, as in parseIntSafe.
     */
    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Uppercases the first character of the text and the first non-whitespace character after each
     * whitespace, leaving the rest as it is: "hello  mcDONALD" gives "Hello  McDONALD". A null
     * text throws.
     */
    public static String capitalizeWords(String text) {
        char[] charArray = text.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < charArray.length; i++) {
            if (Character.isWhitespace(charArray[i])) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                charArray[i] = Character.toUpperCase(charArray[i]);
                capitalizeNext = false;
            }
        }
        return new String(charArray);
    }

    /**
     * SHA-256 over the UTF-8 bytes of value directly followed by salt, encoded as standard padded
     * Base64, so each result is 44 characters. A null or empty value or salt, or a hashing
     * failure, returns an empty string.
     */
    public static String hashWithSalt(String value, String salt) {
        Logger2.info("f0", "computeSHA256HashUsingSalt");
        if (value != null && salt != null && !value.isEmpty() && !salt.isEmpty()) {
            byte[] bytes = (value + salt).getBytes(StandardCharsets.UTF_8);
            try {
                return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes));
            } catch (Exception e) {
                Logger2.info("f0", "computeSHA256HashUsingSalt exception occured while hashing, resutl empty string. error=" + e.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Lists at most two devices: the selected location's class-1 device, then the secondary device
     * when its class is 7 or 9. The LinkedHashMap keeps that insertion order, which becomes the
     * order numbers 1 and 2; the two other ids given to setDeviceIds are -1.
     */
    public static HomeCardDevicesResponse buildHomeCardDevicesResponse() {
        LinkedHashMap map = new LinkedHashMap();
        HomeCardDevicesResponse response = new HomeCardDevicesResponse();
        ArrayList arrayList = new ArrayList();
        Device deviceFromDeviceClass = null;
        if (SessionManager.getSelectedLocation() != null) {
            deviceFromDeviceClass = SessionManager.getSelectedLocation().getDeviceFromDeviceClass(1);
        }
        if (deviceFromDeviceClass != null) {
            map.put(1, deviceFromDeviceClass.getDeviceID());
        }
        int deviceClass = CommonCache.getInstance().secondaryDeviceClass;
        if (deviceClass == 7 || deviceClass == 9) {
            map.put(deviceClass, CommonCache.getInstance().secondaryDeviceId);
        }
        int order = 1;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            HomeCardDevice device = new HomeCardDevice();
            device.setDeviceIds((Long) entry.getValue(), -1L, -1L);
            device.setDeviceClass((Integer) entry.getKey());
            device.setOrder(order);
            order++;
            arrayList.add(device);
        }
        response.setDevices(arrayList);
        return response;
    }

    /**
     * Boxes each value into a set, so duplicates collapse: {3, 3, 5} gives a set of two. A null
     * array gives null.
     */
    public static HashSet<Long> toLongHashSet(long[] values) {
        if (values == null) {
            return null;
        }
        Long[] boxed = new Long[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return new HashSet<>(Arrays.asList(boxed));
    }

    /**
     * Needs the class-1 device to support video on panel, and either a master user or a location
     * that is a partition manager.
     */
    public static boolean canUseVideoOnPanel() {
        Location location = SessionManager.getSelectedLocation();
        boolean videoOnPanelSupported = false;
        boolean partitionManager = false;
        Device deviceFromDeviceClass;
        if (location != null && (deviceFromDeviceClass = location.getDeviceFromDeviceClass(1)) != null) {
            videoOnPanelSupported = deviceFromDeviceClass.getDeviceFlags().isVideoOnPanelSupported();
            partitionManager = location.isPartitionManager();
        }
        return videoOnPanelSupported && (isMasterUser() || partitionManager);
    }

    /**
     * Stores the installed version code (0 if the package lookup fails), then sets the new-version
     * preference by comparing the latest available version with the running one.
     */
    public static void checkNewAppVersion(Context context) {
        int versionCode = 0;
        try {
            if (isAndroid13OrLater()) {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), ParcelableBundleExtras.getPackageInfoFlags()).versionCode;
            } else {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("f0", e.getMessage());
        }
        PreferenceHelper.putIntPref(versionCode, context, "app_version_code_key");
        boolean newVersion = false;
        if (CommonCache.getInstance().latestAppVersion != null) {
            String latestVersion = CommonCache.getInstance().latestAppVersion;
            if (latestVersion != null && !latestVersion.isEmpty()) {
                Logger2.info("f0", "latestAvailableVersion: " + latestVersion + " Config.APPLICATION_VERSION : " + SessionManager.applicationVersion);
                // Parts are compared as integers from the left, the first unequal part decides,
                // and a missing current part counts as 0. "2.10.0" against "2.9.5" is new since 10
                // > 9, "3.0.1" against "3.0" is new, and "2.1" against "2.1.3" is not. Any
                // non-numeric part makes Integer.parseInt throw.
                String[] latestParts = latestVersion.split("\\.");
                String[] currentParts = SessionManager.applicationVersion.split("\\.");
                int index = 0;
                for (String part : latestParts) {
                    int current = index < currentParts.length ? Integer.parseInt(currentParts[index]) : 0;
                    if (Integer.parseInt(part) < current) {
                        break;
                    } else if (Integer.parseInt(part) > current) {
                        newVersion = true;
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        PreferenceHelper.putBooleanPref(context, "pref_is_new_version_code_key", newVersion);
    }

    /** A location with any video feature (cameras, doorbells). */
    public static boolean isCameraUser() {
        return hasVideoSupport();
    }

    /** Same as isVideoOnlyLocation: video without Security or Automation. */
    public static boolean hasVideoOnlyAccess() {
        return isVideoOnlyLocation();
    }

    /** A location with none of Security, Automation or video: only the widgets remain. */
    public static boolean isWidgetOnlyUser() {
        // True only when none of the three is enabled.
        return !FeatureFlags.hasFeature("Security") && !FeatureFlags.hasFeature("Automation") && !hasVideoSupport();
    }

    /** The alarm verify-and-cancel view is restricted when the panel does not support it. */
    public static boolean isRapidViewRestricted() {
        Location location = SessionManager.getSelectedLocation();
        Device panel = location != null ? location.getDeviceFromDeviceClass(1) : null;
        // No selected location, no class-1 device or no device flags also counts as restricted.
        return panel == null || panel.getDeviceFlags() == null || !panel.getDeviceFlags().getCanSupportRapid();
    }

    /** A label as shown on screen (see Logger2.formatLabel). */
    public static String formatLabel(String text) {
        return Logger2.formatLabel(text);
    }

    /**
     * Whether the first-time walkthrough still has to be shown for the current location: its
     * camera-partition walkthrough step has not been shown yet.
     */
    public static boolean shouldShowFtue() {
        // No current location or no module flags gives false.
        Location location = session.SessionManager.getCurrentLocation();
        return location != null && location.getLocationModuleFlags() != null
                && !location.getLocationModuleFlags().isCameraPartitionFtueShown();
    }

    /** The credentials kept on the device for remember-me and biometric sign-in, or null. */
    public static com.caldeto.tc2.core.data.model.UserCredentials getUserCredentials(Context context) {
        return PreferenceHelper.getUserCredentials(context);
    }

    /** Keeps the credentials on the device (a null name or password keeps the stored one). */
    public static boolean saveUserCredentials(Context context, com.caldeto.tc2.core.data.model.UserCredentials credentials,
                                              boolean isSieMode) {
        return PreferenceHelper.saveCredentials(context, credentials, isSieMode);
    }

    /** The app runs the test drive (demo) mode, app model 2002. */
    public static boolean isTestDriveMode() {
        return AppHelper.appModel == 2002;
    }

    /** The panel sync snack bar is not shown in test drive mode, which has no panel to sync. */
    public static boolean isSnackbarDisabled() {
        return isTestDriveMode();
    }

    /** Seconds since the start time, as the Wi-Fi analytics events log it. */
    public static String formatDuration(long startTime) {
        return secondsSince(startTime);
    }
}
