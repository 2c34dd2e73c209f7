/*
 * Builds the settings screen. Three switches mirror the notification, auto-play and
 * picture-in-picture flags in SessionManager, and their listeners write each change straight back.
 * A single onClick handler routes the row taps. Toggle rows flip their switch and so persist
 * through the listener. The cache row runs a one-time CacheCleanupWorker and tracks it through
 * WorkManager LiveData. Other rows open the store, the share sheet, an about dialog or a WebView
 * fragment. The permission row shows only while READ_PHONE_STATE is not granted, and the
 * picture-in-picture row swaps for an error row when Utils.isPIPModeEnable reports false.
 */
package com.galtetor.mysingleradio.activities;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galtetor.mysingleradio.R;
import com.galtetor.mysingleradio.fragments.FragmentWebView;
import com.galtetor.mysingleradio.managers.AdsManager;
import com.galtetor.mysingleradio.managers.SessionManager;
import com.galtetor.mysingleradio.utils.CacheCleanupWorker;
import com.galtetor.mysingleradio.utils.Constant;
import com.galtetor.mysingleradio.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onCreate attaches listeners to these switches that save every checked change to
     * SessionManager, so any code that calls setChecked also persists the value.
     */
    private SwitchCompat notificationOnOff, autoPlayOnOff, pipOnOff;
    /**
     * Progress overlay, made visible only while the cache cleanup work is queued or running.
     */
    private View progressCardView;
    private TextView txtCacheSize;
    private AppCompatActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.darkStatusBar(SettingActivity.this, true);
        setContentView(R.layout.activity_setting);
        mActivity = SettingActivity.this;

        LinearLayout layoutNotification = findViewById(R.id.layoutNotification);
        LinearLayout layoutAutoPlay = findViewById(R.id.layoutAutoPlay);
        LinearLayout layoutPIPMode = findViewById(R.id.layoutPIPMode);
        LinearLayout layoutPIPError = findViewById(R.id.layoutPIPError);
        LinearLayout layoutCache = findViewById(R.id.layoutCache);
        txtCacheSize = findViewById(R.id.txtCacheValue);
        LinearLayout layoutPermission = findViewById(R.id.layoutPermission);
        LinearLayout layoutRateApp = findViewById(R.id.layoutRateApp);
        LinearLayout layoutShare = findViewById(R.id.layoutShare);
        LinearLayout layoutAbout = findViewById(R.id.layoutAbout);
        LinearLayout layoutPrivacyPolicy = findViewById(R.id.layoutPrivacyPolicy);
        TextView txtAppVersion = findViewById(R.id.txtSettingVersion);
        // Utils.getAppVersionName returns a string resource id, which is resolved and then
        // formatted into the settingVersion template.
        txtAppVersion.setText(String.format(getString(R.string.settingVersion), getString(Utils.getAppVersionName())));

        // Visibility is decided once, at creation; nothing in onResume checks it again.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            layoutPermission.setVisibility(View.GONE);
        } else {
            layoutPermission.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btnClose).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    finish();
                    Utils.darkStatusBar(mActivity, true);
                }, 300));

        progressCardView = findViewById(R.id.progressCardView);
        progressCardView.setVisibility(View.GONE);

        pipOnOff = findViewById(R.id.pipOnOff);
        // The listeners are attached before the saved state is applied below, so restoring a true
        // flag fires a listener that writes the same value back.
        pipOnOff.setOnCheckedChangeListener((compoundButton, isChecked) -> SessionManager.get().setOnOffPIP(isChecked));

        notificationOnOff = findViewById(R.id.notificationOnOff);
        notificationOnOff.setOnCheckedChangeListener((compoundButton, isChecked) -> SessionManager.get().setOnOffNotification(isChecked));

        autoPlayOnOff = findViewById(R.id.autoPlayOnOff);
        autoPlayOnOff.setOnCheckedChangeListener((compoundButton, isChecked) -> SessionManager.get().setOnOffAutoPlay(isChecked));

        if (SessionManager.get().isNotificationOn()) {
            notificationOnOff.setChecked(TRUE);
        } else {
            notificationOnOff.setChecked(FALSE);
        }

        if (SessionManager.get().isAutoPlayOn()) {
            autoPlayOnOff.setChecked(TRUE);
        } else {
            autoPlayOnOff.setChecked(FALSE);
        }

        if (SessionManager.get().isPIPOn()) {
            pipOnOff.setChecked(TRUE);
        } else {
            pipOnOff.setChecked(FALSE);
        }

        // Exactly one of the two picture-in-picture rows is visible: the toggle row when the mode
        // is available, the help row otherwise.
        if (Utils.isPIPModeEnable(mActivity)) {
            layoutPIPMode.setVisibility(View.VISIBLE);
            layoutPIPError.setVisibility(View.GONE);
        } else {
            layoutPIPMode.setVisibility(View.GONE);
            layoutPIPError.setVisibility(View.VISIBLE);
        }

        AdsManager.showBannerAd(mActivity);
        initializeCache();

        layoutNotification.setOnClickListener(this);
        layoutAutoPlay.setOnClickListener(this);
        layoutPIPMode.setOnClickListener(this);
        layoutPIPError.setOnClickListener(this);
        layoutCache.setOnClickListener(this);
        layoutPermission.setOnClickListener(this);
        layoutRateApp.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutAbout.setOnClickListener(this);
        layoutPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * Adds the sizes of the internal and external cache directories. If getExternalCacheDir
     * returns null, requireNonNull throws, the catch logs the error, and the internal size already
     * added is kept. For example, 2048 internal bytes and no external cache display as 2048 bytes
     * formatted. If the first call fails, the value shown is 0.
     */
    private void initializeCache() {
        long cacheSize = 0;
        try {
            cacheSize = Utils.getDirSize(mActivity.getCacheDir());
            cacheSize += Utils.getDirSize(Objects.requireNonNull(mActivity.getExternalCacheDir()));
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        txtCacheSize.setText(Utils.readableFileSize(cacheSize));
    }

    /**
     * Queues one CacheCleanupWorker and observes its WorkInfo with this activity as lifecycle
     * owner, so updates stop when the activity is destroyed. isFinished is true for SUCCEEDED,
     * FAILED and CANCELLED, so the overlay is hidden in every terminal state.
     */
    private void scheduleCacheCleanup() {

        progressCardView.setVisibility(View.VISIBLE);

        try {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CacheCleanupWorker.class).build();
            WorkManager.getInstance(mActivity).enqueue(request);
            WorkManager.getInstance(mActivity).getWorkInfoByIdLiveData(request.getId()).observe(this, info -> {
                if (info != null && info.getState().isFinished()) {
                    // The observer runs on the main thread, so this Handler posts to the main
                    // looper. It hides the overlay one second after completion.
                    new Handler().postDelayed(() -> progressCardView.setVisibility(View.GONE), 1000);
                    if (info.getState() == WorkInfo.State.SUCCEEDED) {
                        // On success, the size text is replaced by the lblCache label rather than
                        // by a recomputed size.
                        txtCacheSize.setText(getString(R.string.lblCache));
                        Toast.makeText(mActivity, getString(R.string.msgCacheCleared), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mActivity, getString(R.string.msgFailedCacheCleared), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.getErrors(e);
            // If building, enqueuing or observing the work throws, the overlay would otherwise
            // stay visible, so it is hidden here.
            progressCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.layoutNotification) {
            // Flipping the switch fires its listener, which persists the new value; no separate
            // save is needed here or in the two branches below.
            if (notificationOnOff.isChecked())
                notificationOnOff.setChecked(FALSE);
            else
                notificationOnOff.setChecked(TRUE);
        } else if (id == R.id.layoutAutoPlay) {
            if (autoPlayOnOff.isChecked())
                autoPlayOnOff.setChecked(FALSE);
            else
                autoPlayOnOff.setChecked(TRUE);
        } else if (id == R.id.layoutPIPMode) {
            if (pipOnOff.isChecked())
                pipOnOff.setChecked(FALSE);
            else
                pipOnOff.setChecked(TRUE);
        } else if (id == R.id.layoutCache) {
            scheduleCacheCleanup();
        } else if (id == R.id.layoutPIPError) {
            Utils.openStore(mActivity, "https://developer.android.com/guide/topics/ui/picture-in-picture#best", FALSE);
        } else if (id == R.id.layoutPermission) {
            // The permission screen opens on top of settings, which stays in the back stack.
            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
        } else if (id == R.id.layoutRateApp) {
            Utils.openAppStore(mActivity, mActivity.getPackageName());
        } else if (id == R.id.layoutShare) {
            Utils.shareApp(mActivity);
        } else if (id == R.id.layoutAbout) {
            aboutDialog();
        } else if (id == R.id.layoutPrivacyPolicy) {
            // The privacy policy opens in a WebView fragment that gets its title and address as
            // arguments. It is added over android.R.id.content, so it covers the whole settings
            // layout.
            FragmentWebView fragmentWebView = new FragmentWebView();
            Bundle args = new Bundle();
            args.putString(Constant.STR_TITLE, getString(R.string.drawer_privacy_policy));
            args.putString(Constant.STR_URL, "https://privacy.example/policy");
            fragmentWebView.setArguments(args);
            // The custom animations slide the fragment up on entry and down when it is popped. The
            // exit and pop-enter slots are 0, meaning no animation.
            FragmentTransaction transaction =
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Adding to the back stack makes Back pop the fragment instead of finishing the
            // activity.
            transaction.add(android.R.id.content, fragmentWebView).addToBackStack("page");
            transaction.commit();
        }
    }

    @SuppressLint("SetTextI18n")
    public void aboutDialog() {
        AdsManager.hideShowBannerAd(mActivity, FALSE);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_about, null);
        TextView txtAppVersion = dialogView.findViewById(R.id.txtAppVersion);
        // The version here comes from R.string.versionName, while the settings row uses
        // Utils.getAppVersionName.
        txtAppVersion.setText(String.format("%s %s", getString(R.string.sub_about_app_version), getString(R.string.versionName)));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mActivity);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.option_ok, (dialog, which) -> {
            dialog.dismiss();
            AdsManager.hideShowBannerAd(mActivity, TRUE);
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
