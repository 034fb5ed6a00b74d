/*
 * Scroll listener for the main fragment that ignores both the fragment passed in and every scroll
 * change, so attaching it has no effect.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.valrono.assistant.fragment.MainFragment;

public class ScrollListener implements NestedScrollView.OnScrollChangeListener {

    public ScrollListener(MainFragment mainFragment){

    }
    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

}
