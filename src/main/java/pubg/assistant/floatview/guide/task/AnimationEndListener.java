package pubg.assistant.floatview.guide.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pubg.assistant.game.libs.floatview.guide.LoadingGameGuide;

/**
 * Added by a tap on the loading guide: when its animation has played to the end, the guide is
 * dismissed.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {

    public final LoadingGameGuide mLoadingGuide;

    public AnimationEndListener(LoadingGameGuide loadingGameGuide) {
        mLoadingGuide = loadingGameGuide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mLoadingGuide.dismiss();
    }
}
