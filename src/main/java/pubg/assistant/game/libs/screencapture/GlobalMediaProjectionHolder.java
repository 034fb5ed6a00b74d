/*
 * Keeps one process-wide MediaProjection in an enum singleton. setMediaProjection stops the
 * previous projection before storing a different one, then registers the shared callback on the
 * new one. Setting the same instance again does nothing. The setter and getter synchronize on
 * lock, while projectionOf reads the volatile field without it.
 */
package pubg.assistant.game.libs.screencapture;

import android.media.projection.MediaProjection;

import app.screencapture.mirror.ProjectionStopCallback;

public enum GlobalMediaProjectionHolder {
    /**
     * 单例
     */
    INSTANCE;


    public volatile MediaProjection mediaProjection = null;
    public MediaProjection.Callback mCallback = new ProjectionStopCallback(this);

    public static MediaProjection.Callback callbackOf(GlobalMediaProjectionHolder holder) {
        return holder.mCallback;
    }

    public static MediaProjection projectionOf(GlobalMediaProjectionHolder holder) {
        return holder.mediaProjection;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        synchronized (lock) {
            // The identity check keeps a repeated set from stopping and re-registering the current
            // projection.
            if (this.mediaProjection != mediaProjection) {
                if (this.mediaProjection != null) {
                    // 先停掉旧的
                    this.mediaProjection.stop();
                }
                this.mediaProjection = mediaProjection;
                // With a null handler, the callback is delivered on the calling thread's looper.
                this.mediaProjection.registerCallback(mCallback, null);
            }
        }
    }

    /**
     * Initialized when INSTANCE is constructed, so it exists before any method can lock on it,
     * even though it is declared after the setter.
     */
    public Object lock = new Object();

    public MediaProjection getMediaProjection() {
        synchronized (lock) {
            return mediaProjection;
        }
    }


}
