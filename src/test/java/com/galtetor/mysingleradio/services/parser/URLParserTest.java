package com.galtetor.mysingleradio.services.parser;

import static org.junit.Assert.assertEquals;

import com.galtetor.mysingleradio.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLParserTest {

    @Test
    public void resolvesByExtensionThenByHeadersAndFallsBackToTheGivenUrl() throws Exception {
        try (Station station = new Station()) {
            String stream = station.url("/stream.mp3");
            assertEquals(stream, URLParser.getUrl(stream));
            for (String playlist : new String[]{"/radio.pls", "/radio.m3u", "/radio.asx", "/disposition", "/mpegurl", "/asf"}) {
                assertEquals(playlist, stream, URLParser.getUrl(station.url(playlist)));
            }
            assertEquals(station.url("/stream"), URLParser.getUrl(station.url("/stream")));
            assertEquals(station.url("/gone.pls"), URLParser.getUrl(station.url("/gone.pls")));
            assertEquals(station.url("/gone.m3u"), URLParser.getUrl(station.url("/gone.m3u")));
        }
    }
}
