package com.pelnovel.iptvapp_mobile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** HTTP server on 127.0.0.1 (ephemeral port) serving in-memory files; anything else is 404. */
final class TestMediaServer implements AutoCloseable {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> mp3s = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    TestMediaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = files.get(ex.getRequestURI().getPath());
            String range = ex.getRequestHeaders().getFirst("Range");
            int start = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
            if (mp3s.contains(ex.getRequestURI().getPath())) {
                sendMp3(ex, start);
                return;
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (start > 0) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (body.length - 1) + "/" + body.length);
            }
            ex.sendResponseHeaders(start > 0 ? 206 : 200, body.length - start);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body, start, body.length - start);
            } catch (IOException ignored) {
                // the player closed the connection early
            }
        });
        // a thread a request, so a stream being read holds up no other
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Serves body at path and returns its URL. */
    String put(String path, byte[] body) {
        files.put(path, body);
        return url(path);
    }

    String put(String path, String text) {
        return put(path, text.getBytes(StandardCharsets.UTF_8));
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** 16-bit mono PCM WAV with a 440 Hz tone: a stream ExoPlayer plays. */
    static byte[] wav(double seconds) {
        int rate = 16000;
        int samples = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return b.array();
    }

    /**
     * Serves an hour of silent 128 kbit/s MP3 frames at path, made as they are read, and returns
     * its URL. Robolectric decodes no MP3, so the player plays it by its clock, steadily; a WAV's
     * audio there plays as fast as it loads and soon ends or waits for data.
     */
    String putMp3(String path) {
        mp3s.add(path);
        return url(path);
    }

    private static void sendMp3(HttpExchange ex, int start) throws IOException {
        int size = 16000 * 3600;
        byte[] frames = new byte[417 * 64];
        for (int at = 0; at < frames.length; at += 417) {
            frames[at] = (byte) 0xFF;
            frames[at + 1] = (byte) 0xFB;
            frames[at + 2] = (byte) 0x90;
        }
        if (start > 0) {
            ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (size - 1) + "/" + size);
        }
        ex.sendResponseHeaders(start > 0 ? 206 : 200, size - start);
        try (OutputStream os = ex.getResponseBody()) {
            for (int at = start; at < size; ) {
                int from = at % frames.length;
                int length = Math.min(frames.length - from, size - at);
                os.write(frames, from, length);
                at += length;
            }
        } catch (IOException ignored) {
            // the player closed the connection early
        }
    }
}
