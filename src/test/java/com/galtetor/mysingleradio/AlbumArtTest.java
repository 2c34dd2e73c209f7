/*
 * Checks the album-art path end to end against Station's URLs. The stream's title is searched and
 * the first result's image is shown, while an empty or unparsable answer leaves the default
 * artwork.
 */
package com.galtetor.mysingleradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtetor.mysingleradio.rests.RestAdapter;
import com.galtetor.mysingleradio.rests.models.Radio;
import com.galtetor.mysingleradio.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtTest {

    private Station station;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        station = new Station();
        // Pointing the REST base URL at the station sends the album-art searches to it.
        RestAdapter.BASE_URL = station.url("/");
        Constant.MY_RADIO = new Radio("Test Radio", station.url("/stream.mp3"));
        main = Host.start();
    }

    @After
    public void tearDown() throws Exception {
        // The service is stopped before the station closes, and MY_RADIO is cleared so other tests
        // start from no station.
        Host.stop();
        station.close();
        Constant.MY_RADIO = null;
    }

    /** Plays the station and returns the album art that the search's answer leads to. */
    private Drawable playAndWaitForArt() {
        ImageView art = main.findViewById(R.id.imgAlbumArtLarge);
        // Cleared so the wait ends only when a new drawable, fetched or default, is set.
        art.setImageDrawable(null);
        main.findViewById(R.id.fabPlay).performClick();
        assertTrue(Host.waitFor(() -> art.getDrawable() != null));
        assertEquals("Artist - Song", ((TextView) main.findViewById(R.id.txtMetadata)).getText().toString());
        assertTrue(Constant.IS_PLAYING);
        return art.getDrawable();
    }

    @Test
    public void showsTheTitleAndTheArtworkOfTheFirstResult() {
        station.searchAnswer = "{\"resultCount\":1,\"results\":[{\"artworkUrl100\":\"" + station.url("/art.png") + "\"}]}";
        // A width of 10 tells the fetched art.png apart from the default drawable.
        assertEquals(10, playAndWaitForArt().getIntrinsicWidth());
        assertTrue(station.searches.get(0).contains("term=Artist - Song"));
    }

    @Test
    public void noResultOrAFailedCallLeavesTheDefaultArt() {
        // With no answer set there are no results; stopping and running the services then ends the
        // service before the second play.
        assertEquals(R.drawable.ic_artwork, shadowOf(playAndWaitForArt()).getCreatedFromResId());
        main.findViewById(R.id.fabPlay).performClick();
        Host.runServices();

        // A body that is not JSON makes the call fail, which also shows the default art.
        station.searchAnswer = "not json";
        assertEquals(R.drawable.ic_artwork, shadowOf(playAndWaitForArt()).getCreatedFromResId());
        assertEquals(2, station.searches.size());
    }
}
