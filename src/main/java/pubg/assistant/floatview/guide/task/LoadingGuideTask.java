package pubg.assistant.floatview.guide.task;

import pubg.assistant.game.libs.floatview.guide.LoadingGameGuide;

/**
 * Pauses the guide's lottie view, then moves the guide to state 2.
 */
public class LoadingGuideTask implements Runnable {

    public final LoadingGameGuide mLoadingGuide;

    public LoadingGuideTask(LoadingGameGuide loadingGameGuide) {
        mLoadingGuide = loadingGameGuide;
    }

    @Override
    public void run() {
        LoadingGameGuide.getLottieView(mLoadingGuide).pauseAnimation();
        LoadingGameGuide.setGuideState(mLoadingGuide, 2);
    }
}
