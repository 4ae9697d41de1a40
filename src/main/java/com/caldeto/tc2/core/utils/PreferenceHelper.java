/*
 * Reads and writes app settings through SharedPreferences files: the default file for plain flags,
 * numbers, strings and string sets, analytics_pref for analytics strings, an encrypted file for
 * secure strings and login credentials, and geofence_pref holding one JSON LocationPoint per
 * numeric key. Most methods treat a null context as a no-op or return a default (false, 0 or
 * null). Every write uses apply, so it reaches memory at once and disk later. The credential
 * helpers build on the secure-string methods, but their remember-me flags go to the default file,
 * which is why removeSecureValue clears both files.
 */
package com.caldeto.tc2.core.utils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.ArraySet;
import android.util.LongSparseArray;

import logging.Logger2;
import app.data.request.LocationPoint;
import json.JsonSerializer;

import com.caldeto.tc2.core.data.model.UserCredentials;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class PreferenceHelper {

    public static final int MODE_PRIVATE = android.content.Context.MODE_PRIVATE;

    public static void putBooleanPref(Context ctxt, String key, boolean value) {
        if (null == ctxt) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctxt);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(Context ctxt, String key) {
        SharedPreferences prefs = ctxt != null ? PreferenceManager.getDefaultSharedPreferences(ctxt) : null;
        // Gives false both for a missing key and for a null context, so a stored false cannot be
        // told apart from no value.
        return prefs != null && prefs.getBoolean(key, false);
    }

    /** getBooleanPref under the name the geofence checks use. */
    public static boolean getBoolean(Context ctxt, String key) {
        return getBooleanPref(ctxt, key);
    }

    /** The int stored under key, or null when there is none (or no context). */
    public static Integer getInteger(Context ctxt, String key) {
        if (null == ctxt) {
            return null;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        // The contains check lets a stored 0 be told apart from an absent key; callers that unbox
        // the result must handle null.
        return prefs.contains(key) ? prefs.getInt(key, 0) : null;
    }

    public static void putIntPref(int value, Context ctxt, String key) {
        if (null == ctxt) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(ctxt).edit().putInt(key, value).apply();
    }

    public static int getIntPref(Context ctxt, String key) {
        if (null == ctxt) {
            return 0;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        // An absent key and a null context both read as 0.
        return prefs.getInt(key, 0);
    }

    public static void putLongPref(long value, Context ctxt,
                                   String key) {
        if (null == ctxt) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(ctxt).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context ctxt, String key) {
        if (null == ctxt) {
            return 0L;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        // Returns 0 when the key is absent or the context is null.
        return prefs.getLong(key, 0);
    }

    public static void putStringPref(Context ctxt, String key,
                                     String value) {
        if (null == ctxt) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(ctxt).edit().putString(key, value).apply();
    }

    public static String getStringPref(Context ctxt, String key) {
        if (ctxt != null && PreferenceManager.getDefaultSharedPreferences(ctxt) != null) {
            // Null when the key is absent; a value of another type stored under the key makes
            // getString throw ClassCastException.
            return PreferenceManager.getDefaultSharedPreferences(ctxt).getString(key, null);
        }
        return null;
    }

    public static void putAnalyticsString(Context ctxt, String key, String value) {
        if (null == ctxt) {
            return;
        }
        // A separate file, so analytics keys never clash with keys of the same name in the default
        // file.
        SharedPreferences preferences = ctxt.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE);
        if (null != preferences) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static String getAnalyticsString(Context ctxt, String key) {
        if (ctxt != null) {
            SharedPreferences preferences = ctxt.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE);
            if (null != preferences) {
                return preferences.getString(key, null);
            }
        }
        return null;
    }

    public static void putSecureString(Context ctx, String key, String value) {
        // If the encrypted file cannot be opened, the value is dropped and no error reaches the
        // caller.
        SharedPreferences prefs = getEncryptedPrefs(ctx);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    public static String getSecureString(Context ctx, String key) {
        SharedPreferences prefs = getEncryptedPrefs(ctx);
        // Null for a missing key, a null context, or an encrypted file that could not be opened.
        String v = null;
        if (prefs != null) {
            v = prefs.getString(key, null);
        }
        return v;
    }

    public static void removeSecureValue(Context ctx, String key) {
        if (null == ctx) {
            return;
        }
        SharedPreferences v = getEncryptedPrefs(ctx);
        if (v != null) {
            SharedPreferences.Editor edit = v.edit();
            edit.remove(key);
            edit.apply();
        }

        // The key is also cleared from the default file, since clearCredentials passes keys such
        // as isRemember that putBooleanPref stored there.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        preferences.edit().remove(key).apply();

    }

    /**
     * Opens the encrypted file anew on each call. The master key is created in the Android
     * Keystore on first use and fetched on later calls. Key names use deterministic AES256-SIV, so
     * the same name always maps to the same stored entry, and values use AES256-GCM. Any security
     * or I/O failure is logged and yields null, which callers treat as no storage.
     */
    public static SharedPreferences getEncryptedPrefs(Context ctx) {
        SharedPreferences sharedPrefs = null;
        if (ctx == null) {
            return null;
        }
        try {
            sharedPrefs = EncryptedSharedPreferences.create("secret_shared_prefs",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), ctx,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException e) {
            Logger2.debug("z", "General exception occurred while creating EncryptedSharedPreferences: " + e.getMessage());
        } catch (IOException e) {
            Logger2.debug("z", "Exception occurred while creating EncryptedSharedPreferences: " + e.getMessage());
        }
        return sharedPrefs;
    }

    public static Set getStringSet2(Context ctxt, String key) {
        if (null == ctxt) {
            return null;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctxt);
        // A missing key yields a new empty ArraySet rather than null; null comes only from a null
        // context.
        return preferences.getStringSet(key, new ArraySet<>());
    }

    /** Same as getStringSet2 (the name the dashboard uses). */
    @SuppressWarnings("unchecked")
    public static Set<String> getStringSet(Context ctxt, String key) {
        // The unchecked cast holds because getStringSet only returns string sets.
        return (Set<String>) getStringSet2(ctxt, key);
    }

    /** putBooleanPref under the name the home screen uses. */
    public static void putBoolean(Context ctxt, String key, boolean value) {
        putBooleanPref(ctxt, key, value);
    }

    /** putStringPref under the name the home screen uses. */
    public static void putString(Context ctxt, String key, String value) {
        putStringPref(ctxt, key, value);
    }

    /** getIntPref under the name the home screen uses. */
    public static int getInt(Context ctxt, String key) {
        return getIntPref(ctxt, key);
    }

    public static void putStringSet(String key,
                                    Set<String> pinSet, Context pContext) {
        if (null == pContext) {
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
        SharedPreferences.Editor editor = preferences.edit();
        // When the key exists, its removal is applied first, then the same editor puts and applies
        // the new set.
        if (preferences.contains(key)) {
            editor.remove(key);
            editor.apply();
        }
        editor.putStringSet(key, pinSet).apply();
    }

    public static UserCredentials getUserCredentials(Context ctx) {
        if (null == ctx) {
            return null;
        }

        UserCredentials usCred = null;
        final String userName = getSecureString(ctx, "userName");
        final String password = getSecureString(ctx, "userPassword");
        // Both parts must be stored; if either is missing the result is null.
        if (userName != null && password != null) {
            usCred = new UserCredentials(userName, password);
        }
        return usCred;
    }

    public static boolean saveCredentials(Context ctx,
                                          UserCredentials usrCredentials, boolean isSieMode) {
        if (null == ctx) {
            return false;
        }
        Logger2.debug("z", "Enter saveCredentails");
        // usrCredentials itself must not be null. A null name or password is skipped, which leaves
        // any earlier stored value in place. The method returns true even when the encrypted file
        // was unavailable.
        if (null != usrCredentials.getUserName()) {
            putSecureString(ctx, "userName", usrCredentials.getUserName());
        }
        if (null != usrCredentials.getPassword()) {
            putSecureString(ctx, "userPassword", usrCredentials.getPassword());
        }
        putBooleanPref(ctx, "isRemember", true);
        // In this mode the current epoch milliseconds are stored in the default file next to
        // isRemember.
        if (isSieMode) {
            putLongPref(new Date().getTime(), ctx, "lastLoggedInWithRememberMe");
        }
        return true;
    }

    public static void clearCredentials(Context ctx) {
        // Logged before the null check, so a null context still leaves a log line.
        Logger2.debug("z", "Enter removeCredentails");
        if (null == ctx) {
            return;
        }
        removeSecureValue(ctx, "userName");
        removeSecureValue(ctx, "userPassword");
        removeSecureValue(ctx, "isRemember");
        removeSecureValue(ctx, "lastLoggedInWithRememberMe");
    }

    public static LongSparseArray<LocationPoint> getSavedLocations(Context ctx) {
        return getGeofences(ctx);
    }

    /**
     * ctx must not be null. Each entry's key is parsed as a long and its value is deserialized as
     * LocationPoint JSON. An entry that fails either step is logged and skipped, so the rest still
     * load, and an empty file gives an empty array.
     */
    public static LongSparseArray<LocationPoint> getGeofences(Context ctx) {
        LongSparseArray<LocationPoint> geofenceDatas =
                new LongSparseArray<>();
        final SharedPreferences sharedPreferences = ctx.getSharedPreferences("geofence_pref",
                Context.MODE_PRIVATE);
        if (null != sharedPreferences) {
            Map<String, ?> allEntries = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                try {
                    LocationPoint model = new JsonSerializer().deserialize(LocationPoint.class,
                            entry.getValue().toString());
                    Logger2.debug("z", "getGeofenceData model: " + model
                            + " key: " + entry.getKey());
                    geofenceDatas.put(Long.parseLong(entry.getKey().toString()), model);
                } catch (Exception e) {
                    Logger2.logException("z", "getGeofenceData exception", e);
                }
            }
        }
        return geofenceDatas;
    }

    public static void removeGeofence(Context ctx, String geofenceName) {
        final SharedPreferences sharedPreferences = ctx.getSharedPreferences("geofence_pref",
                Context.MODE_PRIVATE);
        if (null != sharedPreferences) {
            Map<String, ?> allEntries = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                try {
                    LocationPoint model = new JsonSerializer().deserialize(LocationPoint.class,
                            entry.getValue().toString());
                    // Only the first entry whose label matches, ignoring case, is removed. An
                    // entry with a null label or bad JSON throws, is logged, and the scan goes on.
                    if (model.label.equalsIgnoreCase(geofenceName)) {
                        Long key = Long.parseLong(entry.getKey().toString());
                        SharedPreferences preferences = ctx.getSharedPreferences("geofence_pref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove(key + "");
                        editor.apply();
                        break;
                    }
                } catch (Exception e) {
                    Logger2.logException("z", "getGeofenceData exception", e);
                }
            }
        }
    }

    public static boolean isFabVoiceEnabled(Context pContext) {
        if (null != pContext) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
            // Defaults to true when the key was never set, but a null context gives false.
            return preferences.getBoolean("fab_voice", true);
        }
        return false;
    }
}
