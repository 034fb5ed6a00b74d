package com.tordabex.zeus.utils;

import android.content.Context;

/**
 * Keeps the application context for the recognition engine.
 */
public class AppUtils {
  public static Context context;

  public static void init(Context context) {
    AppUtils.context = context.getApplicationContext();
  }
}
