/*
 * Runs playback in a service. onCreate builds the shared ExoPlayer in Constant.EXO_PLAYER and
 * attaches the service and any registered screen as listeners. Each start command either toggles
 * play/pause or resolves the station URL in a background task and then plays it. Player events
 * feed back: isPlaying updates Constant.IS_PLAYING and the foreground notification, errors stop
 * the service, and audio-focus changes pause and resume. onDestroy releases the player and resets
 * the shared statics, which the activity reads to learn whether anything plays.
 */
package com.galtetor.mysingleradio.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galtetor.mysingleradio.R;
import com.galtetor.mysingleradio.managers.SessionManager;
import com.galtetor.mysingleradio.services.parser.URLParser;
import com.galtetor.mysingleradio.utils.AsyncTaskExecutor;
import com.galtetor.mysingleradio.utils.Constant;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Plays Constant.MY_RADIO: resolves its URL off the main thread, then plays it with ExoPlayer.
 */
public class RadioPlayerService extends Service implements AudioFocusChangedCallback, Player.Listener {

    /**
     * Action of the notification button's intent; for it, onStartCommand flips play/pause instead
     * of loading the stream again.
     */
    public static final String ACTION_TOGGLE = "com.galtetor.palmerasfm.togglepause";
    private static final String CHANNEL_ID = "radio";
    // The screen that shows the player's state, told of the player once it is made.
    public static Player.Listener screen;
    /**
     * Set in onCreate and cleared first in onDestroy, so it is null whenever no service runs; the
     * URL task compares against it.
     */
    private static RadioPlayerService service;
    private AudioManager audioManager;
    /**
     * All focus-loss codes are negative, so transient losses and ducking pause as well; other
     * positive codes are ignored.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            onFocusGained();
        } else if (focusChange < 0) {
            onFocusLost();
        }
    };
    /**
     * True only when a focus loss paused a playing stream, so regaining focus never resumes a
     * stream the user paused.
     */
    private boolean pausedByFocus;

    public static RadioPlayerService get() {
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        // Each service instance builds its own player and publishes it through Constant for the
        // activity.
        Constant.EXO_PLAYER = new SimpleExoPlayer.Builder(this).build();
        Constant.EXO_PLAYER.addListener(this);
        if (screen != null) {
            Constant.EXO_PLAYER.addListener(screen);
        }
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(this, MediaButtonIntentReceiver.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any start other than the toggle, including a repeat start while loading, resolves and
        // plays the station again.
        if (intent != null && ACTION_TOGGLE.equals(intent.getAction())) {
            Constant.EXO_PLAYER.setPlayWhenReady(!Constant.EXO_PLAYER.getPlayWhenReady());
        } else {
            play();
        }
        return START_NOT_STICKY;
    }

    private void play() {
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        new AsyncTaskExecutor<String, Void, String>() {
            @Override
            protected String doInBackground(String url) {
                // The tests expect a .pls address to come back as the stream URL it lists.
                return URLParser.getUrl(url);
            }

            @Override
            protected void onPostExecute(String url) {
                shutDown();
                // Skips playback when this service was destroyed while the URL resolved, since its
                // player has already been released.
                if (service == RadioPlayerService.this) {
                    Constant.EXO_PLAYER.setMediaItem(MediaItem.fromUri(url));
                    Constant.EXO_PLAYER.prepare();
                    Constant.EXO_PLAYER.play();
                }
            }
        }.execute(Constant.MY_RADIO.radioUrl);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Constant.IS_PLAYING = isPlaying;
        if (SessionManager.get().isNotificationOn()) {
            // Called on every change with id 1, so the single notification is replaced and shows
            // the current button.
            startForeground(1, buildNotification(isPlaying));
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Stopping releases the player in onDestroy; the activity hears the same error and shows
        // its toast.
        stopSelf();
    }

    @Override
    public void onFocusLost() {
        // Checked so that a stream the user paused is not marked as paused by focus.
        if (Constant.EXO_PLAYER.getPlayWhenReady()) {
            pausedByFocus = true;
            Constant.EXO_PLAYER.pause();
        }
    }

    @Override
    public void onFocusGained() {
        if (pausedByFocus) {
            pausedByFocus = false;
            Constant.EXO_PLAYER.play();
        }
    }

    private Notification buildNotification(boolean isPlaying) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent toggle = new Intent(this, RadioPlayerService.class).setAction(ACTION_TOGGLE);
        // Request code 0 and the same intent yield the same PendingIntent on each rebuild.
        PendingIntent pendingToggle = PendingIntent.getService(this, 0, toggle, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_podcast_notification)
                .setContentTitle(Constant.MY_RADIO.radioName)
                .setContentText(getString(R.string.live_playing))
                .addAction(isPlaying ? R.drawable.ic_button_pause : R.drawable.ic_button_play,
                        getString(isPlaying ? R.string.stop : R.string.live_playing), pendingToggle)
                .build();
    }

    @Override
    public void onDestroy() {
        // Cleared before the release so that a URL task finishing afterwards skips the player.
        service = null;
        audioManager.abandonAudioFocus(focusListener);
        Constant.EXO_PLAYER.release();
        // Null and false tell a reopened activity that nothing plays.
        Constant.EXO_PLAYER = null;
        Constant.IS_PLAYING = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
