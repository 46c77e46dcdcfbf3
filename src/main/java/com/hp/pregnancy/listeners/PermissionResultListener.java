/*
 * Reports the results of a runtime permission request through separate callbacks for denial and
 * for all permissions granted, each receiving the request code and arrays.
 */
package com.hp.pregnancy.listeners;

public interface PermissionResultListener {
    void onPermissionDenied(int requestCode,
                            String[] permissions, int[] grantResults);

    void onAllPermissionsGranted(int requestCode,
                                 String[] permissions, int[] grantResults);
}
