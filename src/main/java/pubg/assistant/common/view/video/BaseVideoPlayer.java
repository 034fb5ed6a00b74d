/*
 * Provides an abstract FrameLayout video view that implements six MediaPlayer listeners and the
 * TextureView surface listener, and forwards each event to an abstract hook a subclass fills in.
 * Construction starts a dedicated HandlerThread. When the texture's surface appears, it is wrapped
 * in a Surface and message 100 asks the worker to run prepareMedia; requestStop sends message 101
 * so stopPlayback also runs there. Buffering, completion, error, info and size events are wrapped
 * in runnables posted to the view's UI thread, but onPrepared calls onMediaReady directly. The
 * surface and pendingResume fields are shared between the UI-side texture callbacks and the
 * worker-side preparation.
 */
package pubg.assistant.common.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.task.VideoPlayerRenderStartRunnable;
import app.video.task.VideoPlayerBufferingStartRunnable;
import app.video.task.VideoPlayerBufferingEndRunnable;
import app.video.task.VideoPlayerCompletionRunnable;
import app.video.task.VideoPlayerBufferingUpdateRunnable;
import app.video.task.VideoPlayerSizeChangedRunnable;
import app.video.task.VideoPlayerErrorRunnable;

import java.lang.ref.WeakReference;

public abstract class BaseVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener {
    public static final String TAG = "BaseVideoPlayer";
    /**
     * Volatile because onSurfaceTextureAvailable writes it on the UI thread, while preparation on
     * the worker thread reads it.
     */
    public volatile Surface surface;

    /**
     * Only initWorker creates this thread and its handler, and only the constructors call
     * initWorker. After releaseResources nulls the handler, later surface callbacks and
     * requestStop send nothing.
     */
    public HandlerThread workerThread;

    public PlayerHandler handler;

    /**
     * Set when the texture is destroyed, so the next available surface is reattached through
     * updateSurface instead of starting a new preparation. requestStop clears it.
     */
    public boolean pendingResume = false;

    /**
     * Holds the view only weakly, so queued messages do not keep a discarded player alive.
     * Messages are dropped once it has been collected.
     */
    private static class PlayerHandler extends Handler {
        public WeakReference<BaseVideoPlayer> playerRef;

        public PlayerHandler(Looper looper, BaseVideoPlayer player) {
            super(looper);
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (playerRef.get() == null) {
                return;
            }
            // 100 comes from onSurfaceTextureAvailable and runs preparation; 101 comes from
            // requestStop and runs teardown. Any other code falls through unhandled.
            switch (msg.what) {
                case 100:
                    playerRef.get().prepareMedia();
                    break;
                case 101:
                    playerRef.get().stopPlayback();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public abstract void onRenderStart();

    public abstract void updateBuffer(int percent);

    public abstract void onPlayComplete();

    public abstract void onBufferingStart();

    public abstract void prepareMedia();

    public abstract void updateVideoSize(int width, int height);

    public abstract void onMediaReady();

    public abstract void onBufferingEnd();

    public abstract void handleError(int what, int extra);

    public abstract void updateSurface();

    public BaseVideoPlayer(@NonNull Context context) {
        super(context);
        initWorker(context);
    }

    public BaseVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWorker(context);
    }

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * alive.
     */
    public final void initWorker(Context context){
        workerThread = new HandlerThread(TAG);
        workerThread.start();
        handler = new PlayerHandler(workerThread.getLooper(), this);
    }

    /**
     * Queued messages are removed before quitSafely, so a pending prepare or stop cannot run on
     * the closing looper. The Surface is released last.
     */
    public final void releaseResources(){
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(workerThread != null){
            workerThread.quitSafely();
        }
        if(surface != null){
            surface.release();
            surface = null;
        }
    }

    /**
     * Stopping is asynchronous: stopPlayback runs later on the worker thread, after any messages
     * already queued ahead of it.
     */
    public final void requestStop(){
        pendingResume = false;
        if(handler != null){
            handler.sendEmptyMessage(101);
        }
    }

    public void stopPlayback(){
        releaseResources();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        post(new VideoPlayerBufferingUpdateRunnable(this, percent));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        post(new VideoPlayerCompletionRunnable(this));
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        post(new VideoPlayerErrorRunnable(this, what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // OnCompletion call.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only rendering start and buffering start/end are forwarded; other info codes are
        // ignored. False reports the info as not consumed.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
            post(new VideoPlayerRenderStartRunnable(this));
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
            post(new VideoPlayerBufferingStartRunnable(this));
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
            post(new VideoPlayerBufferingEndRunnable(this));
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Not posted, so onMediaReady runs on whichever thread MediaPlayer delivers its events to,
        // not necessarily the UI thread.
        onMediaReady();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A previous Surface is released before wrapping the new texture, so at most one Surface
        // is held.
        if(this.surface != null){
            this.surface.release();
            this.surface = null;
        }
        this.surface = new Surface(surface);
        if(pendingResume){
            pendingResume = false;
            updateSurface();
        }else{
            if(handler != null){
                handler.sendEmptyMessage(100);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture itself, so it is released
        // here.
        surface.release();
        pendingResume = true;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        post(new VideoPlayerSizeChangedRunnable(this, width, height));
    }
}
