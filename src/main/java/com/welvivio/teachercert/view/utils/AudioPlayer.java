/*
 * Streams one audio URL through a MediaPlayer and reports its state to a PlayerListener, tagging
 * each callback with the index passed to play. play either restarts an already prepared player or
 * creates a new one and prepares it asynchronously, with playback starting in onPrepared. While
 * audio plays, a task on the main-thread handler reports the remaining time once a second. stop
 * rewinds a prepared player for reuse, setAudioUrl discards it when the URL changes, and release
 * drops both the player and the listener.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 在线音频播放（考前须知的语音说明）；index 为调用方给出的音频序号，原样回传给监听
 */
public class AudioPlayer {

    private static final long PROGRESS_INTERVAL = 1000L;

    private final Context context;
    /**
     * Bound to the main looper, so progress reports arrive on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlayerListener listener;
    private String audioUrl;
    /**
     * Index of the current play call, echoed back in the listener callbacks; it stays -1 until
     * play is first called with a non-empty URL.
     */
    private int playingIndex = -1;
    /**
     * True only between onPrepared and the next releasePlayer. It gates restarting, rewinding and
     * progress reports, because position and duration are not valid to query before preparation.
     */
    private boolean prepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself only while audio is playing, so it stops on its own
            // after a pause or completion; startPlayback restarts it.
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                if (listener != null) {
                    listener.onRemainingTime(playingIndex, mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 更换地址后下次 play 重新加载
     */
    public void setAudioUrl(String url) {
        // TextUtils.equals treats two nulls as equal. The same URL keeps the prepared player, so
        // the next play needs no reload.
        if (!TextUtils.equals(audioUrl, url)) {
            stop();
            releasePlayer();
        }
        audioUrl = url;
    }

    public void play(final int index) {
        if (TextUtils.isEmpty(audioUrl)) {
            if (listener != null) {
                listener.onPlayError(index, "音频地址为空");
            }
            return;
        }
        playingIndex = index;
        // A prepared player is reused. After stop it was rewound to 0, so this call plays from the
        // start.
        if (mediaPlayer != null && prepared) {
            startPlayback();
            return;
        }
        // Any half-prepared player is dropped before a new one is built, so only one preparation
        // is in flight.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (listener != null) {
                    listener.onDurationKnown(playingIndex, mp.getDuration());
                }
                startPlayback();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (listener != null && prepared) {
                    // The duration is cast to long before multiplying so that large values cannot
                    // overflow int. For example, 120000 ms at 50 percent gives 60000 ms.
                    listener.onBuffered(playingIndex, (long) mp.getDuration() * percent / 100);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                if (listener != null) {
                    listener.onPlayStateChanged(playingIndex, false);
                    listener.onPlayCompleted(playingIndex, audioUrl);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                int errorIndex = playingIndex;
                releasePlayer();
                if (listener != null) {
                    listener.onPlayStateChanged(errorIndex, false);
                    listener.onPlayError(errorIndex, "播放失败(" + what + "," + extra + ")");
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(audioUrl));
            mediaPlayer.prepareAsync();
            if (listener != null) {
                // Reports playing as soon as loading starts; onPrepared reports it again when
                // sound actually begins.
                listener.onPlayStateChanged(index, true);
            }
        } catch (Exception e) {
            // setDataSource or prepareAsync can throw. The player is released so that the next
            // play starts over.
            releasePlayer();
            if (listener != null) {
                listener.onPlayStateChanged(index, false);
                listener.onPlayError(index, e.toString());
            }
        }
    }

    private void startPlayback() {
        mediaPlayer.start();
        if (listener != null) {
            listener.onPlayStateChanged(playingIndex, true);
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /**
     * 停止并回到开头，下次 play 从头播放
     */
    public void stop() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer == null) {
            return;
        }
        if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.seekTo(0);
        } else {
            // 仍在加载时放弃这次播放
            releasePlayer();
        }
        if (listener != null) {
            listener.onPlayStateChanged(playingIndex, false);
        }
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        releasePlayer();
        listener = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public interface PlayerListener {
        //播放状态变化
        void onPlayStateChanged(int index, boolean isPlaying);

        //剩余播放时间（毫秒）
        void onRemainingTime(int index, long millisUntilFinished);

        //音频总时长（毫秒）
        void onDurationKnown(int index, long total);

        //已缓冲的时长（毫秒）
        void onBuffered(int index, long bufferedMillis);

        //播放完成，回传音频地址
        void onPlayCompleted(int index, String result);

        void onPlayError(int index, String errorMsg);
    }
}
