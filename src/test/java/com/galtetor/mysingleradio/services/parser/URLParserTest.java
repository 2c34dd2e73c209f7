/*
 * Checks URLParser.getUrl against the local test Station: direct stream URLs come back unchanged,
 * playlists of each format resolve to the stream they list, and unreachable playlists fall back to
 * the given URL. A second test checks that a playlist cut off after one chunk still resolves and
 * does not hang.
 */
package com.galtetor.mysingleradio.services.parser;

import static org.junit.Assert.assertEquals;

import com.galtetor.mysingleradio.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class URLParserTest {

    @Test
    public void resolvesByExtensionThenByHeadersAndFallsBackToTheGivenUrl() throws Exception {
        try (Station station = new Station()) {
            String stream = station.url("/stream.mp3");
            // A URL ending in .mp3 is returned as given.
            assertEquals(stream, URLParser.getUrl(stream));
            for (String playlist : new String[]{"/radio.pls", "/radio.m3u", "/radio.asx", "/disposition", "/mpegurl", "/asf"}) {
                // The playlist path is the assertion message, so a failure names the format that
                // broke.
                assertEquals(playlist, stream, URLParser.getUrl(station.url(playlist)));
            }
            // Without an extension the station answers with audio/mpeg, so the URL itself is the
            // result.
            assertEquals(station.url("/stream"), URLParser.getUrl(station.url("/stream")));
            // These paths get 404, so getUrl falls back to the URL it was given.
            assertEquals(station.url("/gone.pls"), URLParser.getUrl(station.url("/gone.pls")));
            assertEquals(station.url("/gone.m3u"), URLParser.getUrl(station.url("/gone.m3u")));
        }
    }

    @Test
    public void stopsReadingAPlaylistWhenTheConnectionDrops() throws Exception {
        // Runs getUrl on another thread so that a hang ends in a timeout failure after 20 seconds.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (Station station = new Station()) {
            for (String playlist : new String[]{"/dropped.pls", "/dropped.m3u", "/dropped.asx"}) {
                Future<String> url = executor.submit(() -> URLParser.getUrl(station.url(playlist)));
                // The first chunk already holds the stream line, so it is still found after the
                // connection drops.
                assertEquals(playlist, station.url("/stream.mp3"), url.get(20, TimeUnit.SECONDS));
            }
        } finally {
            executor.shutdownNow();
        }
    }
}
