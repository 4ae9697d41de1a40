/*
 * Runs a location-permission request behind an explanation screen and returns the outcome to its
 * caller as an activity result. onCreate reads the permission list, request code and notification
 * id from the intent or from saved state, and on a fresh start shows LocationPermissionFragment
 * with requestId set to that id. When onPermissionChanged reports acceptance, the system request
 * is made all at once or, on API level R and later, one permission at a time through a queue
 * drained by requestNextPermissionOrFinish. Any denial ends with RESULT_CANCELED and full grant
 * ends with RESULT_OK, both with the same extras.
 */
package com.caldeto.tc2.core.permission.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import logging.Logger

import com.caldeto.tc2.core.permission.PermissionCallback
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R

import location.permission.LocationPermissionFragment

import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

class ExplainLocationPermissionActivity : BaseActivity(), PermissionCallback {

    var permissions: Array<String> = arrayOf()
    var resultCode: Int = 0
    /**
     * Stays null on the all-at-once path, which lets that path's single granted result reach the
     * success branch.
     */
    var permissionQueue: ArrayBlockingQueue<String>? = null
    /**
     * Stays -1 only when the intent had no extras; see onCreate.
     */
    var notificationId: Long = -1L

    override fun onPermissionChanged(isGranted: Boolean) {
        Logger.v(TAG, "onPermissionStatusChanged $isGranted");
        if (isGranted) {
            Logger.v(TAG, "onPermissionStatusChanged permission = " +
                    "${permissions.contentToString()} code = $resultCode");
            // Both paths pass resultCode as the request code, which onRequestPermissionsResult
            // matches on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Logger.v(TAG, "onPermissionStatusChanged asking for location permission one" +
                        " at a time.");
                // Capacity equals the list size, so permissions must be non-empty here, because
                // the constructor rejects a capacity of zero.
                val queue = ArrayBlockingQueue<String>(permissions.size, true);
                queue.addAll(permissions.toList());
                permissionQueue = queue;
                requestNextPermissionOrFinish();
            } else {
                Logger.v(TAG, "onPermissionStatusChanged asking for location permission " +
                        "at once");
                requestPermissions(permissions, resultCode);
            }
        } else {
            finishWithFailure();
        }
    }

    fun finishWithFailure() {
        // Adds one PERMISSION_DENIED per requested permission, whatever the system actually
        // returned.
        val results: MutableList<Int> = mutableListOf();
        permissions.forEach { _ ->
            results.add(PackageManager.PERMISSION_DENIED);
        }
        Logger.v(TAG, "finishWithFailure permission was denied");
        val intent: Intent = Intent();
        intent.putExtra("extra_permission_list", permissions);
        intent.putExtra("extra_result_code", resultCode);
        // On failure the grant results go out as an IntArray, as they do on success.
        intent.putExtra("extra_grant_result", results.toIntArray());
        // Echoes the caller's requestCode extra back, or -1 when it was absent.
        intent.putExtra("requestCode", getIntent()
                .getIntExtra("requestCode", -1));
        // Failure is reported as RESULT_CANCELED and success as RESULT_OK.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        Logger.i(TAG, "Request code is $requestCode");
        // Results for other request codes are ignored, leaving the activity open.
        if (requestCode == resultCode) {
            if (PermissionUtils.allGranted(grantResults)) {
                Logger.v(TAG, "onRequestPermissionsResult granted - ask next permission or finish");
                // With two queued permissions, the first grant asks for the second, and the second
                // grant finds the queue empty and finishes with RESULT_OK; denying either one
                // finishes with failure.
                requestNextPermissionOrFinish();
            } else {
                finishWithFailure();
            }
        }
    }

    fun requestNextPermissionOrFinish() {
        // poll gives null both when the queue is empty and when it was never created, so on the
        // all-at-once path one granted result goes straight to success.
        val permission = permissionQueue?.poll()
        if (permission != null) {
            Logger.v(TAG, "requestNextPermissionOrFinish ask for $permission");
            requestPermissions(arrayOf(permission), resultCode);
        } else {
            Logger.v(TAG, "requestNextPermissionOrFinish granted all permissions");

            // Reports PERMISSION_GRANTED for every entry of the permissions field, not the results
            // of each call.
            val results: ArrayList<Int> = ArrayList();
            permissions.forEach { _ ->
                results.add(PackageManager.PERMISSION_GRANTED);
            }
            val intent: Intent = Intent();
            intent.putExtra("extra_permission_list", permissions);
            intent.putExtra("extra_result_code", resultCode);
            // On success the grant results go out as an IntArray
            intent.putExtra("extra_grant_result", results.toIntArray());
            intent.putExtra("requestCode", getIntent()
                    .getIntExtra("requestCode", -1));

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Uses the same keys as the intent extras, so onCreate reads either source the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArray("extra_permission_list", permissions);
        outState.putInt("extra_result_code", resultCode);
        outState.putLong("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        super.onSaveInstanceState(outState);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_permission);
        this.intent?.extras?.getStringArray("extra_permission_list")?. let {
            permissions = it;
        }
        // Bundle getInt and getLong return 0 for a missing key, so when extras exist without these
        // entries, resultCode and notificationId become 0 rather than keeping their initial
        // values.
        this.intent?.extras?.getInt("extra_result_code")?. let {
            resultCode = it;
        }
        this.intent?.extras?.getLong("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID")?. let {
            notificationId = it;
        }
        // Saved state overrides the intent values; the fragment is added only when there is no
        // saved state, so a re-created activity does not add a second copy.
        savedInstanceState?.let {
            permissions = savedInstanceState.getStringArray("extra_permission_list")
                ?: arrayOf();
            resultCode = savedInstanceState.getInt("extra_result_code");
            notificationId = savedInstanceState.getLong("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID",
                -1L);
        } ?: {
            val f = LocationPermissionFragment();
            // ConfirmGeofenceDenyListener treats a requestId of -1 as the current location, so the
            // id set here decides which location that listener uses.
            f.requestId = notificationId;
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.activity_container, f, "ExpalianPermissionFragmentId")
            transaction.commit()
        }()
    }

    companion object {
        private const val TAG = "ExplainLocationPermissionActivity";
    }
}
