package app.billing;

import app.video.task.VideoPlayerCallbacks;

import com.valrono.assistant.R;
import com.valrono.assistant.fragment.BillingFragment;

import pubg.assistant.common.view.video.VideoPlayer;

/**
 * Callbacks for the billing fragment's iv_video player. Each callback looks the view up through
 * the fragment's view cache rather than holding a reference. A prepared video is muted, an error
 * resets the player, and all other callbacks are empty.
 */
public final class VideoPlayerListener implements VideoPlayerCallbacks {
    public final BillingFragment fragment;

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onFirstStart(long startTime) {

    }

    @Override
    public void onCompletion() {

    }

    /**
     * Only prepare and error do anything; a prepared player is muted.
     */
    @Override
    public void onPrepared() {
        ((VideoPlayer) fragment.findCachedViewById(R.id.iv_video)).mute();
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onError() {
        // Only the error path checks that the view exists; onPrepared casts the lookup directly
        // and relies on the view being present.
        if (fragment.findCachedViewById(R.id.iv_video) != null)
            ((VideoPlayer) fragment.findCachedViewById(R.id.iv_video)).resetPlayer();
    }

    public VideoPlayerListener(BillingFragment fragment) {
        this.fragment = fragment;
    }
}
