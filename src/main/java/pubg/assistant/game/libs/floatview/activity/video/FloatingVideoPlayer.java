package pubg.assistant.game.libs.floatview.activity.video;

import videoutils.AppUtils2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import videoplayer.core.PlayerHolder;
import videoplayer.core.VideoSource;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Forwards pause, playing and completion callbacks to autoCompletionListener. That listener must
 * be set before playback starts, since none of these overrides checks it for null.
 */
public class FloatingVideoPlayer extends JzvdStd {

    public interface PlaybackListener {

        void onStatePause();

        void onStatePlaying();

        void onAutoCompletion();
    }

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

    @Override
    public void a(VideoSource videoSource, int screen) {

        // This branch is skipped only when y is non-null and y.a accepts videoSource.b().
        // Otherwise y and m are replaced and t() runs.
        if (this.y == null || videoSource.b() == null ||
            !this.y.a(videoSource.b())) {
            if (l() && videoSource.a(PlayerHolder.b())) {
                long position = 0;
                try {
                    // If an IllegalStateException is thrown, position stays 0, and a position of 0
                    // is never saved.
                    position = PlayerHolder.a();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (position != 0) {
                    AppUtils2.savePosition(getContext(), PlayerHolder.b(), position);
                }
                PlayerHolder.c().f();
            } else if (l() && !videoSource.a(PlayerHolder.b())) {
                J();
            } else if (!l() && videoSource.a(PlayerHolder.b())) {

                if (AppUtils2.getCurrentPlayer() != null && AppUtils2.getCurrentPlayer().m ==
                                                            3) {
                    // P is checked and cleared again after Y() further down in this method.
                    P = true;
                }
            } else if (!l()) {
                videoSource.a(PlayerHolder.b());
            }
            this.y = videoSource;
            m = screen;

            t();
        }

        aa.setText(videoSource.c);
        int screenType = m;
        // Only screen values 0 to 3 change these views; any other value leaves them as they were.
        if (screenType == 2) {
            q.setImageResource(cn.jzvd.R.drawable.jz_shrink);
            U.setVisibility(View.VISIBLE);
            ca.setVisibility(View.INVISIBLE);
            da.setVisibility(View.VISIBLE);

            // With a single entry ha is hidden; otherwise it shows videoSource.a() as text.
            if (videoSource.b.size() == 1) {
                ha.setVisibility(View.GONE);
            } else {
                ha.setText(videoSource.a().toString());
                ha.setVisibility(View.VISIBLE);
            }
            c((int) getResources().getDimension(cn.jzvd.R.dimen.jz_start_button_w_h_fullscreen));
        } else if (screenType == 0 || screenType == 1) {
            q.setImageResource(cn.jzvd.R.drawable.jz_enlarge);
            U.setVisibility(View.GONE);
            ca.setVisibility(View.INVISIBLE);
            c((int) getResources().getDimension(cn.jzvd.R.dimen.jz_start_button_w_h_normal));
            da.setVisibility(View.GONE);
            ha.setVisibility(View.GONE);
        } else if (screenType == 3) {
            ca.setVisibility(View.VISIBLE);
            a(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            da.setVisibility(View.GONE);
            ha.setVisibility(View.GONE);
        }

        Y();
        if (P) {
            P = false;
            AppUtils2.releaseVideo(this);
            Jzvd.b();
        }
        q.setVisibility(View.GONE);
        // Reset to -1 on every call, whichever branch ran.
        Jzvd.d = -1;
    }

    @Override
    public void n() {
        Runtime.getRuntime().gc();
        Log.i("JZVD", "onAutoCompletion  [" + this.hashCode() + "] ");
        a(6);

        h();
        g();
        f();
        r();
        if (m == 2 || m == 3) {
            Jzvd.b();
        }
        PlayerHolder.c().f();
        AppUtils2.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On completion the saved position for this source is set to 0.
        AppUtils2.savePosition(getContext(), y.b(), 0L);
        K();
        // Runs last, after the position is cleared and K() has run.
        autoCompletionListener.onAutoCompletion();
    }


    @Override
    public void u() {
        Log.d("JZVD", "onStatePause  [" + this.hashCode() + "] ");
        l = 5;
        G();
        P();
        K();
        autoCompletionListener.onStatePause();
    }

    @Override
    public void v() {
        Log.d("JZVD", "onStatePlaying  [" + this.hashCode() + "] ");
        l = 3;
        G();
        Q();
        autoCompletionListener.onStatePlaying();
    }

}
