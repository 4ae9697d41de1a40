/*
 * A callback with one method that receives whether a permission is now granted.
 */
package com.caldeto.tc2.core.permission;

public interface PermissionCallback {
    void onPermissionChanged(boolean isGranted);
}
