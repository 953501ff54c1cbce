// Stand-in for PLDroidShortVideo PLShortVideoTrimmer: cuts the chosen range out of the MP4 with mp4parser,
// without re-encoding (in either mode), so the cut widens to the sync samples (key frames) around the range.
// It runs on a worker thread and reports progress, cancel and failure to the save listener as VideoFileCopy does.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE { FAST, ACCURATE }

    private final String src;
    private final String dst;
    private volatile boolean cancelled;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        src = srcFilePath;
        dst = dstFilePath;
    }

    public void trim(final long beginMs, final long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                cut(beginMs / 1000.0, endMs / 1000.0, listener);
            }
        }, "PLShortVideoTrim").start();
    }

    private void cut(double begin, double end, PLVideoSaveListener listener) {
        if (!new File(src).isFile()) {
            listener.onSaveVideoFailed(VideoFileCopy.ERROR_SRC_NOT_FOUND);
            return;
        }
        File out = new File(dst);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try {
            Movie movie = MovieCreator.build(src);
            // the range starts at a sync sample at or before begin and ends at one at or after end
            for (Track track : movie.getTracks()) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    begin = syncTime(track, begin, false);
                    end = syncTime(track, end, true);
                }
            }
            Movie cut = new Movie();
            for (Track track : movie.getTracks()) {
                cut.addTrack(new ClippedTrack(track, sampleAt(track, begin), sampleAt(track, end)));
            }
            Container container = new DefaultMp4Builder().build(cut);
            long total = 0;
            for (Box box : container.getBoxes()) {
                total += box.getSize();
            }
            long done = 0;
            try (FileOutputStream os = new FileOutputStream(out)) {
                for (Box box : container.getBoxes()) {
                    if (cancelled) {
                        break;
                    }
                    box.getBox(os.getChannel());
                    done += box.getSize();
                    listener.onProgressUpdate(done / (float) Math.max(1, total));
                }
            } finally {
                for (Track track : movie.getTracks()) {
                    track.close();
                }
            }
        } catch (IOException | RuntimeException e) {
            out.delete();
            listener.onSaveVideoFailed(VideoFileCopy.ERROR_IO);
            return;
        }
        VideoFileCopy.finish(out, cancelled, dst, listener);
    }

    /** Time (s) of the last sync sample at or before time, or (next) of the first at or after it, else the track's end. */
    private static double syncTime(Track track, double time, boolean next) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double at = 0;
        double previous = 0;
        for (int i = 0; i < durations.length; i++) {
            if (Arrays.binarySearch(track.getSyncSamples(), i + 1) >= 0) {
                if (next ? at >= time : at > time) {
                    return next ? at : previous;
                }
                previous = at;
            }
            at += durations[i] / timescale;
        }
        return next ? at : previous;
    }

    /** Index of the first sample that starts at or after time (s). */
    private static long sampleAt(Track track, double time) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        double at = 0;
        int i = 0;
        while (i < durations.length && at < time - 1e-6) {
            at += durations[i++] / timescale;
        }
        return i;
    }

    public void cancelTrim() {
        cancelled = true;
    }

    public void destroy() {
        cancelTrim();
    }
}
