/*
 * Records voice from the microphone into a new file in the save folder, driven as a small state
 * machine. Every public action becomes an AudioStateMessage handed to the current state, and only
 * that state decides what the message means. Idle accepts only start. Recording handles ticks,
 * stop, will-cancel, pause and destroy. Will-cancel keeps ticking and either continues or
 * discards. Paused waits for resume, stop or destroy. A ticker on the main-looper handler sends a
 * tick every TICK_MS to update volume and time tips and to finish at the max duration.
 * finishRecord drops recordings that round to 1 second or less.
 */
package com.renvirix.teacher.wediget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/**
 * Records voice with MediaRecorder into "<time>.mp3" under the save folder. The session runs as a
 * state machine of IAudioState (idle, recording, will-cancel, paused) fed with AudioStateMessages;
 * the listener is told which tip to show. Recordings of 1 second or less are dropped, and a
 * recording stops by itself at the max duration.
 */
public class AudioRecordManager {
    private static final int MSG_START = 1;
    private static final int MSG_STOP = 2;
    private static final int MSG_WILL_CANCEL = 3;
    private static final int MSG_CONTINUE = 4;
    private static final int MSG_PAUSE = 5;
    private static final int MSG_RESUME = 6;
    private static final int MSG_TICK = 7;
    private static final int MSG_DESTROY = 8;
    /**
     * At 200 ms per tick, the volume and time tips update five times a second.
     */
    private static final int TICK_MS = 200;
    /**
     * How long the too-short tip stays on screen before mDestroyTip closes it.
     */
    private static final int SHORT_TIP_MS = 600;

    private static AudioRecordManager sInstance;

    private final Handler mHandler;
    private final IAudioState mIdleState = new IdleState();
    private final IAudioState mRecordState = new RecordState();
    private final IAudioState mCancelState = new CancelState();
    private final IAudioState mPauseState = new PauseState();
    /**
     * Changed only through setState, so each new state's enter() runs and shows its tip.
     */
    private IAudioState mCurrentState = mIdleState;

    private IAudioRecordListener mListener;
    private String mSavePath;
    private int mMaxDuration = 60;
    private MediaRecorder mRecorder;
    private File mAudioFile;
    /**
     * Uptime at which the current recording stretch began; it is reset on resume.
     */
    private long mStartTime;
    /**
     * Milliseconds recorded in earlier stretches, stored at pause time.
     */
    private long mRecordedMs;
    /**
     * Last whole second reported to the tips, so they change once per second rather than once per
     * tick.
     */
    private int mLastSecond;

    /**
     * Reposts itself every TICK_MS while the state is not idle. If the tick just finished the
     * recording, the state is idle and the loop ends. Pause and releaseRecorder also remove it.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            sendMessage(MSG_TICK);
            if (mCurrentState != mIdleState) {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    /**
     * Posted after the too-short tip so that tip stays visible for SHORT_TIP_MS. beginRecord
     * removes it, so a quick new recording keeps its own tip.
     */
    private final Runnable mDestroyTip = new Runnable() {
        @Override
        public void run() {
            mListener.destroyTipView();
        }
    };

    private AudioRecordManager(Context context) {
        // The handler uses the main looper, so the ticker and the destroy-tip runnable run on the
        // main thread.
        mHandler = new Handler(context.getMainLooper());
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        // Created once from the application context; calls after the first ignore their context.
        if (sInstance == null) {
            sInstance = new AudioRecordManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setAudioSavePath(String path) {
        // Must be set before startRecord, because beginRecord builds the folder from it.
        mSavePath = path;
    }

    /** @param seconds longest recording; it is finished when this is reached */
    public void setMaxVoiceDuration(int seconds) {
        // Compared with whole elapsed seconds in onTick. For example, 60 finishes the recording at
        // the first tick at or past 60 000 ms.
        mMaxDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        // beginRecord and every state call the listener directly, so it must be set before
        // startRecord.
        mListener = listener;
    }

    public void startRecord() {
        // Actions are not carried out here: each goes to the current state, which may ignore it.
        // For example, stop while idle does nothing.
        sendMessage(MSG_START);
    }

    public void stopRecord() {
        sendMessage(MSG_STOP);
    }

    public void willCancelRecord() {
        sendMessage(MSG_WILL_CANCEL);
    }

    public void continueRecord() {
        sendMessage(MSG_CONTINUE);
    }

    public void pauseRecord() {
        sendMessage(MSG_PAUSE);
    }

    public void resumeRecord() {
        sendMessage(MSG_RESUME);
    }

    /** Ends a running recording and throws it away. */
    public void destroyRecord() {
        sendMessage(MSG_DESTROY);
    }

    public void destroyTimer() {
        // Stops only the ticker; the recorder and the state are left as they are.
        mHandler.removeCallbacks(mTicker);
    }

    /** Deletes the last recording file. */
    public void deleteAudio() {
        // Only the file from the latest start is tracked. Older recordings stay until
        // deleteAllAudioFile.
        if (mAudioFile != null) {
            mAudioFile.delete();
            mAudioFile = null;
        }
    }

    /** Deletes every file in the save folder. */
    public void deleteAllAudioFile() {
        // files is null when no path is set or the folder cannot be listed; nothing is deleted
        // then. Subfolders are skipped.
        File[] files = mSavePath == null ? null : new File(mSavePath).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }

    private void sendMessage(int what) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = what;
        // The message is handled at once, on the caller's thread, by whichever state is current.
        mCurrentState.handleMessage(message);
    }

    private void setState(IAudioState state) {
        mCurrentState = state;
        // enter() runs after the field is set, so anything it triggers already sees the new state.
        state.enter();
    }

    private boolean beginRecord() {
        // Removes a pending destroy-tip from an earlier too-short recording, so it cannot close
        // the tip that initTipView opens next.
        mHandler.removeCallbacks(mDestroyTip);
        mListener.initTipView();
        File dir = new File(mSavePath);
        dir.mkdirs();
        // The name is the current time in milliseconds, so each start gets a new file.
        mAudioFile = new File(dir, System.currentTimeMillis() + ".mp3");
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, format, encoder, output file, then prepare and
        // start. On any failure the recorder is released, the file deleted and the tip closed.
        // Returning false keeps the state idle.
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            releaseRecorder();
            deleteAudio();
            mListener.destroyTipView();
            return false;
        }
        // Counters reset only after start succeeds; the first tick arrives TICK_MS later.
        mRecordedMs = 0;
        mLastSecond = 0;
        mStartTime = SystemClock.uptimeMillis();
        mListener.onStartRecord();
        mHandler.postDelayed(mTicker, TICK_MS);
        return true;
    }

    private long recordedMs() {
        // Earlier stretches plus the running one. While paused the running part is left out,
        // because mRecordedMs already includes it. For example, 3 000 ms before a pause plus a
        // resume 1 500 ms ago gives 4 500 ms.
        return mRecordedMs + (mCurrentState == mPauseState ? 0 : SystemClock.uptimeMillis() - mStartTime);
    }

    private void onTick() {
        // getMaxAmplitude gives the peak since the last call. It is turned into 20·log10 dB: 1000
        // gives 60, 32767 gives 90, and 0 or 1 gives 0.
        int amplitude = mRecorder.getMaxAmplitude();
        mListener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
        // Whole seconds, rounded down: 59 999 ms is 59, and 60 000 ms is 60, which finishes the
        // recording when the max is 60.
        int second = (int) (recordedMs() / 1000);
        if (second >= mMaxDuration) {
            finishRecord();
        } else if (second != mLastSecond) {
            mLastSecond = second;
            int left = mMaxDuration - second;
            // The last 10 seconds show a countdown. For example, with a max of 60, second 52 shows
            // 8 seconds left.
            if (left <= 10) {
                mListener.setTimeoutTipView(left);
            } else {
                mListener.setRecordTimeTipView();
            }
        }
    }

    private void finishRecord() {
        // Rounded to the nearest second: 1 499 ms gives 1 and is dropped as too short, while 1 500
        // ms gives 2 and is kept.
        int duration = Math.round(recordedMs() / 1000f);
        // The recorder is stopped and released before onFinish hands out the file's uri.
        releaseRecorder();
        setState(mIdleState);
        if (duration <= 1) {
            deleteAudio();
            mListener.setAudioShortTipView();
            mHandler.postDelayed(mDestroyTip, SHORT_TIP_MS);
        } else {
            mListener.destroyTipView();
            mListener.onFinish(Uri.fromFile(mAudioFile), duration);
        }
    }

    /**
     * Discards the recording: stops the recorder, deletes the file, returns to idle and closes the
     * tip, with no onFinish.
     */
    private void cancelRecord() {
        releaseRecorder();
        deleteAudio();
        setState(mIdleState);
        mListener.destroyTipView();
    }

    private void releaseRecorder() {
        // The ticker is removed first, so no later tick calls onTick on a released recorder.
        mHandler.removeCallbacks(mTicker);
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet; the file is then unusable anyway
        }
        mRecorder.release();
        mRecorder = null;
    }

    private class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage message) {
            // Only start is accepted while idle, and the state moves on only if the recorder
            // actually started.
            if (message.what == MSG_START && beginRecord()) {
                setState(mRecordState);
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            mListener.setRecordingTipView();
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_TICK:
                    onTick();
                    break;
                case MSG_STOP:
                    finishRecord();
                    break;
                case MSG_WILL_CANCEL:
                    setState(mCancelState);
                    break;
                case MSG_PAUSE:
                    // MediaRecorder.pause exists from API 24. On older versions pause is ignored
                    // and recording goes on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mRecorder.pause();
                        // Stored while the state is still recording, so recordedMs() includes the
                        // running stretch. After the switch to paused it would return only the
                        // earlier total.
                        mRecordedMs = recordedMs();
                        // No ticks while paused; resume reposts the ticker.
                        mHandler.removeCallbacks(mTicker);
                        setState(mPauseState);
                    }
                    break;
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }

    private class CancelState extends IAudioState {
        @Override
        void enter() {
            mListener.setCancelTipView();
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_TICK:
                    // Ticking goes on while the cancel tip shows. Reaching the max duration here
                    // calls finishRecord, which keeps the recording.
                    onTick();
                    break;
                case MSG_CONTINUE:
                    setState(mRecordState);
                    break;
                case MSG_STOP:
                // Releasing the finger in this state discards the recording instead of saving it.
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }

    private class PauseState extends IAudioState {
        @Override
        void enter() {
            mListener.setPauseTipView();
        }

        @Override
        void handleMessage(AudioStateMessage message) {
            switch (message.what) {
                case MSG_RESUME:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // PauseState is entered only on API 24 and up, where resume exists; the
                        // check keeps the call off older versions.
                        mRecorder.resume();
                    }
                    // A new stretch starts now, so paused time is not counted.
                    mStartTime = SystemClock.uptimeMillis();
                    mListener.setResumeTipView();
                    setState(mRecordState);
                    mHandler.postDelayed(mTicker, TICK_MS);
                    break;
                case MSG_STOP:
                    // finishRecord runs while the state is still paused, so the duration is just
                    // mRecordedMs.
                    finishRecord();
                    break;
                case MSG_DESTROY:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    }
}
