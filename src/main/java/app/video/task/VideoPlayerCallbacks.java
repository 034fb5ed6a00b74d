/*
 * Callback set for video playback events; only onFirstStart carries data, a start time as a long.
 */
package app.video.task;

public interface VideoPlayerCallbacks {

  void onError();

  void onFirstStart(long startTime);

  void onRenderStart();

  void onCompletion();

  void onPrepared();

  void onBufferingStart();

}
