package app.screencapture.mirror;

import android.media.projection.MediaProjection;

import pubg.assistant.game.libs.screencapture.GlobalMediaProjectionHolder;

/**
 * When the system stops the projection, the holder lets it go, so the heartbeat asks for a new
 * consent.
 */
public class ProjectionStopCallback extends MediaProjection.Callback {
    public final GlobalMediaProjectionHolder holder;

    public ProjectionStopCallback(GlobalMediaProjectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStop() {
        synchronized (holder.lock) {
            MediaProjection projection = GlobalMediaProjectionHolder.projectionOf(holder);
            if (projection != null) {
                projection.unregisterCallback(GlobalMediaProjectionHolder.callbackOf(holder));
            }
            holder.mediaProjection = null;
        }
    }
}
