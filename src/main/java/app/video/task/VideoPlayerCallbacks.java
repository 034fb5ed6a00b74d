package app.video.task;

public interface VideoPlayerCallbacks {

  void onPrepared();

  void onProgress(long progress);

  void onStart();

  void onPause();

  void onStop();

  void onComplete();

}
