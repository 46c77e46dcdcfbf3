/*
 * Receives runtime permission outcomes through separate granted and denied callbacks.
 */
package com.hp.pregnancy.util;

public interface PermissionResultListener {

    void onAllPermissionsGranted(int requestCode, String[] fromPermissions, int[] permissionRequestResults);

    void onPermissionDenied(int requestCode,String[] permissions, int[] results);
}
