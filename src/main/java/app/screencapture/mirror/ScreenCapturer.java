package app.screencapture.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pubg.assistant.game.libs.screencapture.GlobalMediaProjectionHolder;

/**
 * Mirrors the screen through the global MediaProjection into an ImageReader (a VirtualDisplay of
 * the given size) and hands the frames to the added sinks on the given handler's thread. Capture
 * mode 200 takes the newest image every intervalMs (frameTimer); any other mode takes each image
 * as it arrives. Output mode 272 hands Bitmaps to the sinks; any other output mode hands the RGBA
 * pixels as a ByteBuffer to the sinks that are ByteBufferSinks. Nothing is handed on while paused.
 */
public class ScreenCapturer {
    public static final int CAPTURE_MODE_TIMER = 200;
    public static final int OUTPUT_MODE_BITMAP = 272;

    public interface BitmapSink {
        void onBitmapAvailable(Bitmap bitmap);
    }

    public interface ByteBufferSink {
        void onBufferAvailable(ByteBuffer buffer, int width, int height);
    }

    public int captureMode = CAPTURE_MODE_TIMER;
    public int outputMode = OUTPUT_MODE_BITMAP;
    public int intervalMs = 500;
    public volatile boolean paused;
    public final FrameTimer frameTimer = new FrameTimer();

    public final Context context;
    public final Handler handler;
    public final int width;
    public final int height;
    public final int orientation;
    public final List<BitmapSink> sinks = new CopyOnWriteArrayList<>();
    public MediaProjection projection;
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;

    public ScreenCapturer(Context context, Handler handler, int width, int height, int orientation) {
        this.context = context;
        this.handler = handler;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    /**
     * True when the capture was made for another projection, screen size or rotation.
     */
    public static boolean isConfigChanged(ScreenCapturer capture, MediaProjection projection, int width, int height, int orientation) {
        return capture.projection != projection || capture.width != width || capture.height != height || capture.orientation != orientation;
    }

    public void addBitmapSink(BitmapSink sink) {
        sinks.add(sink);
    }

    public void start() {
        projection = GlobalMediaProjectionHolder.INSTANCE.getMediaProjection();
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        if (captureMode != CAPTURE_MODE_TIMER) {
            imageReader.setOnImageAvailableListener(reader -> takeImage(), handler);
        }
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        virtualDisplay = projection.createVirtualDisplay("screen-capture", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
        if (captureMode == CAPTURE_MODE_TIMER) {
            frameTimer.resume();
        }
    }

    /**
     * Releases the display and the reader; the projection stays with its holder.
     */
    public void stop() {
        frameTimer.pause();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Takes the newest image from the reader, if any, and hands it on as a Bitmap of the capture
     * size (the row padding of the image is cut off).
     */
    public void takeImage() {
        if (imageReader == null) {
            return;
        }
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        Bitmap bitmap;
        try {
            Image.Plane plane = image.getPlanes()[0];
            Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(plane.getBuffer());
            bitmap = padded.getWidth() == image.getWidth() ? padded : Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
        } finally {
            image.close();
        }
        deliver(bitmap);
    }

    /**
     * Hands one captured frame to the sinks, as the output mode says.
     */
    public void deliver(Bitmap bitmap) {
        if (paused) {
            return;
        }
        ByteBuffer buffer = null;
        for (BitmapSink sink : sinks) {
            if (outputMode == OUTPUT_MODE_BITMAP) {
                sink.onBitmapAvailable(bitmap);
            } else if (sink instanceof ByteBufferSink) {
                if (buffer == null) {
                    buffer = ByteBuffer.allocate(bitmap.getByteCount());
                    bitmap.copyPixelsToBuffer(buffer);
                }
                buffer.rewind();
                ((ByteBufferSink) sink).onBufferAvailable(buffer, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    /**
     * Takes a frame every intervalMs on the capture handler while resumed.
     */
    public class FrameTimer implements Runnable {
        public void resume() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, intervalMs);
        }

        public void pause() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            takeImage();
            handler.postDelayed(this, intervalMs);
        }
    }
}
