package pubg.assistant.floatview.guide.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pubg.assistant.game.libs.floatview.guide.ResourceMapGuide;

/**
 * When the resource map guide's animation has played once, the guide is dismissed and its
 * dismiss listener, if one is set, is told.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final ResourceMapGuide mResourceMapGuide;

    public AnimatorEndListener(ResourceMapGuide resourceMapGuide) {
        mResourceMapGuide = resourceMapGuide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mResourceMapGuide.dismiss();
        ResourceMapGuide.DismissListener listener = ResourceMapGuide.getDismissListener(mResourceMapGuide);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
