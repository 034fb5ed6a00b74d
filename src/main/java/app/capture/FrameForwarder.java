/*
 * Receives captured screen frames, as Bitmaps or raw buffers, and routes each frame to two
 * consumers. The shared AnchorWindowManager session runs restoreOrDetect until its ready flag is
 * set, and after that runs detectAndSave only while detecting is on. PubgApp receives every frame.
 * The constructor fills the session's context, screen size and window manager and passes the game
 * package to PubgApp, so it must complete before any frames arrive.
 */
package app.capture;

import util.AppUtils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import app.anchor.detect.AnchorWindowManager;
import app.client.FrameListener;
import app.state.AppState;

import com.tordabex.pubg.PubgApp;

import java.nio.ByteBuffer;

import pubg.assistant.common.app.BaseApplication;

public class FrameForwarder implements FrameListener {

    public static final String TAG = "FrameForwarder";

    public Context context;
    public String gamePkg;

    public AnchorWindowManager session;

    public FrameForwarder(Context context, String gamePkg) {
        session = AnchorWindowManager.getInstance();
        this.context = context;
        // The session is a shared singleton, so creating another forwarder overwrites these
        // values.
        session.context = this.context;
        session.screenWidth = AppUtils2.getScreenWidth(session.context);
        session.screenHeight = AppUtils2.getScreenHeight(session.context);
        session.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        this.gamePkg = gamePkg;
        PubgApp.getInstance(BaseApplication.instance).setGamePkg(this.gamePkg);
    }

    @Override
    public void pushBitmap(Bitmap bitmap) {
        try {
            if (!session.ready) {
                if (!session.searching) {
                    // Detection start is signalled only while the session reports that it is not
                    // already searching.
                    AppUtils2.notifyDetectionStart();
                }
                session.restoreOrDetect(bitmap);
            } else {
                if (session.detecting) {
                    session.detectAndSave(bitmap);
                }
            }

            // Both steps share one try block, so an exception from the session step skips PubgApp
            // for that frame.
            PubgApp.getInstance(context).onBitmapAvailable(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCapture() {
        PubgApp.getInstance(BaseApplication.instance).start(250);

        AppState appState = BaseApplication.instance.getAppHelper();
        appState.requestTopAppRefresh();
        appState.notifyListeners("requestSubscribeState", "");
    }

    @Override
    public void pushBuffer(ByteBuffer buffer, int width, int height) {
        try {
            if (!session.ready) {
                // The buffer is turned into a Bitmap only when the session will use it, so a ready
                // session that is not detecting skips the conversion.
                Bitmap bitmap = AppUtils2.bufferToBitmap(buffer, width, height);
                if (!session.searching) {
                    AppUtils2.notifyDetectionStart();
                }
                session.restoreOrDetect(bitmap);
            } else {
                if (session.detecting) {
                    Bitmap bitmap = AppUtils2.bufferToBitmap(buffer, width, height);
                    session.detectAndSave(bitmap);
                }
            }

            PubgApp.getInstance(context).onBufferAvailable(buffer, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        PubgApp.getInstance(context).releaseResources();
    }
}
