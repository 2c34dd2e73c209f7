/*
 * Pulls stream addresses out of a PLS playlist: each line containing "http" is kept from that word
 * on, so an entry of File1= followed by an address gives just the address. getRawUrl opens the
 * connection and calls getStreamingUrl, which reads the body with the same line rule as M3UParser.
 */
package com.galtetor.mysingleradio.services.parser;

import com.galtetor.mysingleradio.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class PLSParser {

    /**
     * If the connection cannot be opened, the given string comes back as the only entry, so
     * callers always get a non-empty list.
     */
    public LinkedList<String> getRawUrl(String url) {
        LinkedList<String> streamingURLs = new LinkedList<>();
        try {
            return getStreamingUrl(getConnection(url));
        } catch (Exception e) {
            Utils.getErrors(e);
            streamingURLs.add(url);
        }
        return streamingURLs;
    }

    public LinkedList<String> getStreamingUrl(URLConnection connection) {
        LinkedList<String> streamingURLs = new LinkedList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String playlistEntry;
            while (true) {
                try {
                    playlistEntry = reader.readLine();
                    if (playlistEntry != null) {
                        playlistEntry = parseLine(playlistEntry);
                        if (playlistEntry != null && !playlistEntry.isEmpty()) {
                            streamingURLs.add(playlistEntry);
                        }
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    Utils.getErrors(e);
                    break;
                }
            }
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        // Appended after reading, whether or not reading succeeded, so the playlist address is the
        // last fallback.
        streamingURLs.add(connection.getURL().toString());
        return streamingURLs;
    }

    private String parseLine(String playlistEntry) {
        if (playlistEntry == null) {
            return null;
        }
        playlistEntry = playlistEntry.trim();
        // Title=, Length= and header lines have no "http" and map to an empty string, which is not
        // added.
        if (playlistEntry.contains("http")) {
            playlistEntry = playlistEntry.substring(playlistEntry.indexOf("http"));
            return playlistEntry;
        }
        return "";
    }

    private URLConnection getConnection(String streamingURL) throws IOException {
        return new URL(streamingURL).openConnection();
    }
}
