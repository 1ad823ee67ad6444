package com.renvirix.teacher.wediget.audio;

import android.net.Uri;

/**
 * Each callback gets the Uri of the audio it refers to.
 */
public interface IAudioPlayListener {
    /**
     * Start Play Audio
     * @param uri audio uri
     */
    void onStart(Uri uri);

    void onPause(Uri uri);

    void onResume(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
