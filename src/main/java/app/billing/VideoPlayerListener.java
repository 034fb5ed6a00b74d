package app.billing;

import app.video.task.VideoPlayerCallbacks;

import com.valrono.assistant.R;
import com.valrono.assistant.fragment.BillingFragment;

import pubg.assistant.common.view.video.VideoPlayer;

public final class VideoPlayerListener implements VideoPlayerCallbacks {
    public final BillingFragment fragment;

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress) {

    }

    @Override
    public void onPause() {

    }

    /**
     * Only stop and prepare do anything; stopping mutes the player.
     */
    @Override
    public void onStop() {
        ((VideoPlayer) fragment.findCachedViewById(R.id.iv_video)).mute();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPrepared() {
        // The cached view may be missing, so the reset is skipped then.
        if (fragment.findCachedViewById(R.id.iv_video) != null)
            ((VideoPlayer) fragment.findCachedViewById(R.id.iv_video)).resetPlayer();
    }

    public VideoPlayerListener(BillingFragment fragment) {
        this.fragment = fragment;
    }
}
