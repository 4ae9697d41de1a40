/*
 * Checks and requests runtime permissions and sorts the Bluetooth and notification permission
 * situations into small integer codes. arePermissionsGranted is the base grant check that
 * hasPermissions and both state methods call. Both request methods mark the hosting BaseActivity
 * as stopped and set BaseFragment's pending flag before they hand off to the framework or to a
 * launcher. The state methods store a preference flag once a rationale has been shown, so a later
 * denial with no rationale can be told apart from a first request.
 */
package com.caldeto.tc2.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.core.permission.view.ExplainLocationPermissionActivity;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;

import state.AppState;
import permission.PermissionCompat;
import rationale.RationaleCompat;
import version.VersionCompat;

/*
 * Permissions helper
 */
public final class PermissionUtils {
    /**
     * Both entries must be granted; the state check asks for a rationale about index 0, the scan
     * permission, only.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    public static boolean arePermissionsGranted(Context context, String[] permissionsList) {
        // Starting at true means an empty list counts as granted.
        boolean permissionState = true;
        for (String permission : permissionsList) {
            // The loop never stops early, so every permission is checked; when AppState.mode is
            // 2002, each one counts as granted whatever its real state.
            permissionState = (AppState.mode == 2002 ||
                    (PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED))
                    && permissionState;
        }
        return permissionState;
    }

    public static boolean arePermissionsGrantedForActivity(Activity context, String[] permissionsList) {
        for (String permission : permissionsList) {
            // On platforms without post-notification support, a POST_NOTIFICATIONS entry makes the
            // result false at once.
            if (!VersionCompat.isPostNotificationsSupported()
                    && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                return false;
            }
            // The result is true only when a rationale should be shown for every permission, and
            // true for an empty list.
            boolean permissionState = RationaleCompat.Impl.shouldShowRationale(context, permission);
            if (!permissionState) return false;
        }
        return true;
    }

    public static void requestLocationPermissionExplanation(Fragment fragment, String[] permissionsList, long notificationId, ActivityResultLauncher<Intent> activityResultLauncher) {
        ((BaseActivity) fragment.requireActivity()).stopped = true;
        BaseFragment.isPermissionRequestPending = true;
        Context context = fragment.getContext();
        // Both flags are already set, even when a null context means nothing is launched.
        if (context != null) {
            Intent intent = new Intent(context, ExplainLocationPermissionActivity.class);
            intent.putExtra("extra_permission_list", permissionsList);
            intent.putExtra("extra_result_code", 112);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", notificationId);
            intent.putExtra("requestCode", 201);
            activityResultLauncher.launch(intent);
        }
    }

    /** requestPermissionsFromFragment under the name the dealer screen's menu uses. */
    public static void requestPermissions(Fragment fragment, String[] permissionsList, int requestCode) {
        requestPermissionsFromFragment(fragment, permissionsList, requestCode);
    }

    public static void requestPermissionsFromFragment(Fragment fragment, String[] permissionsList, int requestCode) {
        ((BaseActivity) fragment.requireActivity()).stopped = true;
        BaseFragment.isPermissionRequestPending = true;
        // The outcome arrives through the fragment's onRequestPermissionsResult with this
        // requestCode.
        fragment.requestPermissions(permissionsList, requestCode);
    }

    /**
     * This method is used to get the state related to BT Permissions
     *
     * @return -1 - not applicable | 0 - granted | 1 - request |
     * 2 - rationale should be shown | 3 - denied before without rationale.
     */
    public static int getBluetoothPermissionState(FragmentActivity context) {
        if (context == null) return -1;
        // Below Android 12 (API S) these runtime permissions do not apply, so the result is -1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return -1;
        int state = 0;
        boolean showPermissionRequest = false;
        boolean isPermissionGranted = PermissionUtils.arePermissionsGranted(context, BLUETOOTH_PERMISSIONS);
        showPermissionRequest = context.shouldShowRequestPermissionRationale(BLUETOOTH_PERMISSIONS[0]);

        // Once set, the flag stays true, because nothing here resets it.
        if (showPermissionRequest) {
            PreferenceUtils.putBoolean(context, "scan_and_connect_permission", true);
        }
        // Worked cases: first ask, not granted and no flag gives 1; denied once with a rationale
        // now due gives 2; denied again with no rationale but the flag stored gives 3; granted
        // gives 0.
        if (!isPermissionGranted && !PreferenceUtils.getBoolean(context, "scan_and_connect_permission")) {
            state = 1;
        } else if ((!isPermissionGranted && showPermissionRequest)) {
            state = 2;
        } else if ((!isPermissionGranted && PreferenceUtils.getBoolean(context, "scan_and_connect_permission"))) {
            state = 3;
        }
        return state;
    }

    /**
     * This method is used to get the state related to Notification Permissions
     *
     * @param permissions Permissions to be requested
     * @return -1 - no activity | 0 - granted | 1 - request |
     * 2 - rationale should be shown | 3 - denied before without rationale.
     */
    public static int getNotificationPermissionState(FragmentActivity context, String[] permissions) {
        if (context == null) return -1;
        int state = 0;
        boolean isPermissionGranted = PermissionUtils.arePermissionsGranted(context, permissions);
        // Only the first permission is asked about, and an empty array throws
        // ArrayIndexOutOfBoundsException here.
        boolean showPermissionRequest = context.shouldShowRequestPermissionRationale(permissions[0]);
        if (showPermissionRequest) {
            PreferenceUtils.putBoolean(context, "request.post.notification", true);
        }
        // The same branching as the Bluetooth state, with its own preference key.
        if (!isPermissionGranted && !PreferenceUtils.getBoolean(context, "request.post.notification")) {
            state = 1;
        } else if ((!isPermissionGranted && showPermissionRequest)) {
            state = 2;
        } else if ((!isPermissionGranted && PreferenceUtils.getBoolean(context, "request.post.notification"))) {
            state = 3;
        }
        return state;
    }

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     * @param grantResults results
     */
    public static boolean allGranted(@NonNull int[] grantResults) {
        // An empty results array counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** arePermissionsGranted under the name several screens use; a null context has none. */
    public static boolean hasPermissions(Context context, String[] permissionsList) {
        // The null check comes first, so arePermissionsGranted never gets a null context.
        return context != null && arePermissionsGranted(context, permissionsList);
    }
}
