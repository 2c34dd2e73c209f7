/*
 * Exercises RadioPlayerService through MainActivity against a Station's URLs: playlist resolving
 * and stopping, auto-play with its notification, media-button toggling, audio-focus pause and
 * resume, and the error path of an address nobody listens on. Host stands in for Android, starting
 * and destroying the service as the app asks. tearDown stops any service left running, so the next
 * test starts without a player.
 */
package com.galtetor.mysingleradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.galtetor.mysingleradio.managers.SessionManager;
import com.galtetor.mysingleradio.rests.models.Radio;
import com.galtetor.mysingleradio.services.RadioPlayerService;
import com.galtetor.mysingleradio.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayerServiceTest {

    private Station station;

    @Before
    public void setUp() throws Exception {
        station = new Station();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop();
        station.close();
        Constant.MY_RADIO = null;
    }

    /**
     * The station must be set before Host.start so that MainActivity keeps it instead of building
     * the configured one.
     */
    private Activity startAt(String url) {
        Constant.MY_RADIO = new Radio("Test Radio", url);
        return Host.start();
    }

    /**
     * Reads the play button's drawable back as the resource id it was created from.
     */
    private static int icon(Activity main) {
        return shadowOf(((ImageButton) main.findViewById(R.id.fabPlay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playResolvesThePlaylistAndStopStops() {
        // With notifications off, onIsPlayingChanged never calls startForeground, hence the null
        // notification below.
        SessionManager.get().setOnOffNotification(false);
        Activity main = startAt(station.url("/radio.pls"));
        main.findViewById(R.id.fabPlay).performClick();
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
        // The .pls address is expected to reach the player already resolved to /stream.mp3.
        assertEquals(station.url("/stream.mp3"), Constant.EXO_PLAYER.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(R.drawable.ic_button_pause, icon(main));
        assertNull(shadowOf(RadioPlayerService.get()).getLastForegroundNotification());

        main.findViewById(R.id.fabPlay).performClick();
        // Delivers the stop request; the service's onDestroy then clears the instance and
        // IS_PLAYING.
        Host.runServices();
        assertNull(RadioPlayerService.get());
        assertFalse(Constant.IS_PLAYING);
        assertEquals(R.drawable.ic_button_play, icon(main));
    }

    @Test
    public void autoPlayStartsTheRadioWithItsNotification() {
        // No tap follows: MainActivity's onCreate starts playing because auto-play is on, and
        // notifications default to on.
        SessionManager.get().setOnOffAutoPlay(true);
        startAt(station.url("/radio.m3u"));
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
        assertNotNull(shadowOf(RadioPlayerService.get()).getLastForegroundNotification());
    }

    @Test
    public void mediaButtonTogglesPauseOnlyWhileTheServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        Activity main = startAt(station.url("/stream.mp3"));
        // Sent before any play, the button must not start the service.
        app.sendOrderedBroadcast(button, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).peekNextStartedService());

        main.findViewById(R.id.fabPlay).performClick();
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
        // While the service runs, each press flips playWhenReady, pausing and then resuming.
        app.sendOrderedBroadcast(button, null);
        assertTrue(Host.waitFor(() -> !Constant.IS_PLAYING));
        assertFalse(Constant.EXO_PLAYER.getPlayWhenReady());
        app.sendOrderedBroadcast(button, null);
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
    }

    @Test
    public void focusLossPausesAndGainResumes() {
        Activity main = startAt(station.url("/stream.mp3"));
        main.findViewById(R.id.fabPlay).performClick();
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
        // The last focus request's listener is the service's focusListener, which the test then
        // drives directly.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) main.getSystemService(Activity.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // A transient loss is negative, so the service pauses and remembers that it did; the later
        // gain resumes.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(Host.waitFor(() -> !Constant.IS_PLAYING));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(Host.waitFor(() -> Constant.IS_PLAYING));
    }

    @Test
    public void anUnreachableStationShowsTheError() throws Exception {
        String closed;
        // Binding port 0 picks a free port, and closing the socket leaves an address nobody
        // listens on, so playback fails to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/radio.mp3";
        }
        Activity main = startAt(closed);
        main.findViewById(R.id.fabPlay).performClick();
        // The failed connection makes the service stop itself, which Host turns into a destroy,
        // while MainActivity shows the toast.
        assertTrue(Host.waitFor(() -> RadioPlayerService.get() == null && ShadowToast.getTextOfLatestToast() != null));
        assertEquals(main.getString(R.string.error_loading_radio), ShadowToast.getTextOfLatestToast());
        assertFalse(Constant.IS_PLAYING);
        assertEquals(R.drawable.ic_button_play, icon(main));
    }
}
