/*
 * Plays a full-screen splash guide animation and runs a two-step exit driven by the state field.
 * onCreate loads the animation, sets state to 1 and posts dismissTask after 1300 ms. A finger lift
 * calls playExitAnimation, which attaches an ExitAnimationListener. In state 1 it moves to state
 * 2, cancels the pending task and limits playback to the first 53.3% of the animation; in any
 * other state it resumes the animation. The static accessors let the task and listener, both built
 * with this activity, read the animation view and change state.
 */
package pubg.assistant.bizpermission.animation;

import util.AppUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.permission.guide.ExitAnimationListener;
import app.permission.guide.SplashGuideTask;

import java.lang.ref.SoftReference;

import pubg.assistant.bizpermission.R;
import pubg.assistant.common.app.BaseApplication;

public class SplashGuideActivity extends Activity {
    public RelativeLayout splashLayout;
    public LottieAnimationView splashAnimation;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int state = 0; // 0 - idle, 1 - guide playing, 2 - exit requested
    /**
     * Posted in onCreate and cancelled in playExitAnimation when a touch arrives while state is 1.
     */
    public Runnable dismissTask = new SplashGuideTask(this);

    // Accessors used by the guide's task and animation listener
    public static LottieAnimationView getSplashAnimation(SplashGuideActivity activity) {
        return activity.splashAnimation;
    }

    /**
     * Returns the value it stored, so callers can set and use the state in one expression.
     */
    public static int setState(SplashGuideActivity activity, int state) {
        activity.state = state;
        return state;
    }

    @Override
    public void finish() {
        super.finish();
        splashLayout.setVisibility(View.GONE);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_guide_layout);
        AppUtils2.setupWindow(this);
        setFinishOnTouchOutside(false);
        try {
            splashLayout = findViewById(R.id.splash_guide_layout);
            splashAnimation = findViewById(R.id.splash_guide_view);

            BaseApplication.instance.addActivityRef(new SoftReference<Activity>(this));
            splashLayout.setVisibility(View.VISIBLE);
            AppUtils2.loadLottieGuide("images_splash_guide/", splashLayout, splashAnimation, "splash_guide.json");
            // State 1 marks the guide as playing; playExitAnimation relies on it to tell a first
            // exit request from later ones.
            state = 1;
            // If no touch comes within 1300 ms, dismissTask runs with this activity.
            handler.postDelayed(dismissTask, 1300);
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift starts the exit; unlike the other guides, a cancelled gesture does
        // nothing here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                playExitAnimation();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void playExitAnimation() {
        // Clears earlier listeners so repeated touches leave exactly one ExitAnimationListener
        // attached.
        splashAnimation.removeAllAnimatorListeners();
        splashAnimation.addAnimatorListener(new ExitAnimationListener(this));
        if (state == 1) {
            state = 2;
            handler.removeCallbacks(dismissTask);
            // Limiting progress to 0–0.533 plays only that part of the animation; state 2 makes
            // later touches take the resume branch.
            splashAnimation.setMinAndMaxProgress(0.0f, 0.533f);
        } else {
            // Reached when state is 0 or 2: a paused animation continues from where it stopped.
            splashAnimation.resumeAnimation();
        }
    }

    /**
     * Started with a new task flag and kept out of recents, like the permission guides.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SplashGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
