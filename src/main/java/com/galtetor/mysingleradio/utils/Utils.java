/*
 * Collects static helpers for the screens: status-bar styling, the phone-state permission request,
 * picture-in-picture support, error logging, file-size formatting, and opening the store or a
 * share sheet for this app.
 */
package com.galtetor.mysingleradio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.galtetor.mysingleradio.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.text.DecimalFormat;

public class Utils {

    /**
     * Dark status bar with light icons when isDark is true, light icons otherwise.
     */
    public static void darkStatusBar(Activity activity, boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            // Only the light-status-bar bit changes; other visibility flags are kept by masking
            // the current value.
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, Constant.PERMISSIONS_REQUEST);
    }

    /**
     * Returns the string resource that holds the version name.
     */
    public static int getAppVersionName() {
        return R.string.versionName;
    }

    public static boolean isPIPModeEnable(Context context) {
        // The picture-in-picture API needs Android 8.0, and the device must also report the
        // feature.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static long getDirSize(File dir) {
        return FileUtils.sizeOfDirectory(dir);
    }

    public static void getErrors(Exception e) {
        Log.e("Utils", e.toString(), e);
    }

    public static String readableFileSize(long size) {
        // Zero and negative sizes are reported as 0 B, which also keeps log10 away from them.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The group is the power of 1024 below the size. 1536 gives 1.058, cast to 1, and
        // 1536/1024 formats as "1.5 KB"; 500 gives group 0 and "500 B".
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * Opens the url; with isStore it goes to the store app, which throws when none is installed.
     */
    public static void openStore(Activity activity, String url, boolean isStore) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isStore) {
            // Limits the intent to the Play Store app, so when that app is absent startActivity
            // throws ActivityNotFoundException.
            intent.setPackage("com.android.vending");
        }
        activity.startActivity(intent);
    }

    public static void openAppStore(Activity activity, String packageName) {
        try {
            openStore(activity, "market://details?id=" + packageName, true);
        } catch (ActivityNotFoundException e) {
            // Falls back to the web address built from Constant.DEFAULT_UPDATE_URL and the package
            // name, opened by whatever app handles it.
            openStore(activity, Constant.DEFAULT_UPDATE_URL + packageName, false);
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the share string followed directly by the update URL and this app's
        // package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.strShareContent) + Constant.DEFAULT_UPDATE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.strShareTitle)));
    }
}
