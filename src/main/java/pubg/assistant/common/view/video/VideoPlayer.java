/*
 * Plays one looping video into a centered TextureView, taking the source from an asset, a raw
 * resource or a path, and reports progress through VideoPlayerCallbacks. The MediaPlayer is built
 * in prepareMedia on the base class's worker thread once a surface exists. onMediaReady then marks
 * it prepared and starts it if play was called earlier. The prepared, playWhenReady and
 * recordStarted flags let play, pause and resetPlayer be called before or after preparation, and
 * keep onFirstStart to one call until recordStarted is cleared. Preparation also registers
 * magnetic and accelerometer listeners, from which onSensorChanged derives the device orientation.
 */
package pubg.assistant.common.view.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.task.VideoPlayerCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPlayer extends BaseVideoPlayer implements SensorEventListener {
    private static final String TAG = VideoPlayer.class.getSimpleName();
    public Context context;
    /**
     * Used only when sourcePath is empty; it is set through setVideoPath.
     */
    public String assetPath;
    /**
     * Chooses the source in prepareMedia: empty means use the asset, text containing "raw" means a
     * raw resource, and anything else goes straight to setDataSource.
     */
    public String sourcePath;
    public MediaPlayer mediaPlayer;
    public VideoPlayerCallbacks playerCallBack;
    public TextureView textureView;

    /**
     * Set by onMediaReady and cleared only by resetPlayer.
     */
    public AtomicBoolean prepared = new AtomicBoolean(false);
    /**
     * Records a play request made before preparation, so onMediaReady can start playback later.
     * pause clears it.
     */
    public AtomicBoolean playWhenReady = new AtomicBoolean(false);
    /**
     * Guards onFirstStart so it fires once. resetPlayer and setIsRecordStart can clear it.
     */
    public AtomicBoolean recordStarted = new AtomicBoolean(false);
    /**
     * Holds -1 until the first recorded start; after that it holds System.currentTimeMillis at
     * that moment.
     */
    public long playStartTime = -1;

    public SensorManager sensorManager;
    public float orientation[];
    public float accelerometerValues[];
    public float magneticValues[];
    /**
     * Nine entries hold the 3x3 matrix that getRotationMatrix fills, and orientation receives its
     * three angles in radians.
     */
    public float rotationMatrix[];

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public VideoPlayer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs after the base constructor, so the worker thread already exists before this listener
     * can report a surface.
     */
    public final void initView(Context context) {
        this.context = context;
        orientation = new float[3];
        accelerometerValues = new float[3];
        rotationMatrix = new float[9];
        magneticValues = new float[3];
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textureView.setLayoutParams(params);
        this.addView(textureView);
    }

    @Override
    public void onPlayComplete() {
        if (playerCallBack != null) {
            playerCallBack.onCompletion();
            if (!recordStarted.get()) {
                recordStarted.set(true);
                playStartTime = System.currentTimeMillis();
                playerCallBack.onFirstStart(playStartTime);
            }
        }
    }

    @Override
    public void prepareMedia() {
        try {
            // Sensor listeners are registered on each preparation and removed in resetPlayer.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor magneticSensor, accelerometerSensor;
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            // Created on the worker thread, so MediaPlayer delivers its listener callbacks to that
            // thread's looper.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            if (TextUtils.isEmpty(sourcePath)) {
                AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }else if(sourcePath.contains("raw")){
                int resId = 0;
                try {
                    // Takes the text after the last "/" as the resource name, for example
                    // "a/raw/intro" gives "intro". With no "/", lastIndexOf is -1 and the whole
                    // string is used.
                    String substring = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                    resId = context.getResources().getIdentifier(substring, "raw", context.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the name did not resolve, resId stays 0 and this open fails into the outer
                // catch.
                AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                mediaPlayer.setDataSource(sourcePath);
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The surface was set before message 100 was sent, so it is present here.
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A half-built player is released so that later calls see no player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Reports the failure through the same onError path as errors the player raises.
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void onMediaReady() {
        prepared.set(true);
        // Starting here does not record onFirstStart; only play and onPlayComplete do.
        if (playWhenReady.get() && mediaPlayer!=null) {
            mediaPlayer.start();
        }
        if (playerCallBack != null) {
            playerCallBack.onPrepared();
        }
    }

    /**
     * Returns 0, in milliseconds, when there is no player or the query throws.
     */
    public long getCurrentPosition(){
        long currentPosition = 0;
        try{
            if (mediaPlayer!=null){
                currentPosition = mediaPlayer.getCurrentPosition();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return currentPosition;
    }

    public long getDuration(){
        long duration = 0;
        try {
            if (mediaPlayer!=null){
                duration = mediaPlayer.getDuration();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    @Override
    public void stopPlayback() {
        releaseResources();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void updateSurface() {
        if(mediaPlayer != null){
            mediaPlayer.setSurface(surface);
        }
    }

    public void resetPlayer() {
        // Detaching the texture view can fire onSurfaceTextureDestroyed. requestStop runs after it
        // and clears the pendingResume flag that call sets.
        if (textureView != null && textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        requestStop();
        // The flags are reset at once, although the player is stopped later on the worker thread.
        prepared.set(false);
        playWhenReady.set(false);
        recordStarted.set(false);
        playStartTime = -1;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (!prepared.get()) {
            //还未准备好则android不调用start方法
            playWhenReady.set(false);
        }
        // Pausing needs a prepared player that is actually playing. Otherwise only the pending
        // play request is cancelled.
        if (mediaPlayer != null && prepared.get() && isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void mute() {
        if (mediaPlayer != null) {
            // Sets left and right volume to zero on the current player only. A player built by a
            // later prepareMedia is not muted.
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void setStreamTypeSystem(){
        if (mediaPlayer!=null){
            // Switches output to the alarm stream. It does nothing if no player exists.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Keeps the latest magnetic reading. The rotation is recomputed only on accelerometer
            // events, using whichever magnetic values arrived last.
            magneticValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
            //根据加速度传感器和指南针的数，动态更新旋转矩阵来获取手机的方位角（rotation matrix -> orientation angles）
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
            SensorManager.getOrientation(rotationMatrix, orientation);
            //将手机翻转的弧度值转换为角度
            double angle = Math.toDegrees(orientation[2]);
        }
    }

    public void play() {
        // Before preparation, this only records the request, and onMediaReady starts playback.
        // After preparation, it starts directly and records the first start once.
        playWhenReady.set(true);
        if (prepared.get() && mediaPlayer != null && !isPlaying()) {
            mediaPlayer.start();
            if (!recordStarted.get() && playerCallBack != null) {
                recordStarted.set(true);
                playStartTime = System.currentTimeMillis();
                playerCallBack.onFirstStart(playStartTime);
            }

        }
    }


    /**
     * Lets callers mark the first start as already recorded, which suppresses onFirstStart, or
     * clear that mark so it fires again.
     */
    public void setIsRecordStart(boolean isRecordStart) {
        this.recordStarted.set(isRecordStart);
    }

    public void setPlayerCallBack(VideoPlayerCallbacks playerCallBack) {
        this.playerCallBack = playerCallBack;
    }

    public void setVideoPath(String videoPath) {
        this.assetPath = videoPath;
    }

    @Override
    public void updateBuffer(int percent) {

    }

    @Override
    public void handleError(int what, int extra) {
        // Codes 38 and -38 in either argument are ignored, as are -19, Integer.MIN_VALUE and
        // -2147483646 in extra. Any other pair reaches the callback's onError.
        if (what == -38
                || extra == -38
                || what == 38
                || extra == 38
                || extra == -19
                || extra == MediaPlayer.MEDIA_ERROR_SYSTEM
                || extra == -2147483646) {
           //忽略这些错误码
        } else {
            // onError carries no codes, so the callback learns only that an error outside the
            // ignored set occurred.
            if(playerCallBack != null){
                playerCallBack.onError();
            }
        }
    }

    @Override
    public void onRenderStart() {
        // Forwards only when a callback is set.
        if (playerCallBack != null) {
            playerCallBack.onRenderStart();
        }
    }

    @Override
    public void onBufferingStart() {
        if (playerCallBack != null) {
            playerCallBack.onBufferingStart();
        }
    }

    /**
     * Size changes and buffering end reach this class but are not acted on.
     */
    @Override
    public void updateVideoSize(int width, int height) {
    }

    @Override
    public void onBufferingEnd() {
    }
}
