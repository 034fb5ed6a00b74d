/*
 * Player view built on JzvdStd that reports pause, playing and completion to one PlaybackListener,
 * each after the library has handled the event. setUp runs the library's own setup, then hides the
 * fullscreen button and changes the static normal orientation setting. VideoActivity registers
 * itself as the listener so it can keep its own playback state in step.
 */
package pubg.assistant.game.libs.floatview.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class FloatingVideoPlayer extends JzvdStd {

    public interface PlaybackListener {

        void onStatePause();

        void onStatePlaying();

        void onAutoCompletion();
    }

    /**
     * The overrides below call this without a null check, so it must be set before playback
     * reaches pause, playing or completion.
     */
    public PlaybackListener autoCompletionListener;

    public void setAutoCompletionListener(PlaybackListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }

    public FloatingVideoPlayer(Context context) {
        super(context);
    }

    public FloatingVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's own setUp (jzvd 7.7.0), then the fullscreen button is hidden and leaving
     * fullscreen no longer forces portrait.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        fullscreenButton.setVisibility(View.GONE);
        // NORMAL_ORIENTATION is static, so this affects every Jzvd player in the process, not just
        // this one.
        Jzvd.NORMAL_ORIENTATION = -1;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Runs last, after the library has cleared the saved position.
        autoCompletionListener.onAutoCompletion();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // Runs after the library's pause handling.
        autoCompletionListener.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        autoCompletionListener.onStatePlaying();
    }

}
