/*
 * Resolves a station address to something playable and returns the address unchanged whenever it
 * can do no better. Known audio file endings return at once; .PLS, .M3U or .ASX in the address
 * picks a parser. Otherwise a connection is opened, and its Content-Disposition header and then
 * its content type decide whether to parse the body or keep the address. Each parser branch takes
 * the first entry of the parser's list.
 */
package com.galtetor.mysingleradio.services.parser;

import com.galtetor.mysingleradio.utils.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class URLParser {

    public static String getUrl(String url) {
        LinkedList<String> streamingURLs;
        String streamingURL = url;
        // Upper-casing once lets every check below ignore case, so ".pls" and ".Pls" both match.
        String upperUrl = url.toUpperCase();
        if (upperUrl.endsWith(".FLAC") || upperUrl.endsWith(".MP3") || upperUrl.endsWith(".WAV") || upperUrl.endsWith(".M4A")) {
            return streamingURL;
        }
        // Using contains rather than endsWith also catches forms like "list.pls?sid=1"; the ASX
        // test below needs the address to end with the extension.
        if (upperUrl.contains(".PLS")) {
            streamingURLs = new PLSParser().getRawUrl(url);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.get(0);
            }
            return streamingURL;
        }
        if (upperUrl.contains(".M3U")) {
            streamingURLs = new M3UParser().getRawUrl(url);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.get(0);
            }
            return streamingURL;
        }
        if (upperUrl.endsWith(".ASX")) {
            streamingURLs = new ASXParser().getRawUrl(url);
            if (streamingURLs != null && !streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.get(0);
            }
            return streamingURL;
        }
        // getConnection returns null on failure instead of throwing, so a malformed address is
        // handed back as it is.
        URLConnection connection = getConnection(url);
        if (connection == null) {
            return url;
        }
        String contentDisposition = connection.getHeaderField("Content-Disposition");
        String contentType = connection.getContentType();
        if (contentType != null) {
            contentType = contentType.toUpperCase();
        }
        if (contentDisposition != null && contentDisposition.toUpperCase().contains("M3U")) {
            // The open connection is passed on, so the parser reads this response's body instead
            // of making a second request.
            streamingURLs = new M3UParser().getRawUrl(connection);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.getFirst();
            }
        } else if (contentDisposition != null && contentDisposition.toUpperCase().contains("PLS")) {
            streamingURLs = new PLSParser().getStreamingUrl(connection);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.getFirst();
            }
        } else if (contentType != null && contentType.contains("AUDIO/X-SCPLS")) {
            // Kept as the given URL
        } else if (contentType != null && contentType.contains("VIDEO/X-MS-ASF")) {
            // For an ASF content type, the ASX parser runs first on a fresh request, and the PLS
            // parser runs only if that gives an empty list.
            streamingURLs = new ASXParser().getRawUrl(url);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.get(0);
            } else {
                streamingURLs = new PLSParser().getRawUrl(url);
                if (!streamingURLs.isEmpty()) {
                    streamingURL = streamingURLs.get(0);
                }
            }
        } else if (contentType != null && contentType.contains("AUDIO/MPEG")) {
            // Direct stream, kept as the given URL
        } else if (contentType != null && contentType.contains("AUDIO/X-MPEGURL")) {
            streamingURLs = new M3UParser().getRawUrl(url);
            if (!streamingURLs.isEmpty()) {
                streamingURL = streamingURLs.get(0);
            }
        }
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
        return streamingURL;
    }

    /**
     * Only creates the URL and opens the connection; any exception, such as one for a malformed
     * address, is logged and yields null.
     */
    private static URLConnection getConnection(String streamingURL) {
        try {
            return new URL(streamingURL).openConnection();
        } catch (Exception e) {
            Utils.getErrors(e);
        }
        return null;
    }
}
