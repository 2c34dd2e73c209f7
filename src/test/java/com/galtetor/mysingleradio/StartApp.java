/*
 * Runs the app start path inside Robolectric and prints the main screen's station, song, playing
 * state and play button mode to standard output.
 */
package com.galtetor.mysingleradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtetor.mysingleradio.rests.models.Radio;
import com.galtetor.mysingleradio.services.RadioPlayerService;
import com.galtetor.mysingleradio.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): boots the app in Robolectric from SplashActivity and prints what the
 * main screen shows. With -Dstation=URL the station is that URL and the play button is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        // A station URL given as a system property replaces the built-in radio before the app
        // starts, so the splash screen already uses it.
        String station = System.getProperty("station");
        if (station != null) {
            Constant.MY_RADIO = new Radio(Config.RADIO_NAME, station);
        }
        Activity main = Host.start();
        if (station != null) {
            main.findViewById(R.id.fabPlay).performClick();
            // Stops waiting once playback starts or the player service is gone, so a failed
            // connection does not keep the run waiting.
            Host.waitFor(() -> Constant.IS_PLAYING || RadioPlayerService.get() == null);
            // The song title arrives after playback starts, so it is awaited separately.
            Host.waitFor(() -> ((TextView) main.findViewById(R.id.txtMetadata)).length() > 0);
        }
        System.out.println("Screen:  " + main.getClass().getSimpleName());
        System.out.println("Station: " + ((TextView) main.findViewById(R.id.txtRadioName)).getText());
        System.out.println("Song:    " + ((TextView) main.findViewById(R.id.txtMetadata)).getText());
        // A visible progress bar means the player is still connecting.
        System.out.println("Playing: " + Constant.IS_PLAYING
                + (main.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE ? " (connecting)" : ""));
        // Reads the drawable resource the play button was built from; the pause icon means the
        // button now stops playback.
        int icon = shadowOf(((ImageButton) main.findViewById(R.id.fabPlay)).getDrawable()).getCreatedFromResId();
        System.out.println("Buttons: " + (icon == R.drawable.ic_button_pause ? "stop" : "play") + ", settings");
    }
}
