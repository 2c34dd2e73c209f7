/*
 * Serves a test radio station over raw HTTP on the loopback address: one thread accepts
 * connections and hands each socket to a pooled thread that reads the request path and headers and
 * writes one response. Paths choose among playlists in three formats, a playlist that stops after
 * one chunk, a song search whose queries are recorded and whose answer tests can set, an image, a
 * looping MP3 stream with optional ICY titles, and 404 for anything else. Tests build URLs with
 * url() and must close the station to stop the threads.
 */
package com.galtetor.mysingleradio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A station on 127.0.0.1 for the tests: playlists, an MP3 stream with the ICY title
 * 'Artist - Song', and a song search that answers with searchAnswer. Plain HTTP/1.0 on a socket,
 * so the ICY header keeps its lower-case name.
 */
public class Station implements AutoCloseable {

    /**
     * Bytes of audio between two ICY metadata blocks; sent as icy-metaint.
     */
    private static final int META_INTERVAL = 8192;
    /**
     * Query strings of search requests in arrival order; a copy-on-write list because serving
     * threads add while test threads read.
     */
    public final List<String> searches = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a value set by the test is seen by the serving threads; the default is an empty
     * search result.
     */
    public volatile String searchAnswer = "{\"resultCount\":0,\"results\":[]}";
    /**
     * Port 0 lets the system pick a free port and the loopback address keeps the server local;
     * url() reads the chosen port.
     */
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public Station() throws IOException {
        // The accept loop runs until close(): closing the socket makes accept throw, which ends
        // the loop.
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    // Each connection gets its own pooled thread, so a long stream does not block
                    // other requests.
                    executor.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * The path must start with a slash, for example url("/radio.pls").
     */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    private void serve(Socket socket) {
        try (Socket client = socket; OutputStream out = client.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            // Takes the second word of the request line, such as "/search?term=x" from "GET
            // /search?term=x HTTP/1.1".
            URI uri = URI.create(in.readLine().split(" ")[1]);
            boolean icy = false;
            // Reads headers up to the blank line; the stream sends ICY titles only if the client
            // asked with "Icy-MetaData: 1".
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                icy |= line.equalsIgnoreCase("Icy-MetaData: 1");
            }
            String m3u = "#EXTM3U\n#EXTINF:-1,Test\n" + url("/stream.mp3") + "\n";
            String asx = "<asx version=\"3.0\">\n<entry>\n<ref href=\"" + url("/stream.mp3") + "\"/>\n</entry>\n</asx>\n";
            switch (uri.getPath()) {
                case "/radio.pls":
                    send(out, "Content-Type: audio/x-scpls\r\n", "[playlist]\nFile1=" + url("/stream.mp3") + "\nTitle1=Test\n");
                    break;
                case "/radio.m3u":
                case "/mpegurl":
                    send(out, "Content-Type: audio/x-mpegurl\r\n", m3u);
                    break;
                case "/disposition":
                    // No Content-Type here, only a filename ending in .m3u, so the client must use
                    // that header to spot a playlist.
                    send(out, "Content-Disposition: attachment; filename=\"radio.m3u\"\r\n", m3u);
                    break;
                case "/radio.asx":
                case "/asf":
                    send(out, "Content-Type: video/x-ms-asf\r\n", asx);
                    break;
                case "/dropped.pls":
                case "/dropped.m3u":
                case "/dropped.asx":
                    // One chunk of the playlist, then the connection drops, so every later read fails.
                    String part = uri.getPath().endsWith("asx") ? asx : m3u;
                    out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                            + Integer.toHexString(part.length()) + "\r\n" + part + "\r\n").getBytes(StandardCharsets.UTF_8));
                    break;
                case "/search":
                    // Stores the raw query so tests can check what was searched.
                    searches.add(uri.getQuery());
                    send(out, "Content-Type: application/json\r\n", searchAnswer);
                    break;
                case "/art.png":
                    send(out, "Content-Type: image/png\r\n", resource("art.png"));
                    break;
                case "/stream.mp3":
                case "/stream":
                    stream(out, icy);
                    break;
                default:
                    out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    private static void send(OutputStream out, String headers, String body) throws IOException {
        send(out, headers, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, String headers, byte[] body) throws IOException {
        // Writes the status, the given headers, and a Content-Length that matches the body bytes.
        out.write(("HTTP/1.0 200 OK\r\n" + headers + "Content-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
    }

    /** Sends the tone over and over, with the ICY title every META_INTERVAL bytes when asked. */
    private static void stream(OutputStream out, boolean icy) throws IOException {
        byte[] tone = resource("tone.mp3");
        byte[] title = "StreamTitle='Artist - Song';".getBytes(StandardCharsets.UTF_8);
        // The ICY block is a length byte in 16-byte units followed by the padded title: 28 title
        // bytes round up to 32, so meta is 33 bytes and meta[0] is 2.
        byte[] meta = new byte[1 + (title.length + 15) / 16 * 16];
        meta[0] = (byte) ((meta.length - 1) / 16);
        System.arraycopy(title, 0, meta, 1, title.length);
        // One block is 100 intervals, 819200 bytes, filled by repeating the tone file.
        byte[] block = new byte[100 * META_INTERVAL];
        for (int i = 0; i < block.length; i++) {
            block[i] = tone[i % tone.length];
        }
        // 40 MB of a known length, so the player sees a long stream; it stops reading once its
        // buffer is full.
        long length = 50L * (block.length + (icy ? 100 * meta.length : 0));
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nContent-Length: " + length + "\r\n"
                + (icy ? "icy-metaint: " + META_INTERVAL + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.UTF_8));
        // Sends the block 50 times in META_INTERVAL pieces, so every title falls exactly where
        // icy-metaint says.
        for (int n = 0; n < 50; n++) {
            for (int at = 0; at < block.length; at += META_INTERVAL) {
                out.write(block, at, META_INTERVAL);
                if (icy) {
                    out.write(meta);
                }
            }
        }
    }

    /**
     * Loads a file from the test classpath, such as art.png or tone.mp3.
     */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = Station.class.getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the server first ends the accept loop; shutdownNow then interrupts the threads
        // still serving.
        server.close();
        executor.shutdownNow();
    }
}
