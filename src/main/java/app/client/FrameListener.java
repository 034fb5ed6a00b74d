package app.client;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Engine side of the capture: receives the captured frames of one game session.
 */
public interface FrameListener {
    void pushBitmap(Bitmap bitmap);

    void pushBuffer(ByteBuffer buffer, int width, int height);

    void startCapture();

    void release();
}
