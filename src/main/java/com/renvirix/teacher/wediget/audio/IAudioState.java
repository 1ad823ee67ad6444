/*
 * Base for audio states: enter defaults to a no-op, and handleMessage must be implemented.
 */
package com.renvirix.teacher.wediget.audio;

public abstract class IAudioState {

    void enter(){

    }

    abstract void handleMessage(AudioStateMessage message);
}
