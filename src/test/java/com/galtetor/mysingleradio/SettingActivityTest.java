/*
 * Robolectric tests of the settings screen: each test reaches SettingActivity from the main
 * screen, presses rows or switches, and checks what is saved, shown, started or finished. A second
 * open of the screen shows whether a change was saved. Package-manager shadows are changed inside
 * each test to choose which branch the screen takes.
 */
package com.galtetor.mysingleradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.galtetor.mysingleradio.activities.PermissionActivity;
import com.galtetor.mysingleradio.activities.SettingActivity;
import com.galtetor.mysingleradio.fragments.FragmentWebView;
import com.galtetor.mysingleradio.managers.SessionManager;
import com.galtetor.mysingleradio.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Each call starts a new main screen with Host.start, presses its settings button and gets the
     * SettingActivity back from Host.open, so a second call shows a newly built screen.
     */
    private static SettingActivity open() {
        Activity main = Host.start();
        main.findViewById(R.id.btnSettings).performClick();
        return Host.open(main);
    }

    /**
     * Casts the view to SwitchCompat, so the id must name a switch and not its row.
     */
    private static boolean checked(Activity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesPersistByRowOrSwitch() {
        // With the picture-in-picture feature on, the PiP switch row is shown and the error row
        // stays hidden.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        SettingActivity setting = open();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layoutPIPMode).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.layoutPIPError).getVisibility());
        // Notification starts on, so one click on its row must turn it off; PiP is flipped by its
        // switch, while autoplay is clicked twice by its row and is expected off below.
        assertTrue(checked(setting, R.id.notificationOnOff));
        setting.findViewById(R.id.layoutNotification).performClick();
        setting.findViewById(R.id.pipOnOff).performClick();
        setting.findViewById(R.id.layoutAutoPlay).performClick();
        setting.findViewById(R.id.layoutAutoPlay).performClick();

        // Initialises SessionManager again before the second open, so the checks below read the
        // values the first screen stored.
        SessionManager.init(RuntimeEnvironment.getApplication());
        SettingActivity again = open();
        assertFalse(checked(again, R.id.notificationOnOff));
        assertTrue(checked(again, R.id.pipOnOff));
        assertFalse(checked(again, R.id.autoPlayOnOff));
        // Confirms that the PiP switch wrote its state to the session as well as showing it.
        assertTrue(SessionManager.get().isPIPOn());
    }

    @Test
    public void showsVersionAndCacheAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        // 2048 zero bytes in the cache directory are shown as "2 KB" (2048 / 1024 = 2).
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = open();
        TextView txtCacheValue = setting.findViewById(R.id.txtCacheValue);
        assertEquals("Version 1.0", ((TextView) setting.findViewById(R.id.txtSettingVersion)).getText().toString());
        assertEquals("2 KB", txtCacheValue.getText().toString());

        setting.findViewById(R.id.layoutCache).performClick();
        // The toast comes after the clear finishes, so the test waits for it before checking the
        // label and the file.
        assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(setting.getString(R.string.msgCacheCleared), ShadowToast.getTextOfLatestToast());
        assertEquals(setting.getString(R.string.lblCache), txtCacheValue.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingActivity setting = open();
        setting.findViewById(R.id.layoutPermission).performClick();
        // Activity checking is off at this point, so the market link starts even with no app to
        // handle it.
        assertEquals(PermissionActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.layoutRateApp).performClick();
        assertEquals("market://details?id=com.example.sampleradio", shadowOf(setting).getNextStartedActivity().getDataString());
        // Registers a browser for https VIEW intents and turns on activity checking, so the market
        // intent finds no handler and the screen falls back to the web store address.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(setting.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(setting.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        setting.findViewById(R.id.layoutRateApp).performClick();
        assertEquals(Constant.DEFAULT_UPDATE_URL + "com.example.sampleradio", shadowOf(setting).getNextStartedActivity().getDataString());
        // Checking is turned off again so the share and PiP-settings starts below go through
        // without matching activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        setting.findViewById(R.id.layoutShare).performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text ends with the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.example.sampleradio"));

        // The PiP feature is not enabled in this test, so the error row is shown and leads to the
        // system PiP settings.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layoutPIPError).getVisibility());
        setting.findViewById(R.id.layoutPIPError).performClick();
        assertTrue(shadowOf(setting).getNextStartedActivity().getDataString().contains("picture-in-picture"));

        setting.findViewById(R.id.layoutAbout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.txtAppVersion)).getText().toString());
        about.dismiss();

        setting.findViewById(R.id.layoutPrivacyPolicy).performClick();
        // Runs the pending fragment transaction so the web page fragment is attached before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Fragment page = setting.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof FragmentWebView);
        assertEquals(setting.getString(R.string.drawer_privacy_policy),
                ((TextView) page.requireView().findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("https://privacy.example/policy", shadowOf((android.webkit.WebView) page.requireView().findViewById(R.id.webView)).getLastLoadedUrl());
        // Back pops the web page fragment, leaving the settings screen running.
        setting.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isAdded());

        setting.findViewById(R.id.btnClose).performClick();
        // Advances the main looper 300 ms so the delayed part of closing runs before the finishing
        // check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(setting.isFinishing());
    }
}
