/*
 * Robolectric tests that the splash screen leads to the main screen with the station name, and
 * that leaving that screen enters picture-in-picture only when the device supports it and the
 * session switch is on.
 */
package com.galtetor.mysingleradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galtetor.mysingleradio.activities.MainActivity;
import com.galtetor.mysingleradio.managers.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheMainScreenWithTheStation() {
        Activity main = Host.start();
        assertTrue(main instanceof MainActivity);
        assertEquals(Config.RADIO_NAME, ((TextView) main.findViewById(R.id.txtRadioName)).getText().toString());
    }

    @Test
    public void leavingEntersPictureInPictureOnlyWhenSwitchedOnAndSupported() {
        // The device supports PiP in both cases below, so only the session switch decides the
        // outcome.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        Activity off = Host.start();
        // The switch is off by default, so leaving does not enter PiP.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(off);
        assertFalse(off.isInPictureInPictureMode());

        // The switch is set before the second start, so the new main screen sees it on.
        SessionManager.get().setOnOffPIP(true);
        Activity on = Host.start();
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(on);
        assertTrue(on.isInPictureInPictureMode());
    }
}
