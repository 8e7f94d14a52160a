// Stand-in for Vitamio's native MediaPlayer: no native code, no network, it cannot decode anything.
// setDataSource records the source; prepareAsync reports an error (what=MEDIA_ERROR_UNKNOWN, extra=0) to the
// OnErrorListener on the caller's looper, so the app takes its "playback failed" path instead of a fake "prepared
// and playing" state with no size, duration or buffering-end event that would leave loading views up forever.
package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class MediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public interface OnPreparedListener { void onPrepared(MediaPlayer mp); }
    public interface OnCompletionListener { void onCompletion(MediaPlayer mp); }
    public interface OnBufferingUpdateListener { void onBufferingUpdate(MediaPlayer mp, int percent); }
    public interface OnSeekCompleteListener { void onSeekComplete(MediaPlayer mp); }
    public interface OnVideoSizeChangedListener { void onVideoSizeChanged(MediaPlayer mp, int width, int height); }
    public interface OnErrorListener { boolean onError(MediaPlayer mp, int what, int extra); }
    public interface OnInfoListener { boolean onInfo(MediaPlayer mp, int what, int extra); }
    public interface OnTimedTextListener {
        void onTimedText(String text);
        void onTimedTextUpdate(byte[] pixels, int width, int height);
    }

    private String dataSource;
    private boolean playing;
    private boolean released;
    private long position;
    private SurfaceHolder display;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnTimedTextListener onTimedText;

    public MediaPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void setDataSource(Context context, Uri uri) {
        this.dataSource = uri == null ? null : uri.toString();
    }

    /** The last source given to setDataSource, for tests. */
    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (!released && onError != null) {
                onError.onError(this, MEDIA_ERROR_UNKNOWN, 0);
            }
        });
    }

    /**
     * Only flips the flag; nothing plays, so the position never advances as it does in Vitamio.
     */
    public void start() { playing = true; }
    public void pause() { playing = false; }
    public void stop() { playing = false; }
    public void reset() { playing = false; position = 0; dataSource = null; }
    public void release() { playing = false; released = true; }
    public boolean isPlaying() { return playing; }
    public long getDuration() { return 0; }
    public long getCurrentPosition() { return position; }

    /**
     * Vitamio seeks asynchronously and reports completion later; this stub sets the position and
     * calls onSeekComplete at once, on the caller's thread.
     */
    public void seekTo(long msec) {
        position = Math.max(0, msec);
        if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
    }

    public void setDisplay(SurfaceHolder holder) { this.display = holder; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public float getVideoAspectRatio() { return 0f; }

    /**
     * Except for the error and seek-complete ones, these listeners are stored but never called,
     * unlike in Vitamio's player.
     */
    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBufferingUpdate = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChanged = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
    public void setOnTimedTextListener(OnTimedTextListener l) { onTimedText = l; }
}
