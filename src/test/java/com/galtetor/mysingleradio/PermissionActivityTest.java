/*
 * Walks from the main screen through settings to PermissionActivity and checks its buttons. Allow
 * requests READ_PHONE_STATE, and only a granted result starts MainActivity and finishes the
 * screen; later and close both finish it.
 */
package com.galtetor.mysingleradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.galtetor.mysingleradio.activities.MainActivity;
import com.galtetor.mysingleradio.activities.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Each screen is built from the intent the previous one started, as Host.open reads it.
     */
    private static PermissionActivity open() {
        Activity main = Host.start();
        main.findViewById(R.id.btnSettings).performClick();
        Activity setting = Host.open(main);
        setting.findViewById(R.id.layoutPermission).performClick();
        return Host.open(setting);
    }

    @Test
    public void allowRequestsThePermissionAndGrantedRestarts() {
        PermissionActivity permission = open();
        permission.findViewById(R.id.btnAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(PHONE_STATE, request.requestedPermissions);
        // Drains any start queued so far, so the checks below see only starts caused by the
        // permission results.
        shadowOf(permission).getNextStartedActivity();

        permission.onRequestPermissionsResult(102, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(permission.isFinishing());
        assertNull(shadowOf(permission).getNextStartedActivity());

        permission.onRequestPermissionsResult(102, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void laterAndCloseLeave() {
        // Two fresh screens are used because each button finishes the screen it is on.
        PermissionActivity later = open();
        later.findViewById(R.id.btnLater).performClick();
        assertTrue(later.isFinishing());

        PermissionActivity close = open();
        close.findViewById(R.id.btnClose).performClick();
        // The close button's finish is checked only after 300 ms of main-looper time, while later
        // finishes at once.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(close.isFinishing());
    }
}
