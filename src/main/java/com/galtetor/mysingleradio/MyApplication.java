package com.galtetor.mysingleradio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.galtetor.mysingleradio.managers.SessionManager;

/**
 * Sets up the settings store; as a Configuration.Provider it lets WorkManager start on demand.
 */
public class MyApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any screen or service is created, so SessionManager.get() is set before
        // anything reads a setting.
        SessionManager.init(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
