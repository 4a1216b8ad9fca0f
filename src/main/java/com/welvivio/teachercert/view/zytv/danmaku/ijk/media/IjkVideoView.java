/*
 * Plays a video with the platform MediaPlayer inside a FrameLayout holding one render view, a
 * SurfaceView or a TextureView, which onMeasure sizes by the chosen aspect rule. setVideoURI opens
 * a fresh player and prepares it asynchronously. The prepared callback applies a pending seek and
 * starts playback if start was asked for earlier, tracked through a current state and a target
 * state. bindSurface hands the surface to the player whenever both exist, so they may appear in
 * either order, and player events go to IMediaPlayer listeners with mIjkPlayer passed in place of
 * the MediaPlayer.
 */
package com.welvivio.teachercert.view.zytv.danmaku.ijk.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放控件：系统 MediaPlayer 播放，画面画在 SurfaceView 或 TextureView 上，
 * 播放器的事件通过 ijk 的监听器回调出去
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";

    //播放状态
    private static final int STATE_ERROR = -1;
    /**
     * isInPlaybackState treats PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as ready for
     * player calls.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    //渲染方式
    private static final int RENDER_SURFACE_VIEW = 1;
    private static final int RENDER_TEXTURE_VIEW = 2;

    //画面比例
    private static final int AR_ASPECT_FIT_PARENT = 0;
    private static final int AR_ASPECT_FILL_PARENT = 1;
    private static final int AR_ASPECT_WRAP_CONTENT = 2;
    private static final int AR_MATCH_PARENT = 3;
    private static final int AR_16_9_FIT_PARENT = 4;
    private static final int AR_4_3_FIT_PARENT = 5;

    private Uri mUri;
    private MediaPlayer mMediaPlayer;
    //回调给 ijk 监听器的播放器
    private final IMediaPlayer mIjkPlayer = new IMediaPlayer() {
    };
    private int mCurrentState = STATE_IDLE;
    /**
     * Records what the caller asked for: a start before preparation sets only this, and onPrepared
     * acts on it.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek once prepared; 0 means none, so a seek to 0 requested before
     * preparation is not replayed.
     */
    private int mSeekWhenPrepared;
    /**
     * Last percent from the buffering callback, reset to 0 for each new player.
     */
    private int mCurrentBufferPercentage;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Kept so start can apply it to each playback; setSpeed applies it at once only while playing.
     */
    private float mSpeed = 1.0f;
    //只播声音
    private boolean mAudioOnly;

    /**
     * Starts at 0, which matches no render, so the constructors' setRender(RENDER_SURFACE_VIEW)
     * passes the equality check.
     */
    private int mRender;
    private View mRenderView;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        setRender(RENDER_SURFACE_VIEW);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRender(RENDER_SURFACE_VIEW);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRender(RENDER_SURFACE_VIEW);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // release(false) drops any previous player but keeps the target state, so a start issued
        // before setVideoURI still plays once prepared.
        release(false);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mCurrentBufferPercentage = 0;
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
            // If no surface exists yet, this sets no display, and the surface callbacks bind one
            // when it appears.
            bindSurface();
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            // Failure goes through the same handler as player errors, which sets both states to
            // ERROR and notifies the listener.
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                // The listener hears of preparation before the size is read and before the pending
                // seek and start are applied.
                mOnPreparedListener.onPrepared(mIjkPlayer);
            }
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            requestLayout();
            //准备前记下的进度
            int seekToPosition = mSeekWhenPrepared;
            // seekTo succeeds now because the state is PREPARED, and it clears mSeekWhenPrepared.
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            // A size change triggers a new measure so the render view follows the new ratio.
            requestLayout();
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mIjkPlayer);
            }
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.d(TAG, "Error: " + what + "," + extra);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mIjkPlayer, what, extra);
            }
            //已处理，系统播放器不再回调播放完成
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Returns false when no listener is set, leaving the info unhandled.
            return mOnInfoListener != null && mOnInfoListener.onInfo(mIjkPlayer, what, extra);
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    /**
     * 1 SurfaceView，2 TextureView，其它不显示画面
     */
    public void setRender(int render) {
        if (render == mRender) {
            return;
        }
        mRender = render;
        if (mRenderView != null) {
            // The old surface is dropped from the player before its view leaves, and playback goes
            // on with no display.
            releaseSurface();
            removeView(mRenderView);
            mRenderView = null;
        }
        if (render == RENDER_SURFACE_VIEW) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            // The SurfaceView's holder is bound only in surfaceCreated, not here.
            surfaceView.getHolder().addCallback(mSHCallback);
            mRenderView = surfaceView;
        } else if (render == RENDER_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(mSTListener);
            mRenderView = textureView;
        }
        if (mRenderView != null) {
            // In audio-only mode the new render view starts hidden, and onMeasure then skips its
            // aspect sizing.
            mRenderView.setVisibility(mAudioOnly ? GONE : VISIBLE);
            addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            bindSurface();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the holder currently bound is released, so a callback for any other holder
            // changes nothing.
            if (holder == mSurfaceHolder) {
                releaseSurface();
            }
        }
    };

    private final TextureView.SurfaceTextureListener mSTListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            mSurfaceTexture = surface;
            // This Surface wraps the texture and is released in releaseSurface.
            mSurface = new Surface(surface);
            bindSurface();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (surface == mSurfaceTexture) {
                releaseSurface();
            }
            // Returning true tells the TextureView to release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    //画面交给播放器，只播声音或没有画面时清掉
    private void bindSurface() {
        if (mMediaPlayer == null) {
            return;
        }
        // The holder wins over the texture surface when both are set; with neither, or in
        // audio-only mode, the display is cleared.
        if (mAudioOnly || (mSurfaceHolder == null && mSurface == null)) {
            mMediaPlayer.setDisplay(null);
        } else if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        } else {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    //画面没了，播放器继续播
    private void releaseSurface() {
        mSurfaceHolder = null;
        mSurfaceTexture = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // With every field cleared, this sets a null display on the player if one exists.
        bindSurface();
    }

    /**
     * 0 自适应，1 铺满（裁剪），2 原始大小，3 拉伸铺满，4 16:9，5 4:3
     */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sizes this view and its children from the parent's specs first; only the render
        // view is then measured again at exact sizes, and its CENTER gravity centers it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRenderView == null || mRenderView.getVisibility() == GONE) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float ratio;
        if (mAspectRatio == AR_16_9_FIT_PARENT) {
            ratio = 16.0f / 9.0f;
        } else if (mAspectRatio == AR_4_3_FIT_PARENT) {
            ratio = 4.0f / 3.0f;
        } else {
            // A ratio of 0 means the video size is not known yet, and the render view keeps the
            // full measured size.
            ratio = mVideoWidth > 0 && mVideoHeight > 0 ? (float) mVideoWidth / mVideoHeight : 0;
        }
        int w = width;
        int h = height;
        if (mAspectRatio != AR_MATCH_PARENT && ratio > 0 && width > 0 && height > 0) {
            // Wrap-content uses the video's own size only when it fits; a larger video falls
            // through to the fit rules.
            if (mAspectRatio == AR_ASPECT_WRAP_CONTENT && mVideoWidth <= width && mVideoHeight <= height) {
                w = mVideoWidth;
                h = mVideoHeight;
            } else if (((float) width / height > ratio) != (mAspectRatio == AR_ASPECT_FILL_PARENT)) {
                //按高
                w = (int) (height * ratio);
            } else {
                //按宽
                h = (int) (width / ratio);
            }
        }
        mRenderView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void setYinPinPlayer(boolean yinPin) {
        // Hiding the render view and binding again makes the player drop its display while the
        // sound goes on.
        mAudioOnly = yinPin;
        if (mRenderView != null) {
            mRenderView.setVisibility(yinPin ? GONE : VISIBLE);
        }
        bindSurface();
    }

    /**
     * 倍速要 6.0 以上系统，低版本按原速播放
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
        // When not playing, the new speed waits for the next start.
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    public void start() {
        // Before preparation only the target state changes, and onPrepared calls start again.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            // Speed is set after every start, so a speed chosen earlier takes effect on each
            // resume.
            applySpeed();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // The player is touched only while it is actually playing; the target still becomes
        // PAUSED, which cancels a pending auto-start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    //未准备好时记下，准备好后再跳
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        // -1 signals that no duration is known while not prepared or after an error.
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getBufferPercentage() {
        // With no player, the percentage reads as 0 whatever was last stored.
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release, this stops first and always clears the target state.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * @param clearTargetState 是否连同要进入的状态（如准备好后自动播放）一起清掉
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // reset comes before release; whether the target state is kept decides if openVideo's
            // new player still starts after preparation.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void releasePlayer() {
        release(true);
    }
}
