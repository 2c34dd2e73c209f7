/*
 * Keeps the player screen in step with the shared playback state. The play button starts or stops
 * RadioPlayerService according to Constant.IS_PLAYING. The activity listens to the player directly
 * when Constant.EXO_PLAYER already exists; otherwise it registers through
 * RadioPlayerService.screen so the service attaches it once the player is built. Player callbacks
 * switch the icon and spinner, show a toast on errors, and send each stream title to an album-art
 * search whose first result's image is downloaded with OkHttp. onDestroy undoes both
 * registrations.
 */
package com.galtetor.mysingleradio.activities;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galtetor.mysingleradio.Config;
import com.galtetor.mysingleradio.R;
import com.galtetor.mysingleradio.managers.SessionManager;
import com.galtetor.mysingleradio.rests.RestAdapter;
import com.galtetor.mysingleradio.rests.callbacks.CallbackAlbumArt;
import com.galtetor.mysingleradio.rests.models.Radio;
import com.galtetor.mysingleradio.services.RadioPlayerService;
import com.galtetor.mysingleradio.utils.AsyncTaskExecutor;
import com.galtetor.mysingleradio.utils.Constant;
import com.galtetor.mysingleradio.utils.Utils;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The player screen: the station, its play/stop button, the song on air and its album art.
 */
public class MainActivity extends AppCompatActivity implements Player.Listener {

    private ImageButton fabPlay;
    private ProgressBar progressBar;
    private TextView txtMetadata;
    private ImageView imgAlbumArtLarge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.darkStatusBar(MainActivity.this, true);
        setContentView(R.layout.activity_main);
        // A station set beforehand, as the tests do, is kept; only when none is set does the
        // configured one become the station the service plays.
        if (Constant.MY_RADIO == null) {
            Constant.MY_RADIO = new Radio(Config.RADIO_NAME, Config.RADIO_URL);
        }
        TextView txtRadioName = findViewById(R.id.txtRadioName);
        txtRadioName.setText(Constant.MY_RADIO.radioName);
        fabPlay = findViewById(R.id.fabPlay);
        progressBar = findViewById(R.id.progressBar);
        txtMetadata = findViewById(R.id.txtMetadata);
        imgAlbumArtLarge = findViewById(R.id.imgAlbumArtLarge);

        // IS_PLAYING stays false while the stream is still loading, so a tap before playback
        // begins is taken as another play request rather than a stop.
        fabPlay.setOnClickListener(v -> {
            if (Constant.IS_PLAYING) {
                // The icon and spinner are reset here directly instead of waiting for a player
                // event.
                stopService(new Intent(getApplicationContext(), RadioPlayerService.class));
                showStopped();
            } else {
                play();
            }
        });
        findViewById(R.id.btnSettings).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), SettingActivity.class)));

        // Set before the player check so that a service created later also adds this activity as a
        // listener in its onCreate.
        RadioPlayerService.screen = this;
        // A player already exists when the service was started earlier, for example when the
        // screen is reopened, so the activity attaches itself now.
        if (Constant.EXO_PLAYER != null) {
            Constant.EXO_PLAYER.addListener(this);
        }
        // Brings the button in line with the current state, e.g. the pause icon when the screen is
        // reopened during playback.
        onIsPlayingChanged(Constant.IS_PLAYING);
        // Auto-play is off by default and is skipped when the radio already plays.
        if (SessionManager.get().isAutoPlayOn() && !Constant.IS_PLAYING) {
            play();
        }
    }

    private void play() {
        progressBar.setVisibility(View.VISIBLE);
        startService(new Intent(getApplicationContext(), RadioPlayerService.class));
    }

    private void showStopped() {
        progressBar.setVisibility(View.GONE);
        fabPlay.setImageResource(R.drawable.ic_button_play);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            progressBar.setVisibility(View.GONE);
            fabPlay.setImageResource(R.drawable.ic_button_pause);
        } else {
            // The spinner is left as it is, so after play() it keeps showing through buffering.
            fabPlay.setImageResource(R.drawable.ic_button_play);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // The service stops itself on the same error, so the screen returns to its stopped look.
        showStopped();
        Toast.makeText(MainActivity.this, getString(R.string.error_loading_radio), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        // Both configuration switches must be on and the stream must carry a title; untitled
        // updates leave the previous text and art in place.
        if (Config.SONG_META && mediaMetadata.title != null) {
            String title = mediaMetadata.title.toString();
            txtMetadata.setText(title);
            if (Config.ALBUM_ART) {
                loadAlbumArt(title);
            }
        }
    }

    /**
     * Looks the song up and shows the first result's artwork; no result or a failure shows the
     * default art.
     */
    private void loadAlbumArt(String title) {
        RestAdapter.createAlbumArtAPI().getAlbumArt(title).enqueue(new Callback<CallbackAlbumArt>() {
            @Override
            public void onResponse(@NonNull Call<CallbackAlbumArt> call, @NonNull retrofit2.Response<CallbackAlbumArt> response) {
                // Retrofit gives a null body for a non-success status, which falls back to the
                // default art just as an empty result does.
                CallbackAlbumArt callback = response.body();
                if (callback != null && callback.results != null && !callback.results.isEmpty()) {
                    // The query asks for one result, so the first one is the only one;
                    // artworkUrl100 is the image address it carries.
                    showAlbumArt(callback.results.get(0).artworkUrl100);
                } else {
                    showDefaultArt();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallbackAlbumArt> call, @NonNull Throwable t) {
                showDefaultArt();
            }
        });
    }

    // Retrofit answers on the main thread only on Android's own VM, so the view is set from there.
    private void showDefaultArt() {
        runOnUiThread(() -> imgAlbumArtLarge.setImageResource(R.drawable.ic_artwork));
    }

    private void showAlbumArt(String url) {
        new AsyncTaskExecutor<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String imageUrl) {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                    // decodeStream returns null for data it cannot decode, and onPostExecute then
                    // shows the default art.
                    return BitmapFactory.decodeStream(response.body().byteStream());
                } catch (Exception e) {
                    // Any failure is logged and turned into null rather than thrown.
                    Utils.getErrors(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                shutDown();
                if (bitmap != null) {
                    imgAlbumArtLarge.setImageBitmap(bitmap);
                } else {
                    showDefaultArt();
                }
            }
        }.execute(url);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Needs both the stored switch, which is off by default, and device support, meaning API
        // 26 or later with the picture-in-picture feature.
        if (SessionManager.get().isPIPOn() && Utils.isPIPModeEnable(MainActivity.this)) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared so that a player built after this point does not receive this destroyed activity
        // as a listener; the activity is also removed from the current player.
        RadioPlayerService.screen = null;
        if (Constant.EXO_PLAYER != null) {
            Constant.EXO_PLAYER.removeListener(this);
        }
        super.onDestroy();
    }
}
