package pubg.assistant.game.libs.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the floating views and of the game board's panels: a FrameLayout that keeps the state
 * of its reveal animation and tells revealCompleteListener, when one is set, that the reveal has
 * ended (RevealAnimatorListener does both).
 */
public class BaseLayout extends FrameLayout {
    public static final int STATE_END = 1;

    public int state;
    public RevealCompleteListener revealCompleteListener;

    public interface RevealCompleteListener {
        void onRevealComplete(boolean visible);
    }

    public BaseLayout(@NonNull Context context) {
        super(context);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setState(int state) {
        this.state = state;
    }
}
