/*
 * Base for the full-screen permission activities. It fixes a request-code base that subclasses
 * offset, guards finish() so it runs only once, and swallows the back key by routing it to an
 * onBackKeyPressed that is empty here.
 */
package pubg.assistant.gamepermission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.core.input.BackKeyHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import com.valrono.assistant.base.BaseActivity;

public abstract class BaseGamePermissionActivity extends BaseActivity implements BackKeyHandler {
    /**
     * 类号码分配
     */
    static final int REQUEST_CODE_BASE = 100;

    public AtomicBoolean finishRequested = new AtomicBoolean(false);

    /**
     * compareAndSet lets the first caller finish the activity and return true. Later calls, such
     * as a result callback arriving after an error path already finished, return false and do
     * nothing.
     */
    public boolean finishOnce() {
        if (finishRequested.compareAndSet(false, true)) {
            finish();
            return true;
        }
        return false;
    }


    /**
     * Used by subclasses to send a permission result at most once per activity instance.
     */
    public AtomicBoolean permissionRequesting = new AtomicBoolean(false);


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // super.onCreate runs after the no-title feature and fullscreen flags, because window
        // features must be requested before any content is set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handling, so the activity does not
        // close on back unless onBackKeyPressed does so.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
