package com.caldeto.tc2.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LongSparseArray;

import com.caldeto.tc2.core.data.model.UserCredentials;

import app.data.request.LocationPoint;

/**
 * The app's preference access under its other name: the members PreferenceHelper has are passed
 * to it (one store for both names); the few it lacks (named stores, plain booleans) are here.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void putBooleanPref(Context ctxt, String key, boolean value) {
        PreferenceHelper.putBooleanPref(ctxt, key, value);
    }

    public static boolean getBooleanPref(Context ctxt, String key) {
        return PreferenceHelper.getBooleanPref(ctxt, key);
    }

    public static void putIntPref(int value, Context ctxt, String key) {
        PreferenceHelper.putIntPref(value, ctxt, key);
    }

    public static int getIntPref(Context ctxt, String key) {
        return PreferenceHelper.getIntPref(ctxt, key);
    }

    public static void putLongPref(long value, Context ctxt, String key) {
        PreferenceHelper.putLongPref(value, ctxt, key);
    }

    public static long getLongPref(Context ctxt, String key) {
        return PreferenceHelper.getLongPref(ctxt, key);
    }

    public static void putStringPref(Context ctxt, String key, String value) {
        PreferenceHelper.putStringPref(ctxt, key, value);
    }

    public static String getStringPref(Context ctxt, String key) {
        return PreferenceHelper.getStringPref(ctxt, key);
    }

    public static String getSecureString(Context ctx, String key) {
        return PreferenceHelper.getSecureString(ctx, key);
    }

    public static void removeSecureValue(Context ctx, String key) {
        PreferenceHelper.removeSecureValue(ctx, key);
    }

    public static UserCredentials getUserCredentials(Context ctx) {
        return PreferenceHelper.getUserCredentials(ctx);
    }

    public static LongSparseArray<LocationPoint> getGeofences(Context ctx) {
        return PreferenceHelper.getGeofences(ctx);
    }

    public static void removeGeofence(Context ctx, String geofenceName) {
        PreferenceHelper.removeGeofence(ctx, geofenceName);
    }

    public static boolean isFabVoiceEnabled(Context ctx) {
        return PreferenceHelper.isFabVoiceEnabled(ctx);
    }

    /** A flag kept in the default preferences (false when absent). */
    public static boolean getBoolean(Context ctxt, String key) {
        return PreferenceHelper.getBooleanPref(ctxt, key);
    }

    public static void putBoolean(Context ctxt, String key, boolean value) {
        PreferenceHelper.putBooleanPref(ctxt, key, value);
    }

    /** Whether the user chose to keep the credentials on the device ("remember me"). */
    public static boolean isSaveCredentialsEnabled(Context ctx) {
        return PreferenceHelper.getBooleanPref(ctx, "isRemember");
    }

    /** Opens the encrypted store once so later reads and writes find it ready. */
    public static void ensureInitialized(Context ctx) {
        PreferenceHelper.getEncryptedPrefs(ctx);
    }

    /** A value of a named preference store (null when absent). */
    public static String getString(String storeName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /** Empties a named preference store. */
    public static void clear(String storeName, Context context) {
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
