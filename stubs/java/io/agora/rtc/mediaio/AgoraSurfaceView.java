// Stand-in for Agora's AgoraSurfaceView (Agora RTC is not served): the SurfaceView a video stream is rendered into.
package io.agora.rtc.mediaio;

import android.content.Context;
import android.view.SurfaceView;

public class AgoraSurfaceView extends SurfaceView {
    public AgoraSurfaceView(Context context) {
        super(context);
    }

    // Frames come from the service, none in the stand-in; the formats they would come in need no keeping:
    public void setBufferType(MediaIO.BufferType bufferType) { }
    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) { }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    /** The EGL context frames are shared with; 0 shares none. */
    public long getEGLContextHandle() {
        return 0;
    }
}
