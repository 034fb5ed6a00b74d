/*
 * Base activity whose creation step makes the status bar transparent and lets the content draw
 * underneath it, so any subclass that calls super.onCreate gets an edge-to-edge layout.
 */
package com.valrono.assistant.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
  public final void makeStatusBarTransparent() {
    final int currentapiVersion = Build.VERSION.SDK_INT;
    Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    View decorView = window.getDecorView();
    // Lay the content out behind the status bar
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    // setStatusBarColor only takes effect while the window draws the system bar backgrounds, so
    // this flag has to be present before the colour is set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    makeStatusBarTransparent();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
