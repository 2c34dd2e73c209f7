/*
 * Wraps a private "settings" preferences file in one process-wide instance. init builds it from
 * the application context and get returns it; get gives null until init has run.
 */
package com.galtetor.mysingleradio.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the settings switches in the app's shared preferences, so they survive a restart.
 */
public class SessionManager {

    private static SessionManager instance;
    private final SharedPreferences preferences;

    private SessionManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SessionManager(context.getApplicationContext());
    }

    public static SessionManager get() {
        return instance;
    }

    public void setOnOffPIP(boolean isOn) {
        // apply saves in the background, yet a following getter already sees the new value.
        preferences.edit().putBoolean("pip", isOn).apply();
    }

    public void setOnOffNotification(boolean isOn) {
        preferences.edit().putBoolean("notification", isOn).apply();
    }

    public void setOnOffAutoPlay(boolean isOn) {
        preferences.edit().putBoolean("auto_play", isOn).apply();
    }

    /**
     * Defaults for unset keys: picture-in-picture off, notification on, auto-play off.
     */
    public boolean isPIPOn() {
        return preferences.getBoolean("pip", false);
    }

    public boolean isNotificationOn() {
        return preferences.getBoolean("notification", true);
    }

    public boolean isAutoPlayOn() {
        return preferences.getBoolean("auto_play", false);
    }
}
