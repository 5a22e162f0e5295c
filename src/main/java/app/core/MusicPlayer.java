/*
 * Plays audio from app assets or a file path with one reusable MediaPlayer and reports start,
 * pause, stop and completion to a listener. The public play, pause, resume, stop and release only
 * post work to a dedicated HandlerThread, so the player calls they trigger run one at a time in
 * posting order there; getPosition reads the player directly on the caller's thread. release must
 * be the last call, since it discards the worker handler.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MusicPlayer {

    private MediaPlayer player;
    private Handler handler;
    private boolean playing = false;
    private Context context;
    private PlayerListener listener;

    public MusicPlayer(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;
        initThread();
    }
    /** 检查目标文件是否存在，返回0或1或2，不存在返回0.assets包含返回1.否则就是文件 **/
    private int sourceType(String path) {
        int type = 0;
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            type = 1;
            in.close();
            return type;
        } catch (IOException ignore) {
        }

        try {
            in = new FileInputStream(path);
        } catch (IOException e) {
            return type;
        }

        try {
            in.close();
        } catch (IOException ignore) {
        }
        return 2;
    }

    private static void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        playing = false;
        player.start();
        listener.onStart();
    }

    private void onCompletion(boolean loop, MediaPlayer mediaPlayer) {
        // A completion arriving while playing is still true (set in startPlayback, cleared in
        // onPrepared) goes straight to the listener; after preparation, looping restarts from 0
        // without a listener call.
        if (playing) {
            listener.onComplete();
        } else {
            if (loop) {
                player.seekTo(0);
                player.start();
            } else {
                listener.onComplete();
            }
        }
    }

    private void pausePlayback() {
        if (player != null) {
            player.pause();
            listener.onPause();
        }
    }

    /**
     * @param path 支持jar内文件/文件路径
     */
    private void startPlayback(String path, final boolean loop) {
        // Set before the source check, so it stays true when the path is missing and nothing is
        // prepared.
        playing = true;
        int type = sourceType(path);
        if (type == 0) return;

        // The player is built once and reset for later clips; the completion listener is replaced
        // on each call so it captures this call's loop flag.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(MusicPlayer::onBufferingUpdate);
            player.setOnPreparedListener(this::onPrepared);
        } else {
            player.reset();
        }
        player.setOnCompletionListener(mediaPlayer -> onCompletion(loop, mediaPlayer));

        try {
            // Assets are read through a descriptor with offset and length, closed once the source
            // is set. Any failure is printed and leaves the player unprepared with no listener
            // call.
            if (type == 1) {
                try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else {
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public int getPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    private void initThread() {
        HandlerThread thread = new HandlerThread("music_filter");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void pause() {
        handler.post(this::pausePlayback);
    }

    private void quitThread() {
        // quitSafely still runs messages already queued, so the releasePlayer posted just before
        // runs before the thread ends.
        handler.getLooper().quitSafely();
        handler = null;
    }

    public void play(String path, boolean loop) {
        // 使用子线程避免卡UI
        handler.post(() -> startPlayback(path, loop));
    }

    public void release() {
        context = null;
        listener = null;
        // Clears pending work first, so queued play or pause requests never run after release.
        handler.removeCallbacksAndMessages(null);
        handler.post(this::releasePlayer);
        quitThread();
    }

    public void resume() {
        handler.post(this::resumePlayback);
    }

    public void stop() {
        handler.post(this::stopPlayback);
    }

    private void resumePlayback() {
        if (player != null) {
            player.start();
            listener.onStart();
        }
    }

    private void stopPlayback() {
        if (player != null) {
            player.stop();
            listener.onStop();
        }
    }

    public interface PlayerListener {

        void onComplete();

        void onPause();

        void onStart();

        void onStop();

    }

}
