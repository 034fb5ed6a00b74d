/*
 * Full-screen activity that plays the video file named by the "path" intent extra in a
 * FloatingVideoPlayer. onCreate sets up the player and loads a frame near the start of the file as
 * its poster, then starts playback and wires the close, share and save views to their listeners.
 * As the player's PlaybackListener, it pauses or starts the optional mediaPlayer to match the
 * video's state. The back key, or a rotation to portrait, releases both players and finishes the
 * activity.
 */
package pubg.assistant.game.libs.floatview.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.assistant.game.floatview.window.activity.video.VideoCloseClickListener;
import app.assistant.game.floatview.window.activity.video.VideoPauseClickListener;
import app.assistant.game.floatview.window.activity.video.VideoSaveClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import cn.jzvd.Jzvd;

import pubg.assistant.game.libs.floatview.R;

public class VideoActivity extends Activity implements FloatingVideoPlayer.PlaybackListener {

    /**
     * Kept in step with the video player through the listener callbacks; every use checks it for
     * null.
     */
    public MediaPlayer         mediaPlayer;
    public FloatingVideoPlayer videoPlayer;
    public View                saveView;
    public TextView            saveText;
    /**
     * Static, so the value is shared by every instance and read when onCreate runs.
     */
    public static int          saveTextColor    = 0x665D5D5D;
    public String              videoPath;

    public static void stopAndFinish(VideoActivity activity) {
        activity.releaseAndFinish();
    }

    @Override
    public void onStatePause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStatePlaying() {
        // Starts only when not already playing, so repeated playing events are ignored.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onAutoCompletion() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hides the status and navigation bars and lays out as if they were gone, so the video
        // fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);

        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.view_video_preview);

        findViewById(R.id.parent_view);

        videoPlayer = findViewById(R.id.video_player);
        // Empty title and normal screen mode; the override in FloatingVideoPlayer then hides the
        // fullscreen button.
        videoPlayer.setUp(getIntent().getStringExtra("path"), "", Jzvd.SCREEN_NORMAL);

        // Set before startVideo, because the player's callbacks use the listener without checking
        // it.
        videoPlayer.setAutoCompletionListener(this);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {

            videoPath = getIntent().getStringExtra("path");

            media.setDataSource(videoPath);
            // The time is in microseconds, and OPTION_CLOSEST_SYNC picks the nearest sync frame,
            // so this is a key frame near the start of the file.
            Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Glide.with(this).load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(videoPlayer.posterImageView);


        } catch (Exception e) {
            // A missing or unreadable file only loses the poster; playback is still started below.
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally, whether or not the frame was read.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        videoPlayer.startVideo();
        setFinishOnTouchOutside(false);

        findViewById(R.id.close_view).setOnClickListener(new VideoCloseClickListener(this));

        findViewById(R.id.share_view).setOnClickListener(new VideoPauseClickListener(this));
        TextView title = findViewById(R.id.fw_vp_tv_title);
        saveText = findViewById(R.id.tv_fw_vp_save);



        saveText.setTextColor(saveTextColor);
        saveView = findViewById(R.id.save_view);
        // The save button starts disabled, with its text in saveTextColor.
        saveView.setEnabled(false);

        saveView.setOnClickListener(new VideoSaveClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Releases both players and finishes, and consumes the key so it gets no default
            // handling.
            releaseAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the same player for the new path; the poster and videoPath set in onCreate keep
        // their old values.
        videoPlayer.setUp(intent.getStringExtra("path"), "", Jzvd.SCREEN_NORMAL);
        videoPlayer.startVideo();

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Static Jzvd calls that pause the current player here and resume it in onResume.
            Jzvd.goOnPlayOnPause();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Jzvd.goOnPlayOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning the device to portrait closes the activity.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            releaseAndFinish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Set to null after release so later callbacks and releaseAndFinish skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the press stops here and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public final void releaseAndFinish() {
        if (mediaPlayer != null) {
            // Both players are reset and their fields cleared before finish, so the listener
            // callbacks see null and skip them.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (videoPlayer != null) {
            videoPlayer.reset();
            videoPlayer = null;
        }
        finish();
    }


}
