/*
 * Finishes a reveal animation on a BaseLayout. When the animator ends, it marks the layout as
 * ended and hides it unless keepVisible is set. It then passes that flag to the layout's
 * completion listener, if one is set.
 */
package app.assistant.game.floatview.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import pubg.assistant.game.libs.floatview.BaseLayout;

public class RevealAnimatorListener extends AnimatorListenerAdapter {

	public final BaseLayout layout;
	/**
	 * False means the layout is set to GONE once the animation ends.
	 */
	public final boolean keepVisible;

	public RevealAnimatorListener(BaseLayout layout, boolean keepVisible) {
		this.layout = layout;
		this.keepVisible = keepVisible;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.setState(BaseLayout.STATE_END);
		if (!keepVisible) {
			layout.setVisibility(View.GONE);
		}

		if (layout.revealCompleteListener != null) {
			layout.revealCompleteListener.onRevealComplete(keepVisible);
		}
	}
}
