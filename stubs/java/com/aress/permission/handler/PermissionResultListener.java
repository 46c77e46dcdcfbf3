// Stand-in for com.aress.permission.handler.PermissionResultListener (private permission-handler library, not served).
package com.aress.permission.handler;

public interface PermissionResultListener {

    void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults);

    void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
}
