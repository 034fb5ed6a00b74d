package app.keepalive.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Keeps the process playing audio: one second of silence in an endless loop.
 */
public class SilentAudioPlayer {
    public static final int SAMPLE_RATE = 8000;
    public static SilentAudioPlayer instance;
    public AudioTrack track;

    public static synchronized SilentAudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SilentAudioPlayer();
        }
        return instance;
    }

    public synchronized void playSilence() {
        if (track != null) {
            return;
        }
        short[] silence = new short[SAMPLE_RATE];
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, silence.length * 2, AudioTrack.MODE_STATIC);
        track.write(silence, 0, silence.length);
        track.setLoopPoints(0, silence.length, -1);
        // A device without audio output leaves the track uninitialised; then nothing plays.
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
        }
    }
}
