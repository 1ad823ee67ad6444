// Stand-in for Agora's MediaIO (Agora RTC is not served): the frame buffer and pixel formats a renderer takes.
package io.agora.rtc.mediaio;

public interface MediaIO {
    enum BufferType { BYTE_ARRAY }

    enum PixelFormat { I420 }
}
