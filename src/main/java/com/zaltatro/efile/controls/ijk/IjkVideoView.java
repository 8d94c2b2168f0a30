/*
 * Wraps one IjkMediaPlayer at a time in a FrameLayout whose only child is a SurfaceView.
 * setVideoPath stores the path and calls openVideo, which releases any old player, builds a new
 * one, forwards its callbacks to the listeners set on this view and prepares it asynchronously.
 * The prepared callback applies a pending seek and starts play if mTargetPlaying is still set. The
 * surface callbacks attach and detach the display as the surface comes and goes, so a player may
 * exist before its surface. onMeasure sizes the SurfaceView from mCurrentAspectRatio and, once
 * prepared, the video size.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * A video view over IjkMediaPlayer. setVideoPath opens the source at once; start() plays as soon as it is
 * prepared, or reopens the last source after a release. The picture area is sized by the aspect ratio
 * (toggleAspectRatio2) and the video size.
 */
public class IjkVideoView extends FrameLayout {
    // Aspect ratios, as the callers pass them.
    private static final int AR_FILL_PARENT = 1;
    private static final int AR_WRAP_CONTENT = 2;
    private static final int AR_MATCH_PARENT = 3;
    /**
     * The two fixed ratios do not depend on the video size, so they shape the picture even before
     * prepare.
     */
    private static final int AR_16_9_FIT_PARENT = 4;
    private static final int AR_4_3_FIT_PARENT = 5;

    /**
     * The FrameLayout keeps its own measured size; onMeasure re-measures only this child to the
     * picture size.
     */
    private final View mRenderView;
    /**
     * Null while no surface exists; openVideo attaches it if present, otherwise surfaceCreated
     * attaches it later.
     */
    private SurfaceHolder mSurfaceHolder;
    private String mPath;
    private IjkMediaPlayer mMediaPlayer;
    /**
     * True only from onPrepared until release or an error, and release clears it together with the
     * player, so a true value means mMediaPlayer is set.
     */
    private boolean mPrepared;
    /**
     * Whether play is wanted: set by start, cleared by pause, completion, error and release(true);
     * onPrepared starts the player only while it is set.
     */
    private boolean mTargetPlaying;
    private boolean mIsLive;
    private boolean mToStopPlay;
    /**
     * Position in ms to seek to once prepared; 0 means none.
     */
    private int mSeekWhenPrepared;
    /**
     * Starts at 0, which matches no constant: onMeasure then leaves the picture full size until
     * the video size is known, and after that fits it inside the view by the video's ratio.
     */
    private int mCurrentAspectRatio;

    /**
     * openVideo's callbacks read these fields when they fire, so they can be set before or after
     * setVideoPath.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        // A player opened before the surface exists gets its display in surfaceCreated.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                // Only the display is dropped; the player is neither paused nor released.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        mRenderView = surfaceView;
        setBackgroundColor(Color.BLACK);
        // Added full size and centred; onMeasure may shrink it later.
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        mPath = path;
        // A new source drops any seek still pending from the previous one.
        mSeekWhenPrepared = 0;
        // When mToStopPlay is set nothing opens here; a later start() opens mPath.
        openVideo();
    }

    public String getVideoPath() {
        return mPath;
    }

    private void openVideo() {
        // With no path or with play blocked, an existing player is kept as it is.
        if (mPath == null || mToStopPlay) {
            return;
        }
        // release(false) drops the old player but keeps mTargetPlaying, so a start() issued
        // earlier still plays the new source.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", mIsLive ? 1 : 0);
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mPrepared = true;
                // onMeasure can use the video size only from now on; before prepare it reads 0.
                requestLayout();
                if (mSeekWhenPrepared != 0) {
                    // mPrepared is already true, so seekTo goes straight to the player and clears
                    // the pending value.
                    seekTo(mSeekWhenPrepared);
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                // Checked again because pause, release or setToStopPlay may have run during the
                // asynchronous prepare.
                if (mTargetPlaying && !mToStopPlay) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The player stays prepared, so a later start() calls its start again.
                mTargetPlaying = false;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // The failed player is kept, so start() does nothing afterwards (player set, not
                // prepared); position, duration and measuring fall back to their defaults.
                mPrepared = false;
                mTargetPlaying = false;
                // False when no listener is set.
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(mp);
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
            }
        });
        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            // Kept in a local because release(true) nulls the field and clears the target before
            // the listener is told.
            IMediaPlayer failed = mMediaPlayer;
            release(true);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(failed, IjkMediaPlayer.MEDIA_ERROR_IJK_PLAYER, 0);
            }
            return;
        }
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        // Set even when blocked, so play is still wanted once mToStopPlay is cleared and start()
        // is called again.
        mTargetPlaying = true;
        if (mToStopPlay) {
            return;
        }
        // With no player, as after stopPlayback, the last path is reopened and onPrepared starts
        // it; a player still preparing is left for onPrepared to start.
        if (mMediaPlayer == null) {
            openVideo();
        } else if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        // Before prepare only the target is cleared, so onPrepared will not start playback.
        if (mPrepared) {
            mMediaPlayer.pause();
        }
        mTargetPlaying = false;
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // Kept until onPrepared; a later seek before prepare overwrites it.
            mSeekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        // The player's long position in ms is cast to int.
        return mPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    /** -1 until prepared. */
    public int getDuration() {
        return mPrepared ? (int) mMediaPlayer.getDuration() : -1;
    }

    public void stopPlayback() {
        release(true);
    }

    /** Stops and drops the player; with clearTargetState, a later start() is needed to play again. */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
        }
        if (clearTargetState) {
            mTargetPlaying = false;
        }
    }

    // No background playback service in this app: the player stops with its screen.
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
    }

    public void stopBackgroundPlay() {
    }

    /** Source bytes per second. */
    public long getSpeed() {
        return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
    }

    public void toggleAspectRatio2(int aspectRatio) {
        // onMeasure reads the new value on the next layout pass.
        mCurrentAspectRatio = aspectRatio;
        requestLayout();
    }

    public int getCurrAspectRatio() {
        return mCurrentAspectRatio;
    }

    /** Takes effect with the next setVideoPath: a live source keeps being read while paused. */
    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
    }

    /** While set, nothing opens or starts; a pending start waits until it is cleared and start() is called. */
    public void setToStopPlay(boolean toStopPlay) {
        // Setting it neither pauses nor releases a player that is already playing.
        mToStopPlay = toStopPlay;
    }

    public ITrackInfo[] getTrackInfo() {
        return mMediaPlayer != null ? mMediaPlayer.getTrackInfo() : null;
    }

    public int getSelectedTrack(int trackType) {
        return mMediaPlayer != null ? mMediaPlayer.getSelectedTrack(trackType) : -1;
    }

    public void selectTrack(int track) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(track);
        }
    }

    public void startRecord(String filePath) {
        // Ignored unless playing.
        if (isPlaying()) {
            mMediaPlayer.startRecord(filePath);
        }
    }

    public void stopRecord() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stopRecord();
        }
    }

    public boolean isRecording() {
        return mMediaPlayer != null && mMediaPlayer.isRecording();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    // Sizes the picture area inside the view by the aspect ratio; it stays centred.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the frame and the child at full size; the child is re-measured below only
        // when a shape applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int videoWidth = mPrepared ? mMediaPlayer.getVideoWidth() : 0;
        int videoHeight = mPrepared ? mMediaPlayer.getVideoHeight() : 0;
        // Leaves the child full size when the frame has no size, for match parent, and for the
        // video-based ratios while the video width is still 0.
        if (width == 0 || height == 0 || mCurrentAspectRatio == AR_MATCH_PARENT
                || (videoWidth == 0 && mCurrentAspectRatio < AR_16_9_FIT_PARENT)) {
            return;
        }
        // 16:9 and 4:3 are fixed; every other value uses the video's own ratio, e.g. 1920x1080
        // gives about 1.78.
        float ratio = mCurrentAspectRatio == AR_16_9_FIT_PARENT ? 16f / 9 : mCurrentAspectRatio == AR_4_3_FIT_PARENT ? 4f / 3
                : (float) videoWidth / videoHeight;
        int w = width;
        int h = height;
        // Uses the video's pixel size, each side clamped to the frame, so clamping one side can
        // change the picture's shape.
        if (mCurrentAspectRatio == AR_WRAP_CONTENT) {
            w = Math.min(videoWidth, width);
            h = Math.min(videoHeight, height);
        } else if ((width > height * ratio) == (mCurrentAspectRatio == AR_FILL_PARENT)) {
            h = Math.round(width / ratio);
        } else {
            w = Math.round(height * ratio);
        }
        // EXACTLY specs force the child to w x h; its CENTER gravity keeps it centred at layout.
        mRenderView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
