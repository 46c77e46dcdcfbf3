package com.aress.permission.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A permission that is already held reaches the listener at once; otherwise the base activity asks
 * through ActivityCompat and hands the answer to the listener as granted or denied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHandlerBaseAppCompatActivityTest {

    public static class HostActivity extends PermissionHandlerBaseAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    static class RecordingListener implements PermissionResultListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
            calls.add("granted " + requestCode);
        }

        @Override
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            calls.add("denied " + requestCode);
        }
    }

    private HostActivity activity;
    private RecordingListener listener;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        listener = new RecordingListener();
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        activity.requestReadContactsPermission(7, listener);

        assertEquals(1, listener.calls.size());
        assertEquals("granted 7", listener.calls.get(0));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedAnswerReachesTheListener() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        activity.requestListOfPermissions(permissions, 2, listener);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        assertEquals(0, listener.calls.size());

        activity.onRequestPermissionsResult(2, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, listener.calls.size());
        assertEquals("granted 2", listener.calls.get(0));
    }

    @Test
    public void deniedAnswerReachesTheListener() {
        activity.requestCallPhonePermission(13, listener);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(13, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);

        activity.onRequestPermissionsResult(13, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, listener.calls.size());
        assertEquals("denied 13", listener.calls.get(0));

        // The listener is used once: a second answer for the same code goes nowhere.
        activity.onRequestPermissionsResult(13, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, listener.calls.size());
    }

    @Test
    public void partlyGrantedListIsDenied() {
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        activity.requestListOfPermissions(permissions, 5, listener);

        activity.onRequestPermissionsResult(5, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(1, listener.calls.size());
        assertEquals("denied 5", listener.calls.get(0));
    }
}
