/*
 * Reads an M3U playlist and keeps each line that contains "http", cut so that it starts at that
 * word. The string overload opens a connection and hands it to the connection overload. The result
 * is never empty: the playlist's own address is appended last, or the given string is returned
 * alone when opening fails.
 */
package com.galtetor.mysingleradio.services.parser;

import com.galtetor.mysingleradio.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {

    public LinkedList<String> getRawUrl(String url) {
        LinkedList<String> streamingURLs = new LinkedList<>();
        try {
            return getRawUrl(getConnection(url));
        } catch (Exception e) {
            Utils.getErrors(e);
            streamingURLs.add(url);
        }
        return streamingURLs;
    }

    public LinkedList<String> getRawUrl(URLConnection connection) {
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
        // The source address goes after the parsed entries, so a caller taking the first element
        // gets a real entry when one was found and the playlist itself otherwise.
        streamingURLs.add(connection.getURL().toString());
        return streamingURLs;
    }

    private String parseLine(String playlistEntry) {
        if (playlistEntry == null) {
            return null;
        }
        playlistEntry = playlistEntry.trim();
        // Anything before the first "http" is dropped, so a prefix such as "File1=" goes; lines
        // without it, like #EXTINF lines, give an empty string that the caller skips.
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
