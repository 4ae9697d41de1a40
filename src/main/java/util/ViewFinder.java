package util;

import android.view.View;
import android.view.ViewGroup;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.northstar.connect.R;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Small shared helpers: finding a view inside a bound layout, coroutine scopes and results, byte
 * and hex conversions of the BLE set-up, and the groups of event types of the event list.
 */
public final class ViewFinder {

    private static final ViewFinder INSTANCE = new ViewFinder();

    public ViewFinder() {
    }

    /**
     * Whether the Wi-Fi form can be sent: a network name of 1 to 32 characters, a password for any
     * secured network (type other than 0), and a user name for enterprise networks (type 4 and up).
     */
    public boolean isFormValid(CharSequence password, int securityType, String networkName, String userName) {
        if (networkName == null || networkName.isEmpty() || networkName.length() > 32) {
            return false;
        }
        if (securityType != 0 && (password == null || password.length() == 0)) {
            return false;
        }
        return securityType < 4 || (userName != null && !userName.isEmpty());
    }

    public static ViewFinder getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- views

    /** The first view with the id among the children of root (not root itself), or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    // ---------------------------------------------------------------- coroutines

    public static CoroutineScope createScope(CoroutineDispatcher dispatcher) {
        return scopeOf(dispatcher);
    }

    /** A parsed reply as the response model the task returns. */
    public static BaseResponseModel asResponseModel(Object parsed) {
        return (BaseResponseModel) parsed;
    }

    /** Rethrows the failure a coroutine step was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A scope on the main thread, for delivering results to the screens. */
    public static CoroutineScope scope() {
        return CoroutineScopeKt.MainScope();
    }

    public static CoroutineScope scopeOf(CoroutineDispatcher dispatcher) {
        return CoroutineScopeKt.CoroutineScope(dispatcher != null ? dispatcher : Dispatchers.getIO());
    }

    // ---------------------------------------------------------------- bytes

    /** Lower-case hex of the bytes ("0a1f"); "" for null. */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** A status the device sent as text (UTF-8, padding and blanks removed). */
    public static String decodeStatus(byte[] data) {
        if (data == null) {
            return "";
        }
        return new String(data, StandardCharsets.UTF_8).replace("\u0000", "").trim();
    }

    /** Doubling in GF(2^128) of a 16-byte block (the sub-key step of AES-CMAC). */
    public static byte[] doubleBlock(byte[] block) {
        byte[] out = new byte[block.length];
        int carry = 0;
        for (int i = block.length - 1; i >= 0; i--) {
            int b = block[i] & 0xFF;
            out[i] = (byte) ((b << 1) | carry);
            carry = (b >> 7) & 1;
        }
        if ((block[0] & 0x80) != 0) {
            out[block.length - 1] ^= (byte) 0x87;
        }
        return out;
    }

    // ---------------------------------------------------------------- event types

    /** Arming and disarming of the panel (10200-10299). */
    public static boolean isSystemEvent(long type) {
        return type >= 10200 && type < 10300;
    }

    /** Alarms: sensor, panic, fire and CO alarms. */
    public static boolean isAlarmEvent(long type) {
        return type == 10104 || (type >= 10123 && type <= 10128) || type == 10207 || type == 10212
                || type == 10213 || type == 10215 || type == 10216;
    }

    /** Troubles of the panel and its devices (10300-10399). */
    public static boolean isTroubleEvent(long type) {
        return type >= 10300 && type < 10400;
    }

    /** Sensors bypassed or restored (10130-10139). */
    public static boolean isBypassEvent(long type) {
        return type >= 10130 && type < 10140;
    }

    /** Doors and windows opened or closed. */
    public static boolean isDoorEvent(long type) {
        return type == 10100 || type == 10101;
    }

    /** Motion seen by a camera or sensor (20500-20599). */
    public static boolean isMotionEvent(long type) {
        return type >= 20500 && type < 20600;
    }

    /** Awareness events with notes or media (11000-11099). */
    public static boolean isSpecialEvent(long type) {
        return type >= 11000 && type < 11100;
    }

    /** Any other event. */
    public static boolean isOtherEvent(long type) {
        return !isSystemEvent(type) && !isAlarmEvent(type) && !isTroubleEvent(type) && !isBypassEvent(type);
    }

    /** The icon of an event row. */
    public static int getEventIconRes(long type) {
        if (isAlarmEvent(type)) return R.drawable.ic_general_alarm_partition_home;
        if (isSystemEvent(type)) return R.drawable.armed_away_enabled;
        if (isMotionEvent(type)) return R.drawable.camera_c1_list_enabled;
        return R.drawable.ic_general_events;
    }
}
