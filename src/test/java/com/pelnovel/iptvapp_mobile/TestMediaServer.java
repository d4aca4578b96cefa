package com.pelnovel.iptvapp_mobile;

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

/** HTTP server on 127.0.0.1 (ephemeral port) serving in-memory files and MP3 streams; anything else is 404. */
final class TestMediaServer implements AutoCloseable {
    /** 128 kbit/s for an hour. */
    private static final int MP3_HOUR = 16000 * 3600;
    /** 64 silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private static final byte[] MP3_FRAMES = new byte[417 * 64];

    static {
        // A frame is 144 × 128000 / 44100 = 417.96 bytes, so an unpadded one is 417. Only three
        // header bytes are set, and the rest of each frame stays zero.
        for (int at = 0; at < MP3_FRAMES.length; at += 417) {
            MP3_FRAMES[at] = (byte) 0xFF;
            MP3_FRAMES[at + 1] = (byte) 0xFB;
            MP3_FRAMES[at + 2] = (byte) 0x90;
        }
    }

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> mp3s = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    TestMediaServer() throws IOException {
        // Port 0 picks a free port, which url() reads back. A backlog of 0 takes the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // A path that is in both maps is served as the MP3 stream.
            byte[] body = mp3s.contains(path) ? MP3_FRAMES : files.get(path);
            if (body == null) {
                // A length of -1 sends no body.
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // An MP3 path claims 16000 × 3600 = 57,600,000 bytes, though only 64 × 417 = 26,688
            // are held.
            int size = mp3s.contains(path) ? MP3_HOUR : body.length;
            String range = ex.getRequestHeaders().getFirst("Range");
            // Only the first number of a bytes= range is read. Any end bound is ignored, and
            // everything from start on is sent.
            int start = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
            if (start > 0) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (size - 1) + "/" + size);
            }
            ex.sendResponseHeaders(start > 0 ? 206 : 200, size - start);
            // bytes start to size of body repeated: a file once, an MP3 stream over and over
            try (OutputStream os = ex.getResponseBody()) {
                for (int at = start; at < size; ) {
                    // Writing wraps within the body: at byte 30,000 of the MP3, it starts at
                    // 30,000 − 26,688 = 3,312.
                    int from = at % body.length;
                    int length = Math.min(body.length - from, size - at);
                    os.write(body, from, length);
                    at += length;
                }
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
        // A delay of 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** 16-bit mono PCM WAV with a 440 Hz tone: a stream ExoPlayer plays. */
    static byte[] wav(double seconds) {
        int rate = 16000;
        int samples = (int) (rate * seconds);
        // The 44-byte header is followed by 2 bytes a sample, so 1.5 s gives 24,000 samples and
        // 48,044 bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk holds: size 16, PCM 1, one channel, 16000 Hz, 32,000 bytes/s, 2-byte
        // frames, 16 bits.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // The amplitude is 8000 of a possible 32,767.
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
}
