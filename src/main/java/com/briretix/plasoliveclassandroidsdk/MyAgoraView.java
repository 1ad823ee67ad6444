package com.briretix.plasoliveclassandroidsdk;

import android.content.Context;

import io.agora.rtc.mediaio.AgoraSurfaceView;

/**
 * The surface one user's stream is rendered into; the manager overrides getEGLContextHandle per view.
 */
public class MyAgoraView extends AgoraSurfaceView {
    public MyAgoraView(Context context) {
        super(context);
    }
}
