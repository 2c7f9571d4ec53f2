/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry): loads an SVGA
 * 2.x file (a zlib-deflated protobuf MovieEntity) from the app's assets or a URL on a background
 * thread and reads the movie's frame rate and frame count from its params; the result, or the
 * failure, is reported on the main thread. Audio is not extracted, so PlayCallback.onPlay is not
 * called, as for a movie without sound.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;

/**
 * Decoding runs on a shared cached thread pool, inflates the whole stream into memory and walks
 * the protobuf wire format by hand, keeping only the frame rate and frame count. The SVGAPlayer
 * library also decodes sprites and images into its entity, but this stub builds an entity that
 * holds just those two numbers. A file that does not inflate, such as an SVGA 1.x zip archive that
 * the library can read, ends here in onError.
 */
public class SVGAParser {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = mContext.getAssets().open(name)) {
                complete(parse(in), callback);
            } catch (IOException e) {
                fail(callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                complete(parse(in), callback);
            } catch (IOException e) {
                fail(callback);
            }
        });
    }

    private void complete(SVGAVideoEntity videoItem, ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(videoItem));
        }
    }

    private void fail(ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    private static SVGAVideoEntity parse(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InflaterInputStream inflater = new InflaterInputStream(in)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = inflater.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        byte[] movie = out.toByteArray();
        int[] pos = {0};
        int fps = 0;
        int frames = 0;
        // MovieEntity: field 2 is MovieParams, whose field 3 is fps and field 4 frames.
        while (pos[0] < movie.length) {
            int key = (int) readVarint(movie, pos);
            if (key >>> 3 == 2 && (key & 7) == 2) {
                int end = (int) readVarint(movie, pos) + pos[0];
                while (pos[0] < end) {
                    int paramKey = (int) readVarint(movie, pos);
                    if ((paramKey & 7) == 0 && (paramKey >>> 3 == 3 || paramKey >>> 3 == 4)) {
                        int value = (int) readVarint(movie, pos);
                        if (paramKey >>> 3 == 3) fps = value; else frames = value;
                    } else {
                        skip(movie, pos, paramKey & 7);
                    }
                }
            } else {
                skip(movie, pos, key & 7);
            }
        }
        return new SVGAVideoEntity(fps > 0 ? fps : 20, frames);
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("truncated SVGA movie");
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("malformed SVGA movie");
    }

    private static void skip(byte[] data, int[] pos, int wireType) throws IOException {
        switch (wireType) {
            case 0: readVarint(data, pos); break;
            case 1: pos[0] += 8; break;
            case 2: int length = (int) readVarint(data, pos); pos[0] += length; break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("malformed SVGA movie");
        }
        if (pos[0] > data.length) {
            throw new IOException("truncated SVGA movie");
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
