// Stand-in for com.aress.permission.handler.PermissionHandlerBaseAppCompatActivity (private permission-handler library,
// not served): the base activity that asks for runtime permissions and hands the outcome to a listener.
package com.aress.permission.handler;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import java.util.ArrayList;

public abstract class PermissionHandlerBaseAppCompatActivity extends AppCompatActivity {

    /** Listener that only cares about the granted case; a denial is ignored. */
    public static abstract class PermissionService implements PermissionResultListener {

        public abstract void onPermissionGranted();

        @Override
        public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
            onPermissionGranted();
        }

        @Override
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    private final SparseArray<PermissionResultListener> listeners = new SparseArray<>();

    public void requestListOfPermissions(String[] permissions, int requestCode, PermissionResultListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            int[] grantResults = new int[permissions.length];
            if (listener != null) {
                listener.onAllPermissionsGranted(requestCode, permissions, grantResults);
            }
            return;
        }
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), requestCode);
    }

    public void requestReadStoragePermission(int requestCode, PermissionResultListener listener) {
        requestListOfPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode, listener);
    }

    public void requestWriteStoragePermission(int requestCode, PermissionResultListener listener) {
        requestListOfPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, listener);
    }

    public void requestReadContactsPermission(int requestCode, PermissionResultListener listener) {
        requestListOfPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode, listener);
    }

    public void requestCallPhonePermission(int requestCode, PermissionResultListener listener) {
        requestListOfPermissions(new String[]{Manifest.permission.CALL_PHONE}, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onAllPermissionsGranted(requestCode, permissions, grantResults);
        } else {
            listener.onPermissionDenied(requestCode, permissions, grantResults);
        }
    }
}
