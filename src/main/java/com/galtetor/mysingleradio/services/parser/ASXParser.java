/*
 * Reads an ASX playlist line by line and collects the address from each line that starts with a
 * ref href tag. The string overload opens the connection and passes it to the connection overload,
 * which streams the body through parseLine. Unlike the other parsers, it adds no fallback entry,
 * and it returns null when the connection cannot be opened.
 */
package com.galtetor.mysingleradio.services.parser;

import com.galtetor.mysingleradio.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class ASXParser {

    public LinkedList<String> getRawUrl(String url) {
        try {
            return getRawUrl(getConnection(url));
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        return null;
    }

    /**
     * Returns whatever was collected before a failure; if the stream cannot be opened, the list
     * comes back empty rather than null.
     */
    public LinkedList<String> getRawUrl(URLConnection connection) {
        LinkedList<String> streamingURLs = new LinkedList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String playlistEntry;
            while (true) {
                // A read failure is logged and ends the loop, as readLine returning null does.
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
        return streamingURLs;
    }

    /**
     * A line such as <ref href="stream.mp3" /> loses its prefix and "/>", and trimming leaves
     * stream.mp3" ending in a quote, so every quote is removed to give stream.mp3; a ref line
     * without that closing quote, and any other line, gives an empty string that the caller skips.
     */
    private String parseLine(String playlistEntry) {
        if (playlistEntry == null) {
            return null;
        }
        playlistEntry = playlistEntry.trim();
        if (playlistEntry.startsWith("<ref href=\"")) {
            playlistEntry = playlistEntry.replace("<ref href=\"", "");
            playlistEntry = playlistEntry.replace("/>", "").trim();
            if (playlistEntry.endsWith("\"")) {
                playlistEntry = playlistEntry.replace("\"", "");
            } else {
                playlistEntry = "";
            }
            return playlistEntry;
        }
        return "";
    }

    private URLConnection getConnection(String streamingURL) throws IOException {
        return new URL(streamingURL).openConnection();
    }
}
