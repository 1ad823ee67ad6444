/*
 * Plays one audio at a time through a single shared MediaPlayer, and reports each state change to
 * the listener passed in with that audio. startPlay first stops any current playback, so the old
 * listener gets onStop, then prepares the new source asynchronously and starts it once ready.
 * Completion, errors and stopPlay all pass through release, which clears the player, listener, uri
 * and paused flag together. pausePlay acts only on a player that is playing, and resumePlay acts
 * only after a pause.
 */
package com.renvirix.teacher.wediget.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one audio (local file or url) at a time with MediaPlayer and reports to the listener given
 * with it. Starting another audio stops the current one.
 */
public class AudioPlayManager {
    private static final AudioPlayManager sInstance = new AudioPlayManager();

    private MediaPlayer mPlayer;
    private IAudioPlayListener mListener;
    private Uri mUri;
    private boolean mPaused;

    public static AudioPlayManager getInstance() {
        return sInstance;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mUri = uri;
        mListener = listener;
        player.setOnPreparedListener(mp -> {
            // Comparing mp with mPlayer ignores a player that was replaced or released before it
            // finished preparing.
            if (mp != mPlayer) return;
            mp.start();
            mListener.onStart(mUri);
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mPlayer) return;
            // The listener and uri are read before release() nulls them, so onComplete still
            // receives them; stopPlay does the same for onStop.
            IAudioPlayListener l = mListener;
            Uri u = mUri;
            release();
            l.onComplete(u);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. An error therefore ends with onStop, never onComplete.
            if (mp == mPlayer) stopPlay();
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            // If the data source cannot be set, playback ends through stopPlay, so the listener
            // gets onStop without ever getting onStart.
            stopPlay();
        }
    }

    /** Stops and releases the current audio; its listener gets onStop. */
    public void stopPlay() {
        if (mPlayer == null) return;
        IAudioPlayListener l = mListener;
        Uri u = mUri;
        release();
        l.onStop(u);
    }

    public void pausePlay() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mPaused = true;
            mListener.onPause(mUri);
        }
    }

    public void resumePlay() {
        // mPaused separates a paused player from one that is still preparing, so resume cannot
        // start a player before onPrepared runs.
        if (mPlayer != null && mPaused) {
            mPlayer.start();
            mPaused = false;
            mListener.onResume(mUri);
        }
    }

    private void release() {
        mPlayer.release();
        mPlayer = null;
        mListener = null;
        mUri = null;
        mPaused = false;
    }
}
